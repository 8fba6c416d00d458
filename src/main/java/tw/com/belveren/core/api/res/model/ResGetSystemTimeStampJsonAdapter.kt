/*
 * Reads a ResGetSystemTimeStamp from a JSON object. TimeStamp is the only key it maps, and every
 * other key is skipped. TimeStamp must be present and non-null, or reading throws. toJson and
 * toString hand off to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetSystemTimeStampJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetSystemTimeStamp>() {

    private val options = JsonReader.Options.of("TimeStamp")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "TimeStamp")

    override fun fromJson(reader: JsonReader): ResGetSystemTimeStamp {
        var timeStamp: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) { // 解析對應的值
                // A JSON null for TimeStamp throws at once, before the rest of the object is read.
                0 -> timeStamp =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TimeStamp", "TimeStamp", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject() // 設置給物件
        // Reaching here without a TimeStamp key, as with {} or {"RtnCode":0}, throws
        // missingProperty.
        return ResGetSystemTimeStamp(
            TimeStamp = timeStamp ?: throw Util.missingProperty("TimeStamp", "TimeStamp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ResGetSystemTimeStamp?) {
        JniLib1708582744.cV(this, writer, value, 1634)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1635) as String
    }
}
