/*
 * Holds the verification status answer; every field is nullable with a null default, so a field
 * absent from the JSON stays null.
 */
package tw.com.belveren.core.user.data

import com.squareup.moshi.JsonClass

/**
 * Written from CheckVerifyStatusInfoJsonAdapter (the fields it reads and writes) and its callers.
 */
@JsonClass(generateAdapter = true)
class CheckVerifyStatusInfo(
    var nextStep: Int? = null,
    var secPwdStatus: Int? = null,
    var graphicLockPwdStatus: Int? = null,
    var authIDStatus: Int? = null,
    var remark: String? = null
) {
    /** The identity check is still being reviewed (AuthIDStatus 2). */
    fun isAuthIdStatusChecking(): Boolean = authIDStatus == AUTH_ID_STATUS_CHECKING

    companion object {
        /**
         * Compared with authIDStatus; a null status never equals it, so isAuthIdStatusChecking is
         * then false.
         */
        const val AUTH_ID_STATUS_CHECKING = 2
    }
}
