/*
 * Named transaction result codes, each with a message resource that defaults to 0 when an entry
 * does not set one.
 */
package tw.com.belveren.core.api.constant

import androidx.annotation.StringRes
import tw.com.belveren.core.R

enum class ApiTransCode(val code: Int, @StringRes val resIdMsg: Int = 0) {
    UnInitialized(-1),
    ApiSuccess(1),
    ServerVerifyRequestSignError(10000005),
    NotLogin(10000006),
    MandatoryVerifySecurity(10000011),
    DuplicatedLogin(10101256);

    /**
     * Compares against a raw code without looking up an entry first.
     */
    fun equal(code: Int): Boolean {
        return (this.code == code)
    }


    companion object {
        fun getByCode(code: Int): ApiTransCode? {
            var result: ApiTransCode? = null
            for (item in values())
                if (item.code == code) {
                    result = item
                    break
                }

            return result
        }

        /**
         * The fallback applies only to unknown codes, so 123 gives the connect-fail string. A
         * known code such as 10000006 returns its resIdMsg, which is 0 for every listed entry.
         */
        fun getMsgResIdByCode(code: Int): Int {
            return getByCode(code)?.resIdMsg ?: R.string.belveren_sdk_default_server_connect_fail
        }


    }
}
