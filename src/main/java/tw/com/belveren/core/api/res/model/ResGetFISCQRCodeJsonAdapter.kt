/*
 * Reads a FISC QR code JSON object into a ResGetFISCQRCode. FISCQRCode and ExpireTime are required
 * non-null strings passed to the constructor. RtnCode and RtnMsg are optional and set on the
 * result afterwards. Keys not in options are skipped.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetFISCQRCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResGetFISCQRCode>() {

    /**
     * These names map to indices 0 to 3 in fromJson, so their order must match the cases there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("FISCQRCode", "ExpireTime", "RtnCode", "RtnMsg")

    /**
     * This single adapter reads FISCQRCode, ExpireTime and RtnMsg.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "FISCQRCode")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "RtnCode")

    override fun fromJson(reader: JsonReader): ResGetFISCQRCode {
        var fISCQRCode: String? = null
        var expireTime: String? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here at once. An absent key is caught only after
                    // endObject, when the constructor arguments are checked.
                    fISCQRCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("FISCQRCode", "FISCQRCode", reader)
                }
                1 -> {
                    expireTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ExpireTime", "ExpireTime", reader)
                }
                2 -> {
                    rtnCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                }
                3 -> {
                    rtnMsg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                }
                -1 -> {
                    // The key must be skipped before its value, because selectName leaves an
                    // unmatched name unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both strings are required; ExpireTime is kept as text, not parsed into a time value.
        return ResGetFISCQRCode(
            fISCQRCode ?: throw Util.missingProperty("FISCQRCode", "FISCQRCode", reader),
            expireTime ?: throw Util.missingProperty("ExpireTime", "ExpireTime", reader)
        ).apply {
            // When RtnCode or RtnMsg was absent, the property keeps the value the object was
            // created with.
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, resGetFISCQRCode: ResGetFISCQRCode?) {
        JniLib1708582744.cV(this, writer, resGetFISCQRCode, 1561)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1562) as String
}
