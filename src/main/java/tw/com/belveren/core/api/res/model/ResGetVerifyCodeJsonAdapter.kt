/*
 * Builds a ResGetVerifyCode from a JSON object. It reads the keys in any order into local holders
 * and builds the object once the closing brace has been consumed. VerifyImg and VerifyImgID are
 * required constructor arguments, so a missing key or a JSON null for either one ends in an
 * exception. RtnCode and RtnMsg may be absent and are set on the new instance afterwards.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ResGetVerifyCodeJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResGetVerifyCode>() {
    /**
     * Each name's position is the index selectName returns, so any reordering here must be matched
     * in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("VerifyImg",
        "VerifyImgID",
        "RtnCode",
        "RtnMsg")
    /**
     * This one String adapter is used for both VerifyImg and RtnMsg.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "VerifyImg")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "VerifyImgID")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "RtnCode")

    /**
     *
     * @param reader JsonReader
     * @return ResGetVerifyCode
     */
    override fun fromJson(reader: JsonReader): ResGetVerifyCode {
        // These stay null until their key is read; if a key is repeated, its last value is kept.
        var verifyImg: String? = null
        var verifyImgID: Long? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> verifyImg = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("VerifyImg", "VerifyImg", reader)
                1 -> verifyImgID = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("VerifyImgID", "VerifyImgID", reader)
                2 -> rtnCode = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("RtnCode", "RtnCode", reader)
                // RtnMsg uses the same adapter as VerifyImg, so a JSON null is rejected in the
                // same way.
                3 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unmatched keys are consumed and discarded so the loop can move on to the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"VerifyImgID":7,"RtnCode":0} this throws for the missing VerifyImg, even though the
        // other fields parsed without error.
        return ResGetVerifyCode(verifyImg ?: throw
                Util.missingProperty("VerifyImg", "VerifyImg", reader),
            verifyImgID ?: throw
                    Util.missingProperty("VerifyImgID", "VerifyImgID", reader)).apply {
            // If RtnCode or RtnMsg is missing, the instance keeps its current value for that
            // field.
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    /**
     *
     * @param writer JsonWriter
     * @param value ResGetVerifyCode?
     */
    override fun toJson(writer: JsonWriter, value: ResGetVerifyCode?) {
        // Implemented in native code.
        JniLib1708582744.cV(this, writer, value, 1678)
    }

    /**
     *
     * @return String
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1679) as String
}
