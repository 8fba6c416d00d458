/*
 * Holds numeric return codes from server responses and marks some of them as common codes.
 */
package tw.com.belveren.core.api.constant

import tw.com.belveren.core.api.res.model.BaseResponse

class ApiRtnCode {
    companion object {
        /**
         * True when rtnCode is one of the listed codes, which include UnInitialized (-1) but not
         * SUCCESS. For example, 10100896 (VerifyAMLHit) gives true and 1 gives false.
         */
        fun isCommonResRtnCode(responseData: BaseResponse): Boolean {
            return when (responseData.rtnCode) {
                UnInitialized, DeviceIDBlacklist, DeviceIDBlacklistBeforeLogin, CarrierIsNotInMOF,
                VerifySMSOTPFailTooManyTimesFirst, VerifySMSOTPFailTooManyTimesSecond,
                VerifySecurityFailTooManyTimes, VerifyAMLHit,
                VerifyP55Fail, VerifyP55FailNameNotMatch, VerifyP55FailSpecialWord -> true
                else -> false
            }
        }

        const val UnInitialized = -1
        const val SUCCESS = 1
        const val DeviceIDBlacklist = 10000009
        const val DeviceIDBlacklistBeforeLogin = 10000013
        const val CarrierIsNotInMOF = 10103209
        const val VerifySMSOTPFailTooManyTimesFirst = 10100211
        const val VerifySMSOTPFailTooManyTimesSecond = 10100217
        const val VerifySecurityFailTooManyTimes = 10100403
        const val VerifyAMLHit = 10100896
        const val VerifyP55Fail = 10100889
        const val VerifyP55FailSpecialWord = 10100890
        const val VerifyP55FailNameNotMatch = 10100900
    }
}
