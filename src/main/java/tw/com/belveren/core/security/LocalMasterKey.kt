package tw.com.belveren.core.security

import tw.com.belveren.core.security.model.AppKeyInfo

/**
 * The local AES key and IV (Base64) that encrypt the SDK's stored preferences.
 */
class LocalMasterKey(val keyInfo: AppKeyInfo) {
    /** Both the key and the IV are present. */
    fun checkContent(): Boolean = keyInfo.key.isNotEmpty() && keyInfo.iv.isNotEmpty()
}
