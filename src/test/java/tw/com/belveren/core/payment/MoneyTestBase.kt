/*
 * Gives the money-screen tests two ways to drive a screen. open builds the screen fully and
 * returns it, while opensAndStopsAt expects its setup to fail at a named frame. Both first let
 * start fire an Intent from the host screen, then take that started Intent and build the screen
 * from it, so extras travel as they do in the app.
 */
package tw.com.belveren.core.payment

import android.app.Activity
import org.robolectric.Robolectric
import tw.com.belveren.core.register.RegisterTestBase

/** The wallet as the host app starts it (RegisterTestBase), with the money screens' ways in and their native stops. */
abstract class MoneyTestBase : RegisterTestBase() {
    companion object {
        /** ServerUrl.getByEnv is native (null here): getUrl's `!!` ends every member/payment API client before a request. */
        const val SERVER_URL = "tw.com.belveren.core.api.ApiServiceType.getUrl"
        /** UserInfoUtil.getUserInfo is native: its null is cast to UserInfo. */
        const val USER_INFO = "tw.com.belveren.core.user.UserInfoUtil\$Companion.getUserInfo"
    }

    /** The screen [start] opens from the host's screen, as the app opens it, set up (created, started, resumed). */
    fun <T : Activity> open(type: Class<T>, start: (Activity) -> Unit): T {
        start(host())
        // started is read right after start runs, so it picks up the Intent that start just fired.
        return Robolectric.buildActivity(type, started(type)).setup().get()
    }

    /** The screen [start] opens from the host's screen stops, while it is set up, at [frame]. */
    fun opensAndStopsAt(type: Class<out Activity>, frame: String, start: (Activity) -> Unit) {
        start(host())
        val intent = started(type)
        stopsAt(frame) { Robolectric.buildActivity(type, intent).setup() }
    }
}
