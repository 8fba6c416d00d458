/*
 * Declares the response type for the identity-number check. It adds no fields to BaseResponse,
 * only named RtnCode values that callers compare with rtnCode. Because generateAdapter is true,
 * Moshi looks up ResAuthIDNOJsonAdapter in this package by name.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * 身分證號驗證回應
 */
@JsonClass(generateAdapter = true)
class ResAuthIDNO : BaseResponse() {
    /**
     * These are plain Int constants. The three P11 count failures use consecutive codes 10100858
     * to 10100860, while the ten-failure code is 10100888.
     */
    companion object {
        const val RtnCodeVerifyP33Fail = 10100958
        const val RtnCodeVerifyP11CountOneFail = 10100858
        const val RtnCodeVerifyP11CountTwoFail = 10100859
        const val RtnCodeVerifyP11CountThreeFail = 10100860
        const val RtnCodeVerifyP55Fail = 10100889
        /**
         * RtnCode：身分證重複
         */
        const val RtnCodeIDNORepeat = 10100855
        /**
         * RtnCode：身分證黑名單
         */
        const val RtnCodeIDNOBlackList = 10100856
        /**
         * RtnCode：AML 命中
         */
        const val RtnCodeVerifyAMLHit = 10100896

        /**
         * RtnCode：P11 驗證失敗達 10 次
         */
        const val RtnCodeVerifyP11CountTenFail = 10100888
        /**
         * RtnCode：P55 驗證失敗，含特殊字元
         */
        const val RtnCodeVerifyP55FailSpecialWord = 10100890
        /**
         * RtnCode：P55 驗證失敗，姓名不一致
         */
        const val RtnCodeVerifyP55FailNameNotMatch = 10100900
    }
}
