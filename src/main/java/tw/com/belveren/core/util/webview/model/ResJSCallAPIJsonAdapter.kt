/*
 * Reads and writes ResJSCallAPI as a JSON object with statusCode, responseJSON and statusMsg.
 * Decoding records in a bit mask which keys appeared. When all three appear, it calls the primary
 * constructor. Otherwise it calls Kotlin's default-argument constructor so the class defaults fill
 * the gaps. Writing always emits all three keys.
 */
package tw.com.belveren.core.util.webview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResJSCallAPIJsonAdapter(moshi: Moshi) : JsonAdapter<ResJSCallAPI>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("statusCode", "responseJSON", "statusMsg")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "statusCode"
    )
    /**
     * Unlike the other two adapters, a null from this one is stored. An explicit null for
     * responseJSON therefore produces null rather than the default empty map.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Any::class.java
            ), emptySet(), "responseJSON"
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "statusMsg"
    )

    @Volatile
    private var constructorRef: Constructor<ResJSCallAPI>? = null

    override fun fromJson(reader: JsonReader): ResJSCallAPI {
        // The value 0 is only a placeholder. When the key is absent, its bit stays set and the
        // constructor uses the default of 200 instead of this value.
        var statusCode: Int? = 0
        var statusMsg: String? = null
        var responseJSON: Map<String, Any>? = null
        // Each set bit marks a property that was not read and keeps its default value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    statusCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "statusCode",
                            "statusCode", reader
                        )
                    mask = mask and 1.inv()
                }
                1 -> {
                    responseJSON = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    statusMsg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "statusMsg",
                            "statusMsg", reader
                        )
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0, 1 and 2 cleared, which means all three keys were read. For
        // example, input with only statusCode leaves mask at -2 (bits 1 and 2 set), so
        // responseJSON and statusMsg take their defaults.
        if (mask == -8) {
            return ResJSCallAPI(
                statusCode as Int, responseJSON, statusMsg as String
            )
        } else {
            val constructor = constructorRef ?: ResJSCallAPI::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Map::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The arguments follow the synthetic constructor: the three values, then the mask,
            // then null for the marker parameter.
            return constructor.newInstance(statusCode, responseJSON, statusMsg, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResJSCallAPI?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        intAdapter.toJson(writer, value_.statusCode)
        writer.name("responseJSON")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.responseJSON)
        writer.name("statusMsg")
        stringAdapter.toJson(writer, value_.statusMsg)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResJSCallAPI)"

}
