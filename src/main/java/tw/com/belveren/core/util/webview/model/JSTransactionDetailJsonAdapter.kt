/*
 * Reads a JSTransactionDetail in which both no and type are required. A null value fails while
 * reading, and a missing one fails after the object closes. Unknown names are skipped. Since
 * neither field has a default, no bitmask or reflected constructor is needed.
 */
package tw.com.belveren.core.util.webview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.appGuard.andJni.JniLib1708582744

class JSTransactionDetailJsonAdapter(moshi: Moshi) : JsonAdapter<JSTransactionDetail>() {
    override fun toString() = JniLib1708582744.cL(this, 5195) as String
    override fun toJson(writer: JsonWriter, value: JSTransactionDetail?) = JniLib1708582744.cV(this, writer, value, 5194)

    override fun fromJson(reader: JsonReader): JSTransactionDetail {
        var no: String? = null
        var type: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> no = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("no", "no", reader)
                1 -> type = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // no is checked before type, so an object lacking both reports no as the missing property.
        return JSTransactionDetail(
            no = no ?: throw Util.missingProperty("no", "no", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    private val options: JsonReader.Options = JsonReader.Options.of("no", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "no")

    /**
     * javaPrimitiveType asks Moshi for the adapter of primitive int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "type")
}
