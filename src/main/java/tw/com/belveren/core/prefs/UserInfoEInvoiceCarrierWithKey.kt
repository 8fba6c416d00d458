/*
 * Gets the local master key inside a coroutine, then returns the carrier value that
 * PrefsUtil.getUserInfoEInvoiceCarrier reads with it.
 */
package tw.com.belveren.core.prefs

import android.content.Context

import tw.com.belveren.core.security.LocalMasterKeyFactory

internal suspend fun userInfoEInvoiceCarrierWithKey(context: Context): String {
    val localMasterKey = LocalMasterKeyFactory.getLocalMasterKey(context)
    return PrefsUtil.getUserInfoEInvoiceCarrier(context, localMasterKey)
}
