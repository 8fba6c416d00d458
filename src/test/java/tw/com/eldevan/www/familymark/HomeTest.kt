package tw.com.eldevan.www.familymark

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.webkit.WebView
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.main.DeepLinkActivity
import tw.com.eldevan.www.familymark.main.MainActivity
import tw.com.eldevan.www.familymark.news.HotNewsActivity

/** The home screen's content (Home/Get, Deal/GetList, Member/Get) and where each item leads. */
class HomeTest : StoreTest() {
    private fun home(): MainActivity {
        val home = open(Intent(app, MainActivity::class.java), MainActivity::class.java)
        await("hot news") { withText(home.window.decorView, "Store hours over the holidays") != null }
        return home
    }

    private fun opened(type: Class<*>): Intent {
        val next = nextStarted()!!
        assertEquals(type.name, next.component?.className)
        return next
    }

    @Test
    fun loggedInHomeShowsTheMembersFigures() {
        startLoggedIn()
        val root = home().window.decorView
        // points, products, coupons, wallet
        await("member figures") { texts(root).containsAll(listOf("1280", "2", "3", "1")) }
    }

    @Test
    fun bannersNewsAndDealsOpenWhatTheyName() {
        start()
        installOutsideApps()
        val home = home()
        val root = home.window.decorView
        // the banners turn by themselves
        val counter = home.findViewById<TextView>(R.id.tv_page)
        assertEquals("1/2", counter.text.toString())
        // (as the screen draws its frames)
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        await("the next banner") { root.draw(frame); counter.text.toString() == "2/2" }
        // the banner on show (their order is shuffled) opens its page in the app
        val pager = home.findViewById<ViewPager>(R.id.view_banner)
        (0 until pager.childCount).map(pager::getChildAt).first { it.left == pager.scrollX }.performClick()
        val banner = opened(FamilyWebActivity::class.java)
        val urls = mapOf("Winter coffee week: second cup half price" to "/img/coffee-week.html", "Collect stamps for the new year gift" to "/img/stamps.html")
        assertTrue(banner.getStringExtra("URL")!!.endsWith(urls.getValue(banner.getStringExtra("TITLE")!!)))

        tap(root, "Store hours over the holidays")
        assertTrue(opened(FamilyWebActivity::class.java).getStringExtra("URL")!!.endsWith("/img/store-hours.html"))
        home.findViewById<View>(R.id.tv_show_more).performClick()
        opened(HotNewsActivity::class.java)

        home.findViewById<RecyclerView>(grasea.familife.R.id.recyclerView).scrollToPosition(7)
        await("deals") { withText(root, "Green tea buy 1 get 1") != null }
        tap(root, "Green tea buy 1 get 1")
        val link = opened(DeepLinkActivity::class.java)
        assertEquals(1, link.getIntExtra("TYPE", -1))
        assertEquals("201", link.getStringExtra("ID"))
        // a member's page: logged out, it logs in first, then shows the page for the member
        tap(root, "Rice ball combo")
        val web = open(opened(FamilyWebActivity::class.java), FamilyWebActivity::class.java)
        val login = shadowOf(web).nextStartedActivityForResult
        val done = logIn(login = open(login.intent, LoginActivity::class.java))
        await("log-in") { done.isFinishing }
        shadowOf(web).receiveResult(login.intent, shadowOf(done).resultCode, null)
        val page = shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(page.contains("/img/rice-ball.html?mem_info="))
        // a page outside the app: asked first, then the browser
        tap(root, "Latte 2 for 99")
        dialog().findViewById<TextView>(R.id.bt_positive).performClick()
        val browser = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!.endsWith("/img/latte.html"))
    }
}
