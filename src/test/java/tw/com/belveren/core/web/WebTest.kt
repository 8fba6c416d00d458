package tw.com.belveren.core.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tw.com.belveren.WalletTestBase
import tw.com.belveren.core.manager.BelveRenManager
import tw.com.belveren.core.other.FinancialServiceHomeActivity
import tw.com.belveren.core.prefs.PrefsUtil
import tw.com.belveren.core.scheme.view.AppSchemeActivity
import tw.com.belveren.core.util.IntentUtil
import tw.com.belveren.core.util.webview.PPWebChromeClient
import tw.com.belveren.core.web.view.JSCallWebViewActivity
import tw.com.belveren.core.web.view.WebViewActivity
import tw.com.belveren.core.web.view.WebViewWithApiActivity
import tw.com.belveren.core.web.view.YoutubeActivity

/** The SDK's web screens, opened by their own start calls, up to where each stops. */
class WebTest : WalletTestBase() {
    private fun <T : Activity> next(type: Class<T>) = Robolectric.buildActivity(type, started(type))

    @Test
    fun webScreensInflateThenStopAtTheirNativePresenters() {
        sealLocalKey()
        val host = host()
        WebViewActivity.onStartActivity(host, "Terms", "https://example.com/terms")
        val web = next(WebViewActivity::class.java)
        JSCallWebViewActivity.onStartActivity(host, "Event", "https://example.com/event", isBackToApp = true)
        val js = next(JSCallWebViewActivity::class.java)
        YoutubeActivity.onStartActivity(host, "Clip", "https://youtu.be/abc")
        val youtube = next(YoutubeActivity::class.java)
        for (screen in listOf(web, js, youtube)) {
            // each inflates its layout through DataBindingUtil; its presenter (setBundle, init), which would add the page
            // fragment with the WebView or player and load the address, is native: no page comes
            val activity = screen.setup().get()
            assertNotNull(DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)))
            assertEquals(emptyList<Any>(), activity.supportFragmentManager.fragments)
        }
        // a deep link whose scheme is not the launch environment's (belveren-NAME in production) ends its screen
        AppSchemeActivity.onStartActivity(host, "belveren://BINDCARD?data=abc")
        assertEquals(true, next(AppSchemeActivity::class.java).setup().get().isFinishing)
        // a well-formed card-binding link for production (the environment configure stores once the local key is there)
        // ends it too: the stored environment is read back through IntUtil.isInt (native, false), so it reads as unset
        // (-1), whose scheme pattern matches nothing; GetAutoBindCardURL (whose API process would stop at getUrl) never runs
        BelveRenManager.configure(app, "FamilyMark")
        assertTrue(PrefsUtil.getSystemFile(app).contains("KEY_001_004"))
        assertEquals(-1, PrefsUtil.getLaunchEnv(app))
        AppSchemeActivity.onStartActivity(host, "belveren-familymart://BINDCARD?data=abc")
        assertEquals(true, next(AppSchemeActivity::class.java).setup().get().isFinishing)
        // the financial-service home first reads the SDK's app config, whose stored document is native
        assertThrows(NullPointerException::class.java) { FinancialServiceHomeActivity.onStartActivity(activity = host) }
        // the API-backed page's view model builds the SDK's API services at once, whose server ServerUrl.getByEnv
        // (native) gives (see HandshakeTest)
        WebViewWithApiActivity.startActivity(WebViewWithApiActivity.API_NUMBER_M0101, "Notes", activity = host)
        val e = assertThrows(Exception::class.java) { next(WebViewWithApiActivity::class.java).create() }
        assertEquals(true, generateSequence<Throwable>(e) { it.cause }.any { c -> c.stackTrace.any { "${it.className}.${it.methodName}" == "tw.com.belveren.core.api.ApiServiceType.getUrl" } })
    }

    @Test
    fun anAddressOpenedInTheBrowserWithoutTheAlertReportsItOpened() {
        assertTrue(IntentUtil.openWebView(host(), "https://example.com/promo", hasAlert = false))
        assertEquals(Uri.parse("https://example.com/promo"), shadowOf(app).nextStartedActivity.data)
    }

    @Test
    fun aCancelledFileChooserAnswersThePageWithNoFile() {
        sealLocalKey()
        WebViewActivity.onStartActivity(host(), "Form", "https://example.com/form")
        val web = next(WebViewActivity::class.java).setup().get()
        // the page's file input is waiting (PPWebChromeClient.onShowFileChooser) and the chooser is open
        var answer: Array<Uri>? = arrayOf()
        PPWebChromeClient.mSelectCallback = ValueCallback { answer = it }
        val chooser = Intent.createChooser(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), "File Chooser")
        web.startActivityForResult(chooser, PPWebChromeClient.REQ_SELECT_IMAGE)
        // the user backs out of it: the input hears of no file, and the next chooser may open
        shadowOf(web).receiveResult(chooser, Activity.RESULT_CANCELED, null)
        assertNull(answer)
        assertNull(PPWebChromeClient.mSelectCallback)
    }
}
