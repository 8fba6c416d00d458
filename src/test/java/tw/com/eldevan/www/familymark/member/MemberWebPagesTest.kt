package tw.com.eldevan.www.familymark.member

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.StoreTest
import tw.com.eldevan.www.familymark.base.WebViewActivity
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.pocket.MyPocketActivity
import tw.com.eldevan.www.familymark.point.PointActivity
import tw.com.eldevan.www.familymark.point.PointCardActivity
import tw.com.eldevan.www.familymark.preorder.PreorderActivity

/** The member's web pages, after the start (the version answer names some): each screen loads its page of the web host for the logged-in member. */
class MemberWebPagesTest : StoreTest() {
    /** Opens the screen and fetches the page its web view was given. */
    private fun page(type: Class<out Activity>, vararg extras: Pair<String, Any>): String {
        val intent = Intent(app, type)
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        return http(shadowOf(open(intent, type).findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun memberPagesShowTheLoggedInMember() {
        start()
        login()
        for ((type, title) in listOf(MemberEditActivity::class.java to "Member data", ElecTktBindingActivity::class.java to "E-ticket binding",
                InvoiceDetailActivity::class.java to "Invoice details", PhoneBCSettingsActivity::class.java to "Phone barcode carrier")) {
            val html = page(type)
            assertTrue(html, html.contains("<h1>$title</h1>") && html.contains("Lin Mei"))
        }
        val html = page(MemberFunctionsWebViewActivity::class.java, "function" to "package")
        assertTrue(html, html.contains("<h1>My package</h1>") && html.contains("Lin Mei"))
    }

    @Test
    fun pointPreorderPocketAndPointCardPagesAskForWhatTheScreenWasOpenedWith() {
        start()
        login(NEW_MEMBER)
        var html = page(PointActivity::class.java, "PAGE" to 2, "ID" to "A7")
        assertTrue(html, html.contains("<h1>My points</h1>") && html.contains("Chen Wei") && html.contains("page = 2") && html.contains("id = A7"))
        html = page(PreorderActivity::class.java, "PAGE" to 1)
        assertTrue(html, html.contains("<h1>My products</h1>") && html.contains("page = 1"))
        html = page(MyPocketActivity::class.java)
        assertTrue(html, html.contains("<h1>My pocket</h1>") && html.contains("Chen Wei"))
        // the point card posts the member's card request
        val card = open<PointCardActivity>(Intent(app, PointCardActivity::class.java).putExtra(PointCardActivity.MMK_ID, PointCardActivity.MMK_ID_GAME))
        val (url, form) = posted(card.findViewById(R.id.webView))
        html = http(url, form)
        assertTrue(html, html.contains("<h1>Point card</h1>") && html.contains("Chen Wei") && html.contains("mmk_id = 337"))
    }

    @Test
    fun aPickedContactsNumberGoesToTheMembersPageNotToASiteALinkLedTo() {
        start()
        login()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val contact = Contacts.CONTENT_URI.buildUpon().appendPath("7").build()
        shadowOf(app.contentResolver).setCursor(contact, RoboCursor().apply { setColumnNames(listOf(Contacts._ID)); setResults(arrayOf(arrayOf<Any>("7"))) })
        shadowOf(app.contentResolver).setCursor(Phone.CONTENT_URI,
            RoboCursor().apply { setColumnNames(listOf(Phone.IS_SUPER_PRIMARY, Phone.NUMBER)); setResults(arrayOf(arrayOf<Any>("1", "0922333444"))) })
        val screen = open<MemberEditActivity>()
        val web = screen.findViewById<WebView>(R.id.webView)
        val own = shadowOf(web).lastLoadedUrl
        for ((page, shown) in listOf(own to "javascript:onPhone(\"0922333444\")", "https://elsewhere.example/" to "https://elsewhere.example/")) {
            web.loadUrl(page)
            (shadowOf(web).getJavascriptInterface("android") as WebViewActivity.JavaScriptInterface).getPhone("onPhone")
            shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(contact))
            assertEquals(shown, shadowOf(web).lastLoadedUrl)
        }
    }

    @Test
    fun aPictureOfThePageThatTimesOutLeavesThePageShown() {
        assertEquals(listOf(false, true), errorAfterTimeouts(open<MemberEditActivity>()))
    }

    @Test
    fun loggedOutTheScreenAsksForTheLogInAndClosesWhenItIsCancelled() {
        val screen = open<PointActivity>()
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, started.intent.component?.className)
        shadowOf(screen).receiveResult(started.intent, LoginActivity.RESULT_CODE_LOGOUT, null)
        assertTrue(screen.isFinishing)
    }
}
