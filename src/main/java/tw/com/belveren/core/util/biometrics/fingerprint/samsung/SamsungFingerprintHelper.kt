/*
 * Wraps the Samsung Pass fingerprint library. init() initializes Spass and, when the fingerprint
 * feature is available, creates the SpassFingerprint that every later call uses. requestAuth and
 * requestAuthWithDialog store one BiometricAuthenticationCallback and start identification with
 * one of two listeners. Each listener maps library status codes onto the callback's succeeded,
 * failed and error methods. A separate path registers a broadcast receiver for fingerprint add,
 * remove and reset actions and keeps it in a field, so the no-argument unregister can remove it.
 * init() must return true before hasRegisteredFinger or either request method runs, because the
 * lateinit fields are set only there.
 */
package tw.com.belveren.core.util.biometrics.fingerprint.samsung

import android.content.Context
import android.content.IntentFilter
import android.os.Build

import com.samsung.android.sdk.SsdkUnsupportedException
import com.samsung.android.sdk.pass.Spass
import com.samsung.android.sdk.pass.SpassFingerprint

import tw.com.belveren.core.R
import tw.com.belveren.core.util.DeviceBrand
import tw.com.belveren.core.util.biometrics.BiometricAuthenticationCallback
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

class SamsungFingerprintHelper(private val ctx: Context) {
    /**
     * Both fields are set in init(). spassFingerprint is assigned only when initialization
     * succeeds and feature 0 is enabled, so reading it in any other case throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var spass: Spass
    private lateinit var spassFingerprint: SpassFingerprint

    private val logger = Logger(LogUtil.genTag(this))

    /**
     * Holds the callback of the most recent request. Both identify listeners read it when a result
     * arrives, so a new request redirects the results of one that is still running.
     */
    private var fingerprintAuthListener: BiometricAuthenticationCallback? = null

    /**
     * Set only by the no-argument register overload and kept so that the no-argument unregister
     * has a receiver to remove.
     */
    private var fingerprintSettingsReceiver: SamsungFingerprintSettingsBroadcastReceiver? = null
    private var fingerprintSettingsListener: SamsungFingerprintSettingsListener? = null

    /**
     * Becomes true only after init() sees both a successful initialize and feature 0 enabled;
     * otherwise it stays false.
     */
    var isFingerprintFeatureEnabled = false
        private set

    /**
     * Returns true only when the library initializes and feature 0 is enabled. If initialize
     * throws SsdkUnsupportedException, the result is false and neither feature nor fingerprint
     * object is set. If initialize succeeds but feature 0 is off, the result is also false.
     */
    fun init(): Boolean {
        spass = Spass()
        val isFeatureEnabled = try {
            spass.initialize(ctx)
            true
        } catch (e: SsdkUnsupportedException) {
            logger.exceptionLog(e)
            false
        } catch (e: UnsupportedOperationException) {
            logger.exceptionLog(e)
            false
        }
        if (isFeatureEnabled) {
            // 0: fingerprint feature
            this.isFingerprintFeatureEnabled = spass.isFeatureEnabled(0)
            if (this.isFingerprintFeatureEnabled) {
                spassFingerprint = SpassFingerprint(ctx)
            } else {
                // Returns early, which leaves spassFingerprint unassigned when the feature is off.
                return false
            }
        }
        return isFeatureEnabled
    }

    /**
     * Needs a successful init(). It queries the library and logs the answer before returning it.
     */
    fun hasRegisteredFinger(): Boolean {
        val hasRegisteredFinger = spassFingerprint.hasRegisteredFinger()
        logger.log("hasRegisteredFinger= $hasRegisteredFinger")
        return hasRegisteredFinger
    }

    /**
     * Creates a new receiver for the three actions on each call. The caller owns the returned
     * receiver and must pass it to unregister. On TIRAMISU and later, the export flag
     * RECEIVER_NOT_EXPORTED is passed; older versions use the two-argument overload.
     */
    fun registerFingerprintSettingsListener(
        ctx: Context,
        listener: SamsungFingerprintSettingsListener
    ): SamsungFingerprintSettingsBroadcastReceiver {
        val receiver = SamsungFingerprintSettingsBroadcastReceiver(listener)
        val filter = IntentFilter()
        filter.addAction("com.samsung.android.intent.action.FINGERPRINT_RESET")
        filter.addAction("com.samsung.android.intent.action.FINGERPRINT_REMOVED")
        filter.addAction("com.samsung.android.intent.action.FINGERPRINT_ADDED")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ctx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            ctx.registerReceiver(receiver, filter)
        }
        return receiver
    }

    fun unregisterFingerprintSettingsListener(
        ctx: Context,
        passReceiver: SamsungFingerprintSettingsBroadcastReceiver
    ) {
        ctx.unregisterReceiver(passReceiver)
    }

    /**
     * A second call without unregistering overwrites the field, so only the latest receiver can be
     * removed through the no-argument unregister.
     */
    fun registerFingerprintSettingsListener(listener: SamsungFingerprintSettingsListener) {
        fingerprintSettingsReceiver = registerFingerprintSettingsListener(ctx, listener)
    }

    /**
     * Does nothing when no receiver is stored. Otherwise it unregisters the receiver and clears
     * both fields, so the next getFingerprintSettingsListener builds a fresh listener.
     */
    fun unregisterFingerprintSettingsListener() {
        fingerprintSettingsReceiver?.let {
            unregisterFingerprintSettingsListener(ctx, it)
            fingerprintSettingsReceiver = null
            fingerprintSettingsListener = null
        }
    }

    /**
     * Returns the cached listener, or creates one that only logs the three events and caches it.
     * Repeated calls return the same instance until unregister clears it.
     */
    fun getFingerprintSettingsListener(): SamsungFingerprintSettingsListener =
        fingerprintSettingsListener ?: object : SamsungFingerprintSettingsListener {
            override fun onAllFingerprintsAreRemoved() {
                logger.log("All fingerprints are removed.")
            }

            override fun onFingerprintIsRemoved(fingerIndex: Int) {
                logger.log("A fingerprint is removed. fingerIndex= $fingerIndex")
            }

            override fun onFingerprintIsAdded(fingerIndex: Int) {
                logger.log("A fingerprint is added. fingerIndex= $fingerIndex")
            }
        }.also {
            fingerprintSettingsListener = it
        }

    private val identifyListener = object : SpassFingerprint.IdentifyListener {
        override fun onFinished(eventStatus: Int) {
            logger.log("identify finished : reason= ${getEventStatusName(eventStatus)}")

            // The index is read for every status, including failures. An IllegalStateException
            // from the library is logged and leaves the index at 0, and the index feeds only the
            // success log line.
            var FingerprintIndex = 0
            var FingerprintGuideText: String? = null
            try {
                FingerprintIndex = spassFingerprint.identifiedFingerprintIndex
            } catch (ise: IllegalStateException) {
                logger.exceptionLog(ise)
            }

            // Success and password success both report success. Timeout, user cancel and operation
            // denied become errors with fixed codes and localized messages. Quality failure and
            // every other status, including 7 (STATUS_SENSOR_ERROR), report a failed attempt.
            when (eventStatus) {
                0 -> {
                    logger.log("onFinished() : Identify Authentication Success with FingerprintIndex : $FingerprintIndex")
                    fingerprintAuthListener?.onAuthSucceeded()
                }

                100 -> {
                    logger.log("onFinished() : Password Authentication Success")
                    fingerprintAuthListener?.onAuthSucceeded()
                }

                4 -> {
                    logger.log("onFinished() : The time(20s) for identify is finished.")
                    fingerprintAuthListener?.onAuthError(
                        3,
                        ctx.getString(R.string.belveren_sdk_biometric_error_timeout)
                    )
                }

                8 -> {
                    logger.log("onFinished() : User cancel this identify.")
                    fingerprintAuthListener?.onAuthError(
                        10,
                        ctx.getString(R.string.belveren_sdk_biometric_error_user_cancel)
                    )
                }

                12 -> {
                    // Reads the library's guide text for the poor-quality attempt; the text is
                    // only logged.
                    FingerprintGuideText = spassFingerprint.guideForPoorQuality
                    logger.log("onFinished() : Authentication Fail for identify. \nGuide= $FingerprintGuideText")
                    fingerprintAuthListener?.onAuthFailed()
                }

                51 -> {
                    logger.log(
                        "onFinished() : Authentication is blocked because of fingerprint service internally.\n" +
                                "In some devices, fingerprint recognition is denied after 5 failed attempts. "
                    )
                    fingerprintAuthListener?.onAuthError(
                        7,
                        ctx.getString(R.string.belveren_sdk_biometric_error_lockout)
                    )
                }

                else -> {
                    logger.log("onFinished() : Authentication Fail for identify")
                    fingerprintAuthListener?.onAuthFailed()
                }
            }
        }

        override fun onReady() {
            logger.log("identify state is ready")
        }

        override fun onStarted() {
            logger.log("User touched fingerprint sensor")
        }

        override fun onCompleted() {
            logger.log("the identify is completed")
        }
    }

    /**
     * Listener for the dialog flow. Unlike identifyListener, it treats 13 (touch-outside cancel)
     * like a user cancel and 9 (button press) as a cancel error. It has no separate branches for
     * 12 or 51, so those fall to the failed branch.
     */
    private val identifyDialogListener = object : SpassFingerprint.IdentifyListener {
        override fun onFinished(eventStatus: Int) {
            logger.log("identify finished : reason= ${getEventStatusName(eventStatus)}")

            var fingerprintIndex = 0
            try {
                fingerprintIndex = spassFingerprint.identifiedFingerprintIndex
            } catch (ise: IllegalStateException) {
                // Logs only the exception message, or an empty string when there is none, and the
                // index stays 0.
                logger.log(ise.message ?: "")
            }

            when (eventStatus) {
                0 -> {
                    logger.log("onFinished() : Identify Authentication Success with FingerprintIndex : $fingerprintIndex")
                    fingerprintAuthListener?.onAuthSucceeded()
                }

                100 -> {
                    logger.log("onFinished() : Password Authentication Success")
                    fingerprintAuthListener?.onAuthSucceeded()
                }

                4 -> {
                    logger.log("onFinished() : The time(20s) for identify is finished.")
                    fingerprintAuthListener?.onAuthError(
                        3,
                        ctx.getString(R.string.belveren_sdk_biometric_error_timeout)
                    )
                }

                8, 13 -> {
                    logger.log("onFinished() : User cancel this identify.")
                    fingerprintAuthListener?.onAuthError(
                        10,
                        ctx.getString(R.string.belveren_sdk_biometric_error_user_cancel)
                    )
                }

                // The dialog button press is reported with the same error code and message as a
                // cancel.
                9 -> {
                    logger.log("onFinished() : User pressed the added button in the dialog")
                    fingerprintAuthListener?.onAuthError(
                        10,
                        ctx.getString(R.string.belveren_sdk_biometric_error_user_cancel)
                    )
                }

                else -> {
                    logger.log("onFinished() : Authentication Fail for identify")
                    fingerprintAuthListener?.onAuthFailed()
                }
            }
        }

        override fun onReady() {
            logger.log("identify state is ready")
        }

        override fun onStarted() {
            logger.log("User touched fingerprint sensor")
        }

        override fun onCompleted() {
            logger.log("the identify is completed")
        }
    }

    /**
     * Needs a successful init(). The callback is stored before identification starts, so the
     * listener already has it when results arrive.
     */
    fun requestAuth(fingerprintAuthListener: BiometricAuthenticationCallback) {
        this.fingerprintAuthListener = fingerprintAuthListener
        spassFingerprint.startIdentify(identifyListener)
    }

    /**
     * Applies the dialog settings before starting, so they are set on spassFingerprint before the
     * library shows the dialog.
     */
    fun requestAuthWithDialog(fingerprintAuthListener: BiometricAuthenticationCallback) {
        this.fingerprintAuthListener = fingerprintAuthListener
        customBuiltinDialog()
        spassFingerprint.startIdentifyWithDialog(
            ctx,
            identifyDialogListener,
            false
        )
    }

    /**
     * Each setting depends on what the library reports. Title, background transparency and the
     * disabled outside-touch cancel are applied only under feature 2. The standby text is changed
     * only when feature 4 is reported as not enabled.
     */
    fun customBuiltinDialog() {
        // 2: dialog customization feature
        if (spass.isFeatureEnabled(2)) {
            spassFingerprint.setDialogTitle(ctx.getString(R.string.belveren_sdk_biometric_title), 0)
            spassFingerprint.setDialogBgTransparency(76)
            spassFingerprint.setCanceledOnTouchOutside(false)
        }
        if (!spass.isFeatureEnabled(4)) {
            spassFingerprint.changeStandbyString("Touch your fingerprint or press the button for launching own menu")
        }
    }

    companion object {
        /**
         * True on Samsung-branded devices running API level 24 or lower. The value is recomputed
         * on every read.
         */
        val isMaybeUsePassSDK: Boolean get() = DeviceBrand.Samsung == DeviceBrand.getDeviceBrand() && Build.VERSION.SDK_INT <= 24

        /**
         * Maps status codes to names for logging only. Any unlisted code, for example 5, yields
         * STATUS_AUTHENTIFICATION_FAILED.
         */
        fun getEventStatusName(eventStatus: Int): String =
            when (eventStatus) {
                0 -> "STATUS_AUTHENTIFICATION_SUCCESS"
                100 -> "STATUS_AUTHENTIFICATION_PASSWORD_SUCCESS"
                4 -> "STATUS_TIMEOUT"
                7 -> "STATUS_SENSOR_ERROR"
                8 -> "STATUS_USER_CANCELLED"
                12 -> "STATUS_QUALITY_FAILED"
                13 -> "STATUS_USER_CANCELLED_BY_TOUCH_OUTSIDE"
                9 -> "STATUS_BUTTON_PRESSED"
                51 -> "STATUS_OPERATION_DENIED"
                else -> "STATUS_AUTHENTIFICATION_FAILED"
            }
    }
}
