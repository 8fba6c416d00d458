/*
 * Presenter for the wallet page that turns the page's taps into checks, API calls and screen
 * launches, writing results into the shared WalletPageModel. Most actions pass a Runnable to
 * callGetMaintainStatusApi, which runs it only when the maintenance check returns true. Inside, a
 * SystemFeatureSwitch check either lets the action go on or shows an alert with the switch's
 * message. Network work goes through apiProcess.callApi, pairing a CommonApiCall that picks the
 * endpoint with a CommonApiCallback that builds the request and handles the decoded response. The
 * action's tracking tag is sent outside the Runnable, so it is recorded even when the check fails.
 */
package tw.com.belveren.core.main.presenter

import android.content.Context
import android.content.DialogInterface
import android.content.Intent

import androidx.lifecycle.lifecycleScope

import com.belveren.trackingsdk.tag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.ApiCallBehavior
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.CommonApiCallback
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.process.CollectionStatusApi
import tw.com.belveren.core.api.process.GetMaintainStatusApi
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqGetBindAccountList
import tw.com.belveren.core.api.res.model.ResGetAccountLimitInfo
import tw.com.belveren.core.api.res.model.ResGetBindAccountList
import tw.com.belveren.core.api.res.model.ResGetLoginInfo
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.bonus.view.NewBonusListActivity
import tw.com.belveren.core.config.ActivityRequesCode
import tw.com.belveren.core.config.dynamic.SystemFeatureSwitch
import tw.com.belveren.core.config.dynamic.SystemSwitchId
import tw.com.belveren.core.limit.view.PaymentLimitActivity
import tw.com.belveren.core.main.fragment.WalletPageFragment
import tw.com.belveren.core.main.model.WalletPageModel
import tw.com.belveren.core.manager.BelverenFunctionEntry
import tw.com.belveren.core.membershipcard.MembershipCardUtil
import tw.com.belveren.core.paymentsetting.ACCOUNTLINK_ENTRANCE
import tw.com.belveren.core.paymentsetting.AccountLinkWithdrawFunction
import tw.com.belveren.core.paymentsetting.view.AccountLinkBankSelectActivity
import tw.com.belveren.core.paymentsetting.view.AccountLinkWithdrawActivity
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.user.UserPermissions
import tw.com.belveren.core.util.AmountUtil
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.util.log.LogUtil

import v1.Beagle

/**
 * The constructor takes both a Context and a BaseActivity, and some actions use ctx while others
 * use mActivity. Balance loading and the membership card refresh run in the given scope, while the
 * other actions each start a new MainScope.
 */
class WalletPagePresenter(
    var mActivity: BaseActivity,
    var mFragment: WalletPageFragment,
    var mModel: WalletPageModel,
    private val ctx: Context,
    private val scope: CoroutineScope,
    val apiProcess: NetworkApiProcess
) {
    /**
     * Empty, so calling it has no effect and the other methods don't depend on it.
     */
    fun init() {}

    /**
     * 提領
     */
    fun onWithdraw() {
        // Withdrawal needs the maintenance check, then the electronic payment identity, then the
        // WITHDRAW switch to pass in that order. If any fails, the user gets the maintenance
        // result, an upgrade alert or the switch message instead.
        callGetMaintainStatusApi(Runnable {
            val systemFeatureSwitch = SystemFeatureSwitch(ctx)
                .loadConfig()
            val electronicPaymentIdentity =
                UserPermissions(mActivity).init().isElectronicPaymentIdentity()

            // The empty onClick means the alert's confirm button triggers no further action from
            // this presenter.
            val listener = object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                }
            }

            if (electronicPaymentIdentity) {
                // 根據 api 來決定是否開啟提領
                val checkResult = systemFeatureSwitch.check(SystemSwitchId.WITHDRAW)
                if (checkResult.check) {
                    // This starts a second coroutine with its own progress display. The bound
                    // account list callback then decides between the withdraw screen and the bank
                    // setup alert.
                    MainScope().launchProgress(apiProcess.uiComponent) {
                        apiProcess.callApi(
                            apiProcess.init(), newApiCall_GetBindAccountList(),
                            newApiCallback_GetBindAccountList()
                        )
                    }
                } else {
                    // 根據 api 回傳結果來顯示dialog訊息
                    AlertUtil.show(
                        ctx,
                        ctx.getString(R.string.belveren_sdk_default_alert_title),
                        checkResult.message,
                        listener,
                        ctx.getString(R.string.belveren_sdk_default_alert_btn_determine)
                    )
                }
            } else {
                UserPermissions(mActivity).showUpgradeToThirdMemberAlert()
            }
        })

        tag(Beagle.ActionTag.A2130)
    }

    /**
     * 儲值
     */
    fun onTopUp() {
        callGetMaintainStatusApi(Runnable {
            // The config is loaded with mActivity as context here, unlike onWithdraw and
            // onBonusList, which use ctx.
            val systemFeatureSwitch = SystemFeatureSwitch(mActivity)
                .loadConfig()

            // 根據 api 來決定是否開啟儲值
            val checkResult = systemFeatureSwitch.check(SystemSwitchId.TOPUP)
            if (checkResult.check) {
                // Showing this alert is the only step taken when the TOPUP switch allows top-up.
                AlertUtil.showStoredAlert(mActivity, false, "")
            } else {
                // 根據 api 回傳結果來顯示dialog訊息
                AlertUtil.show(
                    mActivity,
                    mActivity.getString(R.string.belveren_sdk_default_alert_title),
                    checkResult.message,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                        }
                    },
                    mActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
                )
            }
        })

        tag(Beagle.ActionTag.A2129)
    }

    /**
     * 商用收款
     */
    fun onCommercialPayment() {
        callGetMaintainStatusApi(Runnable {
            // This runs in a plain launch with no progress wrapper. When CollectionStatusApi.exec
            // returns null, nothing is shown and the user stays on the wallet page.
            MainScope().launch {
                val verifyApi = CollectionStatusApi(mActivity, apiProcess)
                val collectionStatusResponse = verifyApi.exec()
                if (collectionStatusResponse != null) {
                    BelverenFunctionEntry.goToCollectionFunction(
                        mActivity,
                        CollectionType.receiveQrcode,
                        resGetVerifyStatus = collectionStatusResponse
                    )
                }
            }
        })

        tag(Beagle.ActionTag.A2135)
    }

    /**
     * 商用收款設定
     */
    fun onCommercialPaymentSetting() {
        // This is the same flow as onCommercialPayment, except that it passes
        // CollectionType.setting to the collection entry.
        callGetMaintainStatusApi(Runnable {
            MainScope().launch {
                val verifyApi = CollectionStatusApi(mActivity, apiProcess)
                val collectionStatusResponse = verifyApi.exec()
                if (collectionStatusResponse != null) {
                    BelverenFunctionEntry.goToCollectionFunction(
                        mActivity,
                        CollectionType.setting,
                        resGetVerifyStatus = collectionStatusResponse
                    )
                }
            }
        })

        tag(Beagle.ActionTag.A2136)
    }

    /**
     * 支付限額
     */
    fun onPaymentLimit() {
        // This is the only action that skips both the maintenance check and the feature switch.
        PaymentLimitActivity.onStartActivity(mActivity)

        tag(Beagle.ActionTag.A2137)
    }

    /**
     * 點數列表
     */
    fun onBonusList() {
        callGetMaintainStatusApi(Runnable {
            val systemFeatureSwitch = SystemFeatureSwitch(ctx)
                .loadConfig()

            val listener = object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                }
            }

            // 根據 api 來決定是否開啟點數列表
            val checkResult = systemFeatureSwitch.check(SystemSwitchId.BONUS_LIST)
            // The BONUS_LIST switch alone decides between opening the bonus list and showing the
            // switch's message.
            if (checkResult.check) {
                NewBonusListActivity.onStartActivity(mActivity)
            } else {
                // 根據 api 回傳結果來顯示dialog訊息
                AlertUtil.show(
                    ctx,
                    ctx.getString(R.string.belveren_sdk_default_alert_title),
                    checkResult.message,
                    listener,
                    ctx.getString(R.string.belveren_sdk_default_alert_btn_determine),
                )
            }
        })

        tag(Beagle.ActionTag.A2134)
    }


    private fun newApiCall_GetBindAccountList(): CommonApiCall {
        return object : CommonApiCall() {
            /**
             * exec sends the base class's data and reqHeaders to the member service's bound
             * account list endpoint.
             */
            override suspend fun exec() = apiServiceGetter.getMember(ctx).getBindAccountList(data, reqHeaders)
        }
    }

    private fun newApiCallback_GetBindAccountList(): CommonApiCallback<ReqGetBindAccountList, ResGetBindAccountList> {
        return object : CommonApiCallback<ReqGetBindAccountList, ResGetBindAccountList>() {
            override suspend fun prepareReqData(): ReqGetBindAccountList? {
                // A new request object is built for every call, always with the fixed argument 0.
                return ReqGetBindAccountList(0)
            }

            override suspend fun onResponseDataSuccess(resDecObj: ResGetBindAccountList) {
                // Any bound bank opens the withdraw screen, and its result is delivered to
                // mFragment under REQ_WITHDRAW. An empty BankList shows a two-button alert
                // instead.
                if (resDecObj.BankList.isNotEmpty()) {
                    AccountLinkWithdrawActivity.startActivityForResult(
                        mActivity,
                        mFragment,
                        AccountLinkWithdrawFunction.REQ_WITHDRAW
                    )
                } else {
                    LogUtil.log("銀行", "空")
                    // Both buttons record S2087E as the closing screen tag, then a distinct action
                    // tag. The cancel-labelled button only records tags, while the set-labelled
                    // button opens bank selection marked as entered from withdrawal.
                    AlertUtil.show_withdraw(
                        mActivity,
                        mActivity.resources.getString(R.string.belveren_sdk_accountlink_withdraw_check_alert),
                        { _, _ ->
                            tag(Beagle.ScreenTag.S2087E)
                            tag(Beagle.ActionTag.A2177)
                        },
                        mActivity.getString(R.string.belveren_sdk_default_alert_btn_cancel),
                        { _, _ ->
                            AccountLinkBankSelectActivity.onStartActivity(
                                mActivity,
                                ACCOUNTLINK_ENTRANCE.FROMTYPE_WITHDRAW,
                                "1"
                            )
                            tag(Beagle.ScreenTag.S2087E)
                            tag(Beagle.ActionTag.A2176)
                        },
                        mActivity.getString(R.string.belveren_sdk_accountlink_withdraw_check_set),
                    )
                    // The screen start tag is recorded right after the alert is requested, before
                    // either button can be pressed.
                    tag(Beagle.ScreenTag.S2087S)
                }
            }

            override fun getResDataClass(): Class<ResGetBindAccountList> {
                return ResGetBindAccountList::class.java
            }
        }
    }

    /**
     * 票券
     */
    fun onMembershipCard() {
        // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed. The card's result comes back through onActivityResult under
        // MEMBERSHIP_CARD.
        mFragment.lifecycleScope.launch {
            MembershipCardUtil.openMembershipCard(mFragment, ActivityRequesCode.MEMBERSHIP_CARD)
            // The tag is recorded only after openMembershipCard returns inside the coroutine.
            tag(Beagle.ActionTag.A2139)
        }
    }

    fun loadAccountBalance() {
        // The balance is cleared and the spinner shown before the call, so a stale amount is never
        // displayed while loading. The success and error callbacks are the only places that hide
        // the spinner again.
        scope.launch {
            mModel.isProgressBonusVisible.set(true)
            mModel.ePaymentAccountBalance.set("")
            apiProcess.callApi(
                apiProcess.init(), newApiCall_GetAccountLimitInfo(),
                newApiCallback_GetAccountLimitInfo()
            )
        }
    }

    private fun newApiCall_GetAccountLimitInfo(): CommonApiCall {
        return object : CommonApiCall() {
            override suspend fun exec() = apiServiceGetter.getPayment(ctx).getAccountLimitInfo(data, reqHeaders)
        }
    }

    private fun newApiCallback_GetAccountLimitInfo(): CommonApiCallback<BaseRequest, ResGetAccountLimitInfo> {
        return object : CommonApiCallback<BaseRequest, ResGetAccountLimitInfo>() {
            override suspend fun prepareReqData(): BaseRequest? {
                return BaseRequest()
            }

            override suspend fun onResponseDataSuccess(resDecObj: ResGetAccountLimitInfo) {
                mModel.isProgressBonusVisible.set(false)
                // The balance is shown comma-formatted through AmountUtil, while freezeCash is
                // stored unformatted.
                mModel.ePaymentAccountBalance.set(AmountUtil.addComma(resDecObj.belveRenCash))
                mModel.ePaymentAccountFreezeCash.set(resDecObj.freezeCash)
            }

            override fun getResDataClass(): Class<ResGetAccountLimitInfo> {
                return ResGetAccountLimitInfo::class.java
            }

            override suspend fun onError(e: Throwable) {
                mModel.isProgressBonusVisible.set(false)
                // On failure the balance field shows a full-width asterisk instead of staying
                // empty. super.onError is still called, so the base class's error handling runs
                // after the model is updated.
                mModel.ePaymentAccountBalance.set("＊")
                super.onError(e)
            }

            // Nothing is done when the call starts
            override fun onFlowStart() {}
        }
    }

    /**
     * The maintenance check runs in a new MainScope under the progress display. The Runnable runs
     * inside that coroutine, and only when execGetMaintainStatus returns true.
     */
    private fun callGetMaintainStatusApi(runnable: Runnable) {
        MainScope().launchProgress(apiProcess.uiComponent) {
            try {
                val statusApi =
                    GetMaintainStatusApi(mActivity, apiProcess)
                val exec = statusApi.execGetMaintainStatus()

                try {
                    if (exec) {
                        // Exceptions thrown synchronously by the Runnable stop here, so the outer
                        // catch only sees failures of the check itself. Work the Runnable launches
                        // in another scope is not covered by either catch.
                        runnable.run()
                    }
                } catch (ex: Exception) {
                    // Failures of the task are ignored
                }

            } catch (ex: Exception) {
                // Failures of the maintenance check are ignored
            }
        }
    }

    private fun newApiCall_GetLoginInfo(): CommonApiCall {
        return object : CommonApiCall() {
            /**
             * exec sends the base class's data and reqHeaders to the member service's login info
             * endpoint.
             */
            override suspend fun exec() = apiServiceGetter.getMember(ctx).getLoginInfo(data, reqHeaders)
        }
    }

    private fun newApiCallback_GetLoginInfo(apiCallBehavior: ApiCallBehavior): CommonApiCallback<BaseRequest, ResGetLoginInfo> {
        // The given ApiCallBehavior is passed to the base callback. onResponseDataSuccess is
        // empty, so no field of the response is read here.
        return object : CommonApiCallback<BaseRequest, ResGetLoginInfo>(apiCallBehavior) {
            override suspend fun prepareReqData(): BaseRequest? {
                return BaseRequest()
            }

            override suspend fun onResponseDataSuccess(resDecObj: ResGetLoginInfo) {
            }

            override fun getResDataClass(): Class<ResGetLoginInfo> {
                return ResGetLoginInfo::class.java
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only MEMBERSHIP_CARD triggers work, and resultCode and data are not read. On return from
        // the card screen, login info is fetched again with OnlyOne behavior under the progress
        // display.
        if (requestCode == ActivityRequesCode.MEMBERSHIP_CARD) {
            scope.launchProgress(apiProcess.uiComponent) {
                apiProcess.callApi(
                    apiProcess.init(), newApiCall_GetLoginInfo(),
                    newApiCallback_GetLoginInfo(ApiCallBehavior.OnlyOne)
                )
            }
        }
    }
}
