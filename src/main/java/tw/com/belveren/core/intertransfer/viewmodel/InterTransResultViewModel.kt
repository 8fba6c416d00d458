/*
 * Holds the outcome of a completed transfer for the result screen. setArgs copies the transfer
 * model from the fragment arguments into the LiveData fields and keeps it for later calls.
 * addFriend uses the stored model's friendMID to ask the repository to add that friend, then flips
 * isAlreadyFriend. shareResult builds share text from the user's account and the shown amount.
 * setArgs must run before addFriend, because the model it reads is lateinit.
 */
package tw.com.belveren.core.intertransfer.viewmodel

import androidx.lifecycle.MutableLiveData

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.intertransfer.fragment.InterTransResultFragmentArgs
import tw.com.belveren.core.intertransfer.model.InterTransModel
import tw.com.belveren.core.intertransfer.repositroy.InterTransResultRepository
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.core.util.formatter.toCurrencyString

class InterTransResultViewModel(
    private val repository: InterTransResultRepository = InterTransResultRepository()
) : BaseViewModel(repository) {

    /**
     * Set only in setArgs; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mInterTransModel: InterTransModel

    val transTargetPhotoUrl = MutableLiveData<String?>(null)
    val transTargetName = MutableLiveData<String>()
    val transTargetBankId = MutableLiveData<String>()
    val transFee = MutableLiveData<Double>()
    val transAccountBalance = MutableLiveData<Int>()
    val transDate = MutableLiveData<String>()
    val transAmount = MutableLiveData<Int>()
    val transMemo = MutableLiveData<String>()
    val isAlreadyFriend = MutableLiveData<Boolean>(false)
    val isTransToFriend = MutableLiveData<Boolean>(true)
    val shareResultMsg = SingleLiveEvent<String>()
    /**
     * 分享轉帳結果文字
     */
    fun shareResult() {
        // The `!!` throws if the repository holds no user info.
        val belveRenAccount = repository.userInfo!!.belveRenAccount
        // Keeps the last five characters, e.g. a 12-character account gives substring(7, 12); an
        // account shorter than five makes the start negative and substring throws.
        val belveRenAccountFilter = belveRenAccount.substring(
            belveRenAccount.length - 5,
            belveRenAccount.length
        )
        val msg = String.format(
            getString(R.string.text_inter_trans_share_result),
            belveRenAccountFilter,
            transAmount.value?.toCurrencyString(mApplication)
        )
        // Sent as a SingleLiveEvent so an observer handles the share message once.
        shareResultMsg.postValue(msg)
    }

    fun addFriend() {
        launchProgressVM(false) {
            // getOrThrow rethrows a failed call inside launchProgressVM, and a response that is
            // not isSuccess leaves isAlreadyFriend unchanged.
            val response = repository.fetchEditFriends(mInterTransModel.friendMID).getOrThrow()
            if (response.isSuccess()) {
                isAlreadyFriend.postValue(true)
            }
        }
    }

    fun setArgs(args: InterTransResultFragmentArgs) {
        val intertransfer = args.intertransfer
        mInterTransModel = intertransfer
        // postValue applies values later on the main thread, so reading .value right after setArgs
        // can still return the old values.
        transTargetPhotoUrl.postValue(intertransfer.friendModel.photoUrl)
        transTargetName.postValue(intertransfer.friendModel.nickName)
        transTargetBankId.postValue(intertransfer.friendModel.bankId)
        transFee.postValue(intertransfer.fee)
        transAccountBalance.postValue(intertransfer.payBalanceResult)
        transDate.postValue(intertransfer.createTime)
        transAmount.postValue(intertransfer.orderAmount)
        transMemo.postValue(intertransfer.memo)
        isTransToFriend.postValue(intertransfer.isTransToFriend)

    }
}
