/*
 * Reads a JSON object into an SNtfRevokeTopUpFail by looking for the single key RtnMsg. If that
 * key is null or absent, the message stays null, and the read never fails for that reason. Any
 * other key is skipped, and if RtnMsg repeats, the last value wins. Writing and toString are
 * delegated to JniLib1708582744.
 */
package tw.com.belveren.core.socket.notification.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SNtfRevokeTopUpFailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SNtfRevokeTopUpFail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("RtnMsg")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "RtnMsg"
    )

    override fun fromJson(reader: JsonReader): SNtfRevokeTopUpFail {
        var rtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rtnMsg = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The constructor runs only after the object is fully consumed.
        reader.endObject()
        return SNtfRevokeTopUpFail(
            rtnMsg
        )
    }

    override fun toJson(writer: JsonWriter, value_: SNtfRevokeTopUpFail?) {
        JniLib1708582744.cV(this, writer, value_, 4416)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 4417) as String
}
