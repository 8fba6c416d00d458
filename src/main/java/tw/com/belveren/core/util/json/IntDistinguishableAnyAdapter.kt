/*
 * Keeps JSON numbers read into untyped values from all becoming Double by choosing Int, Long or
 * Double per literal. The factory wraps only requests for exactly Any and passes in, as delegate,
 * the adapter Moshi would otherwise have used; other tokens and all writing go straight to it.
 */
package tw.com.belveren.core.util.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import tw.com.belveren.core.util.log.Logger

class IntDistinguishableAnyAdapter(val delegate: JsonAdapter<Any>) : JsonAdapter<Any?>() {

    companion object {
        /**
         * Returning null for any other type lets Moshi try its remaining factories.
         */
        val factory = object : Factory {
            override fun create(type: Type, annotations: Set<out Annotation>, moshi: Moshi): IntDistinguishableAnyAdapter? {
                return if (type == Any::class.java) {
                    IntDistinguishableAnyAdapter(moshi.nextAdapter(this, type, annotations))
                } else {
                    null
                }
            }
        }
    }

    val logger = Logger(this)

    // Numbers are returned as Int, Long or Double, whichever first fits the literal
    override fun fromJson(reader: JsonReader): Any? {
        return if (reader.peek() == JsonReader.Token.NUMBER) {
            // For a NUMBER token nextString returns the literal, so "42" gives Int 42,
            // "3000000000" overflows Int and gives Long, and "1.5" or "1e3" gives Double.
            val str = reader.nextString()
            try {
                str.toInt()
            } catch (e: NumberFormatException) {
                try {
                    str.toLong()
                } catch (e: NumberFormatException) {
                    try {
                        str.toDouble()
                    } catch (e: NumberFormatException) {
                        logger.exceptionLog(e)
                        delegate.fromJson(reader)
                    }
                }
            }
        } else {
            delegate.fromJson(reader)
        }
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        delegate.toJson(writer, value)
    }
}
