/*
 * Parses a JSON object into a ResUpdateFingerPrintPwdStatus. FingerPrintPwd is required and passed
 * to the constructor. RtnCode and RtnMsg are optional and are set on the result afterwards. Keys
 * are matched by index against options, unrecognised ones are skipped, and writing and toString
 * are delegated to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResUpdateFingerPrintPwdStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResUpdateFingerPrintPwdStatus>() {

    /**
     * The position of each name here is the index that the when branches below test for.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("FingerPrintPwd", "RtnCode", "RtnMsg")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "FingerPrintPwd")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "RtnCode")

    override fun fromJson(reader: JsonReader): ResUpdateFingerPrintPwdStatus {
        // A local that is still null after the loop marks a key that never appeared. If a key
        // repeats, the last occurrence wins.
        var FingerPrintPwd: String? = null
        var RtnCode: Int? = null
        var RtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for FingerPrintPwd is rejected here. Absence is caught only after
                // the loop.
                0 -> FingerPrintPwd = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("FingerPrintPwd", "FingerPrintPwd", reader)
                1 -> RtnCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                2 -> RtnMsg = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so it must be skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"RtnCode":1,"RtnMsg":"ok"} no FingerPrintPwd was read, so missingProperty is thrown
        // and RtnCode and RtnMsg are never applied.
        return ResUpdateFingerPrintPwdStatus(
            FingerPrintPwd = FingerPrintPwd ?: throw Util.missingProperty("FingerPrintPwd", "FingerPrintPwd", reader)
        ).apply {
            // Assigned only when the key was present. Otherwise the object keeps the value it was
            // constructed with.
            if (RtnCode != null) this.RtnCode = RtnCode!!
            if (RtnMsg != null) this.RtnMsg = RtnMsg!!
        }
    }

    // Serialization is implemented in native code.
    override fun toJson(writer: JsonWriter, value_: ResUpdateFingerPrintPwdStatus?) {
        JniLib1708582744.cV(this, writer, value_, 1735)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1736) as String
}
