/*
 * Reads any JSON object into a fresh SResBase by skipping every name and value, since the type
 * holds no properties; toJson and toString call JniLib1708582744.
 */
package tw.com.belveren.core.socket.res

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SResBaseJsonAdapter(moshi: Moshi) : JsonAdapter<SResBase>() {

    /**
     * With no names listed, selectName returns -1 for every key, so the loop skips each name and
     * value pair.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): SResBase {
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.selectName(options) == -1) {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return SResBase()
    }

    override fun toJson(writer: JsonWriter, value: SResBase?) {
        JniLib1708582744.cV(this, writer, value, 4432)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 4433) as String
}
