/*
 * Calls BelveRenManager as a host app would and checks what each call leaves behind: tags and
 * error reports on the stub tracking server, keys in the device key store and the sealed prefs
 * file, dialogs, started screens and callbacks. Reports reach the server later, so each is awaited
 * rather than read once. Calls that end in the root check go through stopsAtRootCheck, which
 * gathers failures from any thread and looks for the checkRoot frame among them.
 */
package tw.com.belveren.core.manager

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.TrackingApi
import tw.com.belveren.WalletTestBase
import tw.com.belveren.core.R
import tw.com.belveren.core.other.SDKtoolActivity
import tw.com.belveren.core.prefs.PrefsUtil
import tw.com.belveren.core.security.KeyStoreKey
import tw.com.belveren.core.security.SecurityUtil
import v1.Beagle

/** BelveRenManager's public calls as the host app makes them, up to where each stops. */
class EntryTest : WalletTestBase() {
    private val tracking get() = server.api(TrackingApi::class.java)

    /**
     * Keeps only the tracking tags whose kind is sdkFunction and returns their numeric values.
     */
    private fun sdkTags(): List<Int> = tracking.tags().map { it.asJsonObject }.filter { it["kind"].asString == "sdkFunction" }.map { it["value"].asInt }

    @Test
    fun configureRegistersWithTrackingMakesTheDeviceKeyAndStopsAtTheNativeAppKeyAdapter() {
        // configure (run at start) asks the tracking server for the app's uccu and tags SF1
        await("the configure tag") { Beagle.SdkFunctionTag.SF1.number in sdkTags() }
        // the SDK's RSA key is made in the device key store, and the app key and IV sealed with it ...
        assertTrue(KeyStoreKey.getMobileKey().alias in DeviceKeyStore.keys)
        // The system prefs file must hold exactly one value, the sealed string; single() fails if
        // configure wrote none or more than one.
        val sealed = PrefsUtil.getSystemFile(app).all.values.single() as String
        // ... but AppKeyInfoJsonAdapter.toJson is native: the sealed JSON is empty, so reading the key back fails
        assertEquals(0, SecurityUtil.decryptRsa(KeyStoreKey.getMobileKey(), sealed).size)
        // Exactly one error report is expected, the initialize failure, and its content must name
        // PrefsUtil's getAppKeyAndIv.
        val error = tracking.errors().single().asJsonObject
        assertEquals("BelveRen SDK initialize error", error["title"].asString)
        assertTrue(error["content"].asString.contains("PrefsUtil\$Companion.getAppKeyAndIv"))
    }

    @Test
    fun everyOpeningCallTagsItselfAsksAboutAntivirusOnceAndStopsAtTheRootCheck() {
        sealLocalKey()
        val host = host()
        BelveRenManager.entrance(host, EntranceType.Default)
        // the first call asks the member to install an antivirus app; its button goes on to the root check, whose
        // permissions (EnvPermissions.init) are native: no SDK screen opens
        val prompt = dialog()
        assertEquals(app.getString(R.string.belveren_sdk_prompt_install_antivirus_software), prompt.findViewById<TextView>(R.id.message).text.toString())
        stopsAtRootCheck { prompt.findViewById<View>(R.id.layout_right).performClick() }
        // later calls skip the prompt (it was read) and stop at the same check
        val calls = EntranceType.values().drop(1).map { { BelveRenManager.entrance(host, it) } } +
            { BelveRenManager.urlSchemeHandle(host, "belveren://payment") } +
            { BelveRenManager.notificationActionHandle(host, FunctionId.NOTIFICATION.id, "{}") }
        for (call in calls) stopsAtRootCheck(call)
        // None of these calls may have started an activity, since each ends at the root check.
        assertNull(shadowOf(app).nextStartedActivity)
        val tagsByName = Beagle.SdkFunctionTag::class.java.enumConstants.associateBy { it.name }
        // These are the tags the whole set of calls must leave: SF13 through SF21, plus SF11 and
        // SF7, looked up by their enum names.
        val expected = (13..21).map { tagsByName["SF$it"]!!.number } + tagsByName["SF11"]!!.number + tagsByName["SF7"]!!.number
        await("each call's tag") { sdkTags().containsAll(expected) }
    }

    /**
     * Runs call, then passes only if some failure has a stack frame in a class under
     * BelveRenPrompt's checkRoot. The failure may be thrown in place or left uncaught on another
     * thread.
     */
    private fun stopsAtRootCheck(call: () -> Unit) {
        val caught = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // The default handler is replaced because the check can fail on another thread, where no
        // catch here would see it. The old handler is put back in finally so later code is not
        // affected.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> caught += e }
        try {
            call()
            // If call returns normally, the failure is awaited from the other thread; if call
            // throws here, the catch collects it and the await is skipped.
            await("the root check") { caught.isNotEmpty() }
        } catch (e: Throwable) {
            caught += e
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertTrue("$caught", caught.flatMap { it.stackTrace.asList() }.any { it.className.startsWith("tw.com.belveren.core.manager.BelveRenPrompt\$Companion\$checkRoot") })
    }

    @Test
    fun callsThatOpenNoScreen() {
        val host = host()
        assertEquals("1.21.0.43", BelveRenManager.getCoreVersion())
        // UserInfoUtil.isLoginStatus is native (false): removing the bound account reports success without a request
        var removed: CallbackStatus? = null
        BelveRenManager.removeBindAccount(host, object : CallbackFunction<RemoveBindAccountData> {
            override fun callback(callbackData: RemoveBindAccountData) { removed = callbackData.callbackStatus }
        })
        assertEquals(CallbackStatus.Success, removed)
        // the log-in status reads the member's payment permissions from UserInfoUtil.getUserInfo, which is native
        assertThrows(NullPointerException::class.java) {
            BelveRenManager.loginStatus(host, object : CallbackFunction<LoginStatusCallbackData> {
                override fun callback(callbackData: LoginStatusCallbackData) = Unit
            })
        }
        // clearData reports the log-out to tracking (the local clear, UserInfoUtil.logoutClear, is native)
        BelveRenManager.clearData(host)
        // The log-out report lands in tracking's errors list under the title
        // BelveRenLogoutTracker, and it arrives later, hence the await.
        await("the log-out report") { tracking.errors().any { it.asJsonObject["title"].asString == "BelveRenLogoutTracker" } }
        // forceDismissUI finishes the SDK's screens and leaves the host's open (the activity stack follows the app
        // from its first use)
        BelveRenManager.forceDismissUI(host)
        val tool = Robolectric.buildActivity(SDKtoolActivity::class.java).setup().get()
        BelveRenManager.forceDismissUI(host)
        assertTrue(tool.isFinishing)
        assertEquals(false, host.isFinishing)
    }
}
