/*
 * Moshi adapter converting ResGetChannelLimitInfo to and from JSON. fromJson gathers
 * MerchantTopUpLimit, MerchantTopUpLowest, RtnCode and RtnMsg into nullable locals. It requires
 * both limit fields before constructing the object, and then overwrites the inherited status
 * fields only when they were present. toJson writes all four keys in a fixed order.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetChannelLimitInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResGetChannelLimitInfo>() {

    private val options : JsonReader.Options = JsonReader.Options.of("MerchantTopUpLimit",
                                              "MerchantTopUpLowest",
                                              "RtnCode",
                                              "RtnMsg")

    /**
     * One Int adapter serves all three integer keys: both limits and RtnCode.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(),
            "MerchantTopUpLimit")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "RtnMsg")

    override fun fromJson(reader: JsonReader): ResGetChannelLimitInfo {
        var result: ResGetChannelLimitInfo? = null
         var MerchantTopUpLimit: Int? = null
         var MerchantTopUpLowest: Int? = null
         var RtnCode: Int? = null
         var RtnMsg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for any of these four keys throws Util.unexpectedNull at once,
                // before the object is built.
                0 -> MerchantTopUpLimit = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MerchantTopUpLimit", "MerchantTopUpLimit", reader)
                1 -> MerchantTopUpLowest = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MerchantTopUpLowest", "MerchantTopUpLowest", reader)
                2 -> RtnCode = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                3 -> RtnMsg = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are caught only here, after the whole object is read: for
        // {"MerchantTopUpLimit":5000,"RtnCode":0}, the lowest value is still null, so
        // Util.missingProperty throws for MerchantTopUpLowest.
        result = ResGetChannelLimitInfo(MerchantTopUpLimit ?: throw Util.missingProperty("MerchantTopUpLimit", "MerchantTopUpLimit", reader),
            MerchantTopUpLowest ?: throw Util.missingProperty("MerchantTopUpLowest", "MerchantTopUpLowest", reader)
        )
        result.also {
            // RtnCode and RtnMsg are optional: {"MerchantTopUpLimit":100,"MerchantTopUpLowest":10}
            // yields an object whose rtnCode and rtnMsg keep their BaseResponse values.
            it.rtnCode = RtnCode?:it.rtnCode
            it.rtnMsg = RtnMsg?:it.rtnMsg
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ResGetChannelLimitInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("MerchantTopUpLimit")
        // The constructor-parameter properties are written here rather than the camel-case
        // getters, so the output keys match the input keys.
        this.intAdapter.toJson(writer, value.MerchantTopUpLimit)
        writer.name("MerchantTopUpLowest")
        this.intAdapter.toJson(writer, value.MerchantTopUpLowest)
        writer.name("RtnCode")
        this.intAdapter.toJson(writer, value.rtnCode)
        writer.name("RtnMsg")
        this.stringAdapter.toJson(writer, value.rtnMsg)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResGetChannelLimitInfo)"

}
