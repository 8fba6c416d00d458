package tw.com.eldevan.www.familymark

import java.net.URI
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowLooper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import stubserver.StubServer
import tw.com.eldevan.www.familymark.api.family.FamilyAPI
import tw.com.eldevan.www.familymark.api.family.response.OauthTicketResp
import tw.com.eldevan.www.familymark.constant.API
import tw.com.eldevan.www.familymark.util.Cryptography
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.util.Utils

/**
 * The stand-in server for a test, on the port the app already uses (its base URLs are read once, and API and
 * FamilyAPI outlive a test); a member's log-in; the main looper run until something happens.
 */
class StandIn : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start(if (System.getProperty("fm.api.url") == null) 0 else URI(API.FAMILY.BASE_URL).port)
    }

    override fun after() {
        if (User.isLogin()) User.setLogout()
        server.stop()
    }

    companion object {
        const val MEMBER = "2000000000017"

        /** What LoginActivity stores when the web log-in of [code] completes. */
        fun login(code: String = MEMBER) {
            Utils.setSharedPrefer("FIREBASE_TOKEN", "token-1")
            User.setLogin(Cryptography.encryptWithSHA256Hashkey(API.BARCODE_SOURCE_KEY, code))
        }

        fun logout() = User.setLogout()

        /** The access ticket the app holds after its start (CommonCallback's refresh on status 410). */
        fun ticket() {
            var done = false
            FamilyAPI.postOauthTicket(object : Callback<OauthTicketResp> {
                override fun onResponse(call: Call<OauthTicketResp>, response: Response<OauthTicketResp>) {
                    FamilyAPI.setToken(response.body()!!.rows!!.AccessToken)
                    done = true
                }

                override fun onFailure(call: Call<OauthTicketResp>, t: Throwable) = throw t
            })
            waitFor { done }
        }

        /** Runs the main looper until [done] or the time is up. */
        fun waitFor(millis: Long = 5000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + millis
            while (!done() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
        }
    }
}
