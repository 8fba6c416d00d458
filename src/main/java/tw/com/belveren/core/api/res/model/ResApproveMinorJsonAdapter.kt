/*
 * Reads a ResApproveMinor from a JSON object in one pass. RtnCode and RtnMsg are kept in locals,
 * and any other key is skipped. fromJson then builds a default ResApproveMinor and overwrites only
 * the values that were present, so {} gives an object with its default values.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi Adapter：對應伺服器回應
 *
 * 欄位：
 * - RtnCode → ResApproveMinor.rtnCode
 * - RtnMsg → ResApproveMinor.rtnMsg
 */
class ResApproveMinorJsonAdapter(moshi: Moshi) : JsonAdapter<ResApproveMinor>() {

    // 定義 JSON 欄位名稱
    private val options = JsonReader.Options.of(
        "RtnCode", "RtnMsg"
    )

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "RtnCode")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResApproveMinor {
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value is an error, but a missing key is not:
                // {"RtnCode":null} throws, while {"RtnMsg":"ok"} leaves rtnCode unchanged.
                0 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                1 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                else -> {
                    // Both calls are needed because an unmatched name is still pending after
                    // selectName returns -1.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ResApproveMinor().apply {
            // If the key was absent, the elvis operator writes back the constructor's own value.
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResApproveMinor?) {
        JniLib1708582744.cV(this, writer, value, 1447)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1448) as String
    }
}
