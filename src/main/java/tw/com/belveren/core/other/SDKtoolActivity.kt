/*
 * Turns an action string into one SDK flow, then either forwards it or handles it in place.
 * onCreate branches on the intent action. The stored-value action calls the maintenance-status API
 * off the main thread. It then checks the top-up feature switch on the main thread and shows
 * either the stored-value alert or a message alert whose button calls BelverenHomeSDK.onDismiss.
 * Payment actions pass the same action on to PaymentQRcodeActivity. Scan payment hands control to
 * PaymentUtility, which also receives every activity result delivered here.
 */
package tw.com.belveren.core.other

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tw.com.belveren.core.R
import tw.com.belveren.core.api.process.GetMaintainStatusApi
import tw.com.belveren.core.config.dynamic.SystemFeatureSwitch
import tw.com.belveren.core.config.dynamic.SystemSwitchId
import tw.com.belveren.core.payment.PaymentQRcodeActivity
import tw.com.belveren.core.payment.PaymentUtility
import tw.com.belveren.core.ui.AlertUtil

/**
 * SDK routing Activity
 * - Route to PaymentQRcodeActivity
 *   Route to Store-Value page according to the intent action
 * - Route to PaymentUtility.CheckPaymentStatus()
 */
class SDKtoolActivity : Activity() {
    companion object {
        const val GOTO_PAYMENT = "GOTO_PAYMENT"
        const val GOTO_PAYMENT_SWITCH_MYFAMIPAY = "GOTO_PAYMENT_SWITCH_MYFAMIPAY"
        const val GOTO_STROED = "GOTOSTROED"
        const val GOTO_SCAN_PAYMENT = "GOTO_SCAN_PAYMENT"
        /**
         * The action must equal one of the constants above; any other value matches no branch in
         * onCreate, so the activity only shows its layout.
         */
        fun onStartActivity(mActivity: Activity, action:String) {
            val intent = Intent(mActivity, SDKtoolActivity::class.java)
            intent.action = action
            mActivity.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.belveren_sdk_activity_sdktool)
        when(intent.action){
            GOTO_STROED ->{
                // The scope carries no dispatcher of its own, so each launch names one: the
                // network call runs on IO and each alert is posted on Main, since dialogs need the
                // UI thread.
                val coroutineScope = CoroutineScope(EmptyCoroutineContext)
                coroutineScope.launch(Dispatchers.IO) {
                    try {
                        val maintainStatus = GetMaintainStatusApi(this@SDKtoolActivity).execGetMaintainStatus()
                        // A false status shows nothing; a result that is not a Boolean throws and
                        // is reported through an alert by the catch below.
                        if (maintainStatus as Boolean){
                            coroutineScope.launch(Dispatchers.Main) {
                                // The switch config is read only after maintenance returns true;
                                // the check result supplies both the flag and the message shown
                                // when top-up is off.
                                val checkTopup = SystemFeatureSwitch(this@SDKtoolActivity).loadConfig()
                                    .check(SystemSwitchId.TOPUP)
                                if (checkTopup.check){
                                    AlertUtil.showStoredAlert(this@SDKtoolActivity, true, "ACTION_ID_ACTION_TOP_UP")
                                }else{
                                    AlertUtil.show(this@SDKtoolActivity,
                                        getString(R.string.belveren_sdk_default_alert_title), checkTopup.message,
                                        DialogInterface.OnClickListener { _, _ ->
                                            BelverenHomeSDK.onDismiss()
                                        }, getString((R.string.belveren_sdk_default_alert_btn_determine))
                                    )
                                }
                            }
                        }
                    }catch (e:Exception){
                        // Any exception from the status call or the cast lands here, and its
                        // message, or an empty string when it is null, becomes the alert body.
                        coroutineScope.launch(Dispatchers.Main) {
                            AlertUtil.show(this@SDKtoolActivity,
                                getString(R.string.belveren_sdk_default_alert_title), e.message.orEmpty(),
                                DialogInterface.OnClickListener { _, _ ->
                                    BelverenHomeSDK.onDismiss()
                                }, getString((R.string.belveren_sdk_default_alert_btn_determine))
                            )
                        }
                    }
                }
            }
            GOTO_PAYMENT, GOTO_PAYMENT_SWITCH_MYFAMIPAY ->{
                val actionJump = Intent(this, PaymentQRcodeActivity::class.java)
                actionJump.action = intent.action
                startActivity(actionJump)
                // Finishing keeps this routing screen off the back stack; the stored-value and
                // scan branches do not finish, so their alerts sit on this activity.
                finish()
            }
            GOTO_SCAN_PAYMENT ->{
                PaymentUtility.CheckPaymentStatus(this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on with its request code, result code and data unchanged, so
        // PaymentUtility decides which request codes it acts on.
        PaymentUtility.getPaymentMonitorResult(this, requestCode, resultCode, data)
    }
}
