package tw.com.eldevan.www.familymark

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Parcel
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import tw.com.eldevan.www.familymark.api.family.response.newresponse.FamiPortIconGroup
import tw.com.eldevan.www.familymark.api.family.response.newresponse.Icon
import tw.com.eldevan.www.familymark.main.DeepLinkActivity
import tw.com.eldevan.www.familymark.main.MainActivity
import tw.com.eldevan.www.familymark.news.HotNewsActivity
import tw.com.eldevan.www.familymark.util.Utils

/**
 * The program's start (the launcher, the version check, the access ticket) to the home screen, its content
 * (Home/Get, Deal/GetList, Member/Get) and where each item leads.
 */
class HomeTest : StoreTest() {
    @Test
    fun startShowsTheHomeContentWhoseItemsOpenWhatTheyName() {
        installOutsideApps()
        val next = start()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // the first call had no ticket (410): the app took one and keeps it
        assertEquals(family.data().getAsJsonArray("tickets")[0].asString, Utils.getSharedPreferValue("ACCESS_TOKEN", ""))
        val home = open(next, MainActivity::class.java)
        val root = home.window.decorView
        await("hot news") { texts(root).containsAll(listOf("1/2", "Store hours over the holidays", "12/10 - 01/15")) }
        await("banner pictures") { root.findViewById<ImageView>(R.id.img_banner).drawable != null }
        // the banners turn by themselves (as the screen draws its frames)
        val counter = home.findViewById<TextView>(R.id.tv_page)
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
        await("deals") { texts(root).containsAll(listOf("Rice ball combo", "Latte 2 for 99", "Green tea buy 1 get 1")) }
        tap(root, "Green tea buy 1 get 1")
        val link = opened(DeepLinkActivity::class.java)
        assertEquals(1, link.getIntExtra("TYPE", -1))
        assertEquals("201", link.getStringExtra("ID"))
        // a page outside the app: asked first, then the browser
        tap(root, "Latte 2 for 99")
        commonDialog().press(true)
        val browser = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!.endsWith("/img/latte.html"))
        // a member's page: logged out, it logs in first, then shows the page for the member
        tap(root, "Rice ball combo")
        val web = open(opened(FamilyWebActivity::class.java), FamilyWebActivity::class.java)
        logInFor(web)
        assertTrue(shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl.contains("/img/rice-ball.html?mem_info="))
        // logged in, the home screen shows the member's points, products, coupons and wallet
        val again = open<MainActivity>().window.decorView
        await("member figures") { texts(again).containsAll(listOf("1280", "2", "3", "1")) }
    }

    @Test
    fun aFailedHomeLoadLeftByBackFreesTheScreen() {
        server.stop()
        open<MainActivity>()
        commonDialog().onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing })
    }

    /** A group of home icons passed on in a parcel (a screen's extras or saved state) keeps what each icon opens. */
    @Test
    fun aHomeIconGroupReadBackFromAParcelKeepsItsIcons() {
        val icon = Icon.fake(7, "Coupons", true).apply { url = "img/coupons.html" }
        val parcel = Parcel.obtain().apply { writeParcelable(FamiPortIconGroup("Services", 1, 2, listOf(icon)), 0); setDataPosition(0) }
        val back = parcel.readParcelable<FamiPortIconGroup>(javaClass.classLoader)!!.iconList!!.single()
        assertEquals(listOf<Any?>(7, "Coupons", "img/coupons.html", true), listOf(back.id, back.subject, back.url, back.isTop))
    }
}
