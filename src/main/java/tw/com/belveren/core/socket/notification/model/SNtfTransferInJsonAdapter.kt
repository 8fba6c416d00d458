/*
 * Reads a transfer-in notification object with Moshi, matching MsgID and Msg against the options
 * table and handing each value to a typed delegate. Both fields are required. A JSON null fails at
 * once, and an absent name fails after endObject, when the constructor arguments are built.
 * Unknown names are skipped.
 */
package tw.com.belveren.core.socket.notification.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SNtfTransferInJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SNtfTransferIn>() {

    private val options: JsonReader.Options = JsonReader.Options.of("MsgID", "Msg")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "MsgID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "Msg")

    override fun toString(): String = JniLib1708582744.cL(this, 4427) as String

    override fun fromJson(reader: JsonReader): SNtfTransferIn {
        reader.beginObject()
        var msgId: Long? = null
        var msg: String? = null
        while (reader.hasNext()) {
            // selectName returns 0 for MsgID and 1 for Msg, which is the order given in options.
            when (reader.selectName(options)) {
                0 -> {
                    msgId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MsgID",
                             "MsgID", reader)
                }
                1 -> {
                    msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Msg", "Msg",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched name is still pending after selectName, so skipName must run
                    // before skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SNtfTransferIn(
            msgId ?: throw Util.missingProperty("MsgID", "MsgID", reader),
            msg ?: throw Util.missingProperty("Msg", "Msg", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SNtfTransferIn?) {
        JniLib1708582744.cV(this, writer, value, 4426)
    }
}
