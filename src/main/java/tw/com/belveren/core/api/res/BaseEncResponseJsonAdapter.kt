/*
 * Decodes a JSON object into a BaseEncResponse by matching the keys Data, TransCode and TransMsg
 * by index and skipping all other keys. Values are collected in locals during the loop and applied
 * to a default-constructed response only after the object closes. Because of this, absent keys
 * keep that response's defaults instead of failing. Serialization and toString go through
 * JniLib1708582744.
 */
package tw.com.belveren.core.api.res

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseEncResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BaseEncResponse>() {
    private val options =
        JsonReader.Options.of("Data", "TransCode", "TransMsg")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "Data")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "TransCode")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "TransMsg")

    override fun fromJson(reader: JsonReader): BaseEncResponse {
        reader.beginObject()

        var data: String? = null
        // Separates an explicit "Data": null, which is applied, from an absent Data key, which
        // leaves the default untouched.
        var hasData = false

        var transCode: Int? = null
        var transMsg: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableStringAdapter.fromJson(reader)
                    hasData = true
                }
                // An explicit JSON null for TransCode or TransMsg throws Util.unexpectedNull. A
                // repeated key overwrites the earlier value.
                1 -> transCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "TransCode", "TransCode", reader
                )
                2 -> transMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "TransMsg", "TransMsg", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()

        val response = BaseEncResponse()

        //未收到的欄位保留 BaseEncResponse 的預設值
        if (hasData){
            response.Data = data
        }
        // Example: {"TransCode":0} yields TransCode 0 and Data left null, while TransMsg is
        // reassigned its own current value through its setter.
        response.TransCode = transCode ?: response.TransCode
        response.TransMsg = transMsg ?: response.TransMsg
        return  response
    }

    override fun toJson(writer: JsonWriter, value: BaseEncResponse?) {
        JniLib1708582744.cV(this, writer, value, 1353)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1354) as String
    }
}
