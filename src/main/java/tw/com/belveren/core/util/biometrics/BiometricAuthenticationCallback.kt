package tw.com.belveren.core.util.biometrics

import androidx.biometric.BiometricPrompt
import tw.com.belveren.core.util.log.LogUtil
import tw.com.belveren.core.util.log.Logger

/**
 * 此類別提供類似於[android.hardware.fingerprint.FingerprintManager.AuthenticationCallback]
 * 當指紋驗證出現各種壞境狀況時，抽象的指紋狀態回報。
 *
 * @suppress 此類別為 [BiometricUtil] 提供指紋狀態回報時內部使用。
 */
abstract class BiometricAuthenticationCallback {

    /**
     * The tag comes from the runtime instance, so logs carry the subclass name.
     */
    protected val logger = Logger(LogUtil.genTag(this))

    /**
     * 無法辨識，錯誤原因說明。
     *
     * @param errorCode 錯誤代碼。
     *
     * @param errString 錯誤說明。
     */
    abstract fun onAuthError(errorCode: Int, errString: String?)

    /**
     * 取得指紋，但指紋與之前登錄的不符。用戶將有另一種機會來讀取有效的指紋。
     */
    abstract fun onAuthFailed()

    /**
     * 成功擷取指紋。
     */
    abstract fun onAuthSucceeded()

    /**
     * 成功擷取指紋。
     * 可以透過 restult 來得到指紋加密後的 CryptoObject 物件，用於複雜加密的應用情境。
     *
     */
    open fun onAuthSucceeded(result: BiometricPrompt.AuthenticationResult?) {
        // By default the result and its CryptoObject are dropped. Override this overload to use
        // them.
        onAuthSucceeded()
    }
}
