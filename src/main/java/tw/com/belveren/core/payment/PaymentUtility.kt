/*
 * Holds static helpers around the payment entry. CheckPaymentStatus calls the maintenance API on
 * an IO thread, then, back on the main thread, reads the PAYMENT feature switch and either opens
 * the scanner for result or shows an alert. Every dead end, and the scanner's return, goes through
 * closeRouter, which finishes the calling activity and dismisses the home SDK; the calling
 * activity only routes. The other helpers keep no state: a bonus notice, a check that the member
 * has nothing to pay with (bonusTypeList is not consulted), and a card icon picker.
 */
package tw.com.belveren.core.payment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tw.com.belveren.core.R
import tw.com.belveren.core.api.process.GetMaintainStatusApi
import tw.com.belveren.core.api.res.model.AcctLinkList
import tw.com.belveren.core.api.res.model.BelveRenInfo
import tw.com.belveren.core.api.res.model.BonusTypeList
import tw.com.belveren.core.api.res.model.CreditCardList
import tw.com.belveren.core.base.ScanPaymentQrcodePageActivity
import tw.com.belveren.core.config.dynamic.SystemFeatureSwitch
import tw.com.belveren.core.config.dynamic.SystemSwitchId
import tw.com.belveren.core.other.BelverenHomeSDK
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.model.PaymentMethodModel
import tw.com.belveren.core.util.log.LogUtil

/**
 * Shared payment helpers: the checks before the scanner opens, the result it hands back, the bonus
 * notice and the card brand icons.
 */
object PaymentUtility {

    /**
     * Opens the payment scanner once the payment service is up and the PAYMENT switch is on;
     * otherwise the reason is shown. The scanner's result comes back to [getPaymentMonitorResult].
     */
    @JvmStatic
    fun CheckPaymentStatus(activity: Activity) {
        // MainScope runs on the main thread, so the alerts and the activity start happen there;
        // only the network call moves to IO.
        MainScope().launch {
            val isServiceUp = try {
                withContext(Dispatchers.IO) { GetMaintainStatusApi(activity).execGetMaintainStatus() }
            } catch (e: Exception) {
                LogUtil.exceptionLog(e)
                false
            }
            if (!isServiceUp) {
                // The button closes the router activity, so the scanner never opens.
                AlertUtil.show(activity, activity.getString(R.string.belveren_sdk_default_alert_title),
                    activity.getString(R.string.belveren_sdk_payment_systemMaintain),
                    DialogInterface.OnClickListener { _, _ -> closeRouter(activity) },
                    activity.getString(R.string.belveren_sdk_default_alert_btn_determine))
                return@launch
            }
            // The switch is read only after the service is known to be up. Its message is the text
            // the alert shows when it is off.
            val switch = SystemFeatureSwitch(activity).loadConfig().check(SystemSwitchId.PAYMENT)
            if (switch.check) {
                ScanPaymentQrcodePageActivity.startActivityForResult(activity, "")
            } else {
                AlertUtil.show(activity, activity.getString(R.string.belveren_sdk_default_alert_title), switch.message,
                    DialogInterface.OnClickListener { _, _ -> closeRouter(activity) },
                    activity.getString(R.string.belveren_sdk_default_alert_btn_determine))
            }
        }
    }

    /**
     * The scanner opened by [CheckPaymentStatus] has closed: the routing screen closes with it.
     */
    @JvmStatic
    fun getPaymentMonitorResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtil.log("付款-監聽", "requestCode = $requestCode ,resultCode = $resultCode")
        // Only the scanner's request code closes the router; any other result is only logged.
        if (requestCode == ScanPaymentQrcodePageActivity.FINISHME_SACNQRCODEACTIVITY) {
            closeRouter(activity)
        }
    }

    private fun closeRouter(activity: Activity) {
        // The activity finishes before the SDK is told it was dismissed.
        activity.finish()
        BelverenHomeSDK.onDismiss()
    }

    /**
     * Tells the member that the bonus points will be spent on this payment; only when the switch was
     * turned on.
     */
    @JvmStatic
    fun openBonusAlert(activity: Activity, isSwitchOn: Boolean) {
        // Nothing is shown while the switch is off.
        if (!isSwitchOn) return
        // No click listener is given, so the button only closes the dialog.
        AlertUtil.show(activity, activity.getString(R.string.belveren_sdk_default_alert_title),
            activity.getString(R.string.belveren_sdk_payment_confirm_discountamt_result), null,
            activity.getString(R.string.belveren_sdk_default_alert_btn_determine))
    }

    /**
     * True when the member has nothing to pay with: no account, no linked bank account and no card.
     * Bonus points alone do not pay.
     */
    @JvmStatic
    fun PaymentEmpty(
        belveRenInfo: BelveRenInfo?,
        acctLinkList: List<AcctLinkList>?,
        creditCardList: List<CreditCardList>?,
        bonusTypeList: List<BonusTypeList>?
    ): Boolean = belveRenInfo == null && acctLinkList.isNullOrEmpty() && creditCardList.isNullOrEmpty()

    /**
     * Card brand icon by the type name the server sends (VISA, MASTER, JCB); other brands show none.
     */
    @JvmStatic
    fun setCreditCardDrawable(cardType: String?, imageView: ImageView) {
        // Compared with the enum names, so the match is exact and case-sensitive. A null type
        // falls to the else branch and clears the image.
        when (cardType) {
            PaymentMethodModel.CreditCardType.VISA.name -> imageView.setImageResource(R.drawable.belveren_sdk_img_card_visa)
            PaymentMethodModel.CreditCardType.MASTER.name -> imageView.setImageResource(R.drawable.belveren_sdk_img_card_master)
            PaymentMethodModel.CreditCardType.JCB.name -> imageView.setImageResource(R.drawable.belveren_sdk_img_card_jcb)
            else -> imageView.setImageDrawable(null)
        }
    }
}
