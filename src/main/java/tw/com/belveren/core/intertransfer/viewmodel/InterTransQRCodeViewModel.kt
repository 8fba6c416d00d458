/*
 * Backs the receive-by-code screen: it shows the user's account, and each setCustomAmount call
 * stores an optional amount, posts its formatted text and requests a new code for the 388 account.
 * The returned code string is kept in mFISCQRCode, which downloadQrcode and shareAccount post to
 * their events, while isQrcodeLoadingFailed tracks whether the last request failed.
 */
package tw.com.belveren.core.intertransfer.viewmodel

import androidx.lifecycle.MutableLiveData

import tw.com.belveren.core.api.req.model.ReqGetFISCQRCode
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.base.getOrConsume
import tw.com.belveren.core.intertransfer.repositroy.InterTransQRCodeRepository
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.core.user.data.UserInfo
import tw.com.belveren.core.util.CurrencyType
import tw.com.belveren.core.util.formatter.MoneyFormatter

class InterTransQRCodeViewModel(
    private val repository: InterTransQRCodeRepository = InterTransQRCodeRepository()
) : BaseViewModel(repository) {

    val accountId = MutableLiveData<String>()
    val qrCode = MutableLiveData<String>()
    val copyAccount = SingleLiveEvent<String>()
    val customAmount = MutableLiveData<String>("")
    val isQrcodeLoadingFailed = MutableLiveData<Boolean>(false)
    val sharedAccountEvent = SingleLiveEvent<String>()
    val downloadQrCode = SingleLiveEvent<String>()
    val mUserInfo: UserInfo? = repository.userInfo
    val cleanAmountEvent = SingleLiveEvent<Int>()
    var mCustomAmount = 0
    var mFISCQRCode = ""
    var qrcodeExpireTime = ""

    init {
        accountId.postValue(mUserInfo?.belveRenAccount)
    }

    /**
     * Amounts of 0 or less clear the display and leave the amount out of the request; a reload
     * follows in every case.
     */
    fun setCustomAmount(amount: Int) {
        mCustomAmount = amount
        if (amount > 0) {
            this.customAmount.postValue(
                MoneyFormatter.format(
                    amount,
                    CurrencyType.TWD.getCurrencyString(mApplication),
                    ""
                )
            )
        } else {
            this.customAmount.postValue("")
        }
        loadQRCode()
    }

    /**
     * Only resets the text and posts cleanAmountEvent; mCustomAmount keeps its value until
     * setCustomAmount runs.
     */
    fun clearCustomAmount() {
        customAmount.postValue("")
        cleanAmountEvent.postValue(1)
    }

    fun copyAccount() {
        // Posts nothing when the user or account is null.
        val account = mUserInfo?.belveRenAccount ?: return
        copyAccount.postValue(account)
    }

    fun downloadQrcode() {
        // Posts the initial value until a load succeeds.
        val base64QRCode = mFISCQRCode
        downloadQrCode.postValue(base64QRCode)
    }

    fun loadQRCode() {
        launchProgressVM() {
            // Requires user info; a null user throws here.
            val qrcodeNumber = mUserInfo!!.belveRenAccount
            val fISCQRCode =
                ReqGetFISCQRCode(
                    QRCodeType = 0,
                    // BelveRen bank code
                    TransfereeBank = "388",
                    TransfereeAccount = qrcodeNumber,
                    TransferAmount = if (mCustomAmount > 0) mCustomAmount else null
                )

            // On failure the handler raises the failure flag and returns false; the flag drops
            // back to false only once a response is available.
            val response = repository.fetchGetTransferQRCode(fISCQRCode).getOrConsume {
                isQrcodeLoadingFailed.postValue(true)
                false
            }!!
            isQrcodeLoadingFailed.postValue(false)
            qrCode.postValue(response.fISCQRCode)
            mFISCQRCode = response.fISCQRCode
            qrcodeExpireTime = response.expireTime
        }
    }

    fun shareAccount() {
        sharedAccountEvent.postValue(mFISCQRCode)
    }
}
