/*
 * Drives the e-bike entry the way the scan page does. A host activity holding an attached fragment
 * starts EbikeActivity with the gate answer. The test reads that answer back from the started
 * Intent, then builds the activity from that same Intent to see where its setup stops.
 */
package tw.com.belveren.core.ebike

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import tw.com.belveren.core.R
import tw.com.belveren.core.api.res.model.ResCheckBarcodeType
import tw.com.belveren.core.api.res.model.item.EBikeGateOpenResult
import tw.com.belveren.core.register.RegisterTestBase
import tw.com.belveren.core.subscription.ebike.EbikeActivity

/**
 * E-bike registration: a scanned gate code of a member not yet registered opens EbikeActivity (as the scan presenter
 * does), whose view model's repository needs the server's address (ServerUrl.getByEnv, native) before the terms page.
 */
class EbikeTest : RegisterTestBase() {
    @Test
    fun gateCodeOpensTheEbikeScreenWhichStopsAtTheServerAddress() {
        // The theme is set on the activity before setup, since a theme must be in place before the
        // activity creates its content.
        val scan = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.belveren_sdk_theme) }.setup().get()
        // commitNow attaches the fragment at once, so the startActivity below is made from a
        // fragment that already has a host.
        val page = Fragment().also { scan.supportFragmentManager.beginTransaction().add(it, "scan").commitNow() }
        val gate = EBikeGateOpenResult("subscription", MemberStatus = 0, SubscriptionStatus = 0, TermsType = 1, ItemID = "bike-7")
        EbikeActivity.startActivity(page, ResCheckBarcodeType(ResCheckBarcodeType.TYPE_EBIKE, null, gate, null, null, null))
        val open = started(EbikeActivity::class.java)
        assertEquals("bike-7", (open.getSerializableExtra("BARCODE_INFO") as ResCheckBarcodeType).EBikeGateOpenResult!!.ItemID)
        stopsAt("tw.com.belveren.core.api.ApiServiceType.getUrl") { Robolectric.buildActivity(EbikeActivity::class.java, open).setup() }
    }
}
