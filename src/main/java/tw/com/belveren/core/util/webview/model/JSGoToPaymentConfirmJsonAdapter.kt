/*
 * Decodes a JSON object into JSGoToPaymentConfirm and needs qrcodeURL as a non-null string.
 * fromJson matches each name against the one-entry options, reads a match with stringAdapter and
 * skips the rest. It constructs the result after endObject. toJson and toString defer to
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

class JSGoToPaymentConfirmJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JSGoToPaymentConfirm>() {
    private val options: JsonReader.Options = JsonReader.Options.of("qrcodeURL")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "qrcodeURL",
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): JSGoToPaymentConfirm {
        var qrcodeURL: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 ->
                    {
                        // Each match reassigns, so with repeated qrcodeURL keys the last one read
                        // is kept; a JSON null throws instead.
                        qrcodeURL =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "qrcodeURL",
                                "qrcodeURL",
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
        // An object without qrcodeURL, even an empty {}, fails here with missingProperty.
        return JSGoToPaymentConfirm(
            qrcodeURL = qrcodeURL ?: throw Util.missingProperty("qrcodeURL", "qrcodeURL", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: JSGoToPaymentConfirm?,
    ) {
        // Passes the adapter, writer, value and a fixed integer to JniLib1708582744.cV.
        JniLib1708582744.cV(this, writer, value_, 5173)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 5174) as String
}
