/*
 * Hosts the step that runs after a launch request and sends the user on to the right screen, using
 * an app-bar page whose container holds step fragments. onCreate reads the launch extras, builds
 * NextStepPagePresenter over a fresh NextStepPageModel, and either runs a security check first or
 * asks the presenter for the next step. The presenter calls back through the ViewI methods, which
 * open verification, registration, upgrade or terms screens. Results from those screens return
 * through onActivityResult, which either resumes the presenter or finishes this activity. Once the
 * flow is done, toEntrance routes on the LaunchData launch type to the requested feature.
 */
package tw.com.belveren.core.register.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.belveren.trackingsdk.tag
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.config.dynamic.SystemFeatureSwitch
import tw.com.belveren.core.config.dynamic.SystemFeatureSwitch.SwitchStatus
import tw.com.belveren.core.config.dynamic.SystemSwitchId
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory
import tw.com.belveren.core.databinding.BelverenSdkActivityFragmentContainerWithAppBarBinding
import tw.com.belveren.core.internal.SdkError
import tw.com.belveren.core.internal.SdkErrorUtil
import tw.com.belveren.core.intertransfer.FISCApproveAppFactory
import tw.com.belveren.core.intertransfer.InterTransActivity
import tw.com.belveren.core.main.view.MainTabbarActivity
import tw.com.belveren.core.manager.BelverenFunctionEntry
import tw.com.belveren.core.manager.model.BaseSDKApiResponse
import tw.com.belveren.core.manager.model.ErrorCodeVerifyIdentity
import tw.com.belveren.core.manager.model.ResVerifyIdentity
import tw.com.belveren.core.manager.model.SDKAPIErrorCode
import tw.com.belveren.core.manager.model.SDKAPIStatusCode
import tw.com.belveren.core.notification.view.NotificationInfoActivity
import tw.com.belveren.core.other.AccountLinkCompleteResultData
import tw.com.belveren.core.other.FinancialServiceHomeActivity
import tw.com.belveren.core.other.SDKtoolActivity
import tw.com.belveren.core.other.view.AccountLinkCompleteResultActivity
import tw.com.belveren.core.payment.PaymentQRcodeActivity
import tw.com.belveren.core.paymentsetting.view.PaymentSettingActivity
import tw.com.belveren.core.prefs.PrefsDataSourceFactory
import tw.com.belveren.core.register.NextStepFlow
import tw.com.belveren.core.register.NextStepFlowType
import tw.com.belveren.core.register.TermsType
import tw.com.belveren.core.register.fragment.CheckNextStepFailPageFragment
import tw.com.belveren.core.register.fragment.ExpireAuthIdentityForeignerPageFragment
import tw.com.belveren.core.register.fragment.ExpireAuthIdentityPageFragment
import tw.com.belveren.core.register.fragment.ReAgreeServiceTermsPageFragment
import tw.com.belveren.core.register.model.NextStepPageModel
import tw.com.belveren.core.register.presenter.NextStepPagePresenter
import tw.com.belveren.core.router.Distributor
import tw.com.belveren.core.router.ModuleType
import tw.com.belveren.core.scheme.AppSchemeType
import tw.com.belveren.core.scheme.AppSchemeUtil
import tw.com.belveren.core.scheme.view.AppSchemeActivity
import tw.com.belveren.core.subscription.SubscribeActivity
import tw.com.belveren.core.transactionhistory.TransactionRecordActivity
import tw.com.belveren.core.ui.ActivityUtil
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.ProgressDialogUtil
import tw.com.belveren.core.ui.UIUtil
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.upgrade.view.UserUpgradeActivity
import tw.com.belveren.core.user.UserPermissions
import tw.com.belveren.core.util.IntUtil
import tw.com.belveren.core.util.LongUtil
import tw.com.belveren.core.util.WebViewUtil
import tw.com.belveren.core.util.launch.LaunchData
import tw.com.belveren.core.util.launch.LaunchType
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.verify.CheckNeedSecurityVerification
import tw.com.belveren.core.verify.ResetSecurityNumPwdActivity
import tw.com.belveren.core.verify.SetMatureSecurityNumPwdActivity
import tw.com.belveren.core.verify.SetMatureSecurityPatternActivity
import tw.com.belveren.core.verify.VerifySecurityActivity
import tw.com.belveren.core.verify.VerifySecurityType
import tw.com.belveren.core.verify.VerifySuccessAction
import tw.com.belveren.core.web.WebViewInterface
import tw.com.belveren.core.web.view.WebViewActivity
import v1.Beagle

class NextStepPageActivity : BaseActivity() , WebViewInterface,
    NextStepPagePresenter.ViewI,
    ReAgreeServiceTermsPageFragment.Listener,
    ExpireAuthIdentityForeignerPageFragment.Listener,
    ExpireAuthIdentityPageFragment.Listener,
    CheckNextStepFailPageFragment.Listener
{

    // Intent extra keys shared by the starter helpers below and by onCreate, which reads them
    // back.
    companion object{
        const val FIELD_VERIFY_SECURITY_COMMON_LAUNCH = "FIELD_VERIFY_SECURITY_COMMON_LAUNCH"
        const val FIELD_LAUNCH_DATA = "FIELD_LAUNCH_DATA"
        private val TAG = "NextStepPageActivity"
        /**
         * Picks a result-returning start or a plain start from launchData.isStartActivityForResult
         * and returns that flag. The caller can then tell whether a result will come back. The
         * request code defaults to the one stored in the launch data. activityResultLauncher is
         * only passed on when a result is wanted.
         */
        fun startActivityByLaunchReqCode(activity: Activity, launchData: LaunchData, isVerifySecurityCommonLaunch: Boolean = false, reqCode:Int = launchData.requestCode, activityResultLauncher: ActivityResultLauncher<Intent>?=null) : Boolean {
            val isForResult = launchData.isStartActivityForResult
            if (isForResult) {
                startActivityForResult(activity, reqCode, launchData, isVerifySecurityCommonLaunch, activityResultLauncher)
            } else {
                startActivity(activity, launchData, isVerifySecurityCommonLaunch)
            }
            // The closing animation runs on the calling activity after either kind of start.
            UIUtil.closeActivityAnim(activity)
            return isForResult
        }

        /**
         * Fragment form of the same choice. It takes no launcher and runs no closing animation.
         */
        fun startActivityByLaunchReqCode(fragment: Fragment, launchData: LaunchData, isVerifySecurityCommonLaunch: Boolean = false, reqCode:Int = launchData.requestCode) : Boolean {
            val isForResult = launchData.isStartActivityForResult
            if (isForResult) {
                startActivityForResult(fragment, reqCode, launchData, isVerifySecurityCommonLaunch)
            } else {
                startActivity(fragment, launchData, isVerifySecurityCommonLaunch)
            }
            return isForResult
        }

        /**
         * Plain start from an activity. Both extras are always written, even when launchData is
         * null, and onCreate treats a null launch data as a flow with no target entrance.
         */
        fun startActivity(activity: Activity, launchData: LaunchData?, isVerifySecurityCommonLaunch: Boolean = false){
            val intent = Intent(activity, NextStepPageActivity::class.java)
            intent.putExtra(FIELD_VERIFY_SECURITY_COMMON_LAUNCH, isVerifySecurityCommonLaunch)
            intent.putExtra(FIELD_LAUNCH_DATA, launchData)

            activity.startActivity(intent)
        }

        /**
         * Plain start from a fragment, using the fragment's context to build the intent.
         */
        fun startActivity(fragment: Fragment, launchData: LaunchData?, isVerifySecurityCommonLaunch: Boolean = false, activityResultLauncher: ActivityResultLauncher<Intent>?=null){
            val intent = Intent(fragment.context, NextStepPageActivity::class.java)
            intent.putExtra(FIELD_VERIFY_SECURITY_COMMON_LAUNCH, isVerifySecurityCommonLaunch)
            intent.putExtra(FIELD_LAUNCH_DATA, launchData)

            // When a launcher is given, the start goes through it, so any result reaches the
            // launcher's callback rather than the fragment.
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(intent)
            } else {
                fragment.startActivity(intent)
            }
        }

        /**
         * Result-returning start from an activity. A supplied launcher takes priority, and reqCode
         * is then ignored.
         */
        fun startActivityForResult(activity: Activity, reqCode: Int, launchData: LaunchData?, isVerifySecurityCommonLaunch: Boolean = false, activityResultLauncher: ActivityResultLauncher<Intent>?=null){
            val intent = Intent(activity, NextStepPageActivity::class.java)
            intent.putExtra(FIELD_VERIFY_SECURITY_COMMON_LAUNCH, isVerifySecurityCommonLaunch)
            intent.putExtra(FIELD_LAUNCH_DATA, launchData)

            // With a launcher the result comes back to its callback. Without one it comes back to
            // the caller's onActivityResult under reqCode.
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(intent)
            } else {
                activity.startActivityForResult(intent, reqCode)
            }
        }

        /**
         * Result-returning start from a fragment, so the result comes back to the fragment's
         * onActivityResult under reqCode.
         */
        fun startActivityForResult(fragment: Fragment, reqCode: Int, launchData: LaunchData?, isVerifySecurityCommonLaunch: Boolean = false){
            val intent = Intent(fragment.context, NextStepPageActivity::class.java)
            intent.putExtra(FIELD_VERIFY_SECURITY_COMMON_LAUNCH, isVerifySecurityCommonLaunch)
            intent.putExtra(FIELD_LAUNCH_DATA, launchData)
            fragment.startActivityForResult(intent, reqCode)
        }
    }

    private lateinit var binding: BelverenSdkActivityFragmentContainerWithAppBarBinding
    private lateinit var presenter: NextStepPagePresenter
    private lateinit var model: NextStepPageModel
    // Created in initUIComponents during onCreate. onPause and toNextStepWithProgressDialog read
    // it, so neither may run before onCreate has set it.
    private lateinit var progressDialog: Dialog
    // Read from the intent in onCreate. Null means no entrance was requested, and toEntrancePage
    // then finishes without routing.
    private var launchData: LaunchData? = null
    // The launch type last routed by toEntrance. It lets a repeated call for the same type return
    // at once instead of opening the target screen a second time.
    private var openedEntrance: LaunchType? = null
    // Request codes 0 to 10 are distinct. onActivityResult groups them to decide whether to resume
    // the flow, cancel, or pass the child's result through.
    private var REQ_CODE_VERIFY_SECURITY_COMMON_LAUNCH = 0
    private val REQ_CODE_SET_SECURITY_PASSWORD = 1
    private val REQ_CODE_VERIFY_SECURITY_AFTER_CHANGING_DEVICE = 2
    private val REQ_CODE_RESET_MATURE_SECURITY_NUM_PWD = 3
    private val REQ_CODE_RESET_MATURE_SECURITY_PATTERN = 4
    private val REQ_CODE_UPGRADE_TO_MEMBER_CLASS_1 = 5
    private val REQ_CODE_UPGRADE_TO_MEMBER_CLASS_2 = 6
    private val REQ_CODE_CONFIRM_PAYMENT = 7
    private val REQ_CODE_VERIFY_IDENTITY = 8
    private val REQ_CODE_VERIFY_SECURITY_AFTER_STRENGTHEN = 9
    private val REQ_CODE_VERIFY_SECURITY_AFTER_CHANGE_SESSION_ID = 10
    private lateinit var appBarUpdater: AppBarUpdaterI
    // Returns the updater built in initUIComponents. Calling this before onCreate has run throws,
    // because the field is lateinit.
    override fun getAppBarUpdater(): AppBarUpdaterI = appBarUpdater
    // Created in onCreate and used later to read configured texts and URLs for the web-based
    // entrances.
    internal lateinit var appConfigFactory: AppConfigFactory

    // Order matters here: initUIComponents must run before any path below that shows the progress
    // dialog.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, R.layout.belveren_sdk_activity_fragment_container_with_app_bar)
        this.appConfigFactory = AppConfigFactory(this)

        // The flag is set when a caller asks for a security check before the flow continues.
        val isVerifySecurityCommonLaunch = intent.getBooleanExtra(FIELD_VERIFY_SECURITY_COMMON_LAUNCH, false)
        launchData = intent.getSerializableExtra(FIELD_LAUNCH_DATA) as LaunchData?
        logger.log("launchData= $launchData")

        val prefsDataSource = PrefsDataSourceFactory.getPrefsDataSource(this)
        this.model = NextStepPageModel()
        // The presenter receives this activity as its view, so its navigation decisions come back
        // through the ViewI overrides further down.
        this.presenter = NextStepPagePresenter(model, this, prefsDataSource, networkApiProcess)

        initAppBar()
        initUIComponents()

        // Security-check launch. The presenter may waive the check. Otherwise strengthened login
        // goes first, then a changed session ID, then the general need check. If none applies, the
        // flow continues straight to the next step.
        if (isVerifySecurityCommonLaunch) {
            if (presenter.isSkipVerifySecurityLaunchCommon(launchData, this)) {
                toNextStepWithProgressDialog()
            } else {
                // Each checker reads the same prefs data source the presenter uses.
                val checker = CheckNeedSecurityVerification(prefsDataSource)
                if (checker.isLoginStrengthen()) {
                    toVerifySecurity(VerifySecurityType.Strengthen)
                } else if (checker.isChangeSeseionID()) {
                    toVerifySecurity(VerifySecurityType.ChangeSessionId)
                } else if (checker.isNeed()) {
                    toVerifySecurity(VerifySecurityType.CommonLaunch)
                } else {
                    toNextStepWithProgressDialog()
                }
            }
        } else if (launchData == null) {
            // Without launch data the presenter is called with true and no dialog is shown. With
            // launch data, the else branch below passes that data along under a progress dialog.
            presenter.toNextStep(true)
        } else {
            toNextStepWithProgressDialog()
        }
    }

    // progressDialog must already exist here, because onPause reads it without a check.
    override fun onPause() {
        super.onPause()
        //防止關閉視窗時發生 android.view.WindowLeaked 問題
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    // Requests fall into four groups. Reset and upgrade screens resume the flow whatever their
    // result. Common-launch verification and password setup resume only on RESULT_OK.
    // Device-change, strengthen and session-ID verification restart the presenter with true.
    // Payment confirmation and identity verification pass the child's result and data straight
    // back to this activity's caller.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_CODE_RESET_MATURE_SECURITY_NUM_PWD
            || requestCode == REQ_CODE_RESET_MATURE_SECURITY_PATTERN
            || requestCode == REQ_CODE_UPGRADE_TO_MEMBER_CLASS_1
            || requestCode == REQ_CODE_UPGRADE_TO_MEMBER_CLASS_2
        ) {
            toNextStepWithProgressDialog()

        } else if (requestCode == REQ_CODE_VERIFY_SECURITY_COMMON_LAUNCH
            || requestCode == REQ_CODE_SET_SECURITY_PASSWORD
        ) {
            // Leaving verification or password setup without success ends this activity as
            // cancelled, so the caller of a result-returning start sees RESULT_CANCELED.
            if (resultCode != RESULT_OK) {
                finishMe(RESULT_CANCELED)
                return
            }

            toNextStepWithProgressDialog()

        } else if (requestCode == REQ_CODE_VERIFY_SECURITY_AFTER_CHANGING_DEVICE
            || requestCode == REQ_CODE_VERIFY_SECURITY_AFTER_STRENGTHEN
            || requestCode == REQ_CODE_VERIFY_SECURITY_AFTER_CHANGE_SESSION_ID
        ) {
            if (resultCode != RESULT_OK) {
                finishMe(RESULT_CANCELED)
                return
            }

            // After these verifications the presenter is called with true and no launch data, the
            // same way onCreate starts when it has no launch data.
            presenter.toNextStep(true)

        } else if (requestCode == REQ_CODE_CONFIRM_PAYMENT || requestCode == REQ_CODE_VERIFY_IDENTITY) {
            // The child's result code and intent are forwarded unchanged. For identity
            // verification this is how the verification response reaches the original caller.
            finishMe(resultCode, data)

        }
    }


    // Builds the app-bar updater and the progress dialog. Both are lateinit fields read elsewhere.
    private fun initUIComponents(){

        val appBarLayout = binding.toolbarLayout
        this.appBarUpdater = BaseAppBarUpdater(appBarLayout)

        // The page title is blank because the fragments or screens that follow provide the visible
        // content.
        appBarUpdater.setPageTitle("", false)

        this.progressDialog = ProgressDialogUtil.create(this)
    }

    // The dialog is shown before the presenter call and dismissed after it returns, if it is still
    // showing.
    private fun toNextStepWithProgressDialog(){
        progressDialog.show()
        presenter.toNextStep(false, launchData)
        // The presenter may already have closed the dialog or the activity through a view
        // callback, so dismissal is conditional.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    // Routes the launch data to its target feature, checking feature switches and user
    // permissions. It returns whether the caller should then finish this activity with RESULT_OK.
    // The value starts as true only for plain starts, and branches that show an alert set it to
    // false so the activity stays up until the alert is answered.
    private fun toEntrance(dataObj: LaunchData, nextStep: Int): Boolean{
        var closeActivity = !dataObj.isStartActivityForResult
        logger.log("toEntrance ${dataObj.launchType}")
        // A second call for the same launch type returns without navigating, so presenter
        // callbacks that arrive twice open the target only once.
        if (openedEntrance != null) {
            if (openedEntrance == dataObj.launchType) {
                logger.log("toEntrance repeatedly= $openedEntrance")
                return closeActivity
            }
        }
        openedEntrance = dataObj.launchType

        // Feature switches and user permissions are loaded fresh on every routing call.
        // electronicPaymentIdentity gates almost every branch below.
        val sfs = SystemFeatureSwitch(this).loadConfig()
        val permissions = UserPermissions(this).init()
        val electronicPaymentIdentity = permissions.isElectronicPaymentIdentity()

        // Alert listeners call finishMe, which sets RESULT_OK with no data before closing.
        val finishListener = DialogInterface.OnClickListener { _, _ ->
            finishMe()
        }

        // Upgrade path: opens the main tab screen with the competence screen on top of it in
        // upgrade mode, then closes this activity.
        val upgradeListener = DialogInterface.OnClickListener { _, _ ->
            MainTabbarActivity.onStartActivity(this@NextStepPageActivity)
            UserCompetenceActivity.onStartActivity(this@NextStepPageActivity, NextStepFlowType.Upgrade)
            finishMe()
        }

        // Second-level upgrade path: opens the main tab screen with the upgrade screen on top of
        // it, then closes this activity.
        val upgradeSecondListener = DialogInterface.OnClickListener { _, _ ->
            MainTabbarActivity.onStartActivity(this@NextStepPageActivity)
            UserUpgradeActivity.onStartActivity(this@NextStepPageActivity, NextStepFlowType.Upgrade)
            finishMe()
        }
        val urlSchemeListener = DialogInterface.OnClickListener { _, _ ->
            finishMe()
        }

        val paymentModuleListener = DialogInterface.OnClickListener { dialog, which ->
            finishMe()
        }

        // Calls finish() rather than finishMe, so a result already set with setResult, such as the
        // transfer failure response, is not overwritten with RESULT_OK.
        val closeActivityListener = DialogInterface.OnClickListener { _, _ -> finish() }
        // Launch types not listed fall to the else branch, which navigates nowhere and returns the
        // initial close flag.
        when(dataObj.launchType){
            // startHomeView finishes this activity itself. The returned flag can still make
            // toEntrancePage call finishMe, which also sets RESULT_OK.
            LaunchType.Default -> {
                startHomeView(nextStep, this)
                return closeActivity
            }
            LaunchType.BarcodePayment, LaunchType.PaymentSwitchMyFamiPay -> {
                if (electronicPaymentIdentity) {
                    val intent = Intent(this, PaymentQRcodeActivity::class.java)
                    // The same QR-code screen serves both types. The intent action tells it which
                    // mode to open in.
                    intent.action = when (dataObj.launchType) {
                        LaunchType.PaymentSwitchMyFamiPay -> "GOTO_PAYMENT_SWITCH_MYFAMIPAY"
                        else -> "GOTO_PAYMENT"
                    }
                    startActivity(intent)

                } else {
                    showAlertUserNeedToUpgradeToClass3(this, upgradeListener)
                    closeActivity = false
                }
            }

            // The barcode and both button titles are asserted non-null, so a PaymentConfirm launch
            // without them throws. The payment result comes back under REQ_CODE_CONFIRM_PAYMENT
            // and is forwarded by onActivityResult.
            LaunchType.PaymentConfirm -> {
                if (electronicPaymentIdentity) {

                    // Opens the screen only when the payment module's activity is available.
                    // Otherwise an error alert is shown and the activity stays open until the user
                    // dismisses it.
                    if (Distributor.checkActivity(ModuleType.Payment)) {
                        Distributor.PaymentActivityForResult(this, REQ_CODE_CONFIRM_PAYMENT,
                            dataObj.barcode!!, dataObj.additionalButtonTitle!!, dataObj.okButtonTitle!!)
                    } else {
                        AlertUtil.show(this, SdkError.PaymentModuleNotFound.formatMsg(this), paymentModuleListener)
                        closeActivity = false
                    }
                } else {
                    showAlertUserNeedToUpgradeToClass3(this, upgradeListener)
                    closeActivity = false
                }
            }

            // Eligible users get identity verification with a result. Others get an immediate
            // failure response carrying NOT_UPGRADED_YET, returned with RESULT_OK.
            LaunchType.VerifyIdentity -> {
                if (electronicPaymentIdentity) {
                    VerifySecurityActivity.startActivityForResult(this, REQ_CODE_VERIFY_IDENTITY, VerifySecurityType.VerifyIdentity)

                } else {
                    val intent = Intent()
                    intent.putExtra(ResVerifyIdentity.tag(), ResVerifyIdentity.fail(ErrorCodeVerifyIdentity.NOT_UPGRADED_YET) as Serializable)
                    finishMe(data = intent)
                }
            }

            LaunchType.TransactionPasswordSetting -> {
                if (electronicPaymentIdentity) {
                    ResetSecurityNumPwdActivity.startActivity(this)
                } else {
                    showAlertUserNeedToUpgradeToClass3(this, upgradeListener)
                    closeActivity = false
                }
            }

            LaunchType.TransactionDetails -> {
                if (electronicPaymentIdentity) {
                    TransactionRecordActivity.startActivity(this)
                } else {
                    showAlertUserNeedToUpgradeToClass3(this, upgradeListener)
                    closeActivity = false
                }
            }

            LaunchType.TopUp -> {
                if (electronicPaymentIdentity) {
                    SDKtoolActivity.onStartActivity(this, "GOTOSTROED")
                } else {
                    showAlertUserNeedToUpgradeToClass3(this, upgradeListener)
                    closeActivity = false
                }
            }

            // Shortcut transfer has three checks: the payment identity, the switch, and the
            // transfer permission. Every failure path sets RESULT_CANCELED with an
            // INTER_TRANSFER_FAIL response before its alert. The alert's button then calls
            // finish(), which keeps that result.
            LaunchType.TransferShortcut -> {
                if (electronicPaymentIdentity) {
                    val check: SwitchStatus
                    // If FISCApproveAppFactory does not approve the app, the server switch is not
                    // consulted. A closed status carrying the default maintenance text is built in
                    // its place.
                    if(FISCApproveAppFactory.checkAppApprove(this)) {
                        check = sfs.check(SystemSwitchId.INTER_TRANSFER)
                    } else {
                        check = SwitchStatus(false, this@NextStepPageActivity.getString(R.string.belveren_sdk_function_maintain_default_description))
                    }
                    // A closed switch is reported before a missing permission. If both fail, only
                    // the switch message is shown.
                    if (check.check && permissions.isTransfer()) {
                        // Registered under TAG with the activity's result registry. A cancelled
                        // transfer is reported as INTER_TRANSFER_CANCEL with RESULT_CANCELED. Any
                        // other result code and data are forwarded to the caller unchanged.
                        val activityResultLauncher = activityResultRegistry.register(TAG, ActivityResultContracts.StartActivityForResult()) { result ->
                            if (result.resultCode == RESULT_CANCELED) {
                                val intent = BaseSDKApiResponse(SDKAPIErrorCode.SUCCESS.errorCode, SDKAPIStatusCode.INTER_TRANSFER_CANCEL.code).toIntentWithResponse()
                                setResult(Activity.RESULT_CANCELED, intent)
                                finish()
                            } else {
                                finishMe(result.resultCode, result.data)
                            }
                        }

                        InterTransActivity.startActivity(this, InterTransActivity.MODE_ENTRANCE_SHORTCUT, dataObj.reqTransferShortcut, activityResultLauncher)

                    } else if (!check.check) {
                        val intent = BaseSDKApiResponse(SDKAPIErrorCode.SUCCESS.errorCode, SDKAPIStatusCode.INTER_TRANSFER_FAIL.code).toIntentWithResponse()
                        setResult(Activity.RESULT_CANCELED, intent)

                        AlertUtil.show(
                            this, getString(R.string.belveren_sdk_default_alert_title),
                            check.message, DialogInterface.OnClickListener { _, _ -> finish() },
                            getString(R.string.belveren_sdk_default_alert_btn_determine)
                        )
                        closeActivity = false

                    } else if (!permissions.isTransfer()) {
                        val intent = BaseSDKApiResponse(SDKAPIErrorCode.SUCCESS.errorCode, SDKAPIStatusCode.INTER_TRANSFER_FAIL.code).toIntentWithResponse()
                        setResult(Activity.RESULT_CANCELED, intent)

                        AlertUtil.show(
                            this, getString(R.string.belveren_sdk_user_permissions_upgrade_second_title),
                            getString(R.string.belveren_sdk_user_permissions_upgrade_second_message), DialogInterface.OnClickListener { _,  _ -> finish() },
                            getString(R.string.belveren_sdk_default_alert_btn_determine)
                        )
                        closeActivity = false
                    }
                } else {
                    val intent = BaseSDKApiResponse(SDKAPIErrorCode.SUCCESS.errorCode, SDKAPIStatusCode.INTER_TRANSFER_FAIL.code).toIntentWithResponse()
                    setResult(Activity.RESULT_CANCELED, intent)

                    showAlertUserNeedToUpgradeToClass3(this, closeActivityListener)
                    closeActivity = false
                }
            }

            // Ordinary transfer checks the permission before the switch. Without the permission,
            // an open switch leads to the second-level upgrade prompt and a closed switch leads to
            // the maintenance message.
            LaunchType.Transfer -> {
                if (electronicPaymentIdentity) {
                    val check = sfs.check(SystemSwitchId.TRANSFER)
                    if (permissions.isTransfer()) {
                        if (check.check) {
                            InterTransActivity.startActivity(this, InterTransActivity.MODE_ENTRANCE)
                        } else {
                            AlertUtil.show(
                                this, getString(R.string.belveren_sdk_default_alert_title),
                                check.message, finishListener,
                                getString(R.string.belveren_sdk_default_alert_btn_determine)
                            )
                            closeActivity = false
                        }

                    } else {
                        if (check.check) {
                            AlertUtil.show(
                                this, getString(R.string.belveren_sdk_user_permissions_upgrade_second_title),
                                getString(R.string.belveren_sdk_user_permissions_upgrade_second_message), upgradeSecondListener,
                                getString(R.string.belveren_sdk_default_alert_btn_determine)
                            )
                        } else {
                            AlertUtil.show(
                                this, getString(R.string.belveren_sdk_default_alert_title),
                                check.message, finishListener,
                                getString(R.string.belveren_sdk_default_alert_btn_determine)
                            )
                        }

                        closeActivity = false
                    }
                } else {
                    showAlertUserNeedToUpgradeToClass3(this, upgradeListener)
                    closeActivity = false
                }
            }

            LaunchType.ScanPayment -> {
                if (electronicPaymentIdentity) {
                    SDKtoolActivity.onStartActivity(this, "GOTO_SCAN_PAYMENT")
                } else {
                    showAlertUserNeedToUpgradeToClass3(this, upgradeListener)
                    closeActivity = false
                }
            }

            // A notification launch opens the notification detail when the notification switch is
            // on.
            LaunchType.Notification -> {
                if (electronicPaymentIdentity) {
                    val check = sfs.check(SystemSwitchId.NOTIFICATION)
                    if (check.check) {
                        // closeSdkActivity receives a list containing this activity before the
                        // next screen is opened.
                        ActivityUtil.closeSdkActivity(listOf(this))

                        // The param must parse as a Long. For example, "42" gives 42, while a
                        // null, blank or non-numeric param gives 0.
                        val id = if (LongUtil.isLong(dataObj.param ?: "")) dataObj.param!!.toLong() else 0L
                        NotificationInfoActivity.onStartActivity(this,id)
                    } else {
                        AlertUtil.show(
                            this, getString(R.string.belveren_sdk_default_alert_title),
                            check.message, finishListener,
                            getString(R.string.belveren_sdk_default_alert_btn_determine)
                        )

                        closeActivity = false
                    }
                } else {
                    showAlertUserNeedToUpgradeToClass3(this, upgradeListener)
                    closeActivity = false
                }
            }

            // The invite feature opens a web page whose URL and title come from the app config
            // keys shown.
            LaunchType.MGM -> {
                if (electronicPaymentIdentity) {
                    val check = sfs.check(SystemSwitchId.ADD_FRIEND)
                    if (check.check) {
                        // runBlocking holds this thread until the URL has been converted and the
                        // web page started, so the activity is still open when the method returns.
                        runBlocking {
                            val base_url = WebViewUtil.webViewTransferUrl(this@NextStepPageActivity, appConfigFactory.getText("MGMUrl"))
                            WebViewActivity.onStartActivity(this@NextStepPageActivity, appConfigFactory.getText("MGMTitle"), base_url)
                        }

                    } else {
                        AlertUtil.show(
                            this, getString(R.string.belveren_sdk_default_alert_title),
                            check.message, finishListener,
                            getString(R.string.belveren_sdk_default_alert_btn_determine)
                        )

                        closeActivity = false
                    }
                } else {
                    showAlertUserNeedToUpgradeToClass3(this, upgradeListener)
                    closeActivity = false
                }
            }

            // A URL-scheme launch routes on the parsed scheme type. A null parse result shows the
            // CheckUrlSchemeFail alert. Every type except HOME_PAGE needs the payment identity.
            // Branches that finish this activity themselves return false, so toEntrancePage does
            // not finish it a second time.
            LaunchType.UrlScheme -> {
                val appScheme = AppSchemeUtil.parserSchemeData(this, dataObj.schemeData)
                if (appScheme != null ){
                ActivityUtil.closeSdkActivity(listOf(this))

                LogUtil.log("appSchemeType","schemeType: ${appScheme.schemeType.name}")
                logger.log("schemeType= ${appScheme.schemeType}")
                // Online orders pass the scheme data, or an empty string when it is empty, to the
                // payment screen.
                if (appScheme.schemeType == AppSchemeType.onlineOrder && electronicPaymentIdentity) {
                    if (Distributor.checkActivity(ModuleType.Payment)) {
                        Distributor.PaymentActivity(this, if (!TextUtils.isEmpty(appScheme.data)) appScheme.data!! else "", "UrlScheme第二個按鈕", "UrlScheme ok按鈕", true)
                    } else {
                        AlertUtil.show(this, SdkError.PaymentModuleNotFound.formatMsg(this), paymentModuleListener)
                        closeActivity = false
                    }
            } else if(appScheme.schemeType == AppSchemeType.aclComplete && electronicPaymentIdentity) {
                // 綁定完成直接導入下個畫面(App導App)
                    LogUtil.log("付款", "AppSchemeType.aclComplete0 = ${AppSchemeType.aclComplete}")
                    LogUtil.log("付款", "appScheme.bankMessage = ${appScheme.bankMessage}")
                    LogUtil.log("付款", "appScheme.message = ${appScheme.message}")
                    // Non-numeric or missing status and level flags become 0, and empty messages
                    // become "". For example, status "3" gives 3, while status "x" gives 0.
                    val data = AccountLinkCompleteResultData(
                        if (IntUtil.isInt(appScheme.status)) appScheme.status!!.toInt() else 0,
                        if (!TextUtils.isEmpty(appScheme.message))
                            appScheme.message!!
                        else "",
                        if (IntUtil.isInt(appScheme.isLevelIDUpdate)) appScheme.isLevelIDUpdate!!.toInt() else 0,
                        if (!TextUtils.isEmpty(appScheme.bankMessage))
                            appScheme.bankMessage!!
                        else ""
                    )
                    AccountLinkCompleteResultActivity.onStartActivity(this,data)
                }else if (appScheme.schemeType == AppSchemeType.SUBSCRIPTION && electronicPaymentIdentity) {
                    SubscribeActivity.onStartActivity(this, appScheme.data ?: "")
                } else if (appScheme.schemeType == AppSchemeType.MICRO_FIN_SERVICE && electronicPaymentIdentity) {
//                        財金服務專區
                    return  FinancialServiceHomeActivity.onStartActivityWithQueryString(appScheme.data ?: "",this,appConfigFactory,finishListener)

                } else if (appScheme.schemeType == AppSchemeType.ESUN_ACL && electronicPaymentIdentity) {
                    // The settings screen is opened and this activity is closed here, so false is
                    // returned to keep toEntrancePage from finishing it again.
                    PaymentSettingActivity.startActivityByDeeplink(this@NextStepPageActivity)
                    finish()
                    return false
                } else if (appScheme.schemeType == AppSchemeType.CONVENIENCE && electronicPaymentIdentity) {
                    // The coroutine runs on the main thread. The tracking tag is sent on the IO
                    // dispatcher in a child coroutine while the title and URL are built and the
                    // web page is opened. This branch returns before the coroutine completes.
                    MainScope().launch {
                        launch(Dispatchers.IO) {
                            tag(Beagle.ActionTag.A7022)
                        }
                        val title : String = getString(R.string.belveren_sdk_home_item_convenience_services)
                        var baseURL : String = appConfigFactory.getText("ConvenienceServicesURL")
                        baseURL = WebViewUtil.webViewTransferUrl(this@NextStepPageActivity, baseURL)
                        WebViewActivity.onStartActivity(this@NextStepPageActivity, title, baseURL)
                    }
                } else if (appScheme.schemeType == AppSchemeType.TRAVEL && electronicPaymentIdentity) {
                    // The travel entry receives a callback that finishes this activity, so false
                    // is returned instead of finishing here.
                    BelverenFunctionEntry.goToTravel(this, appConfigFactory, appScheme.data ?: "") {
                        finish()
                    }
                    return false
                } else if (appScheme.schemeType == AppSchemeType.HOME_PAGE) {
                    startHomeView(nextStep, this)
                } else if (appScheme.schemeType == AppSchemeType.CARBON_CREDIT && electronicPaymentIdentity) {   // 碳儲值服務
                    // Only members on the carbon allow list get the carbon credit page. Other
                    // users are sent to the home view, and either way false is returned.
                    if (permissions.isCarbonAllowListMember()) {
                        BelverenFunctionEntry.goToCarbonCredits(this, appConfigFactory) {
                            finish()
                        }
                        return false
                    } else {
                        startHomeView(nextStep, this)
                        return false
                    }
                } else if (electronicPaymentIdentity) {
                    // Remaining scheme types for eligible users go to AppSchemeActivity with the
                    // raw scheme data, which is asserted non-null.
                    AppSchemeActivity.onStartActivity(this, dataObj.schemeData!!)
                } else {
                    showAlertUserNeedToUpgradeToClass3(this, upgradeListener)
                    closeActivity = false
                }
            } else {
                    // Shown when the scheme data cannot be parsed. Its listener calls finishMe
                    // when the user dismisses it.
                    AlertUtil.show(
                        this, getString(R.string.belveren_sdk_user_permissions_upgrade_first_title),
                        SdkErrorUtil.formatErrorMsg(this, SdkError.CheckUrlSchemeFail), urlSchemeListener,
                        getString(R.string.belveren_sdk_default_alert_btn_determine)
                    )
                    closeActivity = false
                }
            }
            else -> {
                return closeActivity
            }
        }
        return closeActivity
    }

    // Opens the main tab screen. For the underage and foreigner failure steps it also opens the
    // competence screen in upgrade mode on top. In both cases this activity is finished.
    private fun startHomeView(nextStep: Int, ctx: Activity) {
        if (arrayOf(NextStepFlow.UNDERAGE_FAIL, NextStepFlow.FOREIGNER_FAIL).contains(nextStep)) {
            MainTabbarActivity.onStartActivity(ctx)
            UserCompetenceActivity.onStartActivity(ctx, NextStepFlowType.Upgrade)
        } else {
            MainTabbarActivity.onStartActivity(ctx)
        }
        finish()
    }

    // Shows the alert asking the user to upgrade for payment features. The listener decides what
    // happens when the user dismisses it.
    private fun showAlertUserNeedToUpgradeToClass3(ctx: Context, listener: DialogInterface.OnClickListener) {
        AlertUtil.show(
            ctx, ctx.getString(R.string.belveren_sdk_user_permissions_upgrade_first_title),
            ctx.getString(R.string.belveren_sdk_user_permissions_upgrade_first_message), listener,
            ctx.getString(R.string.belveren_sdk_default_alert_btn_determine)
        )
    }

    // Sets the result before finishing so the caller receives it. Without arguments this means
    // RESULT_OK with no data.
    private fun finishMe(resultCode: Int = RESULT_OK, data: Intent? = null){
        setResult(resultCode, data)
        finish()
    }

    // Password setup returns under REQ_CODE_SET_SECURITY_PASSWORD, and only RESULT_OK lets the
    // flow continue.
    override fun toRegisterSetSecurityPassword() {
        RegisterSetSecurityPasswordActivity.startActivityForResult(this, REQ_CODE_SET_SECURITY_PASSWORD)
    }

    // The competence screen returns under the first upgrade request code, and onActivityResult
    // resumes the flow whatever its result.
    override fun toRegisterCompletePage() {
        UserCompetenceActivity.startActivityForResult(this, REQ_CODE_UPGRADE_TO_MEMBER_CLASS_1, NextStepFlowType.NextStep)
    }

    // Called by the presenter once the flow reaches the entrance. Without launch data the activity
    // finishes with RESULT_OK. With launch data, toEntrance decides whether to finish now.
    override fun toEntrancePage(nextStep: Int) {
        logger.log("toEntrance ${launchData != null}, nextStep: ${nextStep}")
        var canClose = true
        if (launchData != null) {
            canClose = toEntrance(launchData!!, nextStep)
        }
        if (canClose) {
            finishMe()
        }
    }

    // Terms re-agreement appears inside this activity's container. Its finish callback resumes the
    // presenter.
    override fun toReAgreeServiceTerms(termsType: TermsType) {
        val fragment = ReAgreeServiceTermsPageFragment.newInstance(termsType)
        supportFragmentManager.beginTransaction()
            .replace(R.id.rl_fragment_container, fragment, fragment::class.java.simpleName)
            .commit()
    }

    // Each verification type has its own request code, which decides how onActivityResult
    // continues. CommonLaunch and ChangeSessionId also pass CloseView as the success action. Any
    // other type starts nothing.
    override fun toVerifySecurity(verifyType: VerifySecurityType) {
        when(verifyType){
            VerifySecurityType.ChangeDevice -> {
                VerifySecurityActivity.startActivityForResult(this,
                    REQ_CODE_VERIFY_SECURITY_AFTER_CHANGING_DEVICE, verifyType)
            }
            VerifySecurityType.CommonLaunch -> {
                VerifySecurityActivity.startActivityForResult(this,
                    REQ_CODE_VERIFY_SECURITY_COMMON_LAUNCH, verifyType, null, VerifySuccessAction.CloseView)
            }
            VerifySecurityType.Strengthen -> {
                VerifySecurityActivity.startActivityForResult(this,
                    REQ_CODE_VERIFY_SECURITY_AFTER_STRENGTHEN, verifyType)
            }
            VerifySecurityType.ChangeSessionId -> {
                VerifySecurityActivity.startActivityForResult(this,
                    REQ_CODE_VERIFY_SECURITY_AFTER_CHANGE_SESSION_ID, verifyType, null, VerifySuccessAction.CloseView)
            }
            else -> {}
        }
    }

    // Replaces the container with the expired-identity page for foreigners.
    // finishExpireAuthIdentityForeigner resumes the flow afterwards.
    override fun toExpireAuthIdentityForeignerPage() {
        val fragment = ExpireAuthIdentityForeignerPageFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.rl_fragment_container, fragment, fragment::class.java.simpleName)
            .commit()
    }

    override fun toExpireAuthIdentityPage() {
        val fragment = ExpireAuthIdentityPageFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.rl_fragment_container, fragment, fragment::class.java.simpleName)
            .commit()
    }

    // The upgrade screen returns under the second upgrade request code, after which the flow
    // resumes.
    override fun toMemberUpgradePage() {
        UserUpgradeActivity.startActivityForResult(this, REQ_CODE_UPGRADE_TO_MEMBER_CLASS_2, NextStepFlowType.NextStep)
    }

    override fun onPageWebView(title: String, url: String, html: String) {

    }

    // Shows the failure page for the given step inside the container, replacing any step fragment
    // already there.
    override fun toCheckNextStepFailPage(nextStep: Int) {
        val fragment = CheckNextStepFailPageFragment.newInstance(nextStep)
        supportFragmentManager.beginTransaction()
            .replace(R.id.rl_fragment_container, fragment, fragment::class.java.simpleName)
            .commit()
    }

    // With no step left, the activity closes with RESULT_OK and no data.
    override fun noNextStep() {
        finishMe()
    }

    // The notice is shown first, and the reset screen opens only when the user confirms it. Its
    // result then resumes the flow.
    override fun toResetMatureSecurityNumPwd() {
        AlertUtil.show(this, R.string.belveren_sdk_set_mature_security_password_notice, DialogInterface.OnClickListener { dialog, which ->
            SetMatureSecurityNumPwdActivity.startActivityForResult(this, REQ_CODE_RESET_MATURE_SECURITY_NUM_PWD)
        })
    }

    override fun toResetMatureSecurityPattern() {
        AlertUtil.show(this, R.string.belveren_sdk_set_mature_security_password_notice, DialogInterface.OnClickListener { dialog, which ->
            SetMatureSecurityPatternActivity.startActivityForResult(this, REQ_CODE_RESET_MATURE_SECURITY_PATTERN)
        })
    }

    // The fragment listeners below resume the presenter with false and no launch data once their
    // page is done.
    override fun finishReAgreeServiceTerms() {
        presenter.toNextStep(false)
    }

    override fun finishExpireAuthIdentityForeigner() {
        presenter.toNextStep(false)
    }

    override fun finishExpireAuthIdentity() {
        presenter.toNextStep(false)
    }

    // Hands the base activity's network process to callers that need it for API calls.
    override fun aquireNetworkApiProcess(): NetworkApiProcess {
        return networkApiProcess
    }
}
