/*
 * Serializable result of setting user info that pairs a success flag with a code from
 * ErrorCodeSetUserInfo, with an adapter generated by Moshi. success() yields true with 0, and
 * fail() yields false with the given code, which is 999 by default.
 */
package tw.com.belveren.core.manager.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ResSetUserInfo(
    var status: Boolean,
    var errorCode: Int = ErrorCodeSetUserInfo.UNKNOWN.errorCode
): Serializable {

    companion object {

        fun success(): ResSetUserInfo {
            return ResSetUserInfo(true, ErrorCodeSetUserInfo.SUCCESS.errorCode)
        }

        fun fail(errorCodeSetUserInfo: ErrorCodeSetUserInfo
                 = ErrorCodeSetUserInfo.UNKNOWN): ResSetUserInfo {
            return ResSetUserInfo(false, errorCodeSetUserInfo.errorCode)
        }
    }

    fun toJsonString(): String = JniLib1708582744.cL(this, 3509) as String

}
