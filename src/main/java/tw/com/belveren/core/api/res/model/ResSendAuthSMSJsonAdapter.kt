/*
 * Reads a ResSendAuthSMS from a JSON object with the keys AuthCode, RtnCode and RtnMsg. AuthCode
 * is optional in every form: it may be absent or an explicit JSON null. RtnCode and RtnMsg throw
 * on an explicit null and fall back to defaults when absent. Unknown keys are skipped. Writing and
 * toString are passed on to an external library.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResSendAuthSMSJsonAdapter(moshi: Moshi) : JsonAdapter<ResSendAuthSMS>() {

    private val options = JsonReader.Options.of("AuthCode", "RtnCode", "RtnMsg")

    /**
     * This adapter is nullable, so a JSON null for AuthCode is stored as null instead of raising
     * unexpectedNull.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "AuthCode")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "RtnCode")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResSendAuthSMS {
        var AuthCode: String? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of options, and -1 marks a key that is not listed
            // there.
            when (reader.selectName(options)) {
                0 -> AuthCode = nullableStringAdapter.fromJson(reader)
                1 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                2 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor always gets AuthCode, which is null when the key was absent or null, so
        // building the result never throws.
        return ResSendAuthSMS(
            AuthCode = AuthCode
        ).apply {
            // A missing RtnCode or RtnMsg keeps whatever value the new instance already holds for
            // that field.
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    // Serialization is implemented in native code
    override fun toJson(writer: JsonWriter, value: ResSendAuthSMS?) {
        JniLib1708582744.cV(this, writer, value, 1719)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1720) as String
}
