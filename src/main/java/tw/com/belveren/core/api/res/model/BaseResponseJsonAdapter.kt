/*
 * Reads and writes BaseResponse as a two-key JSON object, RtnCode and RtnMsg. fromJson starts from
 * a no-arg instance and overwrites a field only when its key was present, throwing if either key
 * holds null. toJson writes both keys, reading RtnMsg directly.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BaseResponse>() {

    private val options =
            JsonReader.Options.of("RtnCode", "RtnMsg")

    /**
     * javaPrimitiveType gives the primitive int class; the !! cannot fail for Int, which always
     * has one.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), "RtnCode")

    private val stringAdapter = moshi.adapter<String>(String::class.java,
            emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): BaseResponse {
        var RtnCode: Int? = null
        var RtnMsg: String? = null

        reader.beginObject()
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    RtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                }
                1 -> {
                    RtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value after the name also consumes nested objects or arrays,
                    // leaving the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = BaseResponse()

        // An absent RtnCode keeps the constructor's -1, so isSuccess() reports failure.
        result.RtnCode = RtnCode ?: result.RtnCode
        // An absent RtnMsg leaves the lateinit unset, so later reads such as toJson or toMap on
        // this instance throw.
        if (RtnMsg != null) result.RtnMsg = RtnMsg

        return result
    }

    override fun toJson(writer: JsonWriter, value: BaseResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("RtnCode")
        // RtnCode is always written, so a response decoded without that key goes out as -1.
        intAdapter.toJson(writer, value.RtnCode)
        writer.name("RtnMsg")
        stringAdapter.toJson(writer, value.RtnMsg)
        writer.endObject()
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1404) as String
    }
}
