/*
 * Reads the KEY_003_004 entry from the application preferences file and returns it decrypted by
 * the app cipher for the given master key.
 */
package tw.com.belveren.core.prefs

import android.content.Context

import tw.com.belveren.core.security.LocalMasterKey
import tw.com.belveren.core.security.SecurityAes

internal fun paymentSwitchStatus(context: Context, localMasterKey: LocalMasterKey): String =
    PrefsUtil.getApplicationFile(context)
        .getString("KEY_003_004", "")!!
        .let { SecurityAes.app(localMasterKey).decrypt(it, "") }
