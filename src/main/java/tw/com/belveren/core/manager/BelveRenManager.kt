/*
 * Exposes the SDK's static entry points for a host app. They configure the environment, pass user
 * info, report login state, open SDK screens and return their results, and clear or unbind the
 * stored user. Most launch methods first record a function tag and run
 * BelveRenPrompt.checkPromptAlert with a Runnable and an optional callBackTask. That Runnable then
 * starts LaunchSdkActivity from a coroutine, with LaunchData built by LaunchUtil, either directly
 * through launchSdk or through verifySecurityLaunchSdk. Results reach the host either as a JSON
 * string from BaseSDKApiResponse passed to a CallbackFunction, or through the host's own result
 * handling, which it passes to goToPaymentConfirmResult. Background work starts on new
 * IO-dispatcher scopes that are not stored, so callers cannot wait for it or cancel it.
 */
package tw.com.belveren.core.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.belveren.trackingsdk.tag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.process.SDKManagerApi
import tw.com.belveren.core.config.fixed.StaticFileUtil
import tw.com.belveren.core.internal.EventType
import tw.com.belveren.core.internal.LaunchSdkActivity
import tw.com.belveren.core.internal.BelveRenEventBroadcaster
import tw.com.belveren.core.intertransfer.model.ReqTransferShortcut
import tw.com.belveren.core.manager.model.BaseSDKApiResponse
import tw.com.belveren.core.manager.model.SDKAPIErrorCode
import tw.com.belveren.core.manager.model.SDKAPIStatusCode
import tw.com.belveren.core.prefs.PrefsDataSourceFactory
import tw.com.belveren.core.ui.ActivityUtil
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.user.UserPermissions
import tw.com.belveren.core.util.LaunchUtil
import tw.com.belveren.core.util.launch.LaunchData
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger
import v1.Beagle

class BelveRenManager {
    companion object {
        private const val TAG = "BelveRenManager"
        internal val logger = Logger(TAG)

        /**
         * Extra key read from the result Intent in goToPaymentConfirmResult to fill buttonId; the
         * left and right values below are strings a host can compare buttonId against, and nothing
         * in this class reads them.
         */
        const val ONLINE_PAYMENT_BTN = "ONLINE_PAYMENT_BTN"

        const val ONLINE_PAYMENT_LEFT_BTN_VALUE = "1"
        const val ONLINE_PAYMENT_RIGHT_BTN_VALUE = "0"

        /**
         * Result codes handled in goToPaymentConfirmResult next to RESULT_OK and RESULT_CANCELED;
         * any other code leaves callbackStatus at whatever GoToPaymentConfirmCallbackData starts
         * with.
         */
        const val ONLINE_PAYMENT_SUCCESS_INT = 111
        const val ONLINE_PAYMENT_CANCEL_INT = 112
        const val ONLINE_PAYMENT_FAIL_INT = 113

        /**
         * Public key names for the host; none of them is read anywhere in this class.
         */
        const val FIELD_IS_VERIFY_SECURITY = "FIELD_IS_VERIFY_SECURITY"
        const val FIELD_ADDITIONAL_BUTTON_TITLE = "FIELD_ADDITIONAL_BUTTON_TITLE"
        const val FIELD_OK_BUTTON_TITLE = "FIELD_OK_BUTTON_TITLE"
        const val FIELD_BARCODE = "FIELD_BARCODE"

        /**
         * runBlocking holds the caller's thread until configureApp returns; the environment is
         * always EnvType.parse(1), not a parameter.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun configure(applicationContext: Context, appName: String) {
            val type = EnvType.parse(1)
            runBlocking {
                configureApp(applicationContext, appName, type)
            }
        }

        /**
         * Takes the app name from the package instead of from the caller; when getOutSideAppName
         * returns null, return@runBlocking exits and configureApp is skipped, with no error
         * raised.
         */
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class, InterruptedException::class)
        fun configure(applicationContext: Context, envType: EnvType) {
            runBlocking {
                var appName = getOutSideAppName(applicationContext) ?: return@runBlocking
                configureApp(applicationContext, appName, envType)
            }
        }

        /**
         * Only the two listed package names get a name; for them the app's string resource named
         * app_name is looked up by identifier at runtime, and a failed getResourcesForApplication
         * throws NameNotFoundException up to configure. Any other package returns null.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        private fun getOutSideAppName(applicationContext: Context): String? {
            val packageName = applicationContext.packageName
            val packageManager = applicationContext.packageManager
            return when (packageName) {
                "tw.com.belveren.oneapp.uat", "tw.com.belveren.oneapp" -> {
                    val packageResource = packageManager.getResourcesForApplication(packageName)
                    packageResource.getString(
                        packageResource.getIdentifier(
                            "app_name", "string", packageName
                        )
                    )
                }
                else -> {
                    null
                }
            }
        }

        /**
         * Returns at once; runSetUserInfo runs on an IO-dispatcher coroutine, so the callback
         * fires from whatever thread that function uses. The argument order changes here: appToken
         * comes second in this signature but fourth in the runSetUserInfo call.
         */
        @JvmStatic
        fun setUserInfo(
            activity: Activity,
            appToken: String,
            eInvoiceCarrier: String? = "",
            cellPhone: String? = "",
            callback: CallbackFunction<in String>
        ) {
            tag(Beagle.SdkFunctionTag.SF2)
            CoroutineScope(Dispatchers.IO).launch {
                runSetUserInfo(activity, eInvoiceCarrier, cellPhone, appToken, callback)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun entrance(
            activity: Activity, type: EntranceType, callBackTask: Runnable? = null
        ) {
            when (type) {
                EntranceType.Default -> tag(Beagle.SdkFunctionTag.SF13)
                EntranceType.Payment -> tag(Beagle.SdkFunctionTag.SF14)
                EntranceType.Transfer -> tag(Beagle.SdkFunctionTag.SF15)
                EntranceType.TopUp -> tag(Beagle.SdkFunctionTag.SF16)
                EntranceType.ScanPayment -> tag(Beagle.SdkFunctionTag.SF17)
                EntranceType.TransactionDetails -> tag(Beagle.SdkFunctionTag.SF18)
                EntranceType.TransactionPasswordSetting -> tag(Beagle.SdkFunctionTag.SF19)
                EntranceType.MGM -> tag(Beagle.SdkFunctionTag.SF20)
                EntranceType.PaymentSwitchMyFamiPay -> tag(Beagle.SdkFunctionTag.SF21)
                EntranceType.OneApp -> Unit
            }

            // Each call creates a new MainScope that is never stored, so this launch is not tied
            // to the activity's lifecycle, unlike the lifecycleScope used in goToTransfer.
            BelveRenPrompt.checkPromptAlert(activity, Runnable {
                MainScope().launch {
                    verifySecurityLaunchSdk(activity, LaunchUtil.creadtLaunchData(type))
                }
            }, callBackTask)
        }

        /**
         * The start method depends on whether a fragment is given: with one, LaunchSdkActivity
         * starts from the fragment and the activity argument goes unused. The optional launcher is
         * passed on as is, including null.
         */
        fun launchSdk(
            activity: Activity,
            launchData: LaunchData,
            fragment: Fragment? = null,
            activityResultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            when (fragment == null) {
                true -> LaunchSdkActivity.startActivityByLaunchReqCode(
                    activity, launchData, activityResultLauncher
                )
                false -> LaunchSdkActivity.startActivityByLaunchReqCode(
                    fragment, launchData, activityResultLauncher
                )
            }
        }

        /**
         * Hands the String callback straight to LaunchSdkActivity, skipping both the prompt check
         * and verifySecurityLaunchSdkBody.
         */
        fun launchSdk(
            activity: Activity, launchData: LaunchData, callback: CallbackFunction<in String>
        ) {
            LaunchSdkActivity.startActivityByLaunchReqCode(activity, launchData, callback)
        }

        /**
         * coroutineScope suspends until verifySecurityLaunchSdkBody and any children it launches
         * finish, and rethrows their failure into the calling coroutine.
         */
        private suspend fun verifySecurityLaunchSdk(
            activity: Activity,
            launchData: LaunchData,
            fragment: Fragment? = null,
            activityResultLauncher: ActivityResultLauncher<Intent>? = null
        ) = coroutineScope {
            verifySecurityLaunchSdkBody(activity, launchData, fragment, activityResultLauncher)
        }

        /**
         * Registers on the activity's ActivityResultRegistry without a LifecycleOwner, which lets
         * goToTransfer register from inside a coroutine after onCreate; the key is always TAG, so
         * each registration replaces the callback stored under that key.
         */
        private fun getEntranceResultLauncher(
            activity: AppCompatActivity, launchData: LaunchData, callback: CallbackFunction<in String>
        ) = activity.activityResultRegistry.register(
            TAG, ActivityResultContracts.StartActivityForResult()
        ) { result ->
            logger.log("onActivityResult(${result.resultCode})")
            // Uses the BaseSDKApiResponse the SDK screen put in the result Intent; a null Intent,
            // a missing extra or another type yields UNKNOWN paired with the exit status code for
            // this launch type.
            val baseSDKApiResponse = when (val serializable =
                result.data?.getSerializableExtra("BaseSDKApiResponse")) {
                is BaseSDKApiResponse -> {
                    serializable.toJsonString()
                }
                else -> {
                    BaseSDKApiResponse(
                        SDKAPIErrorCode.UNKNOWN.errorCode, launchData.getExitSDKAPIStatusCodeByLaunchType()
                    ).toJsonString()
                }
            }
            logger.log("baseSDKApiResponse: $baseSDKApiResponse")
            callback.callback(baseSDKApiResponse)
        }

        /**
         * Runs on the caller's thread and always reports Success; payment qualification is checked
         * first, so a qualified user reports IS_PAYMENT_QUALIFIED whatever isLoginStatus returns.
         */
        @JvmStatic
        fun loginStatus(
            activity: Activity, callback: CallbackFunction<in LoginStatusCallbackData>
        ) {
            tag(Beagle.SdkFunctionTag.SF3)
            val isPaymentQualified = UserPermissions(activity).init().isElectronicPaymentIdentity()
            val isLoginStatus = UserInfoUtil.isLoginStatus(activity)
            val data = LoginStatusCallbackData()
            data.callbackStatus = CallbackStatus.Success
            data.status = when {
                isPaymentQualified -> LoginStatus.IS_PAYMENT_QUALIFIED.status
                isLoginStatus -> LoginStatus.IS_LOGIN.status
                else -> LoginStatus.NOT_LOGIN.status
            }
            callback.callback(data)
        }

        /**
         * Forwards to the overload below with a null callBackTask.
         */
        @JvmStatic
        fun goToPaymentConfirm(
            activity: Activity,
            requestCode: Int,
            barCode: String,
            additionalButtonTitle: String,
            okButtonTitle: String
        ) {
            tag(Beagle.SdkFunctionTag.SF4)
            goToPaymentConfirm(activity, requestCode, barCode, additionalButtonTitle, okButtonTitle, null)
        }

        /**
         * Unlike the fragment overload, this calls launchSdk directly and skips
         * verifySecurityLaunchSdkBody; requestCode travels inside the LaunchData built by
         * creadtPaymentConfirmLaunchData.
         */
        @JvmStatic
        fun goToPaymentConfirm(
            activity: Activity,
            requestCode: Int,
            barCode: String,
            additionalButtonTitle: String,
            okButtonTitle: String,
            callBackTask: Runnable? = null
        ) {
            tag(Beagle.SdkFunctionTag.SF4)

            BelveRenPrompt.checkPromptAlert(activity, Runnable {
                MainScope().launch {
                    launchSdk(
                        activity, LaunchUtil.creadtPaymentConfirmLaunchData(
                            requestCode, barCode, additionalButtonTitle, okButtonTitle
                        )
                    )
                }
            }, callBackTask)

        }

        @JvmStatic
        fun goToPaymentConfirm(
            activity: Activity,
            requestCode: Int,
            fragment: Fragment,
            barCode: String,
            additionalButtonTitle: String,
            okButtonTitle: String
        ) {
            tag(Beagle.SdkFunctionTag.SF4)
            goToPaymentConfirm(activity, requestCode, fragment, barCode, additionalButtonTitle, okButtonTitle, null)
        }

        /**
         * Passes the fragment through so LaunchSdkActivity starts from it, and goes through
         * verifySecurityLaunchSdk, unlike the overload without a fragment.
         */
        @JvmStatic
        fun goToPaymentConfirm(
            activity: Activity,
            requestCode: Int,
            fragment: Fragment,
            barCode: String,
            additionalButtonTitle: String,
            okButtonTitle: String,
            callBackTask: Runnable? = null
        ) {
            tag(Beagle.SdkFunctionTag.SF4)

            BelveRenPrompt.checkPromptAlert(activity, Runnable {
                MainScope().launch {
                    verifySecurityLaunchSdk(
                        activity, LaunchUtil.creadtPaymentConfirmLaunchData(
                            requestCode, barCode, additionalButtonTitle, okButtonTitle
                        ), fragment
                    )
                }
            }, callBackTask)
        }

        /**
         * Maps the result code to a status: RESULT_OK and 111 give Success, RESULT_CANCELED and
         * 112 give Cancel, 113 gives Fail, and any other code leaves callbackStatus unchanged. For
         * example, a result code of 5 returns the default status with whatever buttonId was read.
         */
        @JvmStatic
        fun goToPaymentConfirmResult(
            activity: Activity,
            resultCode: Int,
            data: Intent?,
            callback: CallbackFunction<in GoToPaymentConfirmCallbackData>
        ) {
            tag(Beagle.SdkFunctionTag.SF5)
            val resultData = GoToPaymentConfirmCallbackData().apply {
                LogUtil.log("付款-線上-goToPaymentConfirmResult", "resultCode = $resultCode")
                data?.let {
                    LogUtil.log(
                        "付款-線上-goToPaymentConfirmResult", "data = ${data.getStringExtra("ONLINE_PAYMENT_BTN")}"
                    )
                    // Null when the Intent lacks the extra; the run branch below only handles a
                    // null Intent, because the let block returns Unit.
                    buttonId = data.getStringExtra(ONLINE_PAYMENT_BTN)
                } ?: run {
                    buttonId = null
                }
            }

            when (resultCode) {
                Activity.RESULT_OK -> {
                    resultData.callbackStatus = CallbackStatus.Success
                }
                Activity.RESULT_CANCELED -> {
                    resultData.callbackStatus = CallbackStatus.Cancel
                }
                ONLINE_PAYMENT_SUCCESS_INT -> {
                    resultData.callbackStatus = CallbackStatus.Success
                }
                ONLINE_PAYMENT_CANCEL_INT -> {
                    resultData.callbackStatus = CallbackStatus.Cancel
                }
                ONLINE_PAYMENT_FAIL_INT -> {
                    resultData.callbackStatus = CallbackStatus.Fail
                }
            }

            callback.callback(resultData)
        }

        /**
         * Validation happens before any UI. The bank code must appear in the bundled list from
         * StaticFileUtil, the trimmed account must be 1 to 16 characters, and the amount must be
         * above zero. A failure calls back at once with INTER_TRANSFER_FAIL and the first failing
         * check's code only: an unknown bank with an empty account reports BANK_CODE_NOT_EXIST.
         */
        @JvmStatic
        fun goToTransfer(
            activity: AppCompatActivity,
            bankCode: String,
            account: String,
            amount: Double,
            transferMessage: String?,
            callback: CallbackFunction<in String>,
            callBackTask: Runnable? = null
        ) {
            tag(Beagle.SdkFunctionTag.SF6)

            val isBankCodeExist = StaticFileUtil.listBankInfo(activity.applicationContext)
                .any { bankInfoData -> bankInfoData.code == bankCode }
            val isAccountValid = (1..16).contains(account.trim().length)
            val isAmountValid = (amount > 0)
            // Keeps at most the first 20 characters, so a 25-character message loses its last 5;
            // null stays null and is sent as null. Despite its name, the value is the message text
            // itself.
            val isTransferMessageValid = transferMessage?.take(20)

            if (!isBankCodeExist || !isAccountValid || !isAmountValid) {
                val baseSDKApiResponse = BaseSDKApiResponse(
                    when {
                        !isBankCodeExist ->
                            SDKAPIErrorCode.BANK_CODE_NOT_EXIST.errorCode
                        !isAccountValid ->
                            SDKAPIErrorCode.ACCOUNT_LENGTH_ERROR.errorCode
                        !isAmountValid ->
                            SDKAPIErrorCode.AMOUNT_ERROR.errorCode
                        else -> SDKAPIErrorCode.UNKNOWN.errorCode
                    }, SDKAPIStatusCode.INTER_TRANSFER_FAIL.code
                ).toJsonString()
                logger.log("baseSDKApiResponse: $baseSDKApiResponse")
                callback.callback(baseSDKApiResponse)
                return
            }

            // The account is trimmed again so the request carries the same value that passed the
            // length check.
            val reqTransferShortcut = ReqTransferShortcut(
                bankCode, account.trim(), amount, isTransferMessageValid
            )
            val launchData = LaunchUtil.createTransferValueLaunchData(reqTransferShortcut)

            BelveRenPrompt.checkPromptAlert(activity, Runnable {
                // lifecycleScope cancels this launch if the activity is destroyed; the launcher is
                // registered before verifySecurityLaunchSdk so the SDK screen's result reaches
                // callback as JSON.
                activity.lifecycleScope.launch {
                    val activityResultLauncher = getEntranceResultLauncher(
                        activity, launchData, callback
                    )
                    verifySecurityLaunchSdk(activity, launchData, activityResultLauncher = activityResultLauncher)
                }
            }, callBackTask)
        }

        @JvmStatic
        fun notificationActionHandle(activity: Activity, functionid: String, param: String) {
            tag(Beagle.SdkFunctionTag.SF7)
            notificationActionHandle(activity, functionid, param, null)
        }

        @JvmStatic
        fun notificationActionHandle(
            activity: Activity, functionid: String, param: String, callBackTask: Runnable? = null
        ) {
            tag(Beagle.SdkFunctionTag.SF7)
            BelveRenPrompt.checkPromptAlert(activity, Runnable {
                MainScope().launch {
                    // An unaccepted functionid launches nothing, and neither a callback nor an
                    // error signals it.
                    if (LaunchUtil.checkNotificationFunctionId(functionid)) {
                        verifySecurityLaunchSdk(
                            activity, LaunchUtil.creadtNotificationLaunchData(functionid, param)
                        )
                    }
                }
            }, callBackTask)
        }

        /**
         * clearDataTask is started on an IO thread and not awaited, so it may still be running
         * after this method returns; the logout event is broadcast before logoutClear removes
         * local user data.
         */
        @JvmStatic
        fun clearData(context: Context) {
            CoroutineScope(Dispatchers.IO).launch {
                clearDataTask()
            }
            BelveRenEventBroadcaster.sendEvent(context, EventType.onLogout)
            tag(Beagle.SdkFunctionTag.SF8)
            UserInfoUtil.logoutClear(context)
        }

        /**
         * There are three outcomes. If logged in with a non-empty famiMember, the server unbind
         * runs through SDKManagerApi and removeBindAccountCallback reports the result. If logged
         * in without a famiMember, local logout runs and Success is reported. If not logged in,
         * Success is reported with nothing changed. In all three cases removeBindAccountTask then
         * starts on IO without being awaited.
         */
        @JvmStatic
        fun removeBindAccount(context: Context, callback: CallbackFunction<in RemoveBindAccountData>) {
            tag(Beagle.SdkFunctionTag.SF9)
            val removeBindAccountData = RemoveBindAccountData()
            val userPrefsDataSource = PrefsDataSourceFactory.getPrefsDataSource(context)
            if (UserInfoUtil.isLoginStatus(userPrefsDataSource)) {
                val famiMember = UserInfoUtil.getUserInfo(userPrefsDataSource)?.famiMember
                // TextUtils.isEmpty is true for null, so famiMember is non-null past this check.
                if (!TextUtils.isEmpty(famiMember)) {
                    val userToken = userPrefsDataSource.getUserInfoToken()
                    SDKManagerApi(
                        context, NetworkApiProcess(context), removeBindAccountCallback(
                            context, removeBindAccountData, callback
                        )
                    ).exec(famiMember!!, userToken)
                } else {
                    UserInfoUtil.logoutClear(context)
                    removeBindAccountData.callbackStatus = CallbackStatus.Success
                    callback.callback(removeBindAccountData)
                }
            } else {
                removeBindAccountData.callbackStatus = CallbackStatus.Success
                callback.callback(removeBindAccountData)
            }
            CoroutineScope(Dispatchers.IO).launch {
                removeBindAccountTask()
            }
        }

        /**
         * Records SF10 and closes the SDK activity through ActivityUtil, with no prompt check and
         * no callback.
         */
        @JvmStatic
        fun forceDismissUI(context: Context) {
            tag(Beagle.SdkFunctionTag.SF10)
            ActivityUtil.closeSdkActivity()
        }

        @JvmStatic
        fun urlSchemeHandle(activity: Activity, schemeData: String) {
            tag(Beagle.SdkFunctionTag.SF11)
            urlSchemeHandle(activity, schemeData, null)
        }

        /**
         * Like the payment overload without a fragment, this goes straight to launchSdk and skips
         * verifySecurityLaunchSdkBody.
         */
        @JvmStatic
        fun urlSchemeHandle(
            activity: Activity, schemeData: String, callBackTask: Runnable? = null
        ) {
            tag(Beagle.SdkFunctionTag.SF11)
            BelveRenPrompt.checkPromptAlert(activity, Runnable {
                MainScope().launch {
                    launchSdk(activity, LaunchUtil.creadtUrlSchemeLaunchData(schemeData))
                }
            }, callBackTask)
        }

        @JvmStatic
        fun verifyIdentity(activity: Activity, callback: CallbackFunction<in String>) {
            tag(Beagle.SdkFunctionTag.SF12)
            // Login state is read synchronously here, so verifyIdentityTask gets the value from
            // call time even though it runs later on the main dispatcher.
            val isLogin = UserInfoUtil.isLoginStatus(activity)
            MainScope().launch {
                verifyIdentityTask(isLogin, activity, callback)
            }
        }

        /**
         * Returns a fixed string literal; nothing is read from the package or build configuration.
         */
        @JvmStatic
        fun getCoreVersion(): String = "1.21.0.43"
    }
}
