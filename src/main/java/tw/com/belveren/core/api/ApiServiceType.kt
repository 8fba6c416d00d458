/*
 * Names the two backend services and maps each to its base URL from ServerUrl for an environment
 * code, or back from a name string.
 */
package tw.com.belveren.core.api

import java.util.Locale

import tw.com.belveren.core.config.ServerUrl

enum class ApiServiceType {
    Member,
    Payment;

    fun getUrl(env: Int): String {
        return ServerUrl.getByEnv(env)!!.run {
            when(this@ApiServiceType) {
                Member -> member
                Payment -> payment
            }
        }
    }

    companion object {
        fun fromName(name: String?): ApiServiceType? {
            values().toList().forEach {
                // Case-insensitive match; a null name matches nothing, so the result is null.
                if (it.name.uppercase(Locale.ROOT) == name?.uppercase(Locale.ROOT))
                    return it
            }
            return null
        }
    }
}
