/*
 * Converts between ResCheckVerifyCode and a JSON object with BankAccount, RtnCode and RtnMsg.
 * fromJson reads the object in one pass and skips names outside the option list. It then builds
 * the model from BankAccount and overlays RtnCode and RtnMsg only when they are present. toJson
 * emits all three names in a fixed order. One string adapter serves both BankAccount and RtnMsg.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResCheckVerifyCodeJsonAdapter(moshi: Moshi) : JsonAdapter<ResCheckVerifyCode>() {
    /**
     * selectName matches each name against this list and returns its index, or -1 for any other
     * name, which the skip branch handles.
     */
    private val options = JsonReader.Options.of(
        "BankAccount",
        "RtnCode",
        "RtnMsg"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "BankAccount")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "RtnCode")

    override fun toString(): String = "GeneratedJsonAdapter(ResCheckVerifyCode)"

    override fun fromJson(reader: JsonReader): ResCheckVerifyCode {
        var bankAccount: String? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bankAccount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "BankAccount",
                    "BankAccount",
                    reader
                )
                1 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "RtnCode",
                    "RtnCode",
                    reader
                )
                2 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "RtnMsg",
                    "RtnMsg",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped, or the next selectName would
                    // find a value where a name is expected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // BankAccount is required: if it is missing, a missing-property error naming the key is
        // thrown, after endObject has already consumed the object.
        return ResCheckVerifyCode(
            bankAccount ?: throw Util.missingProperty("BankAccount", "BankAccount", reader)
        ).apply {
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResCheckVerifyCode?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("BankAccount")
        stringAdapter.toJson(writer, value.BankAccount)

        writer.name("RtnCode")
        intAdapter.toJson(writer, value.RtnCode)

        writer.name("RtnMsg")
        stringAdapter.toJson(writer, value.RtnMsg)
        writer.endObject()
    }
}
