package tw.com.eldevan.www.familymark

import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tw.com.eldevan.www.familymark.pocket.MyPocketActivity

/** The friendly-map and stamp pages and the bridges their scripts call (window.android). */
class StampAndFriendlyMapTest : StoreTest() {
    @Test
    fun friendlyMapForGuestsByDeepLinkThenTheMembersStampsWhoseCouponLinkOpensThePocket() {
        // a guest's link: positions are answered only with the location permission
        val map = open(start(link("/cherishfood"))!!, FriendlyMapWebActivity::class.java)
        var web = shadowOf(map.findViewById<WebView>(R.id.webView))
        var html = http(web.lastLoadedUrl)
        assertTrue(html, html.contains("<h1>Friendly map</h1>") && html.contains("Guest") && html.contains("type = 1"))
        val bridge = web.getJavascriptInterface("android") as FriendlyMapWebActivity.JavaScriptInterface
        bridge.getCurrentPosition("showStores")
        await("the position") { web.lastEvaluatedJavascript != null }
        assertEquals("javascript:showStores(null,null)", web.lastEvaluatedJavascript)
        bridge.closeCherishFood()
        assertTrue(map.isFinishing)

        login()
        val stamps = open<StampWebActivity>()
        web = shadowOf(stamps.findViewById<WebView>(R.id.webView))
        html = http(web.lastLoadedUrl)
        assertTrue(html, html.contains("<h1>Stamps</h1>") && html.contains("Lin Mei") && html.contains("stamps: 4"))
        web.webViewClient.onPageFinished(stamps.findViewById(R.id.webView), web.lastLoadedUrl)
        assertEquals("javascript:window.closeFamiStamp = () => window.android.closeFamilyStamp();", web.lastLoadedUrl)
        (web.getJavascriptInterface("android") as StampWebActivity.JavaScriptInterface).famiAppPage("coupon")
        val pocket = opened(MyPocketActivity::class.java)
        assertTrue(pocket.getBooleanExtra("isFromHomepage", false) && stamps.isFinishing)
    }

    @Test
    fun aGuestLogsInForTheStampsWhosePageThenHasItsBridge() {
        start()
        val stamps = open<StampWebActivity>()
        logInFor(stamps)
        val web = shadowOf(stamps.findViewById<WebView>(R.id.webView))
        assertTrue(http(web.lastLoadedUrl).contains("<h1>Stamps</h1>"))
        (web.getJavascriptInterface("android") as StampWebActivity.JavaScriptInterface).closeFamilyStamp()
        assertTrue(stamps.isFinishing)
    }

    @Test
    fun aPictureOfTheMapOrStampsPageThatTimesOutLeavesThePageShown() {
        login()
        assertEquals(listOf(false, true), errorAfterTimeouts(open<FriendlyMapWebActivity>()))
        assertEquals(listOf(false, true), errorAfterTimeouts(open<StampWebActivity>()))
    }

    @Test
    fun thePagesLocationRequestIsPutToTheUser() {
        val map = open<FriendlyMapWebActivity>()
        val web = shadowOf(map.findViewById<WebView>(R.id.webView))
        val origin = Uri.parse(web.lastLoadedUrl).run { "$scheme://$authority/" }
        val answers = mutableListOf<Boolean>()
        val callback = GeolocationPermissions.Callback { _, allow, _ -> answers += allow }
        web.webChromeClient.onGeolocationPermissionsShowPrompt(origin, callback)
        commonDialog().run {
            assertEquals(map.getString(R.string.web_location_prompt, origin), message())
            assertTrue(answers.isEmpty())
            press(false)
        }
        web.webChromeClient.onGeolocationPermissionsShowPrompt(origin, callback)
        commonDialog().press(true)
        assertEquals(listOf(false, true), answers)
    }
}
