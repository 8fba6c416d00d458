/*
 * Tests MemberActivity both logged in and logged out. Logged in, it waits for the server's
 * figures, clicks each row, and checks which screen each click started. The local next() pops one
 * started intent and returns its class name. Logged out, the screen opens a deep link at creation
 * but not again after being recreated. It also offers the log-in and routes the location rows by
 * whether location is on and permitted.
 */
package tw.com.eldevan.www.familymark.member

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tw.com.eldevan.www.familymark.R
import tw.com.eldevan.www.familymark.StoreTest
import tw.com.eldevan.www.familymark.coffee.CoffeeDeliveryActivity
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.store.StoreSearchWebView

class MemberActivityTest : StoreTest() {
    /**
     * Each call uses up one started intent and returns null once none are left.
     */
    private fun next(): String? = nextStarted()?.component?.className

    @Test
    fun showsTheMembersFiguresAndOpensTheRowsTheLayoutWires() {
        login()
        val activity = open<MemberActivity>()
        // The figures arrive from the server, so the looper runs until the points field is filled.
        await("the member's figures") { activity.findViewById<TextView>(R.id.text_point).text.isNotEmpty() }
        assertEquals("1280", activity.findViewById<TextView>(R.id.text_point).text.toString())
        assertEquals("450", activity.findViewById<TextView>(R.id.text_price).text.toString())
        val products = activity.findViewById<View>(R.id.view_member_products)
        assertEquals("2", products.findViewById<TextView>(R.id.tv_value).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.view_login).visibility)

        // Drains the intents started during setup so each later check sees only what its click
        // started.
        while (next() != null) Unit
        activity.findViewById<View>(R.id.view_tab_member).performClick() // the tab of the screen it is on
        // Clicking the tab of the current screen starts nothing.
        assertEquals(null, next())
        activity.findViewById<View>(R.id.view_elec_tkt_binding).performClick()
        assertEquals(ElecTktBindingActivity::class.java.name, next())
        activity.findViewById<View>(R.id.view_point_card).performClick()
        assertEquals(tw.com.eldevan.www.familymark.point.PointCardActivity::class.java.name, next())
        activity.findViewById<View>(R.id.view_member_data_edit).performClick()
        assertEquals(MemberEditActivity::class.java.name, next())
        products.performClick()
        assertEquals(tw.com.eldevan.www.familymark.preorder.PreorderActivity::class.java.name, next())
    }

    @Test
    fun loggedOutItOffersTheLogInAndDeepLinksAndLocationRowsFollowTheirRules() {
        // The deep-link extra makes the screen open InvoiceDetailActivity during setup, before any
        // log-in.
        val screen = Robolectric.buildActivity(MemberActivity::class.java, Intent(app, MemberActivity::class.java).putExtra(MemberActivity.EXTRA_KEY_DEEP_LINK, "/member/invoicedetail")).setup()
        assertEquals(InvoiceDetailActivity::class.java.name, next())
        // turned, the screen is made again from its saved state and does not open the link again
        val activity = screen.recreate().get()
        assertEquals(null, next())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_login).visibility)
        val points = activity.findViewById<View>(R.id.view_member_points).findViewById<TextView>(R.id.tv_value)
        // The placeholder text is shown while there is no member.
        assertEquals(activity.getString(R.string.member_data_null), points.text.toString())
        activity.findViewById<View>(R.id.tv_login).performClick()
        // The log-in is opened for a result, so it appears in the for-result record and not in
        // next().
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)

        // location off: a hint and the system's location settings (the device's Settings app) instead of the store search
        val location = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        // Registers a Settings activity for the location-settings intent so that the intent
        // resolves.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "Settings" } })
        activity.findViewById<View>(R.id.view_store_search_link).performClick()
        assertEquals(activity.getString(R.string.gps_toast), ShadowToast.getTextOfLatestToast())
        // The settings intent is started instead of the store search.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted()!!.action)
        // location on but not allowed yet: asked for, and the screen opens once it is granted
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        activity.findViewById<View>(R.id.view_coffee_delivery_link).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // The result below must be given back with this same request code, 101.
        assertEquals(101, request.requestCode)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The permission is granted to the app and then reported through
        // onRequestPermissionsResult, as the system would do.
        activity.onRequestPermissionsResult(101, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The coffee screen that was waiting on the permission opens after the grant.
        assertEquals(CoffeeDeliveryActivity::class.java.name, next())
        // With location on and allowed, the store search opens directly.
        activity.findViewById<View>(R.id.view_store_search_link).performClick()
        assertEquals(StoreSearchWebView::class.java.name, next())
    }
}
