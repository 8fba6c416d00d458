/*
 * Turns menu taps into one-shot UI events, and gates the payment-code and scanner entries behind
 * permission checks and a chain of server checks. Taps call check methods that read the
 * UserPermissions object held by the repository, so init must run first. An allowed path launches
 * a coroutine that checks maintenance status, then the monthly limit, then the payment methods,
 * and stops at the first check that fails. Only when all three pass is the matching event posted;
 * every other outcome ends in an alert posted to alertDialogModel.
 */
package tw.com.belveren.core.accessible.viewmodel

import tw.com.belveren.core.R
import tw.com.belveren.core.accessible.repository.AccessibleFunctionRepository
import tw.com.belveren.core.api.process.GetMaintainStatusApi
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.config.dynamic.SystemFeatureSwitch
import tw.com.belveren.core.config.dynamic.SystemSwitchId
import tw.com.belveren.core.payment.PaymentUtility
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.core.ui.model.AlertDialogModel
import tw.com.belveren.core.user.UserPermissions

class AccessibleFunctionViewModel(private val mRepository: AccessibleFunctionRepository = AccessibleFunctionRepository()): BaseViewModel(mRepository) {
    /**
     * Each event is only ever posted with true, so observers act on the emission itself rather
     * than on its value.
     */
    val paymentCodeEvent = SingleLiveEvent<Boolean>()
    val scannerEvent = SingleLiveEvent<Boolean>()
    val contactServiceEvent = SingleLiveEvent<Boolean>()
    val exitEvent = SingleLiveEvent<Boolean>()
    val goToPaymentSetting = SingleLiveEvent<Boolean>()

    fun init(userPermissions: UserPermissions?) {
        // The !! throws NullPointerException when null is passed, so a null permission object
        // fails here instead of being stored.
        this.mRepository.userPermissions = userPermissions!!
    }

    /**
     * Returns false with no alert of its own when the maintenance-status call reports false.
     * Otherwise it loads the feature-switch config and checks the PAYMENT switch; a switch that is
     * off posts the system-maintenance alert.
     */
    private suspend fun checkPaymentMaintainStatus(): Boolean {
        val context = this.mApplication
        val getMaintainStatusApi = GetMaintainStatusApi(context)
        if (!getMaintainStatusApi.execGetMaintainStatus()) {
            return false
        }
        val featureSwitch = SystemFeatureSwitch(context).loadConfig().check(SystemSwitchId.PAYMENT)
        if (!featureSwitch.check) {
            this.alertDialogModel.postValue(AlertDialogModel(dialogContentResId = R.string.belveren_sdk_payment_systemMaintain, leftBtnNameResId = R.string.belveren_sdk_default_alert_btn_determine))
            return false
        }
        return true
    }

    private suspend fun checkAccountLimitInfo(): Boolean {
        // 查詢會員額度
        val resGetAccountLimitInfo = this.mRepository.fetchGetAccountLimitInfo().getOrThrow()

        // 判斷月可交易金額額度
        if (resGetAccountLimitInfo.monthAvailableExpendAmt <= 0L) {
            // A remaining monthly amount of zero or less, for example 0 or -500, blocks the flow
            // and shows the monthly-limit alert.
            this.alertDialogModel.postValue(
                AlertDialogModel(dialogContentResId = R.string.belveren_sdk_payment_MonthAvailableExpendAmt_alert,
                    leftBtnNameResId = R.string.belveren_sdk_default_alert_btn_determine))
            return false
        }
        return true
    }

    /**
     * The repository call also updates hasNickName on the shared permissions object as a side
     * effect.
     */
    private suspend fun checkMemberPaymentInfo(): Boolean {
        // 查詢會員付款資訊
        val resGetMemberPaymentInfo = this.mRepository.fetchGetMemberPaymentInfo().getOrThrow()
        // 判斷會員付款資訊
        if (PaymentUtility.PaymentEmpty(
                resGetMemberPaymentInfo.belveRenInfo,
                resGetMemberPaymentInfo.acctLinkList,
                resGetMemberPaymentInfo.creditCardList,
                resGetMemberPaymentInfo.bonusTypeList)) {
            this.alertDialogModel.postValue(
                AlertDialogModel(dialogContentResId = R.string.belveren_sdk_payment_no_paymentmethod,
                    leftBtnNameResId = R.string.belveren_sdk_payment_alert_btn_cancel,
                    rightBtnNameResId = R.string.belveren_sdk_payment_alert_btn_complete,
                    rightBtnClickListener = { _, _ -> this.goToPaymentSetting.postValue(true) }))
            return false
        }
        return true
    }

    private fun checkPaymentCodeStatus() {
        // Only PaymentStatus CanUse goes on to the server checks. Null permissions compare unequal
        // here, so they get the not-used alert.
        if (this.mRepository.userPermissions?.paymentStatus == UserPermissions.PaymentStatus.CanUse) {
            // 依序檢查維護狀態、月額度及付款方式; a failed request ends in the error alert
            launchProgressVM(isNeedProgress = false) {
                if (!checkPaymentMaintainStatus()) return@launchProgressVM
                if (!checkAccountLimitInfo()) return@launchProgressVM
                if (checkMemberPaymentInfo()) this@AccessibleFunctionViewModel.paymentCodeEvent.postValue(true)
            }
        } else {
            this.alertDialogModel.postValue(AlertDialogModel(dialogContentResId = R.string.belveren_sdk_code_notUsed, leftBtnNameResId = R.string.belveren_sdk_default_alert_btn_determine))
        }
    }

    private fun checkScannerStatus() {
        // The scanner needs payment, collection and transaction status all set to CanUse. If
        // payment and collection are CanUse but transaction is not, the transaction-disabled alert
        // is shown. Any other combination, including null permissions, gets the restart-app alert.
        if (this.mRepository.userPermissions?.paymentStatus == UserPermissions.PaymentStatus.CanUse &&
            this.mRepository.userPermissions?.collectionStatus == UserPermissions.CollectionStatus.CanUse &&
            this.mRepository.userPermissions?.transactionStatus == UserPermissions.TransactionStatus.CanUse)
            // 依序檢查維護狀態、月額度及付款方式; a failed request ends in the error alert
            launchProgressVM(isNeedProgress = false) {
                if (!checkPaymentMaintainStatus()) return@launchProgressVM
                if (!checkAccountLimitInfo()) return@launchProgressVM
                if (checkMemberPaymentInfo()) this@AccessibleFunctionViewModel.scannerEvent.postValue(true)
            }
        else if (this.mRepository.userPermissions?.paymentStatus == UserPermissions.PaymentStatus.CanUse &&
            this.mRepository.userPermissions?.collectionStatus == UserPermissions.CollectionStatus.CanUse)
            this.alertDialogModel.postValue(AlertDialogModel(dialogContentResId = R.string.belveren_sdk_payment_transactionDisabled_message, leftBtnNameResId = R.string.belveren_sdk_default_alert_btn_determine))
        else
            this.alertDialogModel.postValue(AlertDialogModel(dialogContentResId = R.string.belveren_sdk_payment_disabled_need_restart_app, leftBtnNameResId = R.string.belveren_sdk_default_alert_btn_determine))
    }

    /**
     * Public entry points for the view; the contact and exit handlers post their events without
     * any checks.
     */
    fun onPaymentItemClick() { this.checkPaymentCodeStatus() }
    fun onScannerItemClick() { this.checkScannerStatus() }
    fun onContactClick() { this.contactServiceEvent.postValue(true) }
    fun onExitClick() { this.exitEvent.postValue(true) }
}
