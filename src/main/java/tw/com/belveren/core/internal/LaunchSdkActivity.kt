/*
 * Runs the SDK's start-up flow in an Android activity and reports how it ended. The companion
 * helpers put a LaunchData into the intent. onCreate reads it back and starts launchSdk on the
 * lifecycle scope while a progress UI shows. launchSdk calls the timestamp, key-exchange and
 * launch APIs on the IO dispatcher, then opens either the login/register page or the next-step
 * page. The result comes back through onActivityResult or a registered launcher, and finishMe ends
 * the activity. For VerifyIdentity launches, finishMe also hands a JSON result to the static
 * sSDKCallbackFunction and then clears it.
 */
package tw.com.belveren.core.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.constant.ApiTransCode
import tw.com.belveren.core.api.exception.ResSignVerifyFalseException
import tw.com.belveren.core.api.exception.SdkVersionNotValidException
import tw.com.belveren.core.api.process.KeyExchange
import tw.com.belveren.core.api.process.LaunchApi
import tw.com.belveren.core.api.process.SyncSystemTimestampApi
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.manager.CallbackFunction
import tw.com.belveren.core.manager.model.ErrorCodeVerifyIdentity
import tw.com.belveren.core.manager.model.ResVerifyIdentity
import tw.com.belveren.core.prefs.PrefsDataSource
import tw.com.belveren.core.register.view.LoginRegisterActivity
import tw.com.belveren.core.register.view.NextStepPageActivity
import tw.com.belveren.core.socket.SocketJobService
import tw.com.belveren.core.ui.AlertUtil
import tw.com.belveren.core.ui.UIUtil
import tw.com.belveren.core.ui.event.AlertListener
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.util.AppUtil
import tw.com.belveren.core.util.launchProgress
import tw.com.belveren.core.util.launch.LaunchData
import tw.com.belveren.core.util.launch.LaunchType
import tw.com.belveren.core.verify.VerifySecurityJobService

/**
 * Must be started with a LaunchData extra under FIELD_LAUNCH_DATA, because onCreate casts that
 * extra without a fallback.
 */
class LaunchSdkActivity : BaseActivity() {

    private val prefs = PrefsDataSource
    /**
     * Assigned in onCreate before launchSdk runs; its uiComponent drives the progress dialog that
     * launchSdk hides at the end.
     */
    private lateinit var apiProcess: NetworkApiProcess
    /**
     * Assigned in onCreate and read by finishMe, so finishMe can only run after onCreate has set
     * it.
     */
    private lateinit var launchData: LaunchData
    /**
     * Request codes of the two child flows; onActivityResult finishes this activity only for these
     * values, 1 for next-step and 0 for login/register.
     */
    private val REQ_CODE_NEXT_STEP_FLOW = 1
    private var REQ_CODE_LOGIN_OR_REGISTER = 0

    companion object {
        const val FIELD_LAUNCH_DATA = "FIELD_LAUNCH_DATA"
        private const val TAG = "LaunchSdkActivity"
        /**
         * Static, so it outlives the activity and holds one pending callback at a time: a second
         * launch replaces the first. finishMe consumes it and sets it to null, but only for
         * VerifyIdentity launches.
         */
        var sSDKCallbackFunction: CallbackFunction<in String>? = null

        /**
         * Returns launchData.isStartActivityForResult, so the caller knows whether a result will
         * come back. For example, true starts the activity for a result with
         * launchData.requestCode, and false starts it plainly.
         */
        fun startActivityByLaunchReqCode(
            activity: Activity,
            launchData: LaunchData,
            activityResultLauncher: ActivityResultLauncher<Intent>? = null
        ): Boolean {
            return (launchData.isStartActivityForResult).also {
                if (it)
                    startActivityForResult(
                        activity = activity,
                        reqCode = launchData.requestCode,
                        launchData = launchData,
                        activityResultLauncher = activityResultLauncher
                    )
                else
                    startActivity(
                        activity = activity,
                        launchData = launchData,
                        activityResultLauncher = activityResultLauncher
                    )
            }
        }

        /**
         * Fragment variant of the same choice; in the result case the result goes to the fragment,
         * in the plain case the host activity starts it.
         */
        fun startActivityByLaunchReqCode(
            fragment: Fragment,
            launchData: LaunchData,
            activityResultLauncher: ActivityResultLauncher<Intent>? = null
        ): Boolean {
            return (launchData.isStartActivityForResult).also {
                if (it)
                    startActivityForResult(
                        fragment = fragment,
                        reqCode = launchData.requestCode,
                        launchData = launchData,
                        activityResultLauncher = activityResultLauncher
                    )
                else
                    startActivity(
                        fragment = fragment,
                        launchData = launchData,
                        activityResultLauncher = activityResultLauncher
                    )
            }
        }

        fun startActivityByLaunchReqCode(
            activity: Activity,
            launchData: LaunchData,
            callbackFunction: CallbackFunction<in String>
        ): Boolean {
            // Stored before starting, so finishMe can report to it once the flow ends.
            sSDKCallbackFunction = callbackFunction

            return startActivityByLaunchReqCode(
                activity = activity,
                launchData = launchData,
                activityResultLauncher = null
            )
        }

        fun startActivity(
            activity: Activity,
            launchData: LaunchData,
            activityResultLauncher: ActivityResultLauncher<Intent>? = null,
        ) {
            // The LaunchData travels as a serializable extra, which onCreate reads back with
            // getSerializableExtra.
            val intent = Intent(activity, LaunchSdkActivity::class.java).apply {
                putExtra(FIELD_LAUNCH_DATA, launchData)
            }

            // launch returns Unit, which is non-null, so the run block runs only when no launcher
            // was given.
            activityResultLauncher?.launch(intent)
                ?: run {
                    activity.startActivity(intent)
                }
        }

        fun startActivity(
            fragment: Fragment,
            launchData: LaunchData,
            activityResultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(fragment.context, LaunchSdkActivity::class.java).apply {
                putExtra(FIELD_LAUNCH_DATA, launchData)
            }

            activityResultLauncher?.launch(intent)
                ?: run {
                    fragment.requireActivity().startActivity(intent)
                }
        }

        fun startActivityForResult(
            activity: Activity,
            reqCode: Int,
            launchData: LaunchData,
            activityResultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(activity, LaunchSdkActivity::class.java).apply {
                putExtra(FIELD_LAUNCH_DATA, launchData)
            }

            activityResultLauncher?.launch(intent)
                ?: run {
                    activity.startActivityForResult(intent, reqCode)
                }
        }

        fun startActivityForResult(
            fragment: Fragment,
            reqCode: Int,
            launchData: LaunchData,
            activityResultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent(fragment.context, LaunchSdkActivity::class.java).apply {
                putExtra(FIELD_LAUNCH_DATA, launchData)
            }

            activityResultLauncher?.launch(intent)
                ?: run {
                    // Started from the fragment, so without a launcher the result reaches the
                    // fragment's onActivityResult with reqCode.
                    fragment.startActivityForResult(intent, reqCode)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = this@LaunchSdkActivity
        //判斷 isInside 決定要使用預設 theme
        if (!AppUtil.isInside(this)) {
            // Called after super.onCreate but before any content is set, so the SDK theme still
            // applies to this activity's UI.
            setTheme(R.style.belveren_sdk_theme)
        }

        launchData = intent.getSerializableExtra(FIELD_LAUNCH_DATA) as LaunchData
        logger.log("launchData= $launchData")

        apiProcess = NetworkApiProcess(context)
        // lifecycle.coroutineScope cancels launchSdk if the activity is destroyed while the API
        // calls are still running.
        lifecycle.coroutineScope.launchProgress(apiProcess.uiComponent, true) {
            launchSdk(launchData, prefs)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results from other request codes are ignored, so this activity stays open for them.
        if (requestCode != REQ_CODE_LOGIN_OR_REGISTER && requestCode != REQ_CODE_NEXT_STEP_FLOW)
            return

        finishMe(resultCode, data)
    }

    private suspend fun launchSdk(launchData: LaunchData, prefs: PrefsDataSource) {
        val context = this@LaunchSdkActivity
        // Set to true when the child page is not started for a result; then no result will arrive,
        // so this method finishes the activity itself at the end.
        var flowFinished = false
        // Dismissing any API alert ends the whole flow with RESULT_CANCELED, which finishMe turns
        // into a BACK failure for VerifyIdentity.
        val alertListener = object : AlertListener {
            override fun onDismiss() {
                finishMe(Activity.RESULT_CANCELED)
            }
        }

        val isLoginStatus = UserInfoUtil.isLoginStatus(prefs)

        launch {
            // The security job is scheduled on both the logged-in and the logged-out path.
            VerifySecurityJobService.scheduleJob(context)
        }

        try {
            // Logged-out path: the calls run in this order on IO. A throw from any step skips the
            // rest and goes to the catch block, so no child page opens.
            if (!isLoginStatus) {
                withContext(Dispatchers.IO) {
                    SyncSystemTimestampApi(
                        context = context,
                        apiProcess = apiProcess,
                        prefs = prefs
                    )
                        .setAlertListener(alertListener).exec()

                    KeyExchange(
                        ctx = context,
                        apiProcess = apiProcess,
                        prefs = prefs
                    ).setAlertListener(alertListener).exec()

                    LaunchApi(
                        context = context,
                        apiProcess = apiProcess,
                        prefs = prefs,
                        launchData = launchData
                    ).setAlertListener(alertListener).exec(isLogin = false)

                    // withContext waits for its child coroutines, so socket scheduling completes
                    // before the login/register page is started.
                    launch(Dispatchers.IO) {
                        SocketJobService.scheduleJob(context)
                    }
                }

                // Uses REQ_CODE_LOGIN_OR_REGISTER (0), so the page's result is handled by
                // onActivityResult.
                flowFinished = !LoginRegisterActivity.startActivityByLaunchReqCode(
                    activity = this@LaunchSdkActivity,
                    launchData = launchData,
                    requestCode = REQ_CODE_LOGIN_OR_REGISTER
                )
            } else {
                // Logged-in path: same timestamp sync, but no key exchange, and the launch call is
                // told which login-info and maintenance data launchData asks for.
                withContext(Dispatchers.IO) {
                    SyncSystemTimestampApi(
                        context = context,
                        apiProcess = apiProcess,
                        prefs = prefs
                    )
                        .setAlertListener(alertListener).exec()

                    LaunchApi(
                        context = context,
                        apiProcess = apiProcess,
                        prefs = prefs,
                        launchData = launchData
                    ).setAlertListener(alertListener).exec(
                        isLogin = true,
                        isNeedLoginInfo = launchData.isNeedLoginInfo,
                        isNeedMaintainStats = launchData.isNeedMaintainStatus
                    )

                    launch {
                        // The socket job is scheduled here only when launchData.isNeedSocket;
                        // withContext still waits for this child before returning.
                        if (launchData.isNeedSocket) SocketJobService.scheduleJob(context)
                    }
                }

                flowFinished = !NextStepPageActivity.startActivityByLaunchReqCode(
                    activity = this@LaunchSdkActivity,
                    launchData = launchData,
                    isVerifySecurityCommonLaunch = true,
                    reqCode = REQ_CODE_NEXT_STEP_FLOW,
                    activityResultLauncher = activityResultRegistry.register(
                        TAG,
                        ActivityResultContracts.StartActivityForResult()
                    ) { result ->
                        finishMe(result.resultCode, result.data)
                    }
                )
            }
        } catch (e: Exception) {
            // SDK-version failures show an alert. Other failures during a VerifyIdentity launch
            // return a failure result. All remaining errors are only logged, and flowFinished
            // stays false, so nothing below finishes the activity.
            when {
                e is SdkVersionNotValidException -> {
                    AlertUtil.showSdkVerInvalidAlert(this@LaunchSdkActivity, e)
                }
                launchData.launchType == LaunchType.VerifyIdentity -> {
                    handleDuplicateLogin(e)
                }
                else -> {
                    logger.exceptionLog(e)
                }
            }
        }

        // 關閉 進度 UI
        apiProcess.uiComponent.hideProgressDialog()

        // Finishes with the defaults RESULT_OK and no data.
        if (flowFinished) finishMe()
    }

    private fun handleDuplicateLogin(e: Exception) {
        // Maps the failure to an error code. For example, a ResSignVerifyFalseException whose body
        // transCode equals DuplicatedLogin's code gives DUPLICATE_LOG_IN; a null body or any other
        // exception gives UNKNOWN.
        val errorCode = e.let {
            if (it is ResSignVerifyFalseException) {
                if (it.responseBody?.transCode == ApiTransCode.DuplicatedLogin.code)
                    ErrorCodeVerifyIdentity.DUPLICATE_LOG_IN
                else
                    ErrorCodeVerifyIdentity.UNKNOWN
            } else {
                ErrorCodeVerifyIdentity.UNKNOWN
            }
        }

        // finishMe is called with the default RESULT_OK, so it reads this extra instead of
        // replacing it with a BACK failure.
        val data = Intent().apply { putExtra(ResVerifyIdentity.tag(), ResVerifyIdentity.fail(errorCode)) }
        finishMe(data = data)
    }

    /**
     * finish
     *
     * launchType 為 VerifyIdentity 才要回傳 Callback
     */
    private fun finishMe(resultCode: Int = Activity.RESULT_OK, data: Intent? = null) {
        if (launchData.launchType == LaunchType.VerifyIdentity) {
            // A cancel always becomes a BACK failure and ignores data. Otherwise the result is
            // read from the extra, and a missing or differently typed extra gives null, so no
            // callback runs even though the reference is still cleared.
            val result = if (resultCode == Activity.RESULT_CANCELED) {
                ResVerifyIdentity.fail(ErrorCodeVerifyIdentity.BACK)
            } else {
                data?.getSerializableExtra(ResVerifyIdentity.tag()) as? ResVerifyIdentity
            }

            // 回傳結果
            result?.let {
                sSDKCallbackFunction?.callback(it.toJsonString())
            }

            // 釋放資源
            sSDKCallbackFunction = null
        }

        // Set before finish so the caller's launcher or onActivityResult receives the code and
        // data.
        setResult(resultCode, data)
        finish()
        // The closing animation is applied right after finish so it replaces the default exit
        // transition.
        UIUtil.closeActivityAnim(this@LaunchSdkActivity)
    }
}
