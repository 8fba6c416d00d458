/*
 * Encrypts an application id with the app cipher and stores it under KEY_001_015 in the system
 * preferences file.
 */
package tw.com.belveren.core.prefs

import android.annotation.SuppressLint
import android.content.Context

import tw.com.belveren.core.security.LocalMasterKey
import tw.com.belveren.core.security.SecurityAes

/**
 * Lint's CommitPrefEdits check is suppressed because the editor is handed to
 * PrefsUtil.preferencesEditorApply instead of being finished here.
 */
@SuppressLint("CommitPrefEdits")
internal fun setApplicationId(context: Context, localMasterKey: LocalMasterKey, appId: String) {
    val editor = PrefsUtil.getSystemFile(context).edit()
    editor.putString("KEY_001_015", SecurityAes.app(localMasterKey).encrypt(appId))
    PrefsUtil.preferencesEditorApply(editor)
}
