/*
 * Page state for uploading legal representative documents: lateinit identity info, three nullable
 * camera file slots and one more nullable temporary slot kept apart from them.
 */
package tw.com.belveren.core.register.model

import tw.com.belveren.core.register.AuthIdentityInfo
import tw.com.belveren.core.util.file.CameraFile

class UploadLegalRepDocumentPageModel {

    lateinit var authIdentityInfo: AuthIdentityInfo

    var cameraFile1: CameraFile? = null
    var cameraFile2: CameraFile? = null
    var cameraFile3: CameraFile? = null

    var tempCameraFile: CameraFile? = null

}
