package tw.com.eldevan.www.familymark

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonObject
import java.lang.reflect.Proxy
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView
import stubserver.FamilyApi
import stubserver.PayApi
import stubserver.StubServer
import tw.com.eldevan.www.familymark.constant.API
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.util.Cryptography
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils
import tw.com.eldevan.www.familymark.view.CommonDialog

/**
 * The store app against the stand-in server. The app keeps its base URLs from the first call (API and its clients are
 * singletons that outlive a test), so each test's server takes the port the app already uses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [StoreTest.PostingWebView::class])
abstract class StoreTest {
    companion object {
        const val BARCODE = "2000000000017"
        const val NEW_MEMBER = "2000000000024"
        const val PHONE = "0912345678"
        const val PASSWORD = "family123"
    }

    /** WebView.postUrl as the page request it makes (Robolectric's WebView loads nothing). */
    @Implements(WebView::class)
    class PostingWebView : ShadowWebView() {
        var posted: Pair<String, String>? = null

        @Implementation
        protected fun postUrl(url: String, postData: ByteArray) {
            posted = url to String(postData)
        }
    }

    lateinit var server: StubServer
    val family: FamilyApi get() = server.api(FamilyApi::class.java)
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        val port = if (System.getProperty("fm.api.url") == null) 0 else URI(API.FAMILY.BASE_URL).port
        server = StubServer.start(port)
        assertEquals(System.getProperty("fm.api.url"), API.FAMILY.BASE_URL)
        assertEquals(System.getProperty("fm.pay.url"), API.PAY.BASE_URL)
        // a phone is used by touch (Robolectric starts out of touch mode, where the first layout moves the focus)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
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

    /** The next screen the app opened, which must be of that type. */
    fun opened(type: Class<*>): Intent = nextStarted()!!.also { assertEquals(type.name, it.component?.className) }

    /** The next screen of that type the app opened (others opened before it are passed over). */
    fun <T : Activity> started(type: Class<T>): Intent {
        var intent: Intent? = null
        await("${type.simpleName} to open") { intent = nextStarted(); intent?.component?.className == type.name }
        return intent!!
    }

    fun <T : Activity> open(intent: Intent, type: Class<T>): T = Robolectric.buildActivity(type, intent).setup().get()

    inline fun <reified T : Activity> open(intent: Intent = Intent(app, T::class.java)): T = open(intent, T::class.java)

    inline fun <reified T : Activity> next(): T = open(started(T::class.java), T::class.java)

    /** The dialog of the given type on top, once it shows. */
    fun <T : Dialog> dialog(type: Class<T>): T {
        await("a ${type.simpleName}") { ShadowDialog.getShownDialogs().any { type.isInstance(it) && it.isShowing } }
        return type.cast(ShadowDialog.getShownDialogs().last { type.isInstance(it) && it.isShowing })
    }

    fun dialog(): Dialog = dialog(Dialog::class.java)

    fun commonDialog(): CommonDialog = dialog(CommonDialog::class.java)

    fun Dialog.message(): String = findViewById<TextView>(R.id.tv_message).text.toString()

    fun Dialog.press(positive: Boolean) = findViewById<View>(if (positive) R.id.bt_positive else R.id.bt_negative).performClick()

    /** A familymart://action.go link (a QR code, a page's link) as the system hands it to the launcher. */
    fun link(path: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("familymart://action.go$path")).setComponent(ComponentName(app, WelcomeActivity::class.java))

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
    fun logIn(phone: String = PHONE, password: String = PASSWORD, login: LoginActivity = open()): LoginActivity {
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

    /** The screen asked for the log-in: the member logs in on the page, and the screen gets the log-in's result. */
    fun logInFor(screen: Activity) {
        val request = shadowOf(screen).nextStartedActivityForResult
        val login = logIn(login = open(request.intent, LoginActivity::class.java))
        await("log-in") { login.isFinishing }
        shadowOf(screen).receiveResult(request.intent, shadowOf(login).resultCode, null)
    }

    /** The program started and a member logged in on the log-in page. */
    fun startLoggedIn() {
        start()
        val login = logIn()
        await("log-in") { login.isFinishing }
    }

    /** What LoginActivity stores when the web log-in of the member completes. */
    fun login(barcode: String = BARCODE) {
        Utils.setSharedPrefer("FIREBASE_TOKEN", "token-1")
        User.setLogin(Cryptography.encryptWithSHA256Hashkey(API.BARCODE_SOURCE_KEY, barcode))
    }

    fun member(code: String = BARCODE): JsonObject =
        family.data().getAsJsonArray("members").map { it.asJsonObject }.first { it["member_code"].asString == code }

    /** The member's FamiPay record: password, cards, wallet. */
    fun payMember(barcode: String = BARCODE): JsonObject =
        server.api(PayApi::class.java).state().getAsJsonArray("members").map { it.asJsonObject }.first { it["barcode"].asString == barcode }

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

    fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id)?.isShown == true

    /** Row i of a list, laid out. */
    fun row(list: RecyclerView, i: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Types a four-digit password into the screen's hidden password field. */
    fun type(activity: Activity, digits: String) = activity.findViewById<EditText>(R.id.editText).setText(digits)

    fun posted(web: WebView): Pair<String, String> = Shadow.extract<PostingWebView>(web).posted!!

    /** Whether the screen's error view shows after a picture of its page times out, then after the page itself does. */
    fun errorAfterTimeouts(screen: Activity): List<Boolean> = listOf(false, true).map { page ->
        val web = screen.findViewById<WebView>(R.id.webView)
        val request = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, method, _ ->
            if (method.name == "isForMainFrame") page else Uri.parse("${API.FAMILY.WEB_URL}img/a.png") } as WebResourceRequest
        shadowOf(web).webViewClient.onReceivedError(web, request, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_TIMEOUT
            override fun getDescription() = "timed out"
        })
        shown(screen, R.id.layout_error)
    }

    /** A request as the web view (or the store's till) sends it: a form POST, or a GET without a body. */
    fun http(url: String, form: String? = null): String {
        val c = URL(url).openConnection() as HttpURLConnection
        if (form != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        return c.inputStream.use { String(it.readBytes()) }
    }

    /** The store's till pays a barcode the app shows. */
    fun till(code: String, amount: Int) = http("${API.PAY.BASE_URL}Till/Pay", "code=$code&amount=$amount")
}
