/*
 * Lists the banks the member can link an account at and forwards the choice. The bank codes come
 * from the BindBankCode extra or, when that extra is absent, from the bind-account list call.
 * showBanks stores the codes in the model and builds one row per code. Tapping a row starts the
 * account and birthday page with the chosen code, the same code list, and the entrance and type
 * extras this page got, then closes this page. Both companion starters put the entrance's status
 * string and an aclType into the intent.
 */
package tw.com.belveren.core.paymentsetting.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.MainScope
import retrofit2.Response
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.req.model.ReqGetBindAccountList
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResGetBindAccountList
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.fixed.StaticFileUtil
import tw.com.belveren.core.databinding.BelverenSdkActivityPaymentSettingSelectBankBinding
import tw.com.belveren.core.paymentsetting.ACCOUNTLINK_ENTRANCE
import tw.com.belveren.core.paymentsetting.model.PaymentSettingSelectBankModel
import tw.com.belveren.core.paymentsetting.presenter.PaymentSettingSelectBankPresenter
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.ui.event.noDoubleClick
import tw.com.belveren.core.util.launchProgress

/**
 * 選擇連結銀行: the cooperating banks the member has no linked account at yet; picking one asks for
 * the account and birthday.
 */
class AccountLinkBankSelectActivity : BaseActivity() {

    companion object {
        /**
         * These keys are also used on the intent that toBankInfo sends to
         * AclAccountBirthdayInfoActivity.
         */
        const val ENTRANCE = "ENTRANCE"
        const val ACL_TYPE = "ACL_TYPE"
        const val BIND_BANK_CODE = "BindBankCode"

        private fun newIntent(activity: Activity, entrance: ACCOUNTLINK_ENTRANCE, aclType: String) =
            Intent(activity, AccountLinkBankSelectActivity::class.java)
                .putExtra(ENTRANCE, entrance.status).putExtra(ACL_TYPE, aclType)

        /**
         * Starts the page without asking for a result; aclType defaults to "1".
         */
        fun onStartActivity(activity: Activity, entrance: ACCOUNTLINK_ENTRANCE, aclType: String = "1") {
            activity.startActivity(newIntent(activity, entrance, aclType))
        }

        /**
         * For callers that registered a result launcher; here the type is always "1".
         */
        fun onStartActivityForResult(activity: Activity, entrance: ACCOUNTLINK_ENTRANCE, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(newIntent(activity, entrance, "1"))
        }
    }

    lateinit var mBinding: BelverenSdkActivityPaymentSettingSelectBankBinding
    private val mModel = PaymentSettingSelectBankModel()
    private lateinit var mPresenter: PaymentSettingSelectBankPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_payment_setting_select_bank)
        initAppBar()
        BaseAppBarUpdater(toolbarLayout).setPageTitle(getString(R.string.belveren_sdk_payment_bank_title), true)
        mPresenter = PaymentSettingSelectBankPresenter(this, mModel)
        val codes = intent.getStringArrayListExtra(BIND_BANK_CODE)
        // Passing the codes skips the network call; an empty list still counts as given and shows
        // no rows.
        if (codes != null) showBanks(codes) else getBindAccountList()
    }

    /** Which banks are still open comes with the member's linked accounts. */
    private fun getBindAccountList() {
        MainScope().launchProgress(networkApiProcess.uiComponent) {
            networkApiProcess.callApi(networkApiProcess.init(), object : CommonApiCall() {
                override suspend fun exec(): Response<BaseEncResponse> =
                    apiServiceGetter.getMember(ctx).getBindAccountList(reqParams.data, reqHeaders)
            }, object : CommonApiCallback<ReqGetBindAccountList, ResGetBindAccountList>() {
                override fun getResDataClass() = ResGetBindAccountList::class.java
                override suspend fun prepareReqData() = ReqGetBindAccountList()
                // The response's BindBankCode goes through the same showBanks path as the extra.
                override suspend fun onResponseDataSuccess(resDecObj: ResGetBindAccountList) = showBanks(resDecObj.BindBankCode)
            })
        }
    }

    fun showBanks(codes: ArrayList<String>) {
        // Stored so that toBankInfo can pass the list on.
        mModel.bindBankCode.set(codes)
        val list = findViewById<LinearLayout>(R.id.lyBankList)
        // Cleared first so a second call does not add every row twice.
        list.removeAllViews()
        val banks = StaticFileUtil.listBankInfo(this)
        codes.forEach { code ->
            val row = layoutInflater.inflate(R.layout.belveren_sdk_payment_setting_select_bank_item, list, false) as TextView
            // A code found in the bundled bank list shows as its code followed by its name; a code
            // not found there shows on its own.
            row.text = banks.firstOrNull { it.code == code }?.let { "${it.code} ${it.name}" } ?: code
            row.noDoubleClick { toBankInfo(code) }
            list.addView(row)
        }
    }

    private fun toBankInfo(bankCode: String) {
        // Forwards the chosen code together with this page's code list, entrance and type.
        startActivity(Intent(this, AclAccountBirthdayInfoActivity::class.java)
            .putExtra("BANKCODE", bankCode)
            .putExtra(BIND_BANK_CODE, mModel.bindBankCode.get())
            .putExtra(ENTRANCE, intent.getStringExtra(ENTRANCE))
            .putExtra(ACL_TYPE, intent.getStringExtra(ACL_TYPE)))
        // Closed so that going back from the next page skips this list.
        finish()
    }
}
