package tw.com.eldevan.www.familymark

import android.content.Intent
import android.widget.TextView
import android.app.ProgressDialog
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import tw.com.eldevan.www.familymark.main.DeepLinkActivity
import tw.com.eldevan.www.familymark.member.AppInformationActivity
import tw.com.eldevan.www.familymark.member.MemberBarcodeActivity
import tw.com.eldevan.www.familymark.news.HotNewsActivity
import tw.com.eldevan.www.familymark.view.PopoutDialog

/** News (News/GetList, News/GetDetail, Deal/GetDetail): each kind of item opens what it names. */
class NewsTest : StoreTest() {
    @Test
    fun newsListItemsOpenByTheirType() {
        start()
        installOutsideApps()
        val news = open<HotNewsActivity>()
        val root = news.window.decorView
        await("news list") { withText(root, "Member lucky draw") != null }
        tap(root, "New member points rules")
        val video = opened(YouTubeActivity::class.java)
        assertEquals("pts202", video.getStringExtra("VIDEO_ID"))
        open(video, YouTubeActivity::class.java).finish()
        tap(root, "Your member barcode in one tap")
        opened(MemberBarcodeActivity::class.java)
        tap(root, "Partner travel offers")
        commonDialog().press(true)
        assertTrue(nextStarted()!!.dataString!!.endsWith("/img/partner-travel.html"))
        tap(root, "Member lucky draw")
        val popup = dialog(PopoutDialog::class.java)
        await("its picture") { popup.findViewById<android.widget.ImageView>(R.id.img_ad).drawable != null }
        popup.findViewById<TextView>(R.id.btn_get_more).performClick()
        // logged out: the page gets no member id
        assertTrue(opened(FamilyWebActivity::class.java).getStringExtra("URL")!!.endsWith("/img/lucky-draw.html?member="))
    }

    @Test
    fun deepLinkedNewsAndDealsAreFetchedByTheirId() {
        start()
        val link = { type: Int, id: String -> open(Intent(app, DeepLinkActivity::class.java).putExtra("TYPE", type).putExtra("ID", id), DeepLinkActivity::class.java) }
        link(DeepLinkActivity.EXTRA_VALUE_NEWS, "201")
        await("the news page") { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(opened(FamilyWebActivity::class.java).getStringExtra("URL")!!.endsWith("/img/store-hours.html"))
        val deal = link(DeepLinkActivity.EXTRA_VALUE_DEAL, "503")
        await("the deal") { deal.isFinishing }
        assertEquals("201", opened(DeepLinkActivity::class.java).getStringExtra("ID"))
        // a deal that is no more: nothing opens
        val gone = link(DeepLinkActivity.EXTRA_VALUE_DEAL, "599")
        await("closing") { gone.isFinishing }
        assertNull(nextStarted())
    }

    /** The older app's news detail asked for in sync mode from a screen's worker thread (with either CallAPI): the
     *  detail comes back on that thread, and the loading dialog shows and closes on the screen's own. */
    @Test
    fun anOldNewsDetailAskedInSyncModeOffTheScreensThreadComesBack() {
        login()
        val screen = open<AppInformationActivity>()
        var answer: JSONObject? = null
        val api = tw.com.eldevan.www.familymark.api.CallAPI(screen).setCallBack { _, _, r -> answer = r }
        val oldApi = tw.com.eldevan.www.familymark.CallAPI.CallAPI(screen).setCallBack { _, _, r -> answer = r }
        for (ask in listOf({ api.get_news_detail("N1", true) }, { oldApi.get_news_detail("N1", true) })) {
            answer = null
            var failure: Throwable? = null
            thread { try { ask() } catch (e: Throwable) { failure = e } }.join()
            assertNull(failure)
            assertEquals("N1", answer!!.getJSONObject("rows").getString("id"))
            ShadowLooper.idleMainLooper()
            assertTrue(ShadowDialog.getShownDialogs().any { it is ProgressDialog })
            assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        }
    }
}
