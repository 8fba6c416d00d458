/*
 * Drives the transfer confirmation screen. setTransData keeps the prepared InterTransModel and
 * posts its fields to LiveData, taking the payer name and account from the UserInfo read once at
 * construction. sentTransferMsg sends a request built from that model, attaches the response to
 * the same object and emits it through toTransferResult, passing failures to
 * handleSentTransferMsgError. setTransData must run first, because the model is lateinit.
 */
package tw.com.belveren.core.intertransfer.viewmodel

import android.content.DialogInterface
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import tw.com.belveren.core.R
import tw.com.belveren.core.api.exception.ResRtnCodeException
import tw.com.belveren.core.api.res.model.ResSentTransferMsg
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.base.getOrConsume
import tw.com.belveren.core.intertransfer.model.InterTransModel
import tw.com.belveren.core.intertransfer.model.toReqSentTransferMsg
import tw.com.belveren.core.intertransfer.repositroy.ConfirmTransRepository
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.core.ui.model.AlertDialogModel
import tw.com.belveren.core.user.data.UserInfo
import tw.com.belveren.core.util.formatter.ConfidentialDataFormatter

class ConfirmTransViewModel(
    private val mRepository: ConfirmTransRepository = ConfirmTransRepository()
) : BaseViewModel(mRepository) {

    private lateinit var mInterTransModel: InterTransModel

    val transTargetPhotoUrl = MutableLiveData<String?>(null)
    val transTargetName = MutableLiveData<String>()
    val transBankId = MutableLiveData<String>()
    val transAmount = MutableLiveData<Int>()
    val transOutputName = MutableLiveData<String>()
    val transOutputBankAccountId = MutableLiveData<String>()
    val transFee = MutableLiveData<Double>()
    val transDate = MutableLiveData<Long>()
    val transMemo = MutableLiveData<String>()

    /**
     * Read once at construction; when null, setTransData leaves the payer fields unset and
     * sentTransferMsg fails on its non-null assertion.
     */
    private val userinfo: UserInfo? = mRepository.getMyAccountInfo()

    val toTransferResult = SingleLiveEvent<InterTransModel>()

    fun setTransData(model: InterTransModel) {
        mInterTransModel = model
        transTargetPhotoUrl.postValue(model.targetPhoto)
        transTargetName.postValue((model.targetName))
        transBankId.postValue(model.completeTransferInAccountId)
        transAmount.postValue(model.transferAmount)
        userinfo?.let {
            // Payer name order: a non-empty nickName as is, else a non-empty cName through
            // formatPersonName, else "". The account text always starts with "(388) ", so an empty
            // account gives just that prefix.
            transOutputName.postValue(
                when {
                    !TextUtils.isEmpty(it.nickName) -> it.nickName!!
                    !TextUtils.isEmpty(it.cName) -> ConfidentialDataFormatter.formatPersonName(it.cName)
                    else -> ""
                }
            )
            // 388 is the BelveRen bank code
            transOutputBankAccountId.postValue(
                "(388) ${if (!TextUtils.isEmpty(it.belveRenAccount)) it.belveRenAccount else ""}"
            )
        }
        transFee.postValue(model.chargeFee)
        transDate.postValue(model.transferTime)
        transMemo.postValue(model.remark)
        mInterTransModel = model
    }

    fun sentTransferMsg() {
        launchProgressVM() {
            // The response is stored on the kept model, so the posted object is the same instance
            // setTransData received, now with resSentTransferMsg filled in.
            val resSentTransferMsg = mRepository.sentTransferMsg(
                mInterTransModel.toReqSentTransferMsg(userinfo!!)
            ).getOrConsume { handleSentTransferMsgError(it) }
            mInterTransModel.resSentTransferMsg = resSentTransferMsg
            toTransferResult.postValue(mInterTransModel)
        }
    }

    /**
     * Returns true only for a ResRtnCodeException carrying the in-process return code, after
     * queuing an alert; any other throwable or code returns false.
     */
    internal fun handleSentTransferMsgError(throwable: Throwable): Boolean {
        if (throwable is ResRtnCodeException) {
            when (throwable.responseData.rtnCode) {
                // the transfer is still being processed
                ResSentTransferMsg.RTNCODE_TRANSTER_IN_PROCESS -> {
                    val title = getString(R.string.text_inter_trans_warning_in_process)
                    val btnPositive = getString(R.string.belveren_sdk_default_btn_determine_2)
                    // The only button closes the activity rather than retrying the send.
                    val btnPositiveAction: (DialogInterface, Int) -> Unit =
                        { _: DialogInterface, _: Int ->
                            finishActivity.postValue(
                                true
                            )
                        }
                    val model = AlertDialogModel(
                        dialogTitle = title,
                        leftBtnName = btnPositive,
                        leftBtnClickListener = btnPositiveAction
                    )
                    showAlert(model)
                    return true
                }
            }
        }
        return false
    }

}
