/*
 * Reads a JSON object into a ResCheckAccountStatus. Status is required and goes to the
 * constructor, while RtnCode and RtnMsg are optional and overwrite the defaults only when present.
 * A null value for any of the three keys raises unexpectedNull, and unknown keys are skipped.
 * Writing and toString are handed to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 查詢帳號登入狀態 - Response
 */
class ResCheckAccountStatusJsonAdapter(
    moshi: Moshi
): JsonAdapter<ResCheckAccountStatus>() {

    private val options: JsonReader.Options = JsonReader.Options.of("Status","RtnCode","RtnMsg")

    /**
     * Used for both Status and RtnCode, since both are plain integers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "Status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResCheckAccountStatus {
        reader.beginObject()
        var status: Int? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A duplicate Status key overwrites the earlier value.
                0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Status", "Status", reader)
                1 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "RtnCode", "RtnCode", reader)
                2 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "RtnMsg", "RtnMsg", reader)
            }
        }
        reader.endObject()
        // Status is checked even when RtnCode is present. For example, {"RtnCode":10103901} with
        // no Status fails here and yields no object.
        if (status == null) throw Util.missingProperty(
            "Status", "Status", reader)
        return ResCheckAccountStatus(Status = status).apply {
            // rtnCode is null only when the key was absent, because a null value already threw, so
            // the default stays.
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResCheckAccountStatus?) {
        // Serialization is done entirely by JniLib1708582744.cV.
        JniLib1708582744.cV(this, writer, value, 1465)
    }

    /**
     * Returns the cast result of JniLib1708582744.cL.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1466) as String
}
