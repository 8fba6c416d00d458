/*
 * Covers two ways WelcomeActivity stops before the home screen. In the first, the server's version
 * answer is edited to demand an update. In the second, the server is stopped so the first request
 * fails. Each test checks the dialog, checks that its button finishes the launcher, and checks
 * what it started, if anything.
 */
package tw.com.eldevan.www.familymark

import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The program's start where it stops: a forced update, no server (HomeTest follows it to the home screen). */
class StartTest : StoreTest() {
    @Test
    fun forcedUpdateStopsAtThePrompt() {
        // The update opens an ACTION_VIEW page, and that intent resolves only if a browser is
        // registered.
        installOutsideApps()
        family.version().addProperty("ver", "322")
        // With the forced flag the prompt offers no way to go on without updating.
        family.version().addProperty("ver_is_forced_update", true)
        val welcome = open<WelcomeActivity>()
        val prompt = commonDialog()
        assertEquals("A new version is available.", prompt.message())
        // A forced update hides the negative button, leaving only the update.
        assertTrue(prompt.findViewById<View>(R.id.bt_negative).visibility != View.VISIBLE)
        prompt.press(true)
        assertTrue(welcome.isFinishing)
        val update = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, update.action)
        assertTrue(update.dataString!!.endsWith("/img/update.html"))
        // Nothing is started after the browser: the app does not go on to the home screen.
        assertNull(nextStarted())
    }

    @Test
    fun unreachableServerShowsTheNetworkErrorAndEnds() {
        // Stopping the server before the launcher opens makes its first request fail.
        server.stop()
        val welcome = open<WelcomeActivity>()
        val error = commonDialog()
        assertEquals(app.getString(R.string.network_error), error.findViewById<TextView>(R.id.tv_title).text.toString())
        error.press(true)
        assertTrue(welcome.isFinishing)
        // The error ends the start without opening any screen.
        assertNull(nextStarted())
    }
}
