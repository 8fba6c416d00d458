package tw.com.belveren.core.manager

import java.io.EOFException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.TrackingApi
import tw.com.belveren.WalletTestBase
import tw.com.belveren.core.other.SDKtoolActivity
import tw.com.belveren.core.prefs.PrefsUtil
import tw.com.belveren.core.security.KeyStoreKey
import tw.com.belveren.core.security.SecurityUtil
import v1.Beagle

/** BelveRenManager's public calls as the host app makes them, up to where each stops. */
class EntryTest : WalletTestBase() {
    private val tracking get() = server.api(TrackingApi::class.java)

    private fun sdkTags(): List<Int> = tracking.tags().map { it.asJsonObject }.filter { it["kind"].asString == "sdkFunction" }.map { it["value"].asInt }

    @Test
    fun configureRegistersWithTrackingMakesTheDeviceKeyAndStopsAtTheNativeAppKeyAdapter() {
        // configure (run at start) asks the tracking server for the app's uccu and tags SF1
        await("the configure tag") { Beagle.SdkFunctionTag.SF1.number in sdkTags() }
        // the SDK's RSA key is made in the device key store, and the app key and IV sealed with it ...
        assertTrue(KeyStoreKey.getMobileKey().alias in DeviceKeyStore.keys)
        val sealed = PrefsUtil.getSystemFile(app).all.values.single() as String
        // ... but AppKeyInfoJsonAdapter.toJson is native: the sealed JSON is empty, so reading the key back fails
        assertEquals(0, SecurityUtil.decryptRsa(KeyStoreKey.getMobileKey(), sealed).size)
        val error = tracking.errors().single().asJsonObject
        assertEquals("BelveRen SDK initialize error", error["title"].asString)
        assertTrue(error["content"].asString.contains("PrefsUtil\$Companion.getAppKeyAndIv"))
    }
}
