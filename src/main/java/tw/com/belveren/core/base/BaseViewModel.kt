/*
 * Base ViewModel that holds the shared screen state (a loading flag and one-shot events for
 * alerts, back, finish, home and deeplinks) and runs work in viewModelScope. launchProgressVM
 * wraps a suspend block so that the loading flag is set to true before it runs, and set back to
 * false when it ends or fails. Failures other than CoroutinesInterruptedException are logged and
 * posted as an alert. observeVM registers forever-observers and keeps a removal action for each
 * one, and onCleared runs all of these actions. initApplication must be called before getString,
 * because it sets the lateinit Application.
 */
package tw.com.belveren.core.base

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tw.com.belveren.core.api.exception.CoroutinesInterruptedException
import tw.com.belveren.core.api.req.model.BaseRequest
import tw.com.belveren.core.api.req.model.ReqCheckBarcodeType
import tw.com.belveren.core.api.res.model.BaseResponse
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.core.ui.model.AlertDialogModel
import tw.com.belveren.core.util.log.LogUtil

open class BaseViewModel(private val mRepository: BaseRepository) : ViewModel() {

    /**
     * 全域使用的 Application
     */
    protected lateinit var mApplication: Application

    /**
     * 顯示 loading
     */
    val isLoading = MutableLiveData<Boolean>()

    /**
     * 顯示 alert
     */
    val alertDialogModel = SingleLiveEvent<AlertDialogModel>()

    /**
     * 通知返回上一頁
     */
    val backEvent = SingleLiveEvent<Boolean>()

    /**
     * 開啟 deeplink
     */
    val onDeeplink = SingleLiveEvent<String>()

    /**
     * 通知關閉Activity
     */
    val finishActivity = SingleLiveEvent<Boolean>()

    /**
     * 點擊返回首頁
     */
    val onBackToHome = SingleLiveEvent<Boolean>()

    /**
     * 設定 Application
     */
    fun initApplication(application: Application) {
        mApplication = application

        // The repository gets the same Application, so both must be set up through this call.
        mRepository.initApplication(application)
    }

    /**
     * 綁定 Activity 生命週期 onResume
     */
    open fun onResume() = Unit

    /**
     * 綁定 Activity 生命週期 onPause
     */
    open fun onPause() = Unit

    fun getApiData() {
        // The three requests run one after another in one coroutine with the loading flag on, so
        // an exception stops all the later requests.
        launchProgressVM {
            //測試請求
            var output: BaseResponse? = mRepository.getApiData(BaseRequest(), true).getOrThrow()
            // getOrThrow sends a failed result into launchProgressVM's exception handler.
            responseExample.postValue(output)

            //測試請求
            output = getOrConsume(mRepository.getApiData(BaseRequest(), false)) { false }
            responseExample.postValue(output)

            //測試請求
            output =
                getOrConsume(mRepository.getApiData(ReqCheckBarcodeType("fdsafdsf"), false)) {
                    alertDialogModel.postValue(
                        AlertDialogModel(dialogContent = "yoyoyo",
                            errorCode = "try",
                            leftBtnName = "absolutely")
                    )
                    true
                }
            responseExample.postValue(output)
        }
    }

    /**
     * api回應的例子
     */
    val responseExample = MutableLiveData<BaseResponse>()

    /**
     * 在 viewModelScope 執行 action，並依需要切換 loading 狀態與處理例外
     */
    protected fun BaseViewModel.launchProgressVM(
        isNeedProgress: Boolean = true,
        loadingLiveData: MutableLiveData<Boolean> = this.isLoading,
        action: suspend CoroutineScope.() -> Unit,
    ): Job {
        // The handler runs only if action throws, so it must clear the loading flag itself.
        return viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            if (isNeedProgress) loadingLiveData.value = false
            // CoroutinesInterruptedException is left out of logging and the alert; only the
            // loading flag is reset for it.
            if (exception !is CoroutinesInterruptedException) {
                LogUtil.exceptionLog(exception)
                // The cast gives null for a Throwable that is not an Exception.
                alertDialogModel.postValue(AlertDialogModel().apply { this.exception = (exception as? Exception) })
            }
        }) {
            if (isNeedProgress) loadingLiveData.value = true
            action.invoke(this)
            // This line is not reached if action throws, so the handler above covers that case.
            if (isNeedProgress) loadingLiveData.value = false
        }
    }

    /**
     * onCleared 時要執行的移除觀察者動作
     */
    private val mObserverRemoveActionSet = mutableSetOf<() -> Unit>()

    /**
     * 持續觀察 LiveData，並於 onCleared 時移除觀察者
     */
    protected fun <T> MutableLiveData<T>.observeVM(action: (T) -> Unit) {
        // The observer is registered inside a launched coroutine, so registration follows the
        // launch and does not happen within the call itself.
        viewModelScope.launch {
            // 移除時須使用同一個 Observer 實例
            val observer = Observer<T> { action(it) }
            this@observeVM.observeForever(observer)

            // Each call adds its own lambda, so observing the same LiveData twice keeps two
            // removal actions.
            mObserverRemoveActionSet.add {
                this@observeVM.removeObserver(observer)
            }
        }
    }

    /**
     * 取得 String
     *
     * @param stringResId, Int, R.string.XXXX
     */
    fun getString(
        @StringRes stringResId: Int,
    ): String {
        // Throws if initApplication has not run yet, because mApplication is lateinit.
        return mApplication.getString(stringResId)
    }

    /**
     * 移除所有 observeVM 註冊的觀察者
     */
    override fun onCleared() {
        super.onCleared()

        // Without this, observeForever observers would keep this ViewModel reachable after it is
        // cleared.
        mObserverRemoveActionSet.forEach { it.invoke() }
    }

    /**
     * 顯示 AlertDialog
     */
    fun showAlert(alertDialogModel: AlertDialogModel): Boolean {
        // Always returns true, so it can be used as a handled result.
        this.alertDialogModel.postValue(alertDialogModel)
        return true
    }
}
