/*
 * Wraps one private SharedPreferences file so that string form values can be read and written with
 * index syntax. Each getInstance call builds a new wrapper, but every wrapper reads and writes the
 * same file.
 */
package tw.com.belveren.core.register

import android.content.Context
import android.content.SharedPreferences

/**
 * The registration pages' saved form state: one private preferences file of strings, read with a
 * default as `SpUtils.getInstance(ctx)[key, default]` and written as `SpUtils.getInstance(ctx)[key] = value`.
 */
class SpUtils private constructor(private val prefs: SharedPreferences) {

    /**
     * Returns default when the key is absent, and also when getString yields null.
     */
    operator fun get(key: String, default: String): String = prefs.getString(key, default) ?: default

    operator fun set(key: String, value: String) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        private const val PREFS_NAME = "belveren_sdk_register_state"

        /**
         * Uses the application context, so the wrapper holds no reference to an activity.
         */
        fun getInstance(ctx: Context) = SpUtils(ctx.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))
    }
}
