/*
 * Parses a Nationality from a JSON object that needs an integer "NationalityID" and a string
 * "NationalityName". One loop over the object's members sends known names to the int or string
 * adapter by their options index and skips every other member entirely. Both locals start as null,
 * which shows whether each member was seen. The Nationality is built only after the object has
 * closed, so an absent field is reported after the whole object has been consumed. Writing and
 * toString go through JniLib1708582744.
 */
package tw.com.belveren.core.config.fixed.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NationalityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Nationality>() {
    /**
     * The index order 0 then 1 must agree with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("NationalityID", "NationalityName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "NationalityID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "NationalityName")

    override fun fromJson(reader: JsonReader): Nationality {
        reader.beginObject()
        var nationalityID: Int? = null
        var nationalityName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A member whose value cannot be read as an int throws from intAdapter:
                // {"NationalityID":"x"} fails here.
                0 -> nationalityID = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("NationalityID", "NationalityID", reader)
                1 -> nationalityName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("NationalityName", "NationalityName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // This branch lets extra members pass through. For example,
                    // {"NationalityID":7,"NationalityName":"A","Extra":1} still yields
                    // Nationality(7, "A").
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either member is missing, the missingProperty error names it, and the ID is checked
        // before the name.
        return Nationality(
            nationalityID ?: throw Util.missingProperty("NationalityID", "NationalityID", reader),
            nationalityName ?: throw Util.missingProperty("NationalityName", "NationalityName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Nationality?) {
        JniLib1708582744.cV(this, writer, value_, 1892)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1893) as String
}
