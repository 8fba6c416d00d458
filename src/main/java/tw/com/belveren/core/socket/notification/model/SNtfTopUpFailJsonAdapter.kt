/*
 * Reads a JSON object into SNtfTopUpFail with Moshi, matching four keys by their position in a
 * JsonReader.Options table and requiring each of them to be present and non-null. Keys it does not
 * know are skipped, so extra fields in a payload do not stop parsing. Writing and the string form
 * are passed on to calls on JniLib1708582744.
 */
package tw.com.belveren.core.socket.notification.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SNtfTopUpFailJsonAdapter(moshi: Moshi) : JsonAdapter<SNtfTopUpFail>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the 0 to 3
     * branches in fromJson; for example "TopUpType" gives 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("MerchantID", "MerchantName", "TopUpType", "RtnMsg")
  
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "MerchantID")
  
    /**
     * Used for both MerchantName and RtnMsg, and each of them is read as a non-null string.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "MerchantName")
  
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "TopUpType")
    override fun fromJson(reader: JsonReader): SNtfTopUpFail {
        var merchantID: Long? = null
        var merchantName: String? = null
        var topUpType: Int? = null
        var rtnMsg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known key throws at once instead of leaving the field unset.
                0 -> merchantID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "MerchantID", "MerchantID", reader
                )
                1 -> merchantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "MerchantName", "MerchantName", reader
                )
                2 -> topUpType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "TopUpType", "TopUpType", reader
                )
                3 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg",
                    "RtnMsg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field is checked only after the whole object has been read, so a missing key such
        // as "RtnMsg" throws missingProperty with its name. If a key appears twice, the last value
        // wins because each branch overwrites its variable.
        return SNtfTopUpFail(
            MerchantID = merchantID ?: throw Util.missingProperty("MerchantID", "MerchantID",
                reader),
            MerchantName = merchantName ?: throw Util.missingProperty("MerchantName",
                "MerchantName", reader),
            TopUpType = topUpType ?: throw Util.missingProperty("TopUpType", "TopUpType", reader),
            RtnMsg = rtnMsg ?: throw Util.missingProperty("RtnMsg", "RtnMsg", reader)
        )
    }

    // Serialization is carried out in native code.
    override fun toJson(writer: JsonWriter, value: SNtfTopUpFail?) {
        JniLib1708582744.cV(this, writer, value, 4422)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 4423) as String
}
