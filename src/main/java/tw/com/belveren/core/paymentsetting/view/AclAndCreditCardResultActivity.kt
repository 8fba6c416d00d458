/*
 * Shows a success or failure page for linking a bank account or binding a card, chosen by the
 * extras it is started with. The plain path passes a name with IS_THREE_D_VERIFY 0. The info-check
 * path adds FAIL_MSG. The default path passes the 3-D Secure page's JSON in DATA, which onCreate
 * parses into a name or a failure message. The outcome is success exactly when no failure message
 * is left.
 */
package tw.com.belveren.core.paymentsetting.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResCheckBankAccount
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentSettingResultBinding
import tw.com.belveren.core.ui.event.noDoubleClick
import tw.com.belveren.core.util.json.JsonUtil
import tw.com.belveren.core.util.webview.model.JSAddCreditCard3DResult

/**
 * 綁定結果: whether a bank account (type 0) or a card (type 1) is now bound, and which. A card
 * checked by the bank's 3-D Secure page arrives as that page's result (JSON).
 */
class AclAndCreditCardResultActivity : BaseActivity() {

    companion object {
        const val TYPE_ACCOUNT_LINK = 0
        const val TYPE_CREDIT_CARD = 1
        private const val DATA = "DATA"
        private const val TYPE = "TYPE"
        private const val IS_THREE_D_VERIFY = "IS_THREE_D_VERIFY"
        private const val FAIL_MSG = "FAIL_MSG"

        /** [data] is the bound account or card's name, or with [isThreeDVerify] 1 the 3-D page's result. */
        fun onStartActivity(activity: Activity, data: String, type: Int, isThreeDVerify: Int = 1) {
            // Because isThreeDVerify defaults to 1, a caller passing a plain name must pass 0;
            // otherwise the name is parsed as JSON and shown as a failure.
            activity.startActivity(Intent(activity, AclAndCreditCardResultActivity::class.java)
                .putExtra(DATA, data).putExtra(TYPE, type).putExtra(IS_THREE_D_VERIFY, isThreeDVerify))
        }

        fun onStartActivityFailFromInfoCheck(activity: Activity, res: ResCheckBankAccount, type: Int) {
            // Always a failure page. The message is rtnMsg followed by rtnCode in parentheses, and
            // DATA is never shown because failMsg is set.
            activity.startActivity(Intent(activity, AclAndCreditCardResultActivity::class.java)
                .putExtra(DATA, "${res.BankShortName ?: ""} ${res.AccountLast5No ?: ""}").putExtra(TYPE, type)
                .putExtra(IS_THREE_D_VERIFY, 0).putExtra(FAIL_MSG, "${res.rtnMsg}(${res.rtnCode})"))
        }

        /** The 3-D page's result: status 1 is a bound card. */
        fun parseThreeDResult(json: String): JSAddCreditCard3DResult? = try {
            // Any exception while parsing gives null, which onCreate turns into a failure.
            JsonUtil.newMoshi().adapter(JSAddCreditCard3DResult::class.java).fromJson(json)
        } catch (e: Exception) {
            null
        }
    }

    lateinit var mBinding: BelverenSdkActivityPaymentSettingResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_payment_setting_result)
        initAppBar()
        var name = intent.getStringExtra(DATA) ?: ""
        var failMsg = intent.getStringExtra(FAIL_MSG)
        // A missing extra counts as 1, the 3-D path.
        if (intent.getIntExtra(IS_THREE_D_VERIFY, 1) == 1) {
            val result = parseThreeDResult(name)
            name = result?.let { "${it.BankShortName} ${it.Card4No}" } ?: ""
            // A null result, or any status other than 1, sets failMsg. It is set to "" when there
            // is no message, so the page fails with an empty description.
            if (result?.status != 1) failMsg = result?.message ?: ""
        }
        // Success depends only on failMsg being null; TYPE is not read here.
        val isSuccess = failMsg == null
        findViewById<ImageView>(R.id.imgResult).setImageResource(
            if (isSuccess) R.drawable.belveren_sdk_status_success else R.drawable.belveren_sdk_bear_fail)
        findViewById<TextView>(R.id.txtResultTitle).text = getString(
            if (isSuccess) R.string.belveren_sdk_default_alert_title_set_successfully else R.string.belveren_sdk_default_alert_title_set_fail)
        findViewById<TextView>(R.id.txtResultDesc).text = if (isSuccess) name else failMsg
        findViewById<TextView>(R.id.btnResultOk).noDoubleClick { finish() }
    }
}
