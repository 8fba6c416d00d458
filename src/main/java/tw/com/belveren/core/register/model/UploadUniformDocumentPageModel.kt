/*
 * Holds lateinit foreigner identity info, plus an optional ID string and raw bytes for each of the
 * front and reverse images.
 */
package tw.com.belveren.core.register.model

import tw.com.belveren.core.register.AuthIdentityForeignerInfo

class UploadUniformDocumentPageModel {

    lateinit var authIdentityForeignerInfo: AuthIdentityForeignerInfo

    var frontImgID: String? = null
    var frontImgData: ByteArray? = null
    var reverseImgID: String? = null
    var reverseImgData: ByteArray? = null
}
