package tw.com.eldevan.www.familymark

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.FamilyApi
import stubserver.StubServer
import tw.com.eldevan.www.familymark.constant.API
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.util.User

/**
 * The store app against the stand-in server. The app keeps its base URL from the first call (API, FamilyAPI are
 * singletons that outlive a test), so each test's server takes the port the app already uses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2.Platform"])
abstract class StoreTest {
    companion object {
        const val BARCODE = "2000000000017"
        const val PHONE = "0912345678"
        const val PASSWORD = "family123"
    }

    lateinit var server: StubServer
    val family: FamilyApi get() = server.api(FamilyApi::class.java)
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        val port = if (System.getProperty("fm.api.url") == null) 0 else URI(API.FAMILY.BASE_URL).port
        server = StubServer.start(port)
        assertEquals(System.getProperty("fm.api.url"), API.FAMILY.BASE_URL)
    }

    @After
    fun stopServer() {
        if (User.isLogin()) User.setLogout()
        server.stop()
    }

    /** Runs the main looper, its clock following the real one, until the condition holds. */
    fun await(what: String, millis: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** What a device has besides the app: a browser for pages opened outside it (ACTION_VIEW http), the share chooser. */
    fun installOutsideApps() {
        for ((app, filter) in listOf("Browser" to IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("http") },
                "Chooser" to IntentFilter(Intent.ACTION_CHOOSER))) {
            val component = ComponentName("test.system", "test.system.$app")
            shadowOf(this.app.packageManager).addActivityIfNotPresent(component)
            shadowOf(this.app.packageManager).addIntentFilterForActivity(component, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
    }

    /** The next screen the app opened, if any. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    fun shadowOfApp() = shadowOf(app)

    fun <T : Activity> open(intent: Intent, type: Class<T>): T = Robolectric.buildActivity(type, intent).setup().get()

    /** The dialog on top, once it shows. */
    fun dialog(): Dialog {
        await("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /** The program's start: the launcher until it opens the home screen (or stops); the screen it opened. */
    fun start(intent: Intent = Intent(app, WelcomeActivity::class.java)): Intent? {
        val welcome = open(intent, WelcomeActivity::class.java)
        await("the start to finish") { welcome.isFinishing }
        return nextStarted()
    }

    /**
     * Logs in on the log-in page as a browser would: posts the form the page shows, and hands where the server sends
     * the browser to the page's WebViewClient. The log-in screen, with its result.
     */
    fun logIn(phone: String = PHONE, password: String = PASSWORD, login: LoginActivity = open(Intent(app, LoginActivity::class.java), LoginActivity::class.java)): LoginActivity {
        val web = login.findViewById<WebView>(R.id.webView)
        val page = URL(shadowOf(web).lastLoadedUrl)
        val form = page.readText()
        val fields = Regex("<input type=\"hidden\" name=\"(\\w+)\" value=\"([^\"]*)\"").findAll(form).map { it.groupValues[1] to it.groupValues[2] } +
                sequenceOf("phone" to phone, "password" to password)
        val post = URL(page, Regex("action=\"([^\"]+)\"").find(form)!!.groupValues[1]).openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.doOutput = true
        post.outputStream.use { out -> out.write(fields.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }.toByteArray()) }
        if (post.responseCode == 302) web.webViewClient.onPageStarted(web, post.getHeaderField("Location"), null)
        else web.loadDataWithBaseURL(page.toString(), post.inputStream.bufferedReader().readText(), "text/html", "utf-8", null)
        ShadowLooper.idleMainLooper()
        return login
    }

    /** The program started and a member logged in on the log-in page. */
    fun startLoggedIn() {
        start()
        val login = logIn()
        await("log-in") { login.isFinishing }
    }

    fun member(code: String = BARCODE) =
        family.data().getAsJsonArray("members").map { it.asJsonObject }.first { it["member_code"].asString == code }

    /** The first view under root showing exactly this text. */
    fun withText(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root !is ViewGroup) return null
        return (0 until root.childCount).firstNotNullOfOrNull { withText(root.getChildAt(it), text) }
    }

    /** Taps the row or button that shows this text (its nearest clickable view). */
    fun tap(root: View, text: String) {
        var v: View = withText(root, text) ?: throw AssertionError("no \"$text\" on screen: ${texts(root)}")
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Every text shown under root, in view order. */
    fun texts(root: View): List<String> {
        if (root.visibility != View.VISIBLE) return emptyList()
        if (root is TextView) return listOf(root.text.toString())
        if (root !is ViewGroup) return emptyList()
        return (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    }
}
