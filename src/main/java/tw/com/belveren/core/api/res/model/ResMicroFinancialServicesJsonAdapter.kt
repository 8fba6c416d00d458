/*
 * Converts JSON objects keyed NextUrl, Action, RtnCode and RtnMsg to ResMicroFinancialServices and
 * back through Moshi. fromJson reads each key into a local and records in a bit mask whether
 * Action arrived. After the object closes, it builds the instance with the plain two-argument
 * constructor, or reflectively with the synthetic constructor that takes the mask and a marker.
 * RtnCode and RtnMsg are not constructor arguments and are set on the built object afterwards.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResMicroFinancialServicesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResMicroFinancialServices>() {

    /**
     * Position here fixes the index selectName returns: 0 NextUrl, 1 Action, 2 RtnCode, 3 RtnMsg,
     * and -1 for unknown keys.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("NextUrl", "Action", "RtnCode", "RtnMsg")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "NextUrl")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "Action")

    /**
     * Caches the reflective constructor lookup across calls; volatile so a value stored by one
     * thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<ResMicroFinancialServices>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ResMicroFinancialServices)"

    override fun fromJson(reader: JsonReader): ResMicroFinancialServices {
        var nextUrl: String? = null
        var action: Int? = 0
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        // All bits start set, meaning every defaulted constructor parameter is still missing; bit
        // 1 stands for Action.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }

                0 -> {
                    val v = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("NextUrl", "NextUrl", reader)
                    nextUrl = v
                }

                1 -> {
                    val v = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Action", "Action", reader)
                    action = v
                    // -1 and 0xFFFFFFFD gives 0xFFFFFFFD, which is -3 as an Int, the exact value
                    // the fast path tests for.
                    mask = mask and 0xfffffffd.toInt() // Action 指派，清掉 bit1
                }

                2 -> {
                    rtnCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                    // RtnCode 不在 ctor，不影響 mask
                }

                3 -> {
                    rtnMsg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                    // RtnMsg 不在 ctor，不影響 mask
                }

                else -> { }
            }
        }
        // Missing-key checks run only after the whole object is consumed, so an absent NextUrl
        // throws missingProperty below.
        reader.endObject()

        // fast path：Action 已指派
        if (mask == -3) {
            val result = ResMicroFinancialServices(
                nextUrl ?: throw Util.missingProperty("NextUrl", "NextUrl", reader), action!!
            )
            // An absent key keeps the value the object already holds; a JSON null never reaches
            // here because the loop throws on it.
            result.rtnCode = rtnCode ?: result.rtnCode
            result.rtnMsg = rtnMsg ?: result.rtnMsg
            return result
        }

        // 需要 default 參數（有 DefaultConstructorMarker）
        val ctor = constructorRef ?: ResMicroFinancialServices::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // When Action is absent, action is still 0 and bit 1 of mask is set, so the synthetic
        // constructor ignores that 0 and applies the declared default.
        val instance = ctor.newInstance(
            nextUrl ?: throw Util.missingProperty("NextUrl", "NextUrl", reader),
            action,
            mask,
            null // DefaultConstructorMarker
        )

        instance.rtnCode = rtnCode ?: instance.rtnCode
        instance.rtnMsg = rtnMsg ?: instance.rtnMsg
        return instance
    }

    override fun toJson(writer: JsonWriter, value: ResMicroFinancialServices?) {
        // Null values are rejected rather than written as JSON null.
        if (value == null) throw NullPointerException("value == null")
        writer.beginObject()

        writer.name("NextUrl"); writer.value(value.NextUrl)
        writer.name("Action"); intAdapter.toJson(writer, value.Action)

        writer.name("RtnCode"); intAdapter.toJson(writer, value.rtnCode)
        writer.name("RtnMsg"); stringAdapter.toJson(writer, value.rtnMsg)

        writer.endObject()
    }
}
