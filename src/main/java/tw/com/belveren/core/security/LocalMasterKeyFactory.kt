/*
 * Builds a LocalMasterKey from the AES key and IV kept in preferences, and throws a
 * NullPointerException with the given message when none has been stored yet.
 */
package tw.com.belveren.core.security

import android.content.Context
import java.util.Objects
import tw.com.belveren.core.prefs.PrefsUtil
import tw.com.belveren.core.security.model.AppKeyInfo

class LocalMasterKeyFactory {

    companion object {

        fun getLocalMasterKey(ctx: Context): LocalMasterKey {
            val appKeyInfo = PrefsUtil.getAppKeyAndIv(ctx)
            Objects.requireNonNull<AppKeyInfo>(appKeyInfo, "AppKeyInfo Cannot Be Null")
            return LocalMasterKey(appKeyInfo)
        }
    }
}
