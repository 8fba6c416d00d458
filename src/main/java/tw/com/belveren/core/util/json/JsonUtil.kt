/*
 * Static helpers that serialize and parse with a freshly built Moshi on every call, registering
 * the ArrayList, Date and Any adapters ahead of Moshi's built-ins.
 */
package tw.com.belveren.core.util.json

import com.squareup.moshi.Moshi
import tw.com.belveren.core.util.log.Logger

class JsonUtil {

    companion object {
        private val logger = Logger(JsonUtil::class.java.simpleName)

        fun newMoshi(): Moshi {
            // Moshi consults added adapters in the order added, before its built-in ones.
            return Moshi.Builder()
                .add(MutableCollectionJsonAdapter.FACTORY)
                .add(DateJsonAdapter())
                .add(IntDistinguishableAnyAdapter.factory)
                .build()
        }

        inline fun <reified T> toJson(src: T?): String {
            return newMoshi()
                .adapter(T::class.java)
                .toJson(src)
        }

        inline fun <reified T> fromJson(json: String?): T? {
            // Null and empty input both give null here, whereas the Class overload below returns
            // null only for null and hands an empty string to the parser.
            return if (json.isNullOrEmpty()) {
                null
            } else {
                newMoshi()
                    .adapter(T::class.java)
                    .fromJson(json)
            }
        }

        fun anyToJson(src: Any?): String {
            return newMoshi()
                .adapter(Any::class.java)
                .toJson(src)
        }

        fun <T> fromJson(json: String?, classOfT: Class<T>): T? {
            if (json == null) return null
            return newMoshi()
                .adapter(classOfT)
                .fromJson(json)
        }
    }
}
