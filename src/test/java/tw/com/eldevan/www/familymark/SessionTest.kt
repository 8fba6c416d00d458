package tw.com.eldevan.www.familymark

import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.main.MainActivity
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

/** CommonCallback's routing of the server's answers and User's member states. */
class SessionTest : StoreTest() {
    @Test
    fun endedSessionOrChangedMemberSendsToLogIn() {
        // 403: the session was ended elsewhere; 401: the member's state changed
        for ((change, title) in listOf({ member().addProperty("logged_in", false) } to R.string.relogin_title,
                { member().addProperty("state", "-8") } to R.string.member_status_change_title)) {
            startLoggedIn()
            change()
            val home = open(Intent(app, MainActivity::class.java), MainActivity::class.java)
            await("the dialog") { dialog().findViewById<TextView>(R.id.tv_title).text == app.getString(title) }
            assertFalse(User.isLogin())
            dialog().findViewById<TextView>(R.id.bt_positive).performClick()
            val login = shadowOf(home).nextStartedActivityForResult
            assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
            assertEquals(3, login.requestCode)
            member().addProperty("state", "1")
        }
    }

    @Test
    fun memberStatesThatEndTheSession() {
        startLoggedIn()
        val code = Utils.getSharedPreferValue("UserInfo", "BarCode2", "") as String
        assertEquals("", User.checkUserState("1"))
        assertTrue(User.isLogin())
        for ((state, message) in listOf("0" to app.getString(R.string.ERR_STATE_0), "-1" to app.getString(R.string.ERRCODE_1_STATE), null to "Server error")) {
            User.setLogin(code)
            assertEquals(BARCODE, User.getBarcode())
            assertEquals(message, User.checkUserState(state))
            assertFalse(User.isLogin())
        }
    }
}
