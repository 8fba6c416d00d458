/*
 * Decides whether biometric sign-in can be offered and starts it. A Samsung helper is preferred
 * whenever SamsungFingerprintHelper.isMaybeUsePassSDK is set and its init() succeeds. Otherwise
 * checkDeviceBiometric walks the API levels: below M there is no support, then the permission for
 * that level is checked, then BiometricManager from Q or FingerprintManager before Q decides. The
 * public authenticate overloads wrap the caller's BiometricAuthenticationCallback in a
 * BiometricPrompt.AuthenticationCallback tied to an activity or fragment. Both then share one
 * private step that either hands off to the Samsung dialog or shows the AndroidX prompt.
 */
package tw.com.belveren.core.util.biometrics

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import androidx.biometric.BiometricPrompt
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import tw.com.belveren.core.R
import tw.com.belveren.core.util.biometrics.fingerprint.samsung.SamsungFingerprintHelper
import tw.com.belveren.core.util.log.Logger

class BiometricUtil {
    companion object {

        internal val logger = Logger("BiometricUtil")

        /**
         * 檢查手機是否可用指紋辨識功能。
         *
         * @return 指紋應用的狀態。
         */
        fun checkDeviceBiometric(context: Context): DeviceBiometricStatus {

            var isToggleFingerprintSettings = DeviceBiometricStatus.No
            var useSamsungPassSDK = false

            // When the Samsung helper initialises, its registered-finger check alone decides the
            // result and every platform check below is skipped.
            if (SamsungFingerprintHelper.isMaybeUsePassSDK) {
                val samsungHelper = SamsungFingerprintHelper(context)
                if (samsungHelper.init()) {
                    useSamsungPassSDK = true
                    isToggleFingerprintSettings = checkSamsungPassSdkFingerprintSettings(samsungHelper)
                }
            }

            if (useSamsungPassSDK) {
                return isToggleFingerprintSettings
            }

            // Below M the platform has no fingerprint API, so the answer is No whatever the
            // hardware.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return DeviceBiometricStatus.No
            }

            // From P the USE_BIOMETRIC permission is checked, before that USE_FINGERPRINT; either
            // one missing gives No.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (!isPermitToUseBiometric(context)) {
                    return DeviceBiometricStatus.No
                }
            }
            else {
                if (!isPermitToUseFingerprint(context)) {
                    return DeviceBiometricStatus.No
                }
            }


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val biometricManager =
                    context.getSystemService(Context.BIOMETRIC_SERVICE) as BiometricManager?
                        ?: return DeviceBiometricStatus.No

                // Only BIOMETRIC_SUCCESS counts as Yes and NONE_ENROLLED as NoSetBiometricInfo.
                // Every other result, such as no hardware, maps to No.
                return when (biometricManager.canAuthenticate()) {
                    BiometricManager.BIOMETRIC_SUCCESS -> DeviceBiometricStatus.Yes
                    BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> DeviceBiometricStatus.NoSetBiometricInfo
                    else -> DeviceBiometricStatus.No
                }
            }
            else {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    val fingerprintManager =
                        context.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?
                            ?: return DeviceBiometricStatus.No

                    // Missing hardware is checked before enrollment, so a device without a sensor
                    // reports No rather than NoSetBiometricInfo.
                    if (!fingerprintManager.isHardwareDetected) {
                        return DeviceBiometricStatus.No
                    }

                    if (!fingerprintManager.hasEnrolledFingerprints()) {
                        return DeviceBiometricStatus.NoSetBiometricInfo
                    }

                    return DeviceBiometricStatus.Yes
                }
            }
            return DeviceBiometricStatus.No
        }

        private fun checkSamsungPassSdkFingerprintSettings(samsungFingerprintHelper: SamsungFingerprintHelper): DeviceBiometricStatus {
            // The helper must already have passed init(). No registered finger means the feature
            // exists but is not set up.
            return if (samsungFingerprintHelper.hasRegisteredFinger()) {
                DeviceBiometricStatus.Yes
            } else {
                DeviceBiometricStatus.NoSetBiometricInfo
            }
        }

        /**
         * 檢查 App 是否有權限使用生物辨識功能
         *
         * android.Manifest.permission.USE_BIOMETRIC = SDK 28 (Pie) 以上
         */
        fun isPermitToUseBiometric(ctx: Context): Boolean {
            return ActivityCompat.checkSelfPermission(
                ctx,
                Manifest.permission.USE_BIOMETRIC
            ) ==
                    PackageManager.PERMISSION_GRANTED
        }

        /**
         * 檢查 App 是否有權限使用指紋辨識功能
         *
         * android.Manifest.permission.USE_FINGERPRINT = SDK 23 (Marshmallow) ~ 27
         */
        fun isPermitToUseFingerprint(ctx: Context): Boolean {
            return ActivityCompat.checkSelfPermission(
                ctx,
                Manifest.permission.USE_FINGERPRINT
            ) ==
                    PackageManager.PERMISSION_GRANTED
        }

        /**
         * 以 FragmentActivity 建立 BiometricPrompt 並開始指紋辨識。
         */
        fun authenticate(activity: FragmentActivity, callback: BiometricAuthenticationCallback) {
            // Adapts the prompt callback to the library's abstract one. The error text becomes a
            // String, and success passes the result on; by default that calls the no-argument
            // onAuthSucceeded.
            val authCallback = object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    callback.onAuthError(errorCode, errString.toString())
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    callback.onAuthSucceeded(result)
                }

                override fun onAuthenticationFailed() {
                    callback.onAuthFailed()
                }
            }
            // The main executor makes the callbacks run on the main thread.
            val biometricPrompt =
                androidx.biometric.BiometricPrompt(
                    activity,
                    ContextCompat.getMainExecutor(activity),
                    authCallback
                )
            return authenticate(activity, biometricPrompt, callback)
        }

        fun authenticate(f: Fragment, callback: BiometricAuthenticationCallback) {

            // A fragment that is not attached does nothing at all: no prompt is shown and the
            // callback is never called.
            if (f.isAdded) {
                // The application context supplies the executor, the prompt strings and the
                // Samsung helper, so nothing here holds the fragment's context.
                val context = f.requireContext().applicationContext

                val authCallback = object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        callback.onAuthError(errorCode, errString.toString())
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        callback.onAuthSucceeded(result)
                    }

                    override fun onAuthenticationFailed() {
                        callback.onAuthFailed()
                    }
                }
                val biometricPrompt =
                    androidx.biometric.BiometricPrompt(
                        f,
                        ContextCompat.getMainExecutor(context),
                        authCallback
                    )

                return authenticate(context, biometricPrompt, callback)
            }
        }

        /**
         * @suppress
         */
        private fun authenticate(
            ctx: Context,
            prompt: androidx.biometric.BiometricPrompt,
            callback: BiometricAuthenticationCallback
        ) {

            // If the Samsung helper initialises, it shows its own dialog and reports to the same
            // callback. The prompt built by the caller is then left unshown.
            if (SamsungFingerprintHelper.isMaybeUsePassSDK) {
                val samsungHelper = SamsungFingerprintHelper(ctx)
                if (samsungHelper.init()) {
                    samsungHelper.requestAuthWithDialog(callback)
                    return
                }
            }

            // A negative button is set, so tapping it ends as ERROR_NEGATIVE_BUTTON, which
            // BiometricPresenter treats as a user cancel.
            val promptInfo =
                androidx.biometric.BiometricPrompt.PromptInfo.Builder()
                    .setTitle(ctx.getString(R.string.belveren_sdk_biometric_title))
                    .setNegativeButtonText(ctx.getString(R.string.belveren_sdk_biometric_btn_cancel))
                    .build()
            prompt.authenticate(promptInfo)
        }
    }
}
