/*
 * Builds a MsgType from a JSON object whose three keys are all required and must not be null.
 * fromJson fills local nullable slots while it scans the object. An explicit JSON null raises
 * unexpectedNull right away, and after the object closes any key that was never seen raises
 * missingProperty. A MsgType is therefore built only when every field has arrived. Serialization
 * and toString go to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.field

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi Code-Gen style adapter for [MsgType].
 */
class MsgTypeJsonAdapter(moshi: Moshi) : JsonAdapter<MsgType>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "MsgType",
        "MsgTypeName",
        "MsgTypeImg"
    )

    /**
     * javaPrimitiveType gives the primitive int class; the name argument only labels errors.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "MsgType")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "MsgTypeName")

    override fun fromJson(reader: JsonReader): MsgType {
        var msgType: Int? = null
        var msgTypeName: String? = null
        var msgTypeImg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"MsgType":3,"MsgTypeName":null} fails on MsgTypeName with
                // unexpectedNull, before the missing MsgTypeImg is ever checked.
                0 -> msgType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MsgType", "MsgType", reader)
                1 -> msgTypeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MsgTypeName", "MsgTypeName", reader)
                2 -> msgTypeImg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MsgTypeImg", "MsgTypeImg", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run in declaration order, so when several keys are absent the error names
        // MsgType first.
        val resolvedType = msgType ?: throw Util.missingProperty("MsgType", "MsgType", reader)
        val resolvedName = msgTypeName ?: throw Util.missingProperty("MsgTypeName", "MsgTypeName", reader)
        val resolvedImg = msgTypeImg ?: throw Util.missingProperty("MsgTypeImg", "MsgTypeImg", reader)

        return MsgType(
            msgType = resolvedType,
            msgTypeName = resolvedName,
            msgTypeImg = resolvedImg
        )
    }

    override fun toJson(writer: JsonWriter, value: MsgType?) {
        JniLib1708582744.cV(this, writer, value, 1375)
    }

    override fun toString(): String {
        // The cast throws ClassCastException if the returned object is not a String.
        return JniLib1708582744.cL(this, 1376) as String
    }
}
