/*
 * Reads and writes AppConfigUrl values for Moshi as a JSON object with the string fields title and
 * link. Unknown fields are skipped, and a missing or null title or link throws instead of
 * producing a partial value.
 */
package tw.com.belveren.core.config.dynamic.appconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 解析app config裡URL類型(AppConfigUrl)的node
 */
class AppConfigUrlJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfigUrl>() {

    override fun fromJson(reader: JsonReader): AppConfigUrl? {

        reader.beginObject()

        var title: String? = null
        var link: String? = null

        while(reader.hasNext()){

            // selectName returns 0 for title, 1 for link, or -1 for any other name, which falls
            // through to the else branch.
            val option = reader.selectName(options)

            when(option){
                // If a key repeats, it is read again and the later value wins.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)

                else -> {
                    // Skipping both the name and the value discards the unknown field so the loop
                    // can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // These checks catch fields that never appeared; explicit nulls were already rejected
        // inside the loop.
        return AppConfigUrl(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppConfigUrl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    /**
     * Property initializers run during construction, so both properties are ready before fromJson
     * or toJson is called, even though they are declared after those methods.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "link")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(ConfigUrl)"
}
