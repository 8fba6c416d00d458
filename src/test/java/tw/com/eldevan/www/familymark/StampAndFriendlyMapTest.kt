package tw.com.eldevan.www.familymark

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tw.com.eldevan.www.familymark.pocket.MyPocketActivity
import tw.com.eldevan.www.familymark.util.Utils

/** The stamp and friendly-map pages and the bridges their scripts call (window.android). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2.Platform"])
class StampAndFriendlyMapTest {
    @get:Rule val standIn = StandIn()
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun stampPageShowsTheMembersStampsAndItsCouponLinkOpensThePocket() {
        StandIn.login()
        val activity = Robolectric.buildActivity(StampWebActivity::class.java, Intent(app, StampWebActivity::class.java)).setup().get()
        val web = shadowOf(activity.findViewById<WebView>(R.id.webView))
        val html = URL(web.lastLoadedUrl).readText()
        assertTrue(html, html.contains("<h1>Stamps</h1>") && html.contains("Lin Mei") && html.contains("stamps: 4"))

        web.webViewClient.onPageFinished(activity.findViewById(R.id.webView), web.lastLoadedUrl)
        assertEquals("javascript:window.closeFamiStamp = () => window.android.closeFamilyStamp();", web.lastLoadedUrl)
        (web.getJavascriptInterface("android") as StampWebActivity.JavaScriptInterface).famiAppPage("coupon")
        val pocket = shadowOf(app).nextStartedActivity
        assertEquals(MyPocketActivity::class.java.name, pocket.component?.className)
        assertTrue(pocket.getBooleanExtra("isFromHomepage", false) && activity.isFinishing)
    }

    @Test
    fun friendlyMapOpensForGuestsByDeepLinkAndAnswersPositionsOnlyWithPermission() {
        StandIn.logout()
        Utils.deeplinkProcess(app, Uri.parse("familymart://action.go/cherishfood"))
        val activity = Robolectric.buildActivity(FriendlyMapWebActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val web = shadowOf(activity.findViewById<WebView>(R.id.webView))
        val html = URL(web.lastLoadedUrl).readText()
        assertTrue(html, html.contains("<h1>Friendly map</h1>") && html.contains("Guest") && html.contains("type = 1"))

        val bridge = web.getJavascriptInterface("android") as FriendlyMapWebActivity.JavaScriptInterface
        bridge.getCurrentPosition("showStores")
        StandIn.waitFor { web.lastEvaluatedJavascript != null }
        assertEquals("javascript:showStores(null,null)", web.lastEvaluatedJavascript)
        bridge.closeCherishFood()
        assertTrue(activity.isFinishing)
    }
}
