/*
 * Converts between JSON objects and ResCheckVerifyStatus for Moshi, in both directions. fromJson
 * matches each key against the fixed name list and stores its value in a nullable local, so keys
 * may arrive in any order. After the object closes, it builds the result from those locals, then
 * sets RtnCode and RtnMsg as properties afterwards. toJson writes all seven keys in one fixed
 * order. The three delegate adapters are obtained once from the Moshi instance at construction and
 * reused on every call.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResCheckVerifyStatusJsonAdapter(moshi: Moshi) : JsonAdapter<ResCheckVerifyStatus>() {

    /**
     * The position of each name is the index selectName returns (0 for NextStep through 6 for
     * RtnMsg), and the when branches in fromJson rely on it, so reordering this list without the
     * branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "NextStep",
        "SecPwdStatus",
        "GraphicLockPwdStatus",
        "AuthIDStatus",
        "Remark",
        "RtnCode",
        "RtnMsg"
    )

    /**
     * A single Int adapter serves all five integer fields; reading and writing both go through it.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "NextStep")

    /**
     * Used only for Remark, where a JSON null is accepted and stored as null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "Remark")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "RtnMsg")

    override fun toString(): String = "GeneratedJsonAdapter(ResCheckVerifyStatus)"

    override fun fromJson(reader: JsonReader): ResCheckVerifyStatus {
        reader.beginObject()
        // A local that is still null after the loop means its key never appeared, because an
        // explicit JSON null for a required key already throws inside the loop.
        var nextStep: Int? = null
        var secPwdStatus: Int? = null
        var graphicLockPwdStatus: Int? = null
        var authIDStatus: Int? = null
        var remark: String? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        while (reader.hasNext()) {
            // An unknown key gives -1, and both its name and value are skipped, so extra fields
            // from the server are ignored without error.
            when (reader.selectName(options)) {
                0 -> nextStep = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("NextStep", "NextStep", reader)
                1 -> secPwdStatus = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("SecPwdStatus", "SecPwdStatus", reader)
                2 -> graphicLockPwdStatus = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("GraphicLockPwdStatus", "GraphicLockPwdStatus", reader)
                3 -> authIDStatus = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("AuthIDStatus", "AuthIDStatus", reader)
                // Remark stays null whether the key is absent or its value is null.
                4 -> remark = nullableStringAdapter.fromJson(reader)
                5 -> rtnCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                6 -> rtnMsg = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> { reader.skipName() ; reader.skipValue() }
            }
        }
        reader.endObject()

        // A required key that is missing throws here. For example, input with NextStep,
        // SecPwdStatus and GraphicLockPwdStatus but no AuthIDStatus fails at the AuthIDStatus
        // argument.
        val result = ResCheckVerifyStatus(
            NextStep = nextStep ?: throw Util.missingProperty("NextStep", "NextStep", reader),
            SecPwdStatus = secPwdStatus ?: throw Util.missingProperty("SecPwdStatus", "SecPwdStatus", reader),
            GraphicLockPwdStatus = graphicLockPwdStatus ?: throw Util.missingProperty("GraphicLockPwdStatus", "GraphicLockPwdStatus", reader),
            AuthIDStatus = authIDStatus ?: throw Util.missingProperty("AuthIDStatus", "AuthIDStatus", reader),
            Remark = remark,
        )

        // RtnCode and RtnMsg belong to BaseResponse; keep its defaults when they are absent
        result.RtnCode = rtnCode ?: result.RtnCode
        result.RtnMsg = rtnMsg ?: result.RtnMsg

        return result
    }

    override fun toJson(writer: JsonWriter, value_: ResCheckVerifyStatus?) {
        if (value_ == null) {
            // Null is rejected rather than written as JSON null; a caller that needs nulls must
            // use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("NextStep")
        intAdapter.toJson(writer, value_.NextStep)
        writer.name("SecPwdStatus")
        intAdapter.toJson(writer, value_.SecPwdStatus)
        writer.name("GraphicLockPwdStatus")
        intAdapter.toJson(writer, value_.GraphicLockPwdStatus)
        writer.name("AuthIDStatus")
        intAdapter.toJson(writer, value_.AuthIDStatus)
        writer.name("Remark")
        nullableStringAdapter.toJson(writer, value_.Remark)
        writer.name("RtnCode")
        // RtnCode and RtnMsg are always written, so any default values from BaseResponse appear in
        // the output.
        intAdapter.toJson(writer, value_.RtnCode)
        writer.name("RtnMsg")
        stringAdapter.toJson(writer, value_.RtnMsg)
        writer.endObject()
    }
}
