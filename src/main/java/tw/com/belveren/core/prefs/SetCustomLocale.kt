/*
 * Converts a CustomLocale to JSON with Moshi, encrypts it with the app cipher for the given master
 * key, and saves it in the system preferences file under KEY_001_006.
 */
package tw.com.belveren.core.prefs

import android.annotation.SuppressLint
import android.content.Context

import tw.com.belveren.core.security.LocalMasterKey
import tw.com.belveren.core.security.SecurityAes
import tw.com.belveren.core.util.json.JsonUtil
import tw.com.belveren.core.util.locale.CustomLocale

@SuppressLint("CommitPrefEdits")
internal fun setCustomLocale(context: Context, localMasterKey: LocalMasterKey, customLocale: CustomLocale?) {
    val editor = PrefsUtil.getSystemFile(context).edit()
    // The entry is written even when customLocale is null, so the key is never removed here.
    editor.putString("KEY_001_006", SecurityAes.app(localMasterKey).encrypt(JsonUtil.newMoshi().adapter(CustomLocale::class.java).toJson(customLocale)))
    PrefsUtil.preferencesEditorApply(editor)
}
