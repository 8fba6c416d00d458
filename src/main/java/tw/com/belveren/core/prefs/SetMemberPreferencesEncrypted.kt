/*
 * Encrypts a member preferences JSON string with the app cipher for the given master key and
 * stores it under KEY_002_008 in the user preferences file.
 */
package tw.com.belveren.core.prefs

import android.annotation.SuppressLint
import android.content.Context

import tw.com.belveren.core.security.LocalMasterKey
import tw.com.belveren.core.security.SecurityAes

@SuppressLint("CommitPrefEdits")
internal fun setMemberPreferencesEncrypted(context: Context, localMasterKey: LocalMasterKey, json: String) {
    val editor = PrefsUtil.getUserFile(context).edit()
    editor.putString("KEY_002_008", SecurityAes.app(localMasterKey).encrypt(json))
    PrefsUtil.preferencesEditorApply(editor)
}
