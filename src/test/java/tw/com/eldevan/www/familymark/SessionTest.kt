/*
 * Checks that answers ending the session log the member out and offer a new log-in. For each of
 * two changes to the member record, the home screen shows a dialog with the matching title.
 * Confirming it starts LoginActivity for a result with request code 3.
 */
package tw.com.eldevan.www.familymark

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.main.MainActivity
import tw.com.eldevan.www.familymark.util.User

/** CommonCallback's routing of the server's answers that end the member's session. */
class SessionTest : StoreTest() {
    @Test
    fun endedSessionOrChangedMemberSendsToLogIn() {
        // 403: the session was ended elsewhere; 401: the member's state changed
        for ((change, title) in listOf({ member().addProperty("logged_in", false) } to R.string.relogin_title,
                { member().addProperty("state", "-8") } to R.string.member_status_change_title)) {
            startLoggedIn()
            change()
            val home = open<MainActivity>()
            await("the dialog") { commonDialog().findViewById<TextView>(R.id.tv_title).text == app.getString(title) }
            assertFalse(User.isLogin())
            commonDialog().press(true)
            val login = shadowOf(home).nextStartedActivityForResult
            assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
            assertEquals(3, login.requestCode)
            // Setting state back to 1 lets the next round start from a valid member again.
            member().addProperty("state", "1")
        }
    }
}
