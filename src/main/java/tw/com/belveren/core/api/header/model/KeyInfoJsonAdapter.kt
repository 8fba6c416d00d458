/*
 * Converts KeyInfo objects to and from a JSON object holding the string fields "Key" and "IV",
 * using Moshi. Reading accepts the two fields in any order, skips any other names, and throws when
 * either field is null or absent. Writing emits each field only when its value is non-null. Both
 * directions share one String adapter taken from the Moshi instance passed to the constructor.
 */
package tw.com.belveren.core.api.header.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Key info json adapter.
 *
 * @constructor Create Key info json adapter
 */
class KeyInfoJsonAdapter(moshi: Moshi) : JsonAdapter<KeyInfo>() {
    /**
     * Options.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Key", "IV")
    /**
     * String adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "Key",
        )

    /**
     * From json.
     *
     * @param reader
     * @return
     */
    override fun fromJson(reader: JsonReader): KeyInfo? {
        // A null here means the field has not been read yet; the checks after the loop turn it
        // into a missing-property error.
        var key: String? = null
        var iv: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options: 0 for "Key", 1 for "IV", -1 for any other
            // name. For {"Key":"a","X":1,"IV":"b"} the loop reads a, skips X, then reads b.
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Key", "Key", reader)
                1 -> iv = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("IV", "IV", reader)
                -1 -> {
                    // Skipping both the name and its value leaves the reader at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a name appears twice, the value read last is the one kept.
        return KeyInfo(
            Key = key ?: throw Util.missingProperty("Key", "Key", reader),
            IV = iv ?: throw Util.missingProperty("IV", "IV", reader),
        )
    }

    /**
     * To json.
     *
     * @param writer
     * @param value_
     */
    override fun toJson(writer: JsonWriter, value_: KeyInfo?) {
        writer.beginObject()
        // The !! means a null value_ throws NullPointerException before any field is written.
        if (value_!!.Key != null) {
            writer.name("Key")
            stringAdapter.toJson(writer, value_.Key)
        }
        if (value_.IV != null) {
            writer.name("IV")
            stringAdapter.toJson(writer, value_.IV)
        }
        writer.endObject()
    }

    /**
     * To string.
     *
     * @return
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(KeyInfo)"
}
