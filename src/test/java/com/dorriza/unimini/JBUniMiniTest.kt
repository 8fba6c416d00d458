/*
 * Drives JBUniMini against a local StubServer. Opening a program by id fetches its info, downloads
 * its .wgt into the cache dir behind a progress dialog, and runs it. Reopening the same build
 * starts from the cache with no dialog, while an unknown id leaves nothing running and nothing
 * cached. Each test gets a fresh server, engine init and host FragmentActivity, and quit() and
 * server.stop() undo them afterwards. Separate tests cover storing a Serializable and reading it
 * back, and the map module's nearby search with mixed number types.
 */
package com.dorriza.unimini

import android.app.Application
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.alibaba.fastjson.JSONObject
import com.dorriza.unimini.ktx.getDataValue
import com.dorriza.unimini.ktx.setDataValue
import com.dorriza.unimini.module.map.UniMapModule
import com.dorriza.unimini.provider.DataProvider
import com.dorriza.unimini.support.InitConfigListener
import io.dcloud.feature.sdk.DCSDKInitConfig
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.uniapp.UniSDKInstance
import java.io.File
import java.io.Serializable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JBUniMiniTest {
    private lateinit var server: StubServer
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        // Port 0 gives each test its own free port.
        server = StubServer.start(0)
        // the host creates the manifest's providers before any screen (Robolectric does not)
        Robolectric.setupContentProvider(DataProvider::class.java, "grasea.familife.DataProvider")
        // The engine must be initialised before any page opens. This listener only turns logging
        // on.
        JBUniMini.init(RuntimeEnvironment.getApplication(), object : InitConfigListener {
            override fun config(builder: DCSDKInitConfig.Builder) = JBUniMini.setLoggerEnable(true)
        })
        // This activity is the host that openUniPage launches from in every test.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        // quit() leaves no program running, so the next test starts with getCurrentUniAppId()
        // empty.
        JBUniMini.quit()
        server.stop()
    }

    /** Runs the main looper until the engine runs appId, or the time is up. */
    private fun waitForRunning(appId: String, millis: Long = 5000) {
        val end = System.currentTimeMillis() + millis
        // The loop returns as soon as the id matches. Otherwise it returns at the deadline, and
        // the caller's asserts then report the failure.
        while (JBUniMini.getCurrentUniAppId() != appId && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // The real sleep gives download and engine threads time to post their results to the
            // main looper.
            Thread.sleep(20)
        }
    }

    @Test
    fun opensMiniProgramByIdAfterFetchingItsInfo() {
        JBUniMini.openUniPage(activity, "__UNI__C0FFEE1", "pages/order/order")
        waitForRunning("__UNI__C0FFEE1")
        assertEquals("__UNI__C0FFEE1", JBUniMini.getCurrentUniAppId())
        // The pair is the version name and the version code reported for the fetched build.
        assertEquals("1.2.0" to 120, JBUniMini.getUniVersion("__UNI__C0FFEE1"))
        assertTrue(File(JBUniMini.getUniCacheDir(), "__UNI__C0FFEE1.wgt").isFile)
        // The download shows a dialog, so one was recorded.
        assertTrue(ShadowDialog.getLatestDialog() != null)   // the download's progress

        // the same build again: released from the cache, no download
        JBUniMini.quit()
        // Clearing recorded dialogs makes the null check below prove that the second open showed
        // no download dialog.
        ShadowDialog.reset()
        JBUniMini.openUniPage(activity, "__UNI__C0FFEE1")
        waitForRunning("__UNI__C0FFEE1")
        assertEquals("__UNI__C0FFEE1", JBUniMini.getCurrentUniAppId())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun unknownMiniProgramIsNeitherDownloadedNorOpened() {
        JBUniMini.openUniPage(activity, "__UNI__MISSING")
        // The program never starts, so this wait always runs the full 1.5 s.
        waitForRunning("__UNI__MISSING", 1500)
        assertEquals("", JBUniMini.getCurrentUniAppId())
        // An unknown id gives an empty name and a code of 0.
        assertEquals("" to 0, JBUniMini.getUniVersion("__UNI__MISSING"))
        // list() is null when the directory does not exist, so both a missing and an empty cache
        // dir pass.
        assertTrue(File(JBUniMini.getUniCacheDir()).list().isNullOrEmpty())
    }

    /**
     * Data-class equality compares fields, so the object read back equals the stored one even when
     * it is a new instance.
     */
    private data class Card(val name: String, val points: Int) : Serializable

    @Test
    fun storedObjectIsReadBackAsItsClass() {
        val app = RuntimeEnvironment.getApplication()
        app.setDataValue("card", Card("gold", 120))
        assertEquals(Card("gold", 120), app.getDataValue<Card>("card"))
    }

    @Test
    fun mapSearchTakesWholeAndDecimalCoordinates() {
        val module = UniMapModule()
        // The module is given an engine instance built on the host activity before its search is
        // called.
        module.mWXSDKInstance = UniSDKInstance(activity)
        // the engine parses whole numbers to Integer and decimals to BigDecimal
        module.poiSearchNearBy(JSONObject.parseObject("""{"point":{"latitude":25.04,"longitude":121},"key":"cafe"}""")) {}
    }
}
