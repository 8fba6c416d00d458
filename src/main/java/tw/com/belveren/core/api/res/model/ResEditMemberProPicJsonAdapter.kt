/*
 * Reads a JSON object with the keys ProPic, RtnCode and RtnMsg into a ResEditMemberProPic, and
 * hands toJson and toString to JniLib1708582744. fromJson runs inside with(reader), so each bare
 * reader call and each this inside it refers to the reader. ProPic must be present and non-null.
 * RtnCode and RtnMsg are copied onto the built object only when they were read.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] implementation for the [ResEditMemberProPic] class.
 */
class ResEditMemberProPicJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResEditMemberProPic>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("ProPic", "RtnCode", "RtnMsg")

    /**
     * The same String adapter parses both ProPic and RtnMsg.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "ProPic")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "RtnCode")

    override fun fromJson(reader: JsonReader): ResEditMemberProPic =
        with(reader) {
            var rtnCode: Int? = null
            var rtnMsg: String? = null
            var proPic: String? = null

            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> proPic = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("ProPic", "ProPic", this)

                    1 -> rtnCode = intAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("RtnCode", "RtnCode", this)

                    2 -> rtnMsg = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", this)

                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // skipName comes first because selectName returned -1 without consuming
                        // the name.
                        skipValue()
                    }
                }
            }
            endObject()
            // ProPic is checked only after the whole object has been consumed. For example,
            // {"RtnCode":0} sets rtnCode first and then fails here with missingProperty.
            ResEditMemberProPic(
                ProPic = proPic
                    ?: throw Util.missingProperty("ProPic", "ProPic", this)
            ).apply {
                // A key that was absent leaves the value the new object starts with.
                this.RtnCode = rtnCode ?: this.RtnCode
                this.RtnMsg = rtnMsg ?: this.RtnMsg
            }
        }

    override fun toJson(writer: JsonWriter, value: ResEditMemberProPic?) {
        JniLib1708582744.cV(this, writer, value, 1505)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1506) as String
}
