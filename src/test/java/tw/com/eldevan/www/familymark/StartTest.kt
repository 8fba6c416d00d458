package tw.com.eldevan.www.familymark

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import tw.com.eldevan.www.familymark.main.MainActivity
import tw.com.eldevan.www.familymark.util.Utils

/** The program's start (issue 2): the launcher, the version check, the home screen with what the server holds. */
class StartTest : StoreTest() {
    @Test
    fun startReachesHomeWithServerContent() {
        val next = start()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // the first call had no ticket (410): the app took one and keeps it
        assertEquals(family.data().getAsJsonArray("tickets")[0].asString, Utils.getSharedPreferValue("ACCESS_TOKEN", ""))
        val home = open(next, MainActivity::class.java)
        val root = home.window.decorView
        await("hot news") { texts(root).containsAll(listOf("1/2", "Store hours over the holidays", "12/10 - 01/15")) }
        await("banner pictures") { root.findViewById<ImageView>(R.id.img_banner).drawable != null }
        home.findViewById<RecyclerView>(grasea.familife.R.id.recyclerView).scrollToPosition(7)
        await("deals") { texts(root).containsAll(listOf("Rice ball combo", "Latte 2 for 99", "Green tea buy 1 get 1")) }
    }

    @Test
    fun forcedUpdateStopsAtThePrompt() {
        installOutsideApps()
        family.version().addProperty("ver", "322")
        family.version().addProperty("ver_is_forced_update", true)
        val welcome = open(Intent(app, WelcomeActivity::class.java), WelcomeActivity::class.java)
        val prompt = dialog()
        assertEquals("A new version is available.", prompt.findViewById<TextView>(R.id.tv_message).text.toString())
        assertTrue(prompt.findViewById<TextView>(R.id.bt_negative).visibility != android.view.View.VISIBLE)
        prompt.findViewById<TextView>(R.id.bt_positive).performClick()
        assertTrue(welcome.isFinishing)
        val update = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, update.action)
        assertTrue(update.dataString!!.endsWith("/img/update.html"))
        assertNull(nextStarted())
    }

    @Test
    fun unreachableServerShowsTheNetworkErrorAndEnds() {
        server.stop()
        val welcome = open(Intent(app, WelcomeActivity::class.java), WelcomeActivity::class.java)
        val error = dialog()
        assertEquals(app.getString(R.string.network_error), error.findViewById<TextView>(R.id.tv_title).text.toString())
        error.findViewById<TextView>(R.id.bt_positive).performClick()
        assertTrue(welcome.isFinishing)
        assertNull(nextStarted())
    }
}
