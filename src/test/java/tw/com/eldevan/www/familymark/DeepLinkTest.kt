package tw.com.eldevan.www.familymark

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import tw.com.eldevan.www.familymark.coupon.MyCouponActivity
import tw.com.eldevan.www.familymark.main.MainActivity
import tw.com.eldevan.www.familymark.member.MemberBarcodeActivity
import tw.com.eldevan.www.familymark.news.HotNewsActivity

/** familymart://action.go/... links and pushes start the app, which opens what they name after its start. */
class DeepLinkTest : StoreTest() {
    @Test
    fun linksOpenTheirScreenAfterTheStart() {
        val link = { path: String -> Intent(Intent.ACTION_VIEW, Uri.parse("familymart://action.go$path")) }
        assertEquals(WelcomeActivity::class.java.name, app.packageManager.resolveActivity(link("/home"), 0)!!.activityInfo.targetActivity)
        for ((path, screen) in listOf("/member/barcode" to MemberBarcodeActivity::class.java, "/hotnews/list" to HotNewsActivity::class.java,
                "/notification/list" to MyCouponActivity::class.java, "/no/such/page" to MainActivity::class.java)) {
            assertEquals(screen.name, start(link(path).setComponent(ComponentName(app, WelcomeActivity::class.java)))!!.component!!.className)
        }
    }

    @Test
    fun aPushOpensTheInboxThroughTheHomeScreen() {
        val home = start(Intent(app, WelcomeActivity::class.java).putExtra("push_id", "302").putExtra("at_type", "url"))!!
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        open(home, MainActivity::class.java)
        val inbox = nextStarted()!!
        assertEquals(MyCouponActivity::class.java.name, inbox.component!!.className)
        assertEquals("302", inbox.getStringExtra("push_id"))
    }
}
