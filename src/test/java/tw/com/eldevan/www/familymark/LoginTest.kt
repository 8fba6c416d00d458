package tw.com.eldevan.www.familymark

import android.content.DialogInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tw.com.eldevan.www.familymark.fcm.FCMService
import tw.com.eldevan.www.familymark.login.ActivityLoginWebView
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.member.OtherActivity
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

class LoginTest : StoreTest() {
    @Test
    fun logsInOnTheWebPageThenOut() {
        start()
        Robolectric.buildService(FCMService::class.java).create().get().onNewToken("fcm-token-1")
        val login = logIn()
        await("log-in result") { login.isFinishing }
        assertEquals(LoginActivity.RESULT_CODE_LOGIN, shadowOf(login).resultCode)
        assertEquals(BARCODE, User.getBarcode())
        // the push token now goes with the member
        val device = family.data().getAsJsonObject("push_tokens").getAsJsonObject(Utils.getDeviceId())
        await("token sent") { device["member_code"].asString == BARCODE }
        assertEquals("fcm-token-1", device["token"].asString)
        assertTrue(member()["logged_in"].asBoolean)

        val other = open<OtherActivity>()
        other.findViewById<android.view.View>(R.id.view_re_login).performClick()
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("logged out on the server") { !User.isLogin() && !member()["logged_in"].asBoolean }
        // logged out, the same row opens the log-in page
        other.findViewById<android.view.View>(R.id.view_re_login).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun wrongPasswordStaysOnThePageAndSuspendedMemberIsRefused() {
        start()
        val login = logIn(password = "family124")
        assertTrue(shadowOf(login.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data.contains("Wrong phone number or password."))
        assertFalse(login.isFinishing || User.isLogin())

        logIn("0933444555", "family789", login)
        val refused = commonDialog()
        assertEquals(app.getString(R.string.ERR_STATE_8), refused.message())
        refused.press(true)
        assertEquals(LoginActivity.RESULT_CODE_LOGOUT, shadowOf(login).resultCode)
        assertTrue(login.isFinishing)
        assertFalse(User.isLogin())
    }

    @Test
    fun aPictureOfTheLogInPageThatTimesOutLeavesThePageShown() {
        start()
        assertEquals(listOf(false, true), errorAfterTimeouts(open<LoginActivity>()))
    }

    @Test
    fun theOlderLogInPageOutOfReachIsNotLoadedAgainAndAgain() {
        val web = open<ActivityLoginWebView>().findViewById<WebView>(R.id.webView)
        shadowOf(web).webViewClient.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", posted(web).first)
        assertNull(shadowOf(web).lastLoadedUrl)
    }
}
