/*
 * Sets up keys on first use and builds the AES helper for friend QR codes from app config text.
 */
package tw.com.belveren.core.security

import android.content.Context
import tw.com.belveren.core.config.dynamic.appconfig.AppConfigFactory

class SecurityHelper {

    companion object {

        fun init(ctx: Context) {
            val keyStore = SystemKeyStore.getSystemKeyStore()
            // The mobile key alias marks setup as done. When it is absent, a new RSA pair and a
            // new stored AES app key are both created.
            if (!keyStore.containsAlias(KeyStoreKey.getMobileKey().alias)) {
                SystemKeyStore.genKey(ctx, KeyStoreKey.getMobileKey())
                SecurityAes.genAppKeyAndIv(ctx)
            }
        }

        suspend fun getFriendQrCodeKey(appConfigFactory: AppConfigFactory): SecurityAes {
            val key = appConfigFactory.getText("TextFriendQRCodeEncKey").toByteArray()
            val iv = appConfigFactory.getText("TextFriendQRCodeEncIv").toByteArray()
            return SecurityAes(key, iv)
        }
    }
}
