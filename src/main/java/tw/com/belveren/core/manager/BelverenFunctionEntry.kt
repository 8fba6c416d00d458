/*
 * Routes the app's feature entry points to their screens or web pages, and many of them pass
 * through one gate in checkUserMemberClassAndFunctionState. That gate first requires an
 * electronic-payment member identity, then checks the remote feature switch for the item, and only
 * when both pass does it run the supplied lambda, which here builds a GoTo action object and
 * invokes it at once. When either check fails it shows an upgrade or maintenance alert and the
 * lambda never runs. Transfer and receive use their own check, which tests the transfer permission
 * first. The remaining entry points open their screen directly or launch a coroutine in the
 * caller's lifecycleScope.
 */
package tw.com.belveren.core.manager

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.belveren.trackingsdk.tag
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tw.com.belveren.collection.view.CollectionActivity
import tw.com.belveren.collection.view.ReceiveQRCodeActivity
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResGetVerifyStatus
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.config.AppName
import tw.com.belveren.core.config.dynamic.SystemFeatureSwitch
import tw.com.belveren.core.config.dynamic.SystemSwitchId
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.invoice.EInvoiceSettingActivity
import tw.com.belveren.core.main.HomeItemType
import tw.com.belveren.core.main.presenter.CollectionType
import tw.com.belveren.core.main.view.ServiceTermsListActivity
import tw.com.belveren.core.member.PersonalInfoActivity
import tw.com.belveren.core.membershipcard.MembershipCardUtil
import tw.com.belveren.core.other.view.ContactUsActivity
import tw.com.belveren.core.payment.PaymentMethodSelectActivity
import tw.com.belveren.core.paymentsetting.ACCOUNTLINK_ENTRANCE
import tw.com.belveren.core.paymentsetting.view.AccountLinkBankSelectActivity
import tw.com.belveren.core.prefs.PrefsUtil
import tw.com.belveren.core.subscribemanage.SubscribeManageActivity
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.user.UserPermissions
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.web.view.WebViewActivity
import v1.Beagle

object BelverenFunctionEntry {

    /**
     * Overload for home-screen items that passes on the switch id carried by the HomeItemType, so
     * each home item is gated by its own feature switch.
     */
    internal fun checkUserMemberClassAndFunctionState(
        mActivity: Activity,
        homeItem: HomeItemType,
        actionIfFunctionUsable: () -> Unit
    ): Boolean {
        return checkUserMemberClassAndFunctionState(mActivity, homeItem.systemSwitchId, actionIfFunctionUsable)
    }

    // 檢查會員身分與功能開關狀態 , 可使用時執行 actionIfFunctionUsable
    internal fun checkUserMemberClassAndFunctionState(
        mActivity: Activity,
        systemSwitchId: SystemSwitchId? = null,
        actionIfFunctionUsable: () -> Unit
    ): Boolean {
        // Both the switch config and the permissions are loaded fresh on every call, so the result
        // always reflects the current stored state.
        val systemFeatureSwitch = SystemFeatureSwitch(mActivity.applicationContext).loadConfig()
        val userPermissions = UserPermissions(mActivity).init()

        // Local helper that returns true only after it has already run actionIfFunctionUsable
        // synchronously. A null switch id skips the switch lookup, so goToNotificationList and
        // goToMonthQuota are gated on membership alone.
        fun checkFunctionState(systemSwitchId: SystemSwitchId?): Boolean {
            if (systemSwitchId == null) {
                actionIfFunctionUsable()
                return true
            }
            // Every branch inside this block returns, so the result of also is never used. An
            // enabled switch runs the action. A disabled one shows an alert and returns false.
            systemFeatureSwitch.check(systemSwitchId).also { systemState ->
                if (systemState.check) {
                    actionIfFunctionUsable()
                    return true
                }
                when (systemSwitchId) {
                    // Payment maintenance uses fixed local strings. Every other switch shows the
                    // message carried in systemState.
                    SystemSwitchId.PAYMENT -> {
                        // 付款功能維護中
                        AlertUtil.show(
                            mActivity,
                            mActivity.getString(R.string.system_state_payment_maintain_titile),
                            mActivity.getString(R.string.system_state_payment_maintain_message),
                            DialogInterface.OnClickListener { _, _ -> },
                            mActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
                        )
                        return false
                    }
                    else -> {
                        AlertUtil.show(
                            mActivity,
                            mActivity.getString(R.string.belveren_sdk_default_alert_title),
                            systemState.message,
                            DialogInterface.OnClickListener { _, _ -> },
                            mActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
                        )
                        return false
                    }
                }
            }
        }

        // The identity check comes before the switch check, so a member without electronic-payment
        // identity gets only the upgrade prompt, never a maintenance alert. The callers in this
        // object ignore the returned Boolean.
        if (!userPermissions.isElectronicPaymentIdentity()) {
            userPermissions.showUpgradeToThirdMemberAlert()
            return false
        } else {
            return checkFunctionState(systemSwitchId)
        }
    }

    /**
     * Suspend hook handed through goToWithdraw to GoToWithdrawAction, so the caller supplies the
     * bound-bank-account lookup.
     */
    interface WithDrawCallback {
        suspend fun checkHasBindBankAccount(): Boolean
    }

    fun goToNotificationList(mActivity: BaseActivity) {
        checkUserMemberClassAndFunctionState(mActivity) {
            GoToNotificationList(mActivity)()
        }
    }

    fun goToTopUp(
        mActivity: Activity,
        actionId: String = "",
        activityResultLauncher: ActivityResultLauncher<Intent>? = null
    ) {
        checkUserMemberClassAndFunctionState(mActivity, HomeItemType.TOPUP) {
            GoToTopUp(mActivity, actionId, activityResultLauncher)()
        }
    }

    fun goToTransactionDetails(mActivity: Activity) {
        checkUserMemberClassAndFunctionState(mActivity, HomeItemType.TRANSACTION_DETAILS) {
            GoToTransactionDetailsAction(mActivity)()
        }
    }

    /**
     * Passes isReceive = true, which selects the receive wording in the maintenance alert and is
     * forwarded to the transfer action.
     */
    fun goToTransferQRcode(
        mActivity: Activity
    ) {
        checkTransferSystemStatusAndMemberUsable(
            mActivity,
            true
        )
    }

    fun goToTransfer(mActivity: Activity) {
        checkTransferSystemStatusAndMemberUsable(
            mActivity,
            false
        )
    }

    /**
     * Unlike the shared gate, this checks the transfer permission before anything else, and its
     * switch config is loaded with the activity rather than the application context.
     */
    private fun checkTransferSystemStatusAndMemberUsable(
        mActivity: Activity,
        isReceive: Boolean
    ) {
        val sfs = SystemFeatureSwitch(mActivity).loadConfig()
        // 檢查會員是否有轉帳權限
        if (UserPermissions(mActivity).init().isTransfer()) {
            // 轉帳功能狀態
            val systemFeature = sfs.check(SystemSwitchId.TRANSFER)

            // With permission and the TRANSFER switch on, the suspend transfer action runs in a
            // MainScope coroutine. Unlike the lifecycleScope launches elsewhere in this object,
            // that scope is not cancelled when mActivity is destroyed.
            if (systemFeature.check) {
                MainScope().launch {
                    checkTransferSystemStatusAndMemberUsableAction(mActivity, isReceive)
                }
            } else {
                showTransferOrReceiveMaintainStateDialog(
                    mActivity,
                    isReceive,
                    DialogInterface.OnClickListener { _, _ -> })

            }

        } else {
            // A member without transfer permission still goes through the full gate. A
            // non-electronic identity sees the upgrade-to-third alert, a disabled switch shows its
            // alert, and otherwise UpgradeSecondAlertAction runs with the same isReceive flag.
            checkUserMemberClassAndFunctionState(
                mActivity,
                SystemSwitchId.TRANSFER
            ) { UpgradeSecondAlertAction(isReceive, mActivity)() }
        }
    }

    /**
     * Chooses between the receive and transfer maintenance messages by isReceive, and uses the
     * same default title and confirm button for both.
     */
    private fun showTransferOrReceiveMaintainStateDialog(
        mActivity: Activity,
        isReceive: Boolean,
        systemFeatureOffOnClickListener: DialogInterface.OnClickListener
    ) {
        val alertMsg = if (isReceive) {
            mActivity.getString(R.string.text_maintain_receive_alert_msg)
        } else {
            mActivity.getString(R.string.text_maintain_transfer_alert_msg)
        }
        AlertUtil.show(
            context = mActivity,
            title = mActivity.getString(R.string.belveren_sdk_default_alert_title),
            message = alertMsg,
            listenerPositiveButton = systemFeatureOffOnClickListener,
            positiveButtonName = mActivity.getString(R.string.belveren_sdk_default_alert_btn_determine)
        )
    }

    /**
     * This and the similar entry points below skip the member and switch gate. They launch in
     * mActivity's lifecycleScope, so the work is cancelled if the activity is destroyed.
     */
    fun goToPayBills(mActivity: BaseActivity, appConfigFactory: AppConfigFactory) {
        mActivity.lifecycleScope.launch {
            mActivity.goToPayBills(appConfigFactory)
        }
    }

    fun goToSettingCarrierAndPayBills(mActivity: BaseActivity, appConfigFactory: AppConfigFactory) {
        mActivity.lifecycleScope.launch {
            mActivity.goToSettingCarrierAndPayBills(appConfigFactory)
        }
    }

    /**
     * Maps the launch app name stored in prefs to a per-app config key. For example, when the name
     * equals AppName.PLUS_PAY.appName, the text under "PayTheBillsURLpp" is read and passed
     * through WebViewUtil.webViewTransferUrl. Any other name gives an empty key and no log line.
     */
    internal suspend fun getPayBillsUrlByAppName(appConfigFactory: AppConfigFactory,
                                          mActivity: BaseActivity): String {

        val key = when (PrefsUtil.getLaunchAppName(mActivity)) {
            AppName.FAMILY_MART.appName -> {
                LogUtil.log("點擊繳費", "app name = ${AppName.FAMILY_MART.appName}")
                "PayTheBillsURLfm"
            }
            AppName.SMART_DAILY.appName -> {
                LogUtil.log("點擊繳費", "app name = ${AppName.SMART_DAILY.appName}")
                "PayTheBillsURLsmartdaily"
            }
            AppName.STAYFUN.appName -> {
                LogUtil.log("點擊繳費", "app name = ${AppName.STAYFUN.appName}")
                "PayTheBillsURLstayfun"
            }
            AppName.PLUS_PAY.appName -> {
                LogUtil.log("點擊繳費", "app name = ${AppName.PLUS_PAY.appName}")
                "PayTheBillsURLpp"
            }
            else -> ""
        }

        return WebViewUtil.webViewTransferUrl(
            mActivity,
            appConfigFactory.getText(key)
        )
    }

    fun goToConvenienceServices(mActivity: BaseActivity, appConfigFactory: AppConfigFactory) {
        mActivity.lifecycleScope.launch {
            mActivity.goToConvenienceServices(appConfigFactory)
        }
    }

    fun goToSystemNews(mActivity: BaseActivity, appConfigFactory: AppConfigFactory) {
        mActivity.lifecycleScope.launch {
            mActivity.goToSystemNews(appConfigFactory)
        }
    }

    fun goToInviteFriends(mActivity: BaseActivity, appConfigFactory: AppConfigFactory) {
        mActivity.lifecycleScope.launch {
            mActivity.goToInviteFriends(appConfigFactory)
        }
    }

    /**
     * Gated by the WITHDRAW_BALANCE home item. The callback reaches GoToWithdrawAction only if the
     * member and switch checks pass.
     */
    fun goToWithdraw(
        mActivity: BaseActivity,
        callback: WithDrawCallback
    ) {
        checkUserMemberClassAndFunctionState(mActivity, HomeItemType.WITHDRAW_BALANCE) {
            GoToWithdrawAction(mActivity, callback)()
        }
    }

    /**
     * Opens bank-account linking with the withdraw entrance, so the linking screen knows it was
     * reached from withdrawal.
     */
    private fun goToBindAccountByWithdraw(mActivity: BaseActivity) {
        AccountLinkBankSelectActivity.onStartActivity(
            mActivity,
            ACCOUNTLINK_ENTRANCE.FROMTYPE_WITHDRAW,
            "1"
        )
    }

    /**
     * Both buttons record the S2087E screen tag, but each records a different action tag. Only the
     * right button navigates to account linking, and it does so before tagging.
     */
    internal fun showSettingWithdrawAccountAlert(mActivity: BaseActivity) {
        AlertUtil.show(
            context = mActivity,
            title = mActivity.getString(R.string.belveren_sdk_default_alert_withdraw_title),
            message = mActivity.resources.getString(R.string.belveren_sdk_accountlink_withdraw_check_alert),
            listenerLeftButton = { _, _ ->
                tag(Beagle.ScreenTag.S2087E)
                tag(Beagle.ActionTag.A2177)
            }, leftButtonName = mActivity.getString(R.string.belveren_sdk_default_alert_btn_cancel),
            listenerRightButton = { _, _ ->
                goToBindAccountByWithdraw(mActivity)
                tag(Beagle.ScreenTag.S2087E)
                tag(Beagle.ActionTag.A2176)
            }, rightButtonName = mActivity.getString(R.string.belveren_sdk_accountlink_withdraw_check_set)
        )
        // Records the S2087S screen tag right after the alert is requested, before the user
        // presses either button.
        tag(Beagle.ScreenTag.S2087S)
    }

    /**
     * Gated by the TRAVEL item. The data string defaults to empty and afterAction may be null, and
     * both are passed to GoToTravelAction unchanged.
     */
    fun goToTravel(
        mActivity: BaseActivity,
        appConfigFactory: AppConfigFactory,
        data: String = "",
        afterAction: (() -> Unit)? = null
    ) {
        checkUserMemberClassAndFunctionState(mActivity, HomeItemType.TRAVEL) {
            GoToTravelAction(mActivity, appConfigFactory, data, afterAction)()
        }
    }

    fun goToCarbonCredits(
        mActivity: BaseActivity,
        appConfigFactory: AppConfigFactory,
        afterAction: (() -> Unit)? = null
    ) {
        checkUserMemberClassAndFunctionState(mActivity, HomeItemType.CARBON_CREDIT) {
            GoToCarbonCredits(mActivity, appConfigFactory, afterAction)()
        }
    }

    /**
     * Reads the "CarbonCreditURL" config text and runs it through WebViewUtil.webViewTransferUrl
     * before opening it in WebViewActivity under the carbon-credit title. This path has no gate of
     * its own.
     */
    suspend fun getCarbonCreditUrlAndWebActivity(
        mActivity: BaseActivity,
        appConfigFactory: AppConfigFactory
    ) {
        val targetUrl: String =
            WebViewUtil.webViewTransferUrl(mActivity, appConfigFactory.getText("CarbonCreditURL"))

        val title = mActivity.getString(R.string.belveren_sdk_home_item_carbon_credit)
        WebViewActivity.onStartActivity(
            mActivity = mActivity,
            title = title,
            url = targetUrl
        )
    }

    fun goToPaymentSetting(
        mActivity: BaseActivity,
        activityResultLauncher: ActivityResultLauncher<Intent>? = null
    ) {
        checkUserMemberClassAndFunctionState(mActivity, HomeItemType.PAYMENT_SETTINGS) {
            GoToPaymentSetting(mActivity, activityResultLauncher)()
        }
    }

    /**
     * Passes no switch id, so only the electronic-payment identity is checked.
     */
    fun goToMonthQuota(mActivity: BaseActivity) {
        checkUserMemberClassAndFunctionState(mActivity) {
            GoToMonthQuota(mActivity)()
        }
    }

    /**
     * Uses SystemSwitchId.BONUS_LIST directly rather than a HomeItemType.
     */
    fun goToBonusDetail(mActivity: BaseActivity) {
        checkUserMemberClassAndFunctionState(
            mActivity,
            SystemSwitchId.BONUS_LIST
        ) {
            GoToBonusDetail(mActivity)()
        }
    }

    /**
     * The fragment overload requires a request code, while the activity overload below defaults it
     * to null. Both delegate to MembershipCardUtil.openMembershipCard.
     */
    suspend fun goToBindMember(mFragment: BaseFragment, reqCode: Int) {
        MembershipCardUtil.openMembershipCard(mFragment, reqCode)
    }

    suspend fun goToBindMember(mActivity: BaseActivity, reqCode: Int? = null) {
        MembershipCardUtil.openMembershipCard(mActivity, reqCode)
    }

    /**
     * Starts subscription management with a plain intent and no membership or switch check.
     */
    fun goToSubscribeManageActivity(mActivity: BaseActivity) {
        mActivity.startActivity(Intent(mActivity, SubscribeManageActivity::class.java))
    }

    fun goToCollectionFunction(
        mActivity: BaseActivity,
        collectionType: CollectionType,
        resGetVerifyStatus: ResGetVerifyStatus
    ) {
        checkUserMemberClassAndFunctionState(
            mActivity,
            SystemSwitchId.COLLECTION
        ) { GoToCollectionFunction(mActivity, resGetVerifyStatus, collectionType)() }
    }

    internal fun goToCollectionReceiveQRcode(mActivity: BaseActivity) {
        ReceiveQRCodeActivity.onStartActivity(mActivity)
    }

    /**
     * A status with IsMerchantApply false opens CollectionActivity with that status. Otherwise the
     * third-tier review alert is shown and no screen opens.
     */
    internal fun goToCollectionStatusAndSetting(
        mActivity: BaseActivity,
        resGetVerifyStatus: ResGetVerifyStatus,
        userPermissions: UserPermissions
    ) {
        if (!resGetVerifyStatus.IsMerchantApply) {
            CollectionActivity.onStartActivity(mActivity, resGetVerifyStatus)
        } else {
            userPermissions.showCollectionUpgradeThirdReviewAlert()
        }
    }

    /**
     * The A3 action tag is recorded after the start request, from the fragment.
     */
    fun goToPersonalProfile(fragment: BaseFragment) {
        PersonalInfoActivity.startActivity(fragment)
        tag(Beagle.ActionTag.A3)
    }

    /**
     * A null launcher starts the invoice settings screen normally. A launcher routes it through
     * onStartActivityForResult, and carrier is passed on in both cases.
     */
    fun goToSettingInvoice(
        activity: BaseActivity,
        carrier: String? = null,
        activityResultLauncher: ActivityResultLauncher<Intent>? = null
    ) {
        if (activityResultLauncher == null) {
            EInvoiceSettingActivity.onStartActivity(activity, carrier)
        } else {
            EInvoiceSettingActivity.onStartActivityForResult(
                activity,
                carrier,
                activityResultLauncher
            )
        }
    }

    /**
     * Calls the goToAppTutorial overload that takes (appConfigFactory, fragment) inside the
     * fragment's lifecycleScope. The A14 tag is sent from this caller without waiting for that
     * coroutine to finish.
     */
    fun goToAppTutorial(fragment: BaseFragment, appConfigFactory: AppConfigFactory) {
        fragment.lifecycleScope.launch {
            goToAppTutorial(appConfigFactory, fragment)
        }
        tag(Beagle.ActionTag.A14)
    }

    fun goToServiceTerms(activity: BaseActivity) {
        ServiceTermsListActivity.onStartActivity(activity)
    }

    fun goToFAQ(fragment: BaseFragment, appConfigFactory: AppConfigFactory) {
        fragment.lifecycleScope.launch {
            fragment.goToFAQ(appConfigFactory)
        }
    }

    fun goToContact(activity: BaseActivity) {
        ContactUsActivity.onStartActivity(activity)
    }

    /**
     * Forwards both the activity and the fragment, along with type and id, unchanged to
     * PaymentMethodSelectActivity.startActivityResult.
     */
    fun goToPaymentMethodSelectForResult(
        activity: BaseActivity,
        fragment: BaseFragment,
        type: Int,
        id: String
    ) {
        PaymentMethodSelectActivity.startActivityResult(activity, fragment, type, id)
    }
}
