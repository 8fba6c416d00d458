/*
 * Reads a Question from a JSON object whose ID and Desc keys may come in any order. Both are
 * required and non-null, and other keys are skipped. Values gather in nullable locals and are
 * checked after endObject.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Question>() {
    /**
     * Index 0 is ID and 1 is Desc, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "Desc")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "ID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "Desc")

    override fun fromJson(reader: JsonReader): Question {
        var id: Long? = null
        var desc: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ID", "ID", reader)
                1 -> desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Desc", "Desc", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Named arguments are evaluated as written, so for {} the error reports ID as missing, not
        // Desc.
        return Question(
            ID = id ?: throw Util.missingProperty("ID", "ID", reader),
            Desc = desc ?: throw Util.missingProperty("Desc", "Desc", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Question?) {
        JniLib1708582744.cV(this, writer, value_, 1437)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1438) as String
}
