/*
 * Passes each call of the payment code screen straight to the member and payment API services or
 * to the preferences store inherited from BaseRepository, returning the services' Result values
 * unchanged so the caller decides whether to unwrap or throw.
 */
package tw.com.belveren.core.payment.repository

import tw.com.belveren.core.api.req.model.ReqCreateBarcode
import tw.com.belveren.core.api.res.model.ResCreateBarcode
import tw.com.belveren.core.api.res.model.ResGetMemberPaymentInfo
import tw.com.belveren.core.api.res.model.ResGetMemberPreferences
import tw.com.belveren.core.base.BaseRepository

/**
 * Data of the payment code screen: the member's default payment, its payment methods and the codes.
 */
class PaymentQRCodeRepository : BaseRepository() {

    suspend fun fetchGetMemberPreferences(): Result<ResGetMemberPreferences> =
        memberApiService.getMemberPreferences()

    suspend fun fetchGetMemberPaymentInfo(): Result<ResGetMemberPaymentInfo> =
        paymentApiService.getMemberPaymentInfoV2()

    suspend fun createBarcode(reqCreateBarcode: ReqCreateBarcode): Result<ResCreateBarcode> =
        paymentApiService.createBarcode(reqCreateBarcode)

    suspend fun getEInvoiceCarrier(): String = prefs.getUserInfoEInvoiceCarrier()

    /**
     * Returns the stored status as a string; the view model treats only "1" as on.
     */
    suspend fun getPaymentSwitchStatus(): String = prefs.getPaymentSwitchStatus()

    fun setPaymentSwitchStatus(isOn: Boolean) = prefs.setPaymentSwitchStatus(isOn)
}
