/*
 * Gives each fragment subclass a view model of its generic type, with one copy scoped to the
 * fragment and one shared through the host activity. It adds the same BaseMVVMView alert and
 * loading handling that the activity base uses. After the view is created, it hands the host's
 * toolbar model to onSetupToolBar. It also tracks whether it recolored the status bar so that
 * onStop can restore white, and provides observers and back handling bound to the view's
 * lifecycle.
 */
package tw.com.belveren.core.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import tw.com.belveren.core.R
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.core.ui.model.AlertDialogModel
import tw.com.belveren.core.ui.model.ToolbarLayoutModel
import tw.com.belveren.core.util.clazz.getGenericClass

open class BaseMVVMFragment<T:BaseViewModel>: BaseFragment() {

    open val mViewModel: T? by lazy {
        this.getGenericClass<T>()?.let {
            ViewModelProvider(this)[it]
        }
    }

    /**
     * Uses the same generic class keyed on the host activity, so fragments of one activity that
     * ask for the same type share one instance, unlike mViewModel.
     */
    val mActivityViewModel: T? by lazy {
        this.getGenericClass<T>()?.let {
            ViewModelProvider(
                this.requireActivity()
            )[it]
        }
    }

    private val mBaseMVVMView by lazy {
        // requireActivity throws before attachment; first access happens in onCreate, after the
        // fragment is attached.
        BaseMVVMView(
            this.requireActivity(),
            this,
            mViewModel as BaseViewModel
        )
    }

    private var isStatusBarReset = false

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBaseMVVMView.observeBase()
        mBaseMVVMView.alertDialogConsumer = {
            this.onConsumeAlertDialog(it)
        }
    }

    val mBaseActivityViewModel:BaseActivityViewModel? by lazy {
        this.requireActivity().let {
            // Null unless the host is a BaseMVVMActivity whose view model is a
            // BaseActivityViewModel, in which case onViewCreated skips toolbar setup.
            if (it is BaseMVVMActivity<*>) it.mViewModel as? BaseActivityViewModel else null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBaseActivityViewModel?.let {
            onSetupToolBar(it.toolbarLayoutModel,it)
        }
    }

    override fun onStop() {
        super.onStop()
        // Only setStatusBarColorId sets the flag, and nothing clears it, so after one call every
        // later stop restores white.
        if (isStatusBarReset) {
            this.requireActivity().window.statusBarColor =
                ContextCompat.getColor(this.requireContext(), R.color.belveren_sdk_white_ffffff)
        }
    }


    open override fun onDestroyView() {
        super.onDestroyView()
        mBaseMVVMView.dismissLoadingView()
    }

    open protected fun onSetupToolBar(
        toolbarLayoutModel: MutableLiveData<ToolbarLayoutModel>,
        baseActivityViewModel: BaseActivityViewModel,
    ) {
        // By default the shared toolbar model is reset; overrides can post their own model
        // instead.
        baseActivityViewModel.resetToolBarLayoutModel()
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

    protected open fun setOnbackPressed(block:()->Unit) {
        // The callback is tied to viewLifecycleOwner, so it is removed with the view and must be
        // added while the view exists; being enabled, it runs before callbacks added earlier.
        requireActivity().onBackPressedDispatcher.addCallback(
            this.viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    block()
                }
            }
        )
    }

    fun setStatusBarColorId(colorId: Int) {
        this.requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        this.requireActivity().window.statusBarColor = ContextCompat.getColor(this.requireContext(), colorId)
        isStatusBarReset = true
    }

    protected fun <T>MutableLiveData<T>.observeLifeCycle(action: (T)->Unit) {
        // viewLifecycleOwner throws outside onCreateView to onDestroyView, so these observers
        // belong in onViewCreated and end with the view.
        this.observe(viewLifecycleOwner) {
            action.invoke(it)
        }
    }
    protected fun <T>SingleLiveEvent<T>.observeLifeCycle(action: (T)->Unit) {
        this.observe(viewLifecycleOwner) {
            action.invoke(it)
        }
    }

    /** The same, in the call form the accessible pages use. */
    @JvmName("observeLifeCycleOf")
    protected fun <T> observeLifeCycle(data: MutableLiveData<T>, action: (T) -> Unit) = data.observeLifeCycle(action)


    fun NavController.navigateUpOrFinish(): Boolean {
        // Example: on the start destination navigateUp returns false, so the activity finishes;
        // true is returned either way.
        if(navigateUp().not()) {
            requireActivity().finish()
        }
        return true
    }

    fun navBackEvent(navController: NavController) {
        if (!navController.popBackStack()) { // 無返回路徑
            requireActivity().finish()
        }
    }
}
