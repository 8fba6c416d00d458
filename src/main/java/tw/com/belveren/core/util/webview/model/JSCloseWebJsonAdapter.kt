/*
 * Reads a JSCloseWeb from a JSON object with Moshi and requires a non-null boolean closeAll.
 * fromJson walks the object's names once, matches each against options and decodes matches with
 * booleanAdapter. It builds the result only after endObject. Writing and toString are passed to
 * JniLib1708582744.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class JSCloseWebJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JSCloseWeb>() {
    /**
     * Position fixes what selectName returns: closeAll gives 0, and any other name gives -1 and is
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("closeAll")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.java,
            emptySet(),
            "closeAll",
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): JSCloseWeb {
        // Stays null until closeAll is read; each later match reassigns it, so the last one read
        // is kept.
        var closeAll: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 ->
                    {
                        // An explicit JSON null throws a JsonDataException through unexpectedNull
                        // instead of defaulting to false.
                        closeAll =
                            this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "closeAll",
                                "closeAll",
                                reader,
                            )
                    }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key fails here with missingProperty; for example {"other":1} skips that pair
        // and then throws.
        return JSCloseWeb(
            closeAll = closeAll ?: throw Util.missingProperty("closeAll", "closeAll", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: JSCloseWeb?,
    ) {
        // Passes the adapter, writer, value and a fixed integer to JniLib1708582744.cV.
        JniLib1708582744.cV(this, writer, value_, 5157)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 5158) as String
}
