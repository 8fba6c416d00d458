/*
 * Reads a JSON object holding only RtnCode and RtnMsg into a ResChangeSecurityPwd created with its
 * no-argument constructor. A key that is absent keeps the object's default, a null value raises
 * unexpectedNull, and unknown keys are skipped. Writing and toString are handed to
 * JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 修改安控密碼 - Response
 */
class ResChangeSecurityPwdJsonAdapter(moshi: Moshi
) : JsonAdapter<ResChangeSecurityPwd>() {

    /**
     * Index 0 is RtnCode and index 1 is RtnMsg, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("RtnCode","RtnMsg")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "RtnCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResChangeSecurityPwd {
        reader.beginObject()
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // The value must be skipped along with the name so that the reader moves on to
                    // the next key.
                    reader.skipValue()
                }
                0 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "RtnCode", "RtnCode", reader)
                1 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "RtnMsg", "RtnMsg", reader)
                else -> {}
            }
        }
        reader.endObject()
        // The object is built first with its defaults, and then only the keys that were actually
        // read replace them.
        return ResChangeSecurityPwd().apply {
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResChangeSecurityPwd?) {
        // Serialization is done entirely by JniLib1708582744.cV; value is not inspected here.
        JniLib1708582744.cV(this, writer, value, 1463)
    }

    /**
     * Returns the cast result of JniLib1708582744.cL.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1464) as String
}
