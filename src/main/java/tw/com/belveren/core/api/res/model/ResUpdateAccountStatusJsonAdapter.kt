/*
 * Parses a JSON object into a ResUpdateAccountStatus. AppToken must be present and non-null, and
 * it is passed to the constructor. RtnCode and RtnMsg are optional and are applied as properties
 * afterwards. Unknown keys are skipped, and writing and toString go to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResUpdateAccountStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResUpdateAccountStatus>() {

    /**
     * selectName returns a key's position in this list, which must match the when indexes 0 to 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("AppToken", "RtnCode", "RtnMsg")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "AppToken")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "RtnCode")

    override fun fromJson(reader: JsonReader): ResUpdateAccountStatus {
        // A null after the loop means the key was absent. A repeated key keeps its last value.
        var AppToken: String? = null
        var RtnCode: Int? = null
        var RtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> AppToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("AppToken", "AppToken", reader)
                1 -> RtnCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                2 -> RtnMsg = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Skipping the name before the value is needed because an unmatched name is
                    // not consumed by selectName.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"RtnCode":0} AppToken is still null, so missingProperty is thrown before any object
        // is built.
        return ResUpdateAccountStatus(
            AppToken = AppToken ?: throw Util.missingProperty("AppToken", "AppToken", reader)
        ).apply {
            // These are set only when present, so an absent key keeps the value the object already
            // holds.
            if (RtnCode != null) this.RtnCode = RtnCode!!
            if (RtnMsg != null) this.RtnMsg = RtnMsg!!
        }
    }

    // Serialization is implemented in native code.
    override fun toJson(writer: JsonWriter, value_: ResUpdateAccountStatus?) {
        JniLib1708582744.cV(this, writer, value_, 1733)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1734) as String
}
