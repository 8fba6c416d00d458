/*
 * Holds the LiveData a result screen binds to, including the logo resource id, title, desc,
 * redContent, dataPairList, hint, failDesc and button labels, plus the one-shot toEntrance event.
 * setResultData hands the response to native JniLib1708582744.cV, and the onClickBtn default and
 * its setter also go through native cV. onClickButton is the one Kotlin path that runs a handler,
 * and it runs whatever onClickBtn currently holds.
 */
package tw.com.belveren.core.result.viewmodel

import androidx.lifecycle.MutableLiveData

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.result.repository.ResultRepository
import tw.com.belveren.core.ui.event.SingleLiveEvent

class ResultViewModel(private val mRepository: ResultRepository = ResultRepository()) :
    BaseViewModel(mRepository) {
    // Written and read by the native setResultData
    private var mData: BaseResponse? = null

    val isContinsInfo = MutableLiveData<Boolean>(true)

    /**
     * Starts at -1; the setter passes each new value to native cV instead of writing the backing
     * field in Kotlin.
     */
    var resIdMainLogo: MutableLiveData<Int> = MutableLiveData(-1)
        set(data) {
            JniLib1708582744.cV(this, data, 4387)
        }

    val title = MutableLiveData<String>("")
    val desc = MutableLiveData<String>("")
    val redContent = MutableLiveData<String>("")
    val dataPairList = MutableLiveData<List<Pair<String, String>>>()
    val hint = MutableLiveData<String>("")
    val failDesc = MutableLiveData<String>("")

    val textPrimaryBtn = MutableLiveData<String>("")
    val textSecondaryBtn = MutableLiveData<String>("")

    /**
     * The default handler forwards to native cV, and assigning a new handler is also routed
     * through native cV.
     */
    var onClickBtn: () -> Unit = object : () -> Unit {
        override fun invoke() {
            JniLib1708582744.cV(this, 4382)
        }
    }
        set(function) {
            JniLib1708582744.cV(this, function, 4386)
        }

    val toEntrance = SingleLiveEvent<Boolean>()

    /**
     * Runs the current onClickBtn value, so the click behaviour is whatever was last installed.
     */
    fun onClickButton() {
        onClickBtn.invoke()
    }

    fun setResultData(data: BaseResponse?) {
        JniLib1708582744.cV(this, data, 4388)
    }
}
