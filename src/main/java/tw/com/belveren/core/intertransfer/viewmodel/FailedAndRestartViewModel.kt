/*
 * Fills the failure screen's texts: setFailType finds a FailType by its numeric type and posts its
 * title, restart-button text and restart action id, while setFailMsg turns an optional message
 * into the body text.
 */
package tw.com.belveren.core.intertransfer.viewmodel

import androidx.lifecycle.MutableLiveData

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.intertransfer.repositroy.FailedAndRestartRepository
import tw.com.belveren.core.ui.event.SingleLiveEvent

class FailedAndRestartViewModel(
    private val repository: FailedAndRestartRepository = FailedAndRestartRepository()
) :
    BaseViewModel(repository) {

    val failTitle = MutableLiveData<String>("")
    val failMsg = MutableLiveData<String>("")
    val textBtnRestart = MutableLiveData<String>("")
    val actionBtnRestartId = SingleLiveEvent<Int>()

    /**
     * An unmatched type posts nothing, so the fields keep their empty defaults.
     */
    fun setFailType(type: Int) {
        FailType.values().find {
            it.type == type
        }?.let { failType ->
            failTitle.postValue(getString(failType.failTitleResId))
            textBtnRestart.postValue(getString(failType.textBtnRestartResId))
            actionBtnRestartId.postValue(failType.actionBtnRestartResId)
        }
    }

    /**
     * Null gives the generic failure text; a string that parses as Int, such as "1234" or "-5",
     * goes into the code-text template; anything else, including "", is shown as is.
     */
    fun setFailMsg(msg: String?) {
        var resultMsg: String = this.getString(R.string.inter_trans_complete_fail_other)
        msg?.let {
            resultMsg =
                try {
                    msg.toInt()
                    mApplication.getString(R.string.inter_trans_complete_fail_code_text, msg)
                } catch (e: NumberFormatException) {
                    msg
                }
        }
        failMsg.postValue(resultMsg)
    }
}
