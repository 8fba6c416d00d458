/*
 * Reads a JSON object with the keys ThreeDURL, IsThreeDVerify, RtnCode and RtnMsg into a
 * ResEditCreditCard, and hands writing and toString to JniLib1708582744. fromJson consumes the
 * object in one pass. It matches each key by its index in options, parses the value with the
 * adapter field for its type and skips unknown keys. ThreeDURL and IsThreeDVerify pass straight to
 * the constructor. RtnCode and RtnMsg are set on the built object only when they were present.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ResEditCreditCard].
 *
 * @see [tw.com.belveren.core.api.res.model.ResEditCreditCard]
 */
class ResEditCreditCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResEditCreditCard>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("ThreeDURL", "IsThreeDVerify", "RtnCode", "RtnMsg")

    /**
     * ThreeDURL and IsThreeDVerify use nullable adapters, so a JSON null reads as null. No
     * missing-property check follows for them, so {} still yields a ResEditCreditCard with both
     * values null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ThreeDURL")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "IsThreeDVerify")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "RtnCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "RtnMsg")

    override fun toJson(writer: JsonWriter, value: ResEditCreditCard?) {
        JniLib1708582744.cV(this, writer, value, 1503)
    }

    override fun fromJson(reader: JsonReader): ResEditCreditCard {
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        var threeDURL: String? = null
        var isThreeDVerify: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> threeDURL = nullableStringAdapter.fromJson(reader)
                1 -> isThreeDVerify = nullableIntAdapter.fromJson(reader)
                // Unlike the first two keys, a null value for RtnCode or RtnMsg stops parsing with
                // the JsonDataException that unexpectedNull builds.
                2 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "RtnCode",
                    "RtnCode",
                    reader
                )
                3 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "RtnMsg",
                    "RtnMsg",
                    reader
                )
                -1 -> {
                    // skipName must come first because selectName leaves an unmatched name
                    // unconsumed. skipValue then drops the whole value, whether it is a scalar, an
                    // array or an object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ResEditCreditCard(
            threeDURL = threeDURL,
            isThreeDVerify = isThreeDVerify
        ).apply {
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1504) as String
}
