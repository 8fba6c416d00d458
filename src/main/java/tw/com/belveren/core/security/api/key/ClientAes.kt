/*
 * Encrypts request text with AES under a key and IV it generates itself. genReqEncodeKeyInfo must
 * run before encodeReq, and each call replaces the key info that later encodeReq calls use.
 */
package tw.com.belveren.core.security.api.key

import tw.com.belveren.core.api.header.model.KeyInfo
import tw.com.belveren.core.security.SecurityUtil
import tw.com.belveren.core.security.api.EncodeRequestI
import tw.com.belveren.core.util.StringUtil

class ClientAes : EncodeRequestI {

    /**
     * Reading this before genReqEncodeKeyInfo throws UninitializedPropertyAccessException.
     */
    private lateinit var keyInfo: KeyInfo

    /**
     * Generate Aes key for client every request
     */
    override fun genReqEncodeKeyInfo(): KeyInfo {
        // 32 random characters for the key and 16 for the IV, turned into bytes with StringUtil
        // only when encrypting.
        val key = SecurityUtil.genStringRandomly(32)
        val iv = SecurityUtil.genStringRandomly(16)
        keyInfo = KeyInfo(key, iv)
        return keyInfo
    }


    override fun encodeReq(plainText: String): String {
        val key = StringUtil.toByteArray(keyInfo.Key)
        val iv = StringUtil.toByteArray(keyInfo.IV)
        return SecurityUtil.encryptAesToString(plainText, key, iv)
    }

}
