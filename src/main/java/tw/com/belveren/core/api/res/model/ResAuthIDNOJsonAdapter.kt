/*
 * Reads a ResAuthIDNO from JSON. Only RtnCode and RtnMsg are matched, and every other key is
 * skipped together with its value. The result starts from a default ResAuthIDNO, and a key is
 * written only when it appeared, so no key is required.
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
 * - RtnCode → ResAuthIDNO.rtnCode
 * - RtnMsg → ResAuthIDNO.rtnMsg
 */
class ResAuthIDNOJsonAdapter(moshi: Moshi) : JsonAdapter<ResAuthIDNO>() {

    // 定義 JSON 欄位名稱
    private val options = JsonReader.Options.of(
        "RtnCode", "RtnMsg"
    )

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "RtnCode")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResAuthIDNO {
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"RtnCode":10100855,"RtnMsg":"x"} sets both values, and
                // {"RtnCode":null} throws at this branch.
                0 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                1 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                else -> {
                    // The name must be consumed before skipValue, because selectName leaves an
                    // unmatched name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ResAuthIDNO().apply {
            // An absent key keeps the value the new object already had rather than overwriting it
            // with null.
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResAuthIDNO?) {
        JniLib1708582744.cV(this, writer, value, 1449)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1450) as String
    }
}
