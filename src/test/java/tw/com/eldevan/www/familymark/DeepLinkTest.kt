/*
 * Checks that links resolve through an alias of WelcomeActivity. After start(), each path must
 * reach its screen, and an unknown path falls back to MainActivity.
 */
package tw.com.eldevan.www.familymark

import org.junit.Assert.assertEquals
import org.junit.Test
import tw.com.eldevan.www.familymark.coupon.MyCouponActivity
import tw.com.eldevan.www.familymark.main.MainActivity
import tw.com.eldevan.www.familymark.member.MemberBarcodeActivity
import tw.com.eldevan.www.familymark.news.HotNewsActivity

/** familymart://action.go/... links start the app, which opens what they name after its start. */
class DeepLinkTest : StoreTest() {
    @Test
    fun linksOpenTheirScreenAfterTheStart() {
        // With the component cleared, resolution goes through the manifest's intent filters.
        // targetActivity is set only for an activity-alias.
        assertEquals(WelcomeActivity::class.java.name, app.packageManager.resolveActivity(link("/home").setComponent(null), 0)!!.activityInfo.targetActivity)
        for ((path, screen) in listOf("/member/barcode" to MemberBarcodeActivity::class.java, "/hotnews/list" to HotNewsActivity::class.java,
                "/notification/list" to MyCouponActivity::class.java, "/no/such/page" to MainActivity::class.java)) {
            assertEquals(screen.name, start(link(path))!!.component!!.className)
        }
    }
}
