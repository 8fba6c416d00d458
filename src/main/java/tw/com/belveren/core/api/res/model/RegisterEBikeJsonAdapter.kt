/*
 * Reads a RegisterEBike from a JSON object with one required string field, Data. Any other key is
 * skipped with its value.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterEBikeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterEBike>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "Data")

    override fun fromJson(reader: JsonReader): RegisterEBike {
        var data: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"Data":null} fails here with unexpectedNull, while {} leaves data null and
                // fails after the loop with missingProperty.
                0 -> data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Data", "Data",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Data is only checked once the whole object has been read, so unknown keys after it are
        // consumed first.
        return RegisterEBike(
            data ?: throw Util.missingProperty("Data", "Data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterEBike?) {
        JniLib1708582744.cV(this, writer, value_, 1439)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1440) as String
}
