/*
 * Routes home-screen items and other navigation requests to BelverenFunctionEntry, and refuses
 * every request when AppUtil reports the app is not OneApp. functionEntry maps a HomeItemType to
 * one of the helpers, and each helper forwards its arguments to the matching BelverenFunctionEntry
 * call. The bills path does more work: it runs the member-class and function-state check, fetches
 * the carrier barcode in the activity's lifecycleScope, and may ask the user to bind a carrier
 * first. The withdraw path hands over a callback that looks up bound bank accounts. The object
 * keeps no state, and each repository call creates a new OneAppRepository.
 */
package tw.com.belveren.oneapp

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResGetCarrierBarCode
import tw.com.belveren.core.api.res.model.ResGetVerifyStatus
import tw.com.belveren.core.api.result.getOrConsume
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.config.dynamic.SystemSwitchId
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.main.HomeItemType
import tw.com.belveren.core.main.presenter.CollectionType
import tw.com.belveren.core.manager.BelverenFunctionEntry
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.util.AppUtil

/**
 * Every public entry here first calls checkIsOneApp, which throws NotOneAppException outside
 * OneApp, and only then delegates to BelverenFunctionEntry.
 */
object BelverenOneFunctionEntry {
    /**
     * HomeItemType values not listed fall into the else branch and do nothing. The OneApp check
     * still runs first, so a non-OneApp caller gets NotOneAppException even for those values. Each
     * branch helper runs the check again before it forwards.
     */
    fun functionEntry(
        homeItemType: HomeItemType,
        mActivity: BaseActivity,
        appConfigFactory: AppConfigFactory
    ) {
        checkIsOneApp()
        when (homeItemType) {
            HomeItemType.TOPUP -> {
                // Uses the defaults: an empty actionId and no result launcher.
                goToTopUp(mActivity)
            }
            HomeItemType.TRANSACTION_DETAILS -> {
                goToTransactionDetails(mActivity)
            }
            HomeItemType.RECEIVE -> {
                goToTransferQRcode(mActivity)
            }
            HomeItemType.TRANSFER -> {
                goToTransfer(mActivity)
            }
            HomeItemType.CONVENIENCE_SERVICES -> {
                goToConvenienceServices(mActivity, appConfigFactory)
            }

            HomeItemType.BILLS -> {
                goToPayBills(mActivity, appConfigFactory)
            }
            HomeItemType.SYSTEM_NEWS -> {
                goToSystemNews(mActivity, appConfigFactory)
            }
            HomeItemType.INVITE_FRIEND -> {
                goToInviteFriends(mActivity, appConfigFactory)
            }
            HomeItemType.WITHDRAW_BALANCE -> {
                goToWithdraw(mActivity)
            }
            HomeItemType.TRAVEL -> {
                // Called with an empty data string and no afterAction; carbon credits below also
                // gets no afterAction.
                goToTravel(mActivity, appConfigFactory)
            }
            HomeItemType.CARBON_CREDIT -> {
                goToCarbonCredits(mActivity, appConfigFactory)
            }
            else -> {
                // do nothing
            }
        }
    }

    fun goToNotificationList(mActivity: BaseActivity) {
        checkIsOneApp()
        BelverenFunctionEntry.goToNotificationList(mActivity)
    }

    /**
     * A null launcher is passed on unchanged, and BelverenFunctionEntry decides how to start the
     * screen without one.
     */
    fun goToTopUp(mActivity: Activity, actionId: String = "", activityResultLauncher: ActivityResultLauncher<Intent>? = null) {
        checkIsOneApp()
        BelverenFunctionEntry.goToTopUp(mActivity, actionId, activityResultLauncher)
    }

    fun goToTransactionDetails(mActivity: Activity) {
        checkIsOneApp()
        BelverenFunctionEntry.goToTransactionDetails(mActivity)
    }

    fun goToTransferQRcode(mActivity: Activity) {
        checkIsOneApp()
        BelverenFunctionEntry.goToTransferQRcode(mActivity)
    }

    fun goToTransfer(mActivity: Activity) {
        checkIsOneApp()
        BelverenFunctionEntry.goToTransfer(mActivity)
    }

    /**
     * Private, so the only way in is the CONVENIENCE_SERVICES branch of functionEntry; the same
     * holds for the other private helpers.
     */
    private fun goToConvenienceServices(mActivity: BaseActivity, appConfigFactory: AppConfigFactory) {
        checkIsOneApp()
        BelverenFunctionEntry.goToConvenienceServices(mActivity, appConfigFactory)
    }

    private fun goToPayBills(mActivity: BaseActivity, appConfigFactory: AppConfigFactory) {
        checkIsOneApp()
        // The rest of the bills flow is inside the lambda, so it runs only when this check allows
        // the function. The Boolean this overload returns is ignored here.
        BelverenFunctionEntry.checkUserMemberClassAndFunctionState(
            mActivity,
            HomeItemType.BILLS
        ) {
            // Runs in the activity's lifecycleScope, so the barcode request is cancelled if the
            // activity's lifecycle is destroyed before it completes.
            mActivity.lifecycleScope.launch {
                // The lambda given to getOrConsume opens pay bills without checking the carrier
                // and returns true. getOrConsume decides when that lambda runs and what the true
                // means.
                getOrConsume(OneAppRepository().getCarrierBarCode(), {
                    BelverenFunctionEntry.goToPayBills(mActivity, appConfigFactory)
                    true
                }).run {
                    // Inside run, this is the ResGetCarrierBarCode that getOrConsume produced, and
                    // it is passed to the carrier check.
                    checkCarrierIsEmptyAndShowAlertSetting(
                        this,
                        mActivity,
                        appConfigFactory
                    )
                }
            }

        }
    }

    /**
     * Chooses between opening bills directly and asking the user to bind a carrier first. For
     * example, a carrierNum of null or "" shows the dialog, while any non-empty carrierNum skips
     * it and opens pay bills.
     */
    private fun checkCarrierIsEmptyAndShowAlertSetting(
        resGetCarrierBarCode: ResGetCarrierBarCode,
        mActivity: BaseActivity,
        appConfigFactory: AppConfigFactory
    ) {
        if (resGetCarrierBarCode.carrierNum.isNullOrEmpty()) {
            // Either button ends on bills. The bind button goes through carrier setup by way of
            // goToSettingCarrierAndPayBills, and the cancel button skips setup and opens pay bills
            // directly.
            AlertUtil.show(
                mActivity,
                mActivity.getString(R.string.text_notice_setting_carrier_not_bind_title),
                mActivity.getString(R.string.text_carrier_unsetting_check_dialog_context),
                mActivity.getString(R.string.text_notice_setting_carrier_to_bind),
                { _, _ ->
                    BelverenFunctionEntry.goToSettingCarrierAndPayBills(
                        mActivity,
                        appConfigFactory
                    )
                },
                mActivity.getString(R.string.text_notice_setting_carrier_cancle),
                { _, _ ->
                    BelverenFunctionEntry.goToPayBills(
                        mActivity,
                        appConfigFactory
                    )
                }
            )
        } else {
            BelverenFunctionEntry.goToPayBills(
                mActivity,
                appConfigFactory
            )
        }
    }

    private fun goToSystemNews(mActivity: BaseActivity, appConfigFactory: AppConfigFactory) {
        checkIsOneApp()
        BelverenFunctionEntry.goToSystemNews(mActivity, appConfigFactory)
    }

    private fun goToInviteFriends(mActivity: BaseActivity, appConfigFactory: AppConfigFactory) {
        checkIsOneApp()
        BelverenFunctionEntry.goToInviteFriends(mActivity, appConfigFactory)
    }

    fun goToWithdraw(mActivity: BaseActivity) {
        checkIsOneApp()
        // Bank-account lookup is left to the callback. Because checkHasBindBankAccount is suspend,
        // BelverenFunctionEntry decides when and in which coroutine it runs.
        BelverenFunctionEntry.goToWithdraw(mActivity,
                object : BelverenFunctionEntry.WithDrawCallback {
                    override suspend fun checkHasBindBankAccount(): Boolean {
                        // getOrThrow rethrows a failed lookup into whichever coroutine called the
                        // callback. A successful lookup with an empty bankList returns false.
                        with(OneAppRepository().getBindAccountList().getOrThrow()){
                            return this.bankList.isNotEmpty()
                        }
                    }
                })
    }

    /**
     * afterAction defaults to null and is forwarded unchanged, as in goToTravel.
     */
    fun goToCarbonCredits(
        mActivity: BaseActivity,
        appConfigFactory: AppConfigFactory,
        afterAction: (() -> Unit)? = null
    ) {
        checkIsOneApp()
        BelverenFunctionEntry.goToCarbonCredits(mActivity, appConfigFactory, afterAction)
    }

    /**
     * data defaults to an empty string. afterAction is forwarded unchanged for
     * BelverenFunctionEntry to invoke.
     */
    fun goToTravel(
        mActivity: BaseActivity,
        appConfigFactory: AppConfigFactory,
        data: String = "",
        afterAction: (() -> Unit)? = null
    ) {
        checkIsOneApp()
        BelverenFunctionEntry.goToTravel(mActivity, appConfigFactory, data, afterAction)
    }

    /**
     * A null launcher is forwarded as is, the same as in goToTopUp.
     */
    fun goToPaymentSetting(mActivity: BaseActivity, activityResultLauncher: ActivityResultLauncher<Intent>? = null) {
        checkIsOneApp()
        BelverenFunctionEntry.goToPaymentSetting(mActivity, activityResultLauncher)
    }

    fun goToMonthQuota(mActivity: BaseActivity) {
        checkIsOneApp()
        BelverenFunctionEntry.goToMonthQuota(mActivity)
    }

    fun goToBonusDetail(mActivity: BaseActivity) {
        checkIsOneApp()
        BelverenFunctionEntry.goToBonusDetail(mActivity)
    }

    /**
     * The fragment overload requires a request code, while the activity overload below lets it
     * default to null. Both are suspend, so they must be called from a coroutine.
     */
    suspend fun goToBindMember(mFragment: BaseFragment, reqCode: Int) {
        checkIsOneApp()
        BelverenFunctionEntry.goToBindMember(mFragment, reqCode)
    }

    suspend fun goToBindMember(mActivity: BaseActivity, reqCode: Int? = null) {
        checkIsOneApp()
        BelverenFunctionEntry.goToBindMember(mActivity, reqCode)
    }

    fun goToSubscribeManage(mActivity: BaseActivity) {
        checkIsOneApp()
        BelverenFunctionEntry.goToSubscribeManageActivity(mActivity)
    }

    fun goToCollectionFunction(
        mActivity: BaseActivity,
        resGetVerifyStatus: ResGetVerifyStatus,
        collectionType: CollectionType
    ) {
        checkIsOneApp()
        // The delegate takes collectionType before resGetVerifyStatus, the reverse of this
        // method's parameter order.
        BelverenFunctionEntry.goToCollectionFunction(mActivity, collectionType, resGetVerifyStatus)
    }

    fun goToPersonalProfile(fragment: BaseFragment) {
        checkIsOneApp()
        BelverenFunctionEntry.goToPersonalProfile(fragment)
    }
    
    /**
     * Carrier setup goes through BelverenFunctionEntry.goToSettingInvoice. A null carrier and a
     * null launcher are passed through as they are.
     */
    fun goToSettingCarrier(activity: BaseActivity, carrier: String? = null, activityResultLauncher: ActivityResultLauncher<Intent>? = null){
        checkIsOneApp()
        BelverenFunctionEntry.goToSettingInvoice(activity, carrier, activityResultLauncher)
    }

    fun goToAppTutorial(
        fragment: BaseFragment,
        appConfigFactory: AppConfigFactory
    ) {
        checkIsOneApp()
        BelverenFunctionEntry.goToAppTutorial(fragment, appConfigFactory)
    }

    fun goToServiceTerms(activity: BaseActivity) {
        checkIsOneApp()
        BelverenFunctionEntry.goToServiceTerms(activity)
    }

    fun goToFAQ(
        fragment: BaseFragment,
        appConfigFactory: AppConfigFactory
    ) {
        checkIsOneApp()
        BelverenFunctionEntry.goToFAQ(fragment, appConfigFactory)
    }

    fun goToContact(activity: BaseActivity) {
        checkIsOneApp()
        BelverenFunctionEntry.goToContact(activity)
    }

    /**
     * The activity and the fragment are both forwarded together with type and id, and
     * BelverenFunctionEntry decides how each is used.
     */
    fun goToPaymentMethodSelectForResult(activity: BaseActivity, fragment: BaseFragment, type: Int, id: String){
        checkIsOneApp()
        BelverenFunctionEntry.goToPaymentMethodSelectForResult(activity, fragment, type, id)
    }

    /**
     * Throws rather than returns, so a caller outside OneApp must catch NotOneAppException. No
     * navigation or network work starts before this check passes.
     */
    private fun checkIsOneApp() {
        if (!AppUtil.isOneApp()) {
            throw NotOneAppException()
        }
    }

    /**
     * Unlike the SystemSwitchId overload below, this one passes back the Boolean from
     * BelverenFunctionEntry. The action runs only when that check allows it.
     */
    fun checkUserMemberClassAndFunctionState(mActivity: Activity, homeItem: HomeItemType, actionIfFunctionUsable: () -> Unit): Boolean {
        checkIsOneApp()
        return BelverenFunctionEntry.checkUserMemberClassAndFunctionState(mActivity, homeItem, actionIfFunctionUsable)
    }

    /**
     * Returns Unit. Any result of the delegated check is discarded, and actionIfFunctionUsable
     * runs only if BelverenFunctionEntry invokes it.
     */
    fun checkUserMemberClassAndFunctionState(mActivity: Activity, systemSwitchId: SystemSwitchId, actionIfFunctionUsable: () -> Unit) {
        checkIsOneApp()
        BelverenFunctionEntry.checkUserMemberClassAndFunctionState(mActivity, systemSwitchId, actionIfFunctionUsable)
    }
}
