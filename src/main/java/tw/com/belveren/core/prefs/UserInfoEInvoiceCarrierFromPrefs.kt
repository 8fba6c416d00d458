/*
 * Reads the encrypted e-invoice carrier stored under KEY_001_011 in the system preferences file
 * and returns it decrypted with the app cipher.
 */
package tw.com.belveren.core.prefs

import android.content.Context
import android.text.TextUtils

import tw.com.belveren.core.security.LocalMasterKey
import tw.com.belveren.core.security.SecurityAes

internal fun userInfoEInvoiceCarrierFromPrefs(
    context: Context,
    localMasterKey: LocalMasterKey
): String {
    val encodeString =
        PrefsUtil.getSystemFile(context).getString("KEY_001_011", "")!!
    // If the entry is missing or empty, the result is "" and decrypt is not called.
    return if (TextUtils.isEmpty(encodeString)) {
        ""
    } else {
        SecurityAes.app(localMasterKey).decrypt(encodeString)
    }
}
