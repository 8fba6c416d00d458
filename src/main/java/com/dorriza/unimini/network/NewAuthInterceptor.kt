/*
 * Attaches a stored session to outgoing OkHttp requests and captures a new one from responses,
 * with the request header "tokenAction" choosing which happens. With no token action, setSession
 * reads the session through a content provider query and adds it as "JB-Authorization". With token
 * action "save", saveSession takes "JB-Authorization" from a successful response and stores it
 * through DataProvider.
 */
package com.dorriza.unimini.network

import android.content.Context
import com.dorriza.unimini.ktx.getAny
import com.dorriza.unimini.provider.DataProvider
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class NewAuthInterceptor(context: Context) : Interceptor {

    /**
     * The application context is kept rather than the given one, so a long-lived interceptor holds
     * no Activity.
     */
    private val context = context.applicationContext
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val builder = request.newBuilder()

        // Read once here because it drives both the header added before proceeding and the save
        // after the response.
        val tokenAction = request.headers["tokenAction"]
        setSession(builder, tokenAction)

        val response = chain.proceed(builder.build())

        saveSession(response, tokenAction)

        return response
    }

    fun saveSession(resp: Response, tokenAction: String?) {

        // A non-2xx response never overwrites the stored session.
        if (!resp.isSuccessful) {
            return
        }

        if (!("save" == tokenAction)) {
            return
        }

        val newSession = resp.headers["JB-Authorization"]

        if (newSession.isNullOrEmpty()) {
            return
        }

        DataProvider.setValue(context, "session", newSession)
    }

    fun setSession(builder: Request.Builder, tokenAction: String?) {
        var session: String? = null
        val uri = DataProvider.getGetDataUri(context)
        val cursor = context.contentResolver.query(
            uri,
            arrayOf("session"),
            null,
            null,
            null
        )
        // With a null cursor, session stays null and the request goes out without the header.
        cursor?.moveToNext()
        session = cursor?.getAny("session", String::class.java)
        cursor?.close()
        if (session.isNullOrEmpty()) {
            return
        }

        // Only attach the stored session when the request carries no token action
        if (!tokenAction.isNullOrEmpty()) {
            return
        }

        // For example, no tokenAction and a stored "abc" send "JB-Authorization: abc".
        builder.addHeader("JB-Authorization", session)
    }

    companion object {
        /**
         * Writes to the "uni" preferences file, not through DataProvider.
         */
        internal fun setSession(context: Context, session: String) {
            context.getSharedPreferences("uni", Context.MODE_PRIVATE)
                .edit()
                .putString("session", session)
                .apply()
        }

        /**
         * Clears by storing an empty string rather than removing the key.
         */
        internal fun logout(context: Context) {
            context.getSharedPreferences("uni", Context.MODE_PRIVATE)
                .edit()
                .putString("session", "")
                .apply()
        }
    }
}
