package tw.com.belveren.core.manager

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tw.com.belveren.WalletTestBase

class ProbeTest : WalletTestBase() {
    fun pump(ms: Long = 1500) { try { await("x", ms) { false } } catch (e: AssertionError) {} }
    fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else if (v is TextView && v.text.isNotEmpty()) listOf(v.javaClass.simpleName + ":" + v.text) else if (v is android.webkit.WebView) listOf("WEB:" + shadowOf(v).lastLoadedUrl) else emptyList()
    fun t(name: String, f: () -> Any?) {
        try { val r = f(); pump(800); println("PROBE $name OK $r next=" + shadowOf(app).nextStartedActivity + " dialog=" + ShadowDialog.getLatestDialog()) }
        catch (e: Throwable) { val c = generateSequence(e) { it.cause }.last(); println("PROBE $name THROWS $c at " + c.stackTrace.filter { it.className.startsWith("tw.com.belveren") || it.className.startsWith("com.appGuard") }.take(6).joinToString(" < ") { "${it.className.substringAfterLast('.')}.${it.methodName}:${it.lineNumber}" }) }
    }
    fun <T : Activity> act(c: Class<T>, i: Intent.() -> Unit = {}) = t(c.simpleName) { val ctl = Robolectric.buildActivity(c, Intent(app, c).apply(i)); try { ctl.create() } finally { pump(1000); val a = ctl.get(); val root = a.findViewById<ViewGroup>(android.R.id.content); println("PROBE  ${c.simpleName} binding=" + (root?.getChildAt(0)?.let { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it)?.javaClass?.simpleName }) + " texts=" + root?.let { texts(it) } + " frags=" + (a as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments) } }
    @Test
    fun probe() {
        act(tw.com.belveren.core.web.view.WebViewActivity::class.java) { putExtra("field_title", "Terms"); putExtra("field_url", "https://example.com/") }
        act(tw.com.belveren.core.web.view.JSCallWebViewActivity::class.java) { putExtra("field_title", "Terms"); putExtra("field_url", "https://example.com/") }
        act(tw.com.belveren.core.web.view.WebViewWithApiActivity::class.java) { putExtra("field_number", "M0101"); putExtra("field_title", "T") }
        act(tw.com.belveren.core.web.view.YoutubeActivity::class.java) { putExtra("field_title", "Clip"); putExtra("field_url", "https://youtu.be/abc") }
        act(tw.com.belveren.core.scheme.view.AppSchemeActivity::class.java) { putExtra("field_scheme_data", "belveren://x") }
        act(tw.com.belveren.core.other.FinancialServiceHomeActivity::class.java)
        act(tw.com.belveren.core.other.SDKtoolActivity::class.java) { action = "GOTOSTROED" }
        act(tw.com.belveren.core.other.SDKtoolActivity::class.java) { action = "GOTO_SCAN_PAYMENT" }
        act(tw.com.belveren.core.other.SDKtoolActivity::class.java) { action = "GOTO_PAYMENT_SWITCH_MYFAMIPAY" }
    }
}
