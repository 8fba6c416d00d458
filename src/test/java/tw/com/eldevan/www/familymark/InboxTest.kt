/*
 * Checks the notification inbox and how pushes reach it. inbox() opens the screen and waits for a
 * message that is listed both logged in and out. unread() climbs from a subject to its row and
 * reads the dot. tracked() lists the push ids recorded as opened. Together they cover ordering,
 * the read mark, a single track per opening, the badge count kept in shared preferences, and that
 * a recreated screen does not replay the push it was started with.
 */
package tw.com.eldevan.www.familymark

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tw.com.eldevan.www.familymark.coupon.MyCouponActivity
import tw.com.eldevan.www.familymark.coupon.MyCouponDB
import tw.com.eldevan.www.familymark.fcm.FCMService
import tw.com.eldevan.www.familymark.main.MainActivity
import tw.com.eldevan.www.familymark.util.Utils

/** The notification inbox (Push/GetMessageList, Push/PostTrack, Coupon.db) and the pushes that lead to it. */
class InboxTest : StoreTest() {
    /**
     * Holiday store hours is listed whether or not a member is logged in, so its appearance marks
     * the list as loaded.
     */
    private fun inbox(intent: Intent): MyCouponActivity {
        val inbox = open<MyCouponActivity>(intent)
        await("messages") { withText(inbox.window.decorView, "Holiday store hours") != null }
        return inbox
    }

    /**
     * Climbs parents from the subject's text until one holds iv_oval, which is the row. A visible
     * dot means unread. A subject with no shown text fails at the !! with NullPointerException.
     */
    private fun unread(inbox: MyCouponActivity, subject: String): Boolean {
        var row = withText(inbox.window.decorView, subject)!!
        while (row.findViewById<View>(R.id.iv_oval) == null) row = row.parent as View
        return row.findViewById<View>(R.id.iv_oval).visibility == View.VISIBLE
    }

    /**
     * Push ids in the order the test data recorded them from Push/PostTrack calls.
     */
    private fun tracked() = family.data().getAsJsonArray("push_tracks").map { it.asInt }

    @Test
    fun membersInboxNewestFirstAndReadOnceOpened() {
        startLoggedIn()
        open<MainActivity>().findViewById<View>(R.id.view_my_coupon).performClick()
        val inbox = inbox(nextStarted()!!)
        val root = inbox.window.decorView
        // Filtering the screen's texts keeps their on-screen order, and that order must be newest
        // first.
        assertEquals(listOf("Latte 2 for 99 today", "You earned 80 points", "Holiday store hours"),
            texts(root).filter { it in listOf("Latte 2 for 99 today", "You earned 80 points", "Holiday store hours") })
        assertTrue(unread(inbox, "Latte 2 for 99 today"))
        tap(root, "Latte 2 for 99 today")
        assertTrue(nextStarted()!!.getStringExtra("URL")!!.endsWith("/img/latte.html"))
        // Opening the message sends exactly one track, for 302, and only that message loses its
        // dot.
        await("track sent") { tracked() == listOf(302) }
        assertTrue(!unread(inbox, "Latte 2 for 99 today") && unread(inbox, "Holiday store hours"))
        // a news message opens its news
        tap(root, "Holiday store hours")
        assertTrue(nextStarted()!!.getStringExtra("URL")!!.endsWith("/img/store-hours.html"))
        // Two messages were opened, and each lowers the badge by one from 0, which gives -2.
        assertEquals(-2, Utils.getSharedPreferValue("badge", 0))
    }

    @Test
    fun pushBecomesANotificationThatOpensTheInbox() {
        start()
        // The act_url is taken from the data, so the pushed link is the one the inbox holds for
        // this message.
        val url = family.data().getAsJsonArray("push_messages")[1].asJsonObject["act_url"].asString
        val push = RemoteMessage.Builder("app@fcm").setData(mapOf("push_id" to "302", "at_type" to "url", "open_mode" to "IN",
            "message" to "Latte 2 for 99 today", "act_url" to url)).build()
        // Hands the data message straight to the created service's handler. It must post exactly
        // one notification and raise the badge to 1.
        Robolectric.buildService(FCMService::class.java).create().get().onMessageReceived(push)
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Latte 2 for 99 today", shown.extras.getString("android.text"))
        assertTrue(shadowOf(shown.contentIntent).isImmutable) // else Android 12 and later refuse it
        assertEquals(1, Utils.getSharedPreferValue("badge", 0))
        // tapped: the inbox opens the message's page, tracks it and marks it read
        val inbox = inbox(shadowOf(shown.contentIntent).savedIntent)
        assertEquals(FamilyWebActivity::class.java.name, nextStarted()!!.component!!.className)
        await("track sent") { tracked() == listOf(302) }
        assertEquals(1, MyCouponDB.count(app, "302"))
        assertTrue(!unread(inbox, "Latte 2 for 99 today"))
        assertEquals(0, Utils.getSharedPreferValue("badge", 0))
        // logged out, the member's own message is not listed
        assertEquals(null, withText(inbox.window.decorView, "You earned 80 points"))
        // a push the system showed (the app away) starts the app with its data: the home screen opens the inbox
        val home = start(Intent(app, WelcomeActivity::class.java).putExtra("push_id", "302").putExtra("at_type", "url"))!!
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        open(home, MainActivity::class.java)
        assertEquals("302", started(MyCouponActivity::class.java).getStringExtra("push_id"))
    }

    @Test
    fun aPushIsOpenedOnceAndListedByItsTime() {
        start()
        // sent at half past noon, after the other message's 08:00 that day
        family.data().getAsJsonArray("push_messages")[0].asJsonObject.addProperty("push_time", "2026-12-14T12:30:00")
        // The screen is started with the push's extras directly, as a tapped notification would
        // start it.
        val push = Intent(app, MyCouponActivity::class.java).putExtra("push_id", "302").putExtra("at_type", "url")
            .putExtra("open_mode", "IN").putExtra("message", "Latte 2 for 99 today").putExtra("act_url", "img/latte.html")
        val screen = Robolectric.buildActivity(MyCouponActivity::class.java, push).setup()
        await("messages") { withText(screen.get().window.decorView, "Holiday store hours") != null }
        // Now that push_time is changed, the latte message sorts after Holiday store hours, so the
        // list follows push_time.
        assertEquals(listOf("Holiday store hours", "Latte 2 for 99 today"),
            texts(screen.get().window.decorView).filter { it in listOf("Latte 2 for 99 today", "Holiday store hours") })
        assertEquals(FamilyWebActivity::class.java.name, nextStarted()!!.component!!.className)
        await("track sent") { tracked() == listOf(302) }
        // the screen made again (the phone turned): the message is not opened, counted or tracked again
        screen.recreate()
        await("messages") { withText(screen.get().window.decorView, "Holiday store hours") != null }
        assertEquals(null, nextStarted())
        assertEquals(-1, Utils.getSharedPreferValue("badge", 0))
        assertEquals(listOf(302), tracked())
    }
}
