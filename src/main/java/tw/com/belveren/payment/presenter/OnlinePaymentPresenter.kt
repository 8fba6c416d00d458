/*
 * Works between OnlinePaymentActivity and OnlinePaymentModel. getOnlineOrderInfo fetches the
 * order, setOrder copies it into the model and shows it, updateAmounts derives the discount and
 * payable amount from the model, and pay sends the model's choices. Each network call runs in a
 * fresh MainScope under launchProgress and goes through the activity's NetworkApiProcess. pay
 * needs the PayToken and BonusID that setOrder stores, so it belongs after the order has loaded.
 */
package tw.com.belveren.payment.presenter

import android.text.Editable
import kotlinx.coroutines.MainScope
import retrofit2.Response
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.req.model.ReqGetOnlineOrderInfo
import tw.com.belveren.core.api.req.model.ReqOnlineOrder
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResGetOnlineOrderInfo
import tw.com.belveren.core.api.res.model.ResOnlineOrder
import tw.com.belveren.core.payment.GetOnlineOrderInfoApiCall
import tw.com.belveren.core.payment.model.BonusShowState
import tw.com.belveren.core.payment.presenter.PaymentScanQRcodePresenter
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.payment.OnlinePaymentActivity
import tw.com.belveren.payment.model.OnlinePaymentModel

/**
 * Loads the online order a code stands for, keeps its amounts in step with the bonus switch, and
 * pays it.
 */
class OnlinePaymentPresenter(
    private val activity: OnlinePaymentActivity,
    private val model: OnlinePaymentModel,
    private val apiProcess: NetworkApiProcess
) {
    fun afterAmount(editable: Editable?) {
        // The parsed amount is stored as text, and the figures that depend on it are then
        // recomputed.
        model.TradeAmount.set(PaymentScanQRcodePresenter.parseAmount(editable).toString())
        updateAmounts()
    }

    fun updateAmounts() {
        // Amounts live as strings in the model; text that is not a whole number counts as 0.
        val trade = model.TradeAmount.get()?.toIntOrNull() ?: 0
        // Example: trade 500, bonus 50 and the switch on give DiscountAmt "50" and a RealAmount of
        // realAmount(500, 50). With the switch off, DiscountAmt is "0" and RealAmount is
        // realAmount(500, 0).
        val discount = if (model.BonusSwitch.get() == true) model.BonusAmount.get() ?: 0 else 0
        model.DiscountAmt.set(discount.toString())
        model.RealAmount.set(PaymentScanQRcodePresenter.realAmount(trade, discount).toString())
    }

    fun getOnlineOrderInfo() {
        MainScope().launchProgress(apiProcess.uiComponent) {
            apiProcess.callApi(apiProcess.init(), GetOnlineOrderInfoApiCall(),
                object : CommonApiCallback<ReqGetOnlineOrderInfo, ResGetOnlineOrderInfo>() {
                    override fun getResDataClass() = ResGetOnlineOrderInfo::class.java
                    // A missing code is sent as an empty string.
                    override suspend fun prepareReqData() = ReqGetOnlineOrderInfo(model.BarCode.get() ?: "")
                    override suspend fun onResponseDataSuccess(resDecObj: ResGetOnlineOrderInfo) = setOrder(resDecObj)
                })
        }
    }

    fun setOrder(order: ResGetOnlineOrderInfo) {
        model.ResGetOnlineOrderInfo = order
        model.PayToken.set(order.PayToken)
        model.MerchantName.set(order.MerchantName)
        model.MerchantBelveRen.set(order.MerchantBelveRen)
        model.TradeAmount.set(order.TradeAmount.toString())
        // Only the first bonus offered is used. With none, BonusID and SwitchMsg become null,
        // BonusAmount becomes 0, and the show state comes from BonusShowState.of(null).
        val bonus = order.BonusTypeList.firstOrNull()
        model.BonusID.set(bonus?.BonusID)
        model.BonusAmount.set(bonus?.BonusAmount ?: 0)
        model.SwitchMsg.set(bonus?.SwitchMsg)
        // postValue queues the update for the main thread, where the activity's observer applies
        // it.
        model.bonusShowState.postValue(BonusShowState.of(bonus?.BonusStatus))
        // Without a default payment, the previous payID and type stay as they were.
        order.DefaultPayInfo?.let { model.payID.set(it.PayID); model.PaymentType.set(it.PaymentType) }
        model.checkInit.set(true)
        // Amounts are recomputed before showOrder, so the screen opens with the bonus figures
        // already set.
        updateAmounts()
        activity.showOrder(order)
    }

    fun pay() {
        MainScope().launchProgress(apiProcess.uiComponent) {
            apiProcess.callApi(apiProcess.init(), object : CommonApiCall() {
                override suspend fun exec(): Response<BaseEncResponse> =
                    apiServiceGetter.getPayment(ctx).onlineOrder(reqParams.data, reqHeaders)
            }, object : CommonApiCallback<ReqOnlineOrder, ResOnlineOrder>() {
                override fun getResDataClass() = ResOnlineOrder::class.java
                // The switch is sent as 1 or 0, and the discount as parsed from DiscountAmt, or 0
                // if it cannot be parsed.
                override suspend fun prepareReqData() = ReqOnlineOrder(model.BarCode.get() ?: "", model.payID.get() ?: "",
                    if (model.BonusSwitch.get() == true) 1 else 0, model.BonusID.get(),
                    model.DiscountAmt.get()?.toIntOrNull() ?: 0, model.PayToken.get() ?: "")
                override suspend fun onResponseDataSuccess(resDecObj: ResOnlineOrder) = activity.onPaid(resDecObj)
                override suspend fun onErrorConsume(throwable: Throwable): Boolean {
                    // The activity is told about the failure before false is returned to the api
                    // process.
                    activity.onPayFailed()
                    return false
                }
            })
        }
    }
}
