/*
 * Decrypts AES response text with a key and IV that are filled in only through
 * setResDecodeKeyInfo. Calling decodeRes before that throws UninitializedPropertyAccessException.
 */
package tw.com.belveren.core.security.api.key

import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.api.header.model.KeyInfo
import tw.com.belveren.core.security.SecurityUtil
import tw.com.belveren.core.security.api.DecodeResponseI

class ServerAes : DecodeResponseI {
    private lateinit var key: ByteArray
    private lateinit var iv: ByteArray

    override fun decodeRes(encData: String): String {
        return SecurityUtil.decryptAesToString(encData, key, iv)
    }

    // key and iv are set by native code
    override fun setResDecodeKeyInfo(keyInfo: KeyInfo) {
        JniLib1708582744.cV(this, keyInfo, 4396)
    }

}
