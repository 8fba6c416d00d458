/*
 * A base scanning fragment that joins a ViewModel resolved from its type argument to shared
 * base-event handling, toolbar setup and status bar coloring, and allows scanning only while
 * camera permission is granted. Creating the fragment builds mBaseMVVMView, which needs
 * mViewModel. initStartCamera and startScan call setStartStatus only when the permission check
 * passes. Permission results arriving through onRequestPermissionsResult, or through
 * onActivityResult with request code 778, check the camera permission again and switch between
 * setStartStatus and setStopStatus.
 */
package tw.com.belveren.core.base

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController

import tw.com.lanrifen.zxing.fragment.CaptureFragment
import tw.com.belveren.core.R
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.core.ui.model.AlertDialogModel
import tw.com.belveren.core.ui.model.ToolbarLayoutModel
import tw.com.belveren.core.util.clazz.getGenericClass
import tw.com.belveren.core.util.log.Logger
import tw.com.belveren.core.util.permission.AndroidPermissionUtil

/**
 * Fragment的基礎類
 */
open class BaseScanMVVMFragment<T : BaseViewModel> : CaptureFragment() {

    protected val logger = Logger(this)

    /**
     * Handed to AndroidPermissionUtil.checkPermissions in initStartCamera and startScan; when it
     * is null, no task is passed.
     */
    protected var taskAfterRejectGrantPermissions: Runnable? = null

    //是否重置狀態列，避免不需要更改狀態列卻出現顏色，設定default白色
    private var isStatusBarReset = false

    /**
     * 取得ViewModel的泛型
     */
    open val mViewModel by lazy {
        // If getGenericClass cannot resolve T, mViewModel is null. Then the !! in mBaseMVVMView
        // throws the first time that view is used, which already happens in onCreate.
        val clazz = this.getGenericClass<T>()
        return@lazy if (clazz != null) {
            ViewModelProvider(this).get(clazz)
        } else {
            null
        }
    }

    /**
     * Built on first access in onCreate, so the fragment must already be attached to an activity
     * and mViewModel must be non-null.
     */
    private val mBaseMVVMView by lazy { BaseMVVMView(requireActivity(), this, mViewModel!!) }

    /**
     * 1. 取得Activity的ViewModel
     * 2. 如果ViewModel為BaseActivityViewModel取得 BaseActivityViewModel
     * 3. 如果ViewModel非BaseActivityViewModel回傳null
     */
    private val mBaseActivityViewModel by lazy {
        // Null when the host is not a BaseMVVMActivity, or when its ViewModel is not a
        // BaseActivityViewModel; in that case onViewCreated skips toolbar setup.
        requireActivity().let {
            (it as? BaseMVVMActivity<*>)?.mViewModel?.let { vm ->
                (vm as? BaseActivityViewModel)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 處理Base事件
        mBaseMVVMView.observeBase()

        // 呼叫者自行實作AlertDialog
        mBaseMVVMView.alertDialogConsumer = { alertDialogModel ->
            onConsumeAlertDialog(alertDialogModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time a view is created, so the toolbar is set up again after returning from
        // the back stack.
        mBaseActivityViewModel?.let {
            onSetupToolBar(it.toolbarLayoutModel, it)
        }
    }

    override fun onStop() {
        super.onStop()
        // Restores white only if setStatusBarColorId was called. The flag is never cleared, so
        // every later onStop repaints the status bar white.
        if (isStatusBarReset) {
            requireActivity().window.statusBarColor =
                ContextCompat.getColor(requireContext(), R.color.belveren_sdk_white_ffffff)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBaseMVVMView.dismissLoadingView()
    }

    /**
     * 更改狀態列顏色
     */
    fun setStatusBarColorId(@ColorRes colorId: Int) {
        // The window needs this flag before statusBarColor has any visible effect.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), colorId)
        isStatusBarReset = true
    }

    /**
     * 處理AlertDialog，預設交由BaseMVVMView處理
     * @alertDialogModel AlertDialog的資料
     * */
    open fun onConsumeAlertDialog(alertDialogModel: AlertDialogModel): AlertDialogModel {
        // Default behavior, which overrides may wrap or replace; it returns whatever the default
        // consumer returns.
        return mBaseMVVMView.defaultAlertDialogConsumer.invoke(alertDialogModel)
    }

    /**
     * 讓BaseActivity更改對應的 ToolBar Layout 的資料
     * @toolbarLayoutModel ToolBar Layout的資料
     * @baseActivityViewModel ToolBar更改資料的Viewmodel
     */
    protected open fun onSetupToolBar(
        toolbarLayoutModel: MutableLiveData<ToolbarLayoutModel>,
        baseActivityViewModel: BaseActivityViewModel,
    ) {
        // The default only resets the toolbar model; subclasses override this to put their own
        // data into toolbarLayoutModel.
        baseActivityViewModel.resetToolBarLayoutModel()
    }

    /**
     * 處理Fragment的onbackPressed()事件
     * @block 實作onbackPressed需要的事件
     */
    protected open fun setOnbackPressed(block: () -> Unit) {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // Because it is created enabled, it takes back presses away from earlier callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    block()
                }
            })
    }

    /**
     * 以View的LifecycleOwner觀察，於View銷毀時自動移除
     */
    protected fun <T> MutableLiveData<T>.observeLifeCycle(action: (T) -> Unit) {
        observe(viewLifecycleOwner) {
            action(it)
        }
    }

    /**
     * 以View的LifecycleOwner觀察SingleLiveEvent
     */
    protected fun <T> SingleLiveEvent<T>.observeLifeCycle(action: (T) -> Unit) {
        // The label makes the owner the fragment's view lifecycle, because inside this extension
        // `this` is the SingleLiveEvent.
        observe(this@BaseScanMVVMFragment.viewLifecycleOwner) {
            action(it)
        }
    }

    /**
     * 優先使用 NavController 導航回上一頁，若無法導航則結束 Activity
     */
    fun NavController.navigateUpOrFinish(): Boolean {
        // Always returns true. At the start destination, navigateUp returns false, so the activity
        // is finished instead.
        if (!navigateUp()) {
            requireActivity().finish()
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logger.log("onActivityResult requestCode= $requestCode, resultCode= $resultCode, data= $data")
        val context = requireContext()

        // When the activity for request code 778 returns, the current camera permission state
        // decides whether to start or stop.
        if (778 == requestCode) {
            if (AndroidPermissionUtil.checkPermissions(context, requiredAndroidPermissions)) {
                setStartStatus()
            } else {

                setStopStatus()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val context = requireContext()
        // Only when the utility reports the result as its own are the returned permissions checked
        // again; that path skips super.
        if (AndroidPermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults)) {
            if (AndroidPermissionUtil.checkPermissions(context, permissions)) {
                setStartStatus()
            } else {
                setStopStatus()
            }
            return
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Builds a new one-element array on every access.
     */
    val requiredAndroidPermissions: Array<String>
        get() = arrayOf(Manifest.permission.CAMERA)

    override fun initStartCamera() {
        val runTask = Runnable { setStartStatus() }

        // If the check fails, nothing more happens here.
        if (AndroidPermissionUtil.checkPermissions(
                this, requiredAndroidPermissions, null,
                getString(R.string.belveren_sdk_permissions_camera),
                taskAfterRejectGrantPermissions
            )
        ) {
            runTask.run()
        }
    }

    fun startScan(onlySetScannerStatus: Boolean, isCheckPermissions: Boolean = true) {
        val runTask = Runnable { setStartStatus() }

        // Passing isCheckPermissions = false skips the check entirely. With permission granted,
        // startScan(true) only calls setStartStatus, while startScan(false) also calls
        // startCamera. Without permission, the method returns before doing either.
        if (!isCheckPermissions || AndroidPermissionUtil.checkPermissions(
                this, requiredAndroidPermissions, null,
                getString(R.string.belveren_sdk_permissions_camera),
                taskAfterRejectGrantPermissions
            )
        ) {
            runTask.run()
        } else {
            return
        }

        if (onlySetScannerStatus) {
            return
        }

        startCamera()
    }

    fun stopScan() {
        val context = requireContext()
        // Does nothing while the camera permission is missing, so neither setStopStatus nor
        // stopCamera runs.
        if (!AndroidPermissionUtil.checkPermissions(context, requiredAndroidPermissions)) {
            return
        }
        setStopStatus()
        stopCamera()
    }

    override fun displayFrameworkBugMessageAndExit() {
        val context = requireContext()
        // The dialog's only button calls onOpenCameraError.
        AlertUtil.show(
            context, getString(R.string.belveren_sdk_default_alert_title),
            getString(R.string.belveren_sdk_open_camera_exception),
            DialogInterface.OnClickListener { _, _ -> onOpenCameraError() },
            getString(R.string.belveren_sdk_default_alert_btn_determine)
        )
    }

    /**
     * Empty hook for subclasses; by default, pressing the dialog button does nothing more.
     */
    open fun onOpenCameraError() {

    }
}
