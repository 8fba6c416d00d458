package tw.com.eldevan.www.familymark

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tw.com.eldevan.www.familymark.constant.API
import tw.com.eldevan.www.familymark.cs.CustomerServiceActivity
import tw.com.eldevan.www.familymark.main.MainActivity
import tw.com.eldevan.www.familymark.main.TeachPageActivity
import tw.com.eldevan.www.familymark.member.AppInformationActivity
import tw.com.eldevan.www.familymark.util.Utils

/** Customer service, the tutorial (teach page) and the app information screen. */
class ScreensTest : StoreTest() {
    @Test
    fun customerServiceOpensTheServersPageForTheMember() {
        startLoggedIn()
        open<MainActivity>().findViewById<View>(R.id.view_float_button).performClick()
        val cs = open(nextStarted()!!, CustomerServiceActivity::class.java)
        val page = shadowOf(cs.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(page, Regex(".*/img/customer_service\\.html\\?mem_info=.+").matches(page))
    }

    @Test
    fun tutorialShowsOnceForEachNewPage() {
        family.version().addProperty("teach_page_url", "img/teach-1.html")
        val home = { open(start()!!, MainActivity::class.java) }
        home()
        val teach = nextStarted()!!
        assertEquals(TeachPageActivity::class.java.name, teach.component!!.className)
        val page = open(teach, TeachPageActivity::class.java)
        val web = shadowOf(page.findViewById<WebView>(R.id.webView))
        assertTrue(web.lastLoadedUrl.endsWith("/img/teach-1.html"))
        // the page closes itself through window.android
        web.getJavascriptInterface("android").javaClass.getMethod("closeWindow").invoke(web.getJavascriptInterface("android"))
        assertTrue(page.isFinishing)
        home()
        assertNull(nextStarted())
        family.version().addProperty("teach_page_url", "img/teach-2.html")
        home()
        assertTrue(nextStarted()!!.getStringExtra("teach_page_url")!!.endsWith("/img/teach-2.html"))
    }

    @Test
    fun appInformationAndItsHiddenDeviceDetails() {
        Utils.setSharedPrefer("FIREBASE_TOKEN", "fcm-token-1")
        installOutsideApps()
        val info = open<AppInformationActivity>()
        val root = info.window.decorView
        assertTrue(texts(root).contains("Current version: Version:7.99.321"))
        assertNull(withText(root, "fcm-token-1"))
        // five taps with five fingers show the device id and push token, and share them
        val fingers = Array(5) { MotionEvent.PointerProperties().apply { id = it } }
        val at = Array(5) { MotionEvent.PointerCoords().apply { x = 50f * it; y = 100f } }
        repeat(5) {
            info.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, fingers, at, 0, 0, 1f, 1f, 0, 0, 0, 0))
            info.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 100f, 0))
        }
        assertTrue(texts(root).containsAll(listOf("Device id: " + Utils.getDeviceId(), "fcm-token-1")))
        val share = nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Device id: ${Utils.getDeviceId()}\nFCM token: fcm-token-1", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aPictureOfTheTeachPageThatTimesOutLeavesThePageShown() {
        val teach = Intent(app, TeachPageActivity::class.java).putExtra(TeachPageActivity.EXTRA_TEACH_PAGE_URL, "${API.FAMILY.BASE_URL}img/teach-1.html")
        assertEquals(listOf(false, true), errorAfterTimeouts(open(teach, TeachPageActivity::class.java)))
    }
}
