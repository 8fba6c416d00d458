/*
 * Decodes any JSON object into a new, empty BaseDefaultResponse. No names are registered, so every
 * key and its value are skipped and only the object's opening and closing braces are checked.
 * Serialization and toString are routed through JniLib1708582744.
 */
package tw.com.belveren.core.api.res

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BaseDefaultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BaseDefaultResponse>() {
    /**
     * The option set is empty, so selectName returns -1 for every key and the -1 branch consumes
     * it. Input that is not an object fails at beginObject.
     */
    private val options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): BaseDefaultResponse {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BaseDefaultResponse()
    }

    override fun toJson(writer: JsonWriter, value: BaseDefaultResponse?) {
        JniLib1708582744.cV(this, writer, value, 1350)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1351) as String
    }
}
