package tw.com.eldevan.www.familymark.pay

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.time.Duration
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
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
import org.robolectric.shadows.ShadowWebView
import stubserver.PayApi
import stubserver.StubServer
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.constant.API
import tw.com.eldevan.www.familymark.util.Cryptography
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.view.CommonDialog

/**
 * FamiPay against the stand-in server. The app keeps its base URLs from the first call (API, PayAPI outlive a test),
 * so each test's server takes the port the app already uses; each test starts from pay.json.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [PayTestBase.PostingWebView::class])
abstract class PayTestBase {
    companion object {
        const val MEMBER = "2000000000017"
        const val NEW_MEMBER = "2000000000024"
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
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = StubServer.start(if (System.getProperty("fm.pay.url") == null) 0 else URI(API.PAY.BASE_URL).port)
        // a phone is used by touch (Robolectric starts out of touch mode, where the first layout moves the focus)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    }

    @After
    fun stopServer() {
        if (User.isLogin()) User.setLogout()
        server.stop()
    }

    /** What LoginActivity stores when the web log-in of the member completes. */
    fun login(barcode: String) = User.setLogin(Cryptography.encryptWithSHA256Hashkey(API.BARCODE_SOURCE_KEY, barcode))

    fun member(barcode: String): JsonObject =
        server.api(PayApi::class.java).state().getAsJsonArray("members").map { it.asJsonObject }.first { it["barcode"].asString == barcode }

    /** Runs the main looper (with the clock moving on, for timers) until the condition holds. */
    fun await(what: String, millis: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
    }

    fun <T : Activity> open(intent: Intent, type: Class<T>): T = Robolectric.buildActivity(type, intent).setup().get()

    inline fun <reified T : Activity> open(intent: Intent = Intent(RuntimeEnvironment.getApplication(), T::class.java)): T = open(intent, T::class.java)

    /** The next screen of that type the app opened (others opened before it are passed over). */
    fun <T : Activity> started(type: Class<T>): Intent {
        var intent: Intent? = null
        await("${type.simpleName} to open") { intent = shadowOf(app).nextStartedActivity; intent?.component?.className == type.name }
        return intent!!
    }

    inline fun <reified T : Activity> next(): T = open(started(T::class.java), T::class.java)

    /** The dialog of the given type on top, once it shows. */
    fun <T : Dialog> dialog(type: Class<T>): T {
        await("a ${type.simpleName}") { ShadowDialog.getShownDialogs().any { type.isInstance(it) && it.isShowing } }
        return type.cast(ShadowDialog.getShownDialogs().last { type.isInstance(it) && it.isShowing })
    }

    fun commonDialog(): CommonDialog = dialog(CommonDialog::class.java)

    fun CommonDialog.message(): String = findViewById<TextView>(R.id.tv_message).text.toString()

    fun CommonDialog.press(positive: Boolean) = findViewById<View>(if (positive) R.id.bt_positive else R.id.bt_negative).performClick()

    /** Types a four-digit password into the screen's hidden password field. */
    fun type(activity: Activity, digits: String) = activity.findViewById<EditText>(R.id.editText).setText(digits)

    /** The texts a view shows. */
    fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id)?.isShown == true

    /** Row i of a list, laid out. */
    fun row(list: RecyclerView, i: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    fun posted(web: WebView): Pair<String, String> = Shadow.extract<PostingWebView>(web).posted!!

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
