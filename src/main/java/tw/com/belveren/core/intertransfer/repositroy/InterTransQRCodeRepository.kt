/*
 * Fetches the member's receiving QR code through the payment API held by BaseRepository. The
 * request is passed on unchanged, and the reply or its failure comes back in a Result.
 */
package tw.com.belveren.core.intertransfer.repositroy

import tw.com.belveren.core.api.req.model.ReqGetFISCQRCode
import tw.com.belveren.core.api.res.model.ResGetFISCQRCode
import tw.com.belveren.core.base.BaseRepository

/**
 * Holds no state, so each call is one independent request.
 */
class InterTransQRCodeRepository : BaseRepository() {
    /** The receiving QR code of the member's own account. */
    suspend fun fetchGetTransferQRCode(reqGetFISCQRCode: ReqGetFISCQRCode): Result<ResGetFISCQRCode> =
        paymentApiService.getFISCQRCode(reqGetFISCQRCode)
}
