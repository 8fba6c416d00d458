/*
 * Holds a nullable AuthCode on top of BaseResponse, whose rtnCode and rtnMsg are filled in by the
 * matching JSON adapter.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true tells Moshi to pair this class with ResSendAuthSMSJsonAdapter, which
 * Moshi finds by its name.
 */
@JsonClass(generateAdapter = true)
data class ResSendAuthSMS(
    var AuthCode: String?
) : BaseResponse() {
    /**
     * Compile-time Int constants for rtnCode values, usable in when branches without an instance.
     */
    companion object {
        const val RtnCodeAuthCountOneFull = 10100211
        const val RtnCodeCellphoneBlackList = 10102480
        const val RtnCodeIPBlackList = 10100219
        const val RtnCodeAuthCountTwoFull = 10100217
        const val RtnCodeCellphoneOccupied = 10100206
        const val SuspendAccountBeforeLogin = 10100222
        const val RtnCodeAuthLater = 10100223
        const val RtnCodeIdErrorTooManyTimes = 10102478
        const val RtnCodeTypeNotLoginStatusFail = 10100202
    }
}
