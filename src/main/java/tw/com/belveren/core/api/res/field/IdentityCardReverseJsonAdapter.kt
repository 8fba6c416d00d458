/*
 * Parses an IdentityCardReverse by walking a JSON object and discarding every key, because its
 * name table is empty.
 */
package tw.com.belveren.core.api.res.field

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IdentityCardReverseJsonAdapter(moshi: Moshi) : JsonAdapter<IdentityCardReverse>() {
    /**
     * With no names, selectName returns -1 for each key, so every entry takes the skip branch.
     */
    private val options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): IdentityCardReverse {
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The input must still be an object, since beginObject throws on anything else.
        return IdentityCardReverse()
    }

    override fun toJson(writer: JsonWriter, value: IdentityCardReverse?) {
        JniLib1708582744.cV(this, writer, value, 1364)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1365) as String
}
