/*
 * Keeps up to three camera file URIs, each null until set.
 */
package tw.com.belveren.core.register.data.state

import java.io.Serializable

class UploadLegalRepDocumentState : Serializable {
    var cameraFile1Uri: String? = null
    var cameraFile2Uri: String? = null
    var cameraFile3Uri: String? = null
}
