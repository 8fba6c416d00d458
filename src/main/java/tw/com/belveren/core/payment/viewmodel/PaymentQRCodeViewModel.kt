/*
 * Drives the payment code screen from the first load to a finished payment. init stores the
 * permissions and starts getMemberPreferences, which reads the default method, carrier and bonus
 * switch, publishes the payment info and then suspends on paymentIdCheckedChanel; only after a
 * value arrives there does onCreateBarcode request a code. Each code starts a count-down job that
 * requests a new code when it reaches zero, and every new request, bonus toggle or carrier change
 * cancels the running job first. While subscribed, socket notifications arrive through
 * notificationObserver, and a payment result from the till stops the count-down.
 */
package tw.com.belveren.core.payment.viewmodel

import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tw.com.belveren.core.R
import tw.com.belveren.core.api.req.model.ReqCreateBarcode
import tw.com.belveren.core.api.res.model.ResGetMemberPaymentInfo
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.payment.model.PaymentQRResultModel
import tw.com.belveren.core.payment.repository.PaymentQRCodeRepository
import tw.com.belveren.core.prefs.memberprefs.MemberPreferences
import tw.com.belveren.core.socket.SocketNotification
import tw.com.belveren.core.socket.SocketNotificationDispatcher
import tw.com.belveren.core.socket.notification.field.BaseNotification
import tw.com.belveren.core.socket.notification.model.SNtfBase
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.core.user.UserPermissions
import tw.com.belveren.core.util.RegExpUtil
import tw.com.belveren.core.util.observable.SimpleObserver

/**
 * The payment code screen: the member's default payment method, a barcode and QR code that renew
 * every [CODE_LIFETIME_SECONDS], the bonus switch, the e-invoice carrier printed with the code, and
 * the socket notifications the till sends for the code.
 */
class PaymentQRCodeViewModel(
    private val repository: PaymentQRCodeRepository = PaymentQRCodeRepository()
) : BaseViewModel(repository) {

    companion object {
        /**
         * Example: the count-down shows 120 down to 1, one value per second, then sets 0 and
         * requests a new code.
         */
        const val CODE_LIFETIME_SECONDS = 120L
    }

    /**
     * Read from the PaymentType preference and sent with every code request; it keeps its value
     * when that preference is missing or not a number.
     */
    var mPaymentType: Int = 0
    private var payID: String = ""
    /**
     * A read-only view of payID, written through setMPayID from the PaymentTypeID preference.
     */
    val mPayID: String get() = payID
    fun setMPayID(payID: String) {
        this.payID = payID
    }
    /**
     * Taken from the first bonus type in the payment info, null when there is none, and sent as it
     * is with each code request.
     */
    var bonusID: Long? = null

    private var userPermissions: UserPermissions? = null

    val barcode = MutableLiveData<String>()
    val countDownSecondLeft = MutableLiveData<Long>()
    val isBarcodeVisible = MutableLiveData(false)
    /** 1 while the chosen payment method cannot pay. */
    val isPaymentDisabled = MutableLiveData(0)
    val resGetMemberPaymentInfoLiveData = MutableLiveData<ResGetMemberPaymentInfo>()
    /**
     * CONFLATED keeps only the latest value, so a send made before getMemberPreferences reaches
     * its receive is kept, and repeated sends never suspend the sender.
     */
    val paymentIdCheckedChanel = Channel<Boolean>(Channel.CONFLATED)

    val bonusSwitch = MutableLiveData(false)
    val isBonusSwitchVisible = MutableLiveData(false)
    val isBonusSwitchEnabled = MutableLiveData(false)
    val isBonusBindFami = MutableLiveData(false)
    val isLoadingBonus = MutableLiveData(false)
    val txtBonus = MutableLiveData<Spanned>()
    val txtBonusAmount = MutableLiveData<Spanned>()
    val txtSoonPoint = MutableLiveData<String>()

    val eInvoiceCarrier = MutableLiveData<String>()
    /**
     * Null until setInvoiceUiVisible first runs.
     */
    val isInvoiceUIVisible = MutableLiveData<Boolean?>()
    val isAddPPInvoiceVisible = MutableLiveData(false)
    val isSingleInvoiceBarcodeVisible = MutableLiveData(false)
    val addInvoiceInputText = MutableLiveData("")
    val addInvoiceErrorMsg = MutableLiveData("")
    val addInvoiceBtnEnable = MutableLiveData(false)
    val goToEInvoiceSetting = SingleLiveEvent<String?>()

    val isToHomeTipShow = MutableLiveData(false)

    val bonusSwitchClicked = SingleLiveEvent<Boolean>()
    val barcodeClicked = SingleLiveEvent<Boolean>()
    val qrcodeClicked = SingleLiveEvent<Boolean>()
    val paymentQRResultModel = MutableLiveData<PaymentQRResultModel>()

    /**
     * The running count-down, cancelled before each new request and when a payment notification
     * ends the code.
     */
    private var countDownJob: Job? = null

    /**
     * Forwards each dispatcher notification to onPaymentNotification; subscribeSocketNotification
     * adds and removes it, and onCleared removes it again.
     */
    private val notificationObserver = object : SimpleObserver<BaseNotification<SNtfBase>>() {
        override fun onNotify(data: BaseNotification<SNtfBase>) {
            onPaymentNotification(data.actionID, data.dataObj)
        }
    }

    /**
     * This is the only place userPermissions is written, and it starts the whole load.
     */
    fun init(userPermissions: UserPermissions) {
        this.userPermissions = userPermissions
        isBonusBindFami.value = userPermissions.isBindFamiMember()
        getMemberPreferences()
    }

    /**
     * Reads the default payment method and the member's payment methods, waits for the screen to
     * show the chosen one, then asks for a code.
     */
    fun getMemberPreferences() {
        launchProgressVM {
            // getOrThrow turns a failed call into an exception, so the rest of this block does not
            // run; a null Options list leaves the type and id as they were.
            repository.fetchGetMemberPreferences().getOrThrow().Options?.forEach {
                when (it.optionName) {
                    // A value that is not a number is ignored, and the previous type stays.
                    MemberPreferences.PaymentType -> it.optionValue.toIntOrNull()?.let { type -> mPaymentType = type }
                    MemberPreferences.PaymentTypeID -> setMPayID(it.optionValue)
                }
            }
            eInvoiceCarrier.postValue(repository.getEInvoiceCarrier())
            // Only the stored string "1" turns the switch on; any other value leaves it off.
            bonusSwitch.postValue(repository.getPaymentSwitchStatus() == "1")
            val info = repository.fetchGetMemberPaymentInfo().getOrThrow()
            showBonus(info)
            // Posted before waiting on the channel, so observers get the payment info while the
            // request for a code is still held back.
            resGetMemberPaymentInfoLiveData.postValue(info)
            // Suspends until a value is sent; the value itself is ignored, and no code is
            // requested before it arrives.
            paymentIdCheckedChanel.receive()
            onCreateBarcode()
        }
    }

    private fun showBonus(info: ResGetMemberPaymentInfo) {
        // Only the first bonus type counts; with none, the switch is hidden and the bonus texts
        // keep their earlier values.
        val bonus = info.BonusTypeList.firstOrNull()
        bonusID = bonus?.BonusID
        isBonusSwitchVisible.postValue(bonus != null)
        // Enabled only when BonusStatus is 1; a missing bonus gives false.
        isBonusSwitchEnabled.postValue(bonus?.BonusStatus == 1)
        if (bonus != null) {
            txtBonus.postValue(HtmlCompat.fromHtml(getString(R.string.belveren_sdk_payment_bonus)
                .format(bonus.BonusName, bonus.Bonus), HtmlCompat.FROM_HTML_MODE_LEGACY))
            txtBonusAmount.postValue(HtmlCompat.fromHtml("${bonus.BonusAmount ?: 0}", HtmlCompat.FROM_HTML_MODE_LEGACY))
            // Example: SoonPoints 50 with no SoonDeadline gives "50 " with a trailing space; no
            // SoonPoints gives an empty text.
            txtSoonPoint.postValue(bonus.SoonPoints?.let { "$it ${bonus.SoonDeadline ?: ""}" } ?: "")
        }
    }

    /**
     * Asks for a new code for the chosen payment method and starts its count-down; a code that runs
     * out is renewed.
     */
    fun onCreateBarcode() {
        // Cancelled first so the old code's count-down cannot start another request while this one
        // is pending.
        countDownJob?.cancel()
        // The previous code stays hidden until the new one arrives; if the request fails, it stays
        // hidden and no count-down starts.
        isBarcodeVisible.value = false
        launchProgressVM(isNeedProgress = false) {
            val res = repository.createBarcode(ReqCreateBarcode(mPaymentType, mPayID, bonusID,
                if (bonusSwitch.value == true) 1 else 0, eInvoiceCarrier.value)).getOrThrow()
            barcode.value = res.Barcode
            isBarcodeVisible.value = true
            startCountDown()
        }
    }

    private fun startCountDown() {
        countDownJob = viewModelScope.launch {
            for (left in CODE_LIFETIME_SECONDS downTo 1) {
                countDownSecondLeft.value = left
                delay(1000)
            }
            countDownSecondLeft.value = 0
            // onCreateBarcode cancels this very job, which does no harm because this is its last
            // step; the new request runs in its own coroutine.
            onCreateBarcode()
        }
    }

    fun onClickBonusSwitch() {
        // Flips the switch; a null value counts as off, so the first click turns it on.
        val isOn = bonusSwitch.value != true
        bonusSwitch.value = isOn
        // Stored so that getMemberPreferences starts the next visit in the same state; the new
        // code then carries the new flag.
        repository.setPaymentSwitchStatus(isOn)
        bonusSwitchClicked.value = isOn
        onCreateBarcode()
    }

    fun onClickBarcode() {
        barcodeClicked.value = true
    }

    fun onClickQRCode() {
        qrcodeClicked.value = true
    }

    /**
     * Opens or closes the carrier panel. Without a carrier the panel asks for one; a member who has
     * none set at all is offered the e-invoice settings instead.
     */
    fun setInvoiceUiVisible(isVisible: Boolean) {
        // A null or empty carrier counts as none.
        val hasCarrier = !eInvoiceCarrier.value.isNullOrEmpty()
        // While the panel is open exactly one of the two panels shows; when it closes, both are
        // hidden.
        isAddPPInvoiceVisible.value = isVisible && !hasCarrier
        isSingleInvoiceBarcodeVisible.value = isVisible && hasCarrier
        isInvoiceUIVisible.value = isVisible
    }

    /**
     * A mobile carrier is "/" and seven of 0-9, A-Z, ".", "+", "-"; a valid one is printed with the
     * code from now on.
     */
    fun addInvoiceBtnClick() {
        // Trimmed and then upper-cased before the check, so " /abc1234 " is checked as "/ABC1234".
        val carrier = addInvoiceInputText.value?.trim()?.uppercase() ?: ""
        if (RegExpUtil.checkEinvoiceCarrier(carrier)) {
            addInvoiceErrorMsg.value = ""
            eInvoiceCarrier.value = carrier
            setInvoiceUiVisible(false)
            // The new carrier goes into a fresh code at once.
            onCreateBarcode()
        } else {
            addInvoiceErrorMsg.value = getString(R.string.belveren_sdk_payment_einvoice_carrier_error)
        }
    }

    fun subscribeSocketNotification(isSubscribe: Boolean) {
        // onCleared also removes the observer, so a subscription that is left on is still undone
        // when the view model goes.
        if (isSubscribe) SocketNotificationDispatcher.subject.add(notificationObserver)
        else SocketNotificationDispatcher.subject.remove(notificationObserver)
    }

    /**
     * 201 (the till asks to confirm), 202 and 203 (paid, failed) end the code on screen.
     */
    fun onPaymentNotification(actionID: String, data: SNtfBase?) {
        // Any other action ID is ignored, and the count-down keeps running.
        when (actionID) {
            SocketNotification.ConfirmPayment.actionID,
            SocketNotification.PaymentSuccess.actionID,
            SocketNotification.PaymentFail.actionID -> {
                // Stops the renewal so a settled code is not replaced; postValue lets this run
                // from any thread.
                countDownJob?.cancel()
                paymentQRResultModel.postValue(PaymentQRResultModel(actionID, data))
            }
        }
    }

    override fun onCleared() {
        // Removes the observer so the dispatcher no longer reaches this view model after it is
        // cleared.
        subscribeSocketNotification(false)
        super.onCleared()
    }
}
