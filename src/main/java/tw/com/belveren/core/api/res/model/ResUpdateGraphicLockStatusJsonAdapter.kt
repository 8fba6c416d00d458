/*
 * Reads a graphic-lock status response from JSON into ResUpdateGraphicLockStatus. fromJson walks
 * the object once and maps each key by its position in options. It then constructs the model and
 * applies RtnCode and RtnMsg onto the base response. No key is required, so an empty object {}
 * yields a model with a null GraphicPwd and the base response's own codes.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResUpdateGraphicLockStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResUpdateGraphicLockStatus>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "GraphicPwd",
            "RtnCode",
            "RtnMsg",
        )

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "GraphicPwd",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "RtnCode",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "RtnMsg",
        )

    override fun fromJson(reader: JsonReader): ResUpdateGraphicLockStatus {
        var GraphicPwd: String? = null
        var RtnCode: Int? = null
        var RtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // GraphicPwd has no null check, so a JSON null and a missing key both leave it
                // null.
                0 -> GraphicPwd = nullableStringAdapter.fromJson(reader)
                // RtnCode and RtnMsg may be absent. If present, though, a null value throws
                // instead of falling back to the default.
                1 -> RtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                2 -> RtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unrecognized keys are consumed in full, so the loop resumes on the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResUpdateGraphicLockStatus(
            GraphicPwd,
        ).apply {
            rtnCode = RtnCode ?: this.rtnCode
            rtnMsg = RtnMsg ?: this.rtnMsg
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ResUpdateGraphicLockStatus?,
    ) {
        JniLib1708582744.cV(this, writer, value, 1739)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1740) as String
}
