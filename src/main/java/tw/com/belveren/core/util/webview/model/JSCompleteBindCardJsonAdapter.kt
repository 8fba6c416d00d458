/*
 * Decodes JSCompleteBindCard from a JSON object in which status and message must both be present
 * and be non-null strings. One stringAdapter serves both fields. fromJson scans names against
 * options, keeps the last value seen for each and skips unknown pairs. Only after endObject does
 * it check that both were found. Encoding and toString are delegated to JniLib1708582744.
 */
package tw.com.belveren.core.util.webview.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class JSCompleteBindCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JSCompleteBindCard>() {
    /**
     * Order sets the selectName indexes: status is 0 and message is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message")

    /**
     * Shared by status and message; neither carries a qualifier annotation, so one plain String
     * adapter fits both.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "status",
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): JSCompleteBindCard {
        var status: String? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 ->
                    {
                        status =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "status",
                                "status",
                                reader,
                            )
                    }

                1 ->
                    {
                        message =
                            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "message",
                                "message",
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
        // Checked in declaration order, so when both keys are missing the error names status, not
        // message.
        return JSCompleteBindCard(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: JSCompleteBindCard?,
    ) {
        JniLib1708582744.cV(this, writer, value_, 5161)
    }

    /**
     * The result of JniLib1708582744.cL is cast to String; any other type raises a
     * ClassCastException.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 5162) as String
}
