/*
 * Gets the local master key inside a coroutine, then passes it with the JSON to
 * PrefsUtil.setMemberPreferences.
 */
package tw.com.belveren.core.prefs

import android.content.Context

import tw.com.belveren.core.security.LocalMasterKeyFactory

internal suspend fun setMemberPreferencesWithKey(context: Context, json: String) {
    val localMasterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
    PrefsUtil.setMemberPreferences(context, localMasterKey, json)
}
