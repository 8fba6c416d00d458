package tw.com.eldevan.www.familymark.member

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.webkit.WebView
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.ShadowRetrofitPlatform
import tw.com.eldevan.www.familymark.StandIn
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.pocket.MyPocketActivity
import tw.com.eldevan.www.familymark.point.PointActivity
import tw.com.eldevan.www.familymark.point.PointCardActivity
import tw.com.eldevan.www.familymark.preorder.PreorderActivity

/** The member's web pages: each screen loads its page of the web host for the logged-in member. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2.Platform"])
class MemberWebPagesTest {
    @get:Rule val standIn = StandIn()
    private val app: Application = RuntimeEnvironment.getApplication()

    /** Opens the screen and fetches the page its web view was given. */
    private fun page(type: Class<out Activity>, vararg extras: Pair<String, Any>): String {
        val intent = Intent(app, type)
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        val url = shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        val connection = URL(url).openConnection() as HttpURLConnection
        return if (connection.responseCode == 200) connection.inputStream.reader().readText() else "status ${connection.responseCode}"
    }

    @Test
    fun memberPagesShowTheLoggedInMember() {
        StandIn.login()
        for ((type, title) in listOf(MemberEditActivity::class.java to "Member data", ElecTktBindingActivity::class.java to "E-ticket binding",
                InvoiceDetailActivity::class.java to "Invoice details", PhoneBCSettingsActivity::class.java to "Phone barcode carrier")) {
            val html = page(type)
            assertTrue(html, html.contains("<h1>$title</h1>") && html.contains("Lin Mei"))
        }
        val html = page(MemberFunctionsWebViewActivity::class.java, "function" to "package")
        assertTrue(html, html.contains("<h1>My package</h1>") && html.contains("Lin Mei"))
    }

    @Test
    fun pointPreorderAndPocketPagesAskForWhatTheScreenWasOpenedWith() {
        StandIn.login("2000000000024")
        var html = page(PointActivity::class.java, "PAGE" to 2, "ID" to "A7")
        assertTrue(html, html.contains("<h1>My points</h1>") && html.contains("Chen Wei") && html.contains("page = 2") && html.contains("id = A7"))
        html = page(PreorderActivity::class.java, "PAGE" to 1)
        assertTrue(html, html.contains("<h1>My products</h1>") && html.contains("page = 1"))
        html = page(MyPocketActivity::class.java)
        assertTrue(html, html.contains("<h1>My pocket</h1>") && html.contains("Chen Wei"))
    }

    @Test
    @Config(shadows = [PostingWebView::class])
    fun pointCardPostsTheMembersCardRequest() {
        StandIn.login()
        val intent = Intent(app, PointCardActivity::class.java).putExtra(PointCardActivity.MMK_ID, PointCardActivity.MMK_ID_GAME)
        val activity = Robolectric.buildActivity(PointCardActivity::class.java, intent).setup().get()
        val (url, body) = Shadow.extract<PostingWebView>(activity.findViewById(R.id.webView)).posted!!
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(body) }
        val html = connection.inputStream.reader().readText()
        assertTrue(html, html.contains("<h1>Point card</h1>") && html.contains("Lin Mei") && html.contains("mmk_id = 337"))
    }

    /** The device's web view posts a form; this one keeps what it was asked to post. */
    @Implements(WebView::class)
    class PostingWebView : ShadowWebView() {
        var posted: Pair<String, ByteArray>? = null

        @Implementation
        protected fun postUrl(url: String, postData: ByteArray) {
            posted = url to postData
        }
    }

    @Test
    fun loggedOutTheScreenAsksForTheLogInAndClosesWhenItIsCancelled() {
        StandIn.logout()
        val controller = Robolectric.buildActivity(PointActivity::class.java, Intent(app, PointActivity::class.java)).setup()
        val started = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, started.intent.component?.className)
        shadowOf(controller.get()).receiveResult(started.intent, 101, null)
        assertTrue(controller.get().isFinishing)
    }
}
