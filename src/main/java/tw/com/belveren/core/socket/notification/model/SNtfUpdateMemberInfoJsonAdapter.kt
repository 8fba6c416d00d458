/*
 * Reads a member-info update object with Moshi, reading only Type through an int delegate and
 * skipping any other names. Type is required: a null value fails while reading, and an absent one
 * fails after endObject. The value is not checked against Type_Xml or Type_UserInfo, so any
 * integer is accepted.
 */
package tw.com.belveren.core.socket.notification.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SNtfUpdateMemberInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SNtfUpdateMemberInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "Type")

    override fun toString(): String = JniLib1708582744.cL(this, 4429) as String

    override fun fromJson(reader: JsonReader): SNtfUpdateMemberInfo {
        reader.beginObject()
        var type: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Type", "Type",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"Type":2,"Extra":1} yields Type 2 with Extra skipped, while {} throws
        // through missingProperty.
        return SNtfUpdateMemberInfo(
            type ?: throw Util.missingProperty("Type", "Type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SNtfUpdateMemberInfo?) {
        JniLib1708582744.cV(this, writer, value, 4428)
    }
}
