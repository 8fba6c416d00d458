package tw.com.eldevan.www.familymark

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import tw.com.eldevan.www.familymark.coupon.MyCouponActivity
import tw.com.eldevan.www.familymark.main.MainActivity
import tw.com.eldevan.www.familymark.member.FamiPayPwdSettingsActivity
import tw.com.eldevan.www.familymark.member.FamiPaySettingsActivity
import tw.com.eldevan.www.familymark.member.MemberBarcodeActivity
import tw.com.eldevan.www.familymark.pay.BindListActivity
import tw.com.eldevan.www.familymark.news.HotNewsActivity

/** familymart://action.go/... links start the app, which opens what they name after its start. */
class DeepLinkTest : StoreTest() {
    @Test
    fun linksOpenTheirScreenAfterTheStart() {
        assertEquals(WelcomeActivity::class.java.name, app.packageManager.resolveActivity(link("/home").setComponent(null), 0)!!.activityInfo.targetActivity)
        for ((path, screen) in listOf("/member/barcode" to MemberBarcodeActivity::class.java, "/hotnews/list" to HotNewsActivity::class.java,
                "/notification/list" to MyCouponActivity::class.java, "/no/such/page" to MainActivity::class.java)) {
            assertEquals(screen.name, start(link(path))!!.component!!.className)
        }
    }

    /** FamiPay settings, open at the page a link named, gets a second link: the page the second one names opens. */
    @Test
    fun famiPaySettingsFollowsTheNewLinkItIsHanded() {
        login()
        val link = { path: String -> Intent(app, FamiPaySettingsActivity::class.java).putExtra(FamiPaySettingsActivity.EXTRA_KEY_DEEP_LINK, path) }
        val settings = Robolectric.buildActivity(FamiPaySettingsActivity::class.java, link("/pay/setting/pwdmanager")).setup()
        started(FamiPayPwdSettingsActivity::class.java)
        settings.newIntent(link("/pay/setting/cardmanager"))
        started(BindListActivity::class.java)
    }
}
