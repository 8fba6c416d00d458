package tw.com.belveren.core.base

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import tw.com.belveren.core.api.component.ApiErrorPresenter
import tw.com.belveren.core.api.component.UiComponent
import tw.com.belveren.core.main.view.MainTabbarActivity
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.model.AlertDialogModel

/**
 * 處理MVVM pattern中的"V": UI层
 */
open class BaseMVVMView(
    private val mActivity: Activity,
    private val mLifecycleOwner: LifecycleOwner,
    private val mBaseViewModel: BaseViewModel
) {

    init {
        // Runs at construction so the view model gets the application before observeBase registers
        // any observer.
        mBaseViewModel.initApplication(mActivity.application)
    }

    /**
     * Built on first use, so a view that never shows progress or errors creates none.
     */
    val mUiComponent: UiComponent by lazy { UiComponent(mActivity) }

    /**
     * if you got additional alertDialog logic in UI level, set this consumer procedure
     * (must be set before an alert dialog is observed, e.g. to `defaultAlertDialogConsumer` to translate text from resId)
     */
    lateinit var alertDialogConsumer: (alertDialogModel: AlertDialogModel) -> AlertDialogModel

    /**
     * default consumer, fills the dialog texts from their resIds
     * @return a consumed dialog model
     */
    var defaultAlertDialogConsumer: (alertDialogModel: AlertDialogModel) -> AlertDialogModel = {

        //-- get real string to nullable param first
        it.dialogTitle = it.dialogTitle ?: it.dialogTitleResId?.let(mActivity::getString)
        it.dialogContent = it.dialogContent ?: it.dialogContentResId?.let(mActivity::getString)
        it.leftBtnName = it.leftBtnName ?: it.leftBtnNameResId?.let(mActivity::getString)
        it.rightBtnName = it.rightBtnName ?: it.rightBtnNameResId?.let(mActivity::getString)

        it
    }

    /**
     * observe something belong to [BaseViewModel]
     */
    fun observeBase(){
        //-- uiState-isLoading
        mBaseViewModel.isLoading.observe(mLifecycleOwner) {
            if (it) {
                Log.e("isLoading","isLoading: ${mBaseViewModel.isLoading} show")
                mUiComponent.showProgressDialog()
            } else {
                Log.e("isLoading","isLoading: ${mBaseViewModel.isLoading} hide")
                mUiComponent.hideProgressDialog()
            }
        }

        //-- uiState-alertDialogModel
        mBaseViewModel.alertDialogModel.observe(mLifecycleOwner){
            // alertDialogConsumer is lateinit, so a dialog observed before it is assigned throws
            // UninitializedPropertyAccessException.
            val alertDialogModel = this.alertDialogConsumer.invoke(it)

            //-- 有 Exception，錯誤顯示
            alertDialogModel.exception?.let {
                // With an exception, only the right button listener reaches the error presenter.
                // Title, content and left button are ignored, and the plain dialog below is
                // skipped.
                ApiErrorPresenter(mActivity, mUiComponent).handleError(
                    it,
                    alertDialogModel.rightBtnClickListener?.let { DialogInterface.OnClickListener(it) }
                )
                return@observe
            }

            //-- 無 Exception，一般 dialog
            AlertUtil.show(
                mActivity,
                alertDialogModel.dialogTitle,
                alertDialogModel.dialogContent,
                alertDialogModel.leftBtnClickListener?.let { DialogInterface.OnClickListener(it) },
                alertDialogModel.leftBtnName,
                listenerRightButton = alertDialogModel.rightBtnClickListener?.let { DialogInterface.OnClickListener(it) },
                rightButtonName = alertDialogModel.rightBtnName,
                messageHtml = alertDialogModel.dialogContentHtml
            )
        }

        //-- uiState-onDeeplink
        mBaseViewModel.onDeeplink.observe(mLifecycleOwner){
            // Uri.parse does no validation; if no app handles ACTION_VIEW for the link,
            // startActivity throws ActivityNotFoundException, which is logged and skipped.
            try {
                mActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            } catch (e: ActivityNotFoundException) {
                Log.e("onDeeplink", "no activity handles deeplink: $it", e)
            }
        }

        //-- uiState-finishActivity
        mBaseViewModel.finishActivity.observe(mLifecycleOwner){
            mActivity.finish()
        }

        // uiState-onBackToHome
        mBaseViewModel.onBackToHome.observe(mLifecycleOwner) {
            MainTabbarActivity.onStartActivity(mActivity,true)
        }

    }

    /**
     * if you just want to dismiss loading view
     */
    fun dismissLoadingView(){
        // Hides the dialog without touching isLoading, so the next true value shows it again.
        mUiComponent.hideProgressDialog()
    }
}
