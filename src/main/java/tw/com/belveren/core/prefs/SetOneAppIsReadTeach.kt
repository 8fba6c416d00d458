/*
 * Saves the read-teach flag under KEY_001_020 in the system preferences file, using the app cipher
 * for the given master key.
 */
package tw.com.belveren.core.prefs

import android.annotation.SuppressLint
import android.content.Context

import tw.com.belveren.core.security.LocalMasterKey
import tw.com.belveren.core.security.SecurityAes

@SuppressLint("CommitPrefEdits")
internal fun setOneAppIsReadTeach(context: Context, localMasterKey: LocalMasterKey, isRead: Boolean) {
    val systemPreferences = PrefsUtil.getSystemFile(context)
    // The flag is stored as the text "1" for true and "0" for false, and that text is encrypted.
    val encrypt = SecurityAes.app(localMasterKey).encrypt(if (isRead) "1" else "0")
    val editor = systemPreferences.edit()
    editor.putString("KEY_001_020", encrypt)
    PrefsUtil.preferencesEditorApply(editor)
}
