/*
 * Gives each activity subclass a view model of its generic type, scoped to the activity, and a
 * BaseMVVMView helper that observes the view model's base events. Each alert dialog model is
 * routed through onConsumeAlertDialog. When the view model is a BaseActivityViewModel, initAppBar
 * redraws the toolbar from every toolbarLayoutModel emission. Resume and pause are forwarded to
 * the view model.
 */
package tw.com.belveren.core.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.core.ui.model.AlertDialogModel
import tw.com.belveren.core.util.clazz.getGenericClass

open class BaseMVVMActivity<T: BaseViewModel>: BaseActivity() {

    /**
     * Resolved on first access from the class that getGenericClass returns, keyed on this activity
     * so the provider hands back the same instance after a configuration change; null when no
     * class is found.
     */
    val mViewModel: T? by lazy {
        this.getGenericClass<T>()?.let {
            ViewModelProvider(this)[it]
        }
    }

    private val mBaseMVVMView by lazy {
        // The non-null cast throws if mViewModel is null, so a subclass whose generic class cannot
        // be resolved fails in onCreate.
        BaseMVVMView(this, this, mViewModel as BaseViewModel)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBaseMVVMView.observeBase()
        // Routing the consumer through the open method lets subclass overrides see every alert
        // dialog model.
        mBaseMVVMView.alertDialogConsumer = this::onConsumeAlertDialog
    }

    override fun initAppBar() {
        super.initAppBar()
        mViewModel.let { vm->
            if (vm is BaseActivityViewModel) {
                vm.toolbarLayoutModel?.observeLifeCycle {

                    // A negative resource id means no image: -1 shows the text title, while any id
                    // of 0 or more is shown as a logo.
                    if (it.toolBarTitleLogResID<0) toolbarLayout.setTextTitle(it.toolBarTitle)
                    else {
                        toolbarLayout.setLogoTitle(logoImgRes = it.toolBarTitleLogResID)
                    }

                    if (it.toolBarLeftImgResId<0)
                        toolbarLayout.resetLeftPart()
                    else {
                        toolbarLayout.updateLeftImage(it.toolBarLeftImgResId)
                        // The listener is copied to a local so the click handler keeps the one
                        // from this emission.
                        val leftOnClick=it.leftOnclickListener
                        toolbarLayout.setBtnLeftOnClick {
                            leftOnClick.invoke(it)
                        }
                    }

                    if (it.toolBarRightImgResId<0)
                        toolbarLayout.clearRightStatus()
                    else {
                        val rightOnClick = it.rightOnclickListener
                        toolbarLayout.updateRightImage(it.toolBarRightImgResId) {
                            rightOnClick.invoke(it)
                        }

                    }

                    // Only a non-null listener is installed; a null one leaves the handler from
                    // earlier emissions in place.
                    if (it.backOnclickListener!=null) {
                        val backOnClick=it.backOnclickListener!!
                        toolbarLayout.setBtnBackOnClick {
                            backOnClick.invoke(it)
                        }
                    }

                    // isToolBarVisible wins over isRemoveToolBar; with both false the bar is
                    // INVISIBLE and keeps its space, while GONE frees it.
                    toolbarLayout.visibility=when {
                        it.isToolBarVisible -> View.VISIBLE
                        it.isRemoveToolBar -> View.GONE
                        else -> View.INVISIBLE
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewModel?.onPause()
    }

    /**
     * 開發商可以Override此函式, 得到每次收到 AlertDialogModel resulte後, 可以執行的任務
     *
     * 範例
     * @return [AlertDialogModel]
     *
     * ```kotlin
     * open fun onConsumeAlertDialog(alertDialogModel: AlertDialogModel): AlertDialogModel {
     *     return when(alertDialogModel.message) {
     *         getString(R.string.faceUploadError) -> {
     *             unregisterLocationListener()
     *             onBackPressed()
     *             alertDialogModel.apply {
     *                 positiveBtnListener =  defaultDialogListener
     *             }
     *         }
     *
     *         else-> alertDialogModel
     *     }
     *}
     * ```
     */
    open fun onConsumeAlertDialog(alertDialogModel: AlertDialogModel): AlertDialogModel =
        mBaseMVVMView.defaultAlertDialogConsumer(alertDialogModel)

    /**
     * The activity is the lifecycle owner, so the action runs only while it is at least started
     * and is dropped when it is destroyed.
     */
    protected fun <T>MutableLiveData<T>.observeLifeCycle(action: (T)->Unit) {
        this.observe(this@BaseMVVMActivity) {
            action.invoke(it)
        }
    }
    protected fun <T>SingleLiveEvent<T>.observeLifeCycle(action: (T)->Unit) {
        this.observe(this@BaseMVVMActivity) {
            action.invoke(it)
        }
    }


}
