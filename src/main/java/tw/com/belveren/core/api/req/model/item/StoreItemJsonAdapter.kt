/*
 * Decodes a JSON object holding one required PlatformLogo string into a StoreItem. The single-name
 * option table lets every other key be skipped, and the string adapter fetched in the constructor
 * decodes the value.
 */
package tw.com.belveren.core.api.req.model.item

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreItemJsonAdapter(moshi: Moshi) : JsonAdapter<StoreItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("PlatformLogo")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "PlatformLogo"
    )
    override fun fromJson(reader: JsonReader): StoreItem {
        var platformLogo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws unexpectedNull here; a later duplicate key overwrites an
                // earlier value.
                0 -> platformLogo =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PlatformLogo", "PlatformLogo", reader)
            }
        }
        reader.endObject()

        // Example: {} reaches this line with platformLogo still null and throws missingProperty.
        return StoreItem(platformLogo ?: throw Util.missingProperty("PlatformLogo", "PlatformLogo", reader))
    }

    override fun toJson(writer: JsonWriter, value: StoreItem?) {
        JniLib1708582744.cV(this, writer, value, 1346)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1347) as String
}
