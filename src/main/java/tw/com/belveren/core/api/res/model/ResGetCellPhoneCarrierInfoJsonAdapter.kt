/*
 * Moshi adapter that maps ResGetCellPhoneCarrierInfo to and from a JSON object. fromJson collects
 * CarrierNum, IsPhoneAuth, RtnCode and RtnMsg in any order into nullable locals and skips unknown
 * keys. It constructs the object from the two nullable fields and then patches the inherited
 * rtnCode and rtnMsg. toJson writes the same four keys in declaration order.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetCellPhoneCarrierInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResGetCellPhoneCarrierInfo>() {

    /**
     * selectName returns the position in this list, 0 to 3, or -1 for an unrecognised key, so the
     * when branches in fromJson must follow this order.
     */
    private val options : JsonReader.Options = JsonReader.Options.of("CarrierNum",
                                              "IsPhoneAuth",
                                              "RtnCode",
                                              "RtnMsg")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "CarrierNum")

    /**
     * Boolean::class.javaObjectType asks Moshi for the boxed Boolean adapter, so a JSON null for
     * IsPhoneAuth can be kept as null.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
            "IsPhoneAuth")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(),
            "RtnCode")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "RtnMsg")

    override fun fromJson(reader: JsonReader): ResGetCellPhoneCarrierInfo {
        var result: ResGetCellPhoneCarrierInfo? = null
         var CarrierNum: String? = null
         var IsPhoneAuth: Boolean? = null
         var RtnCode: Int? = null
         var RtnMsg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> CarrierNum = this.nullableStringAdapter.fromJson(reader)
                // CarrierNum and IsPhoneAuth may each be null or absent; neither case throws, and
                // each is passed to the constructor as null.
                1 -> IsPhoneAuth = this.nullableBooleanAdapter.fromJson(reader)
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
        result = ResGetCellPhoneCarrierInfo(CarrierNum,
        	IsPhoneAuth
        )
        result.also {
            // Example: for {"CarrierNum":"x","RtnCode":1}, RtnMsg stays null, so rtnCode becomes 1
            // and rtnMsg keeps its BaseResponse value.
            it.rtnCode = RtnCode?:it.rtnCode
            it.rtnMsg = RtnMsg?:it.rtnMsg
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ResGetCellPhoneCarrierInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CarrierNum")
        this.nullableStringAdapter.toJson(writer, value.CarrierNum)
        writer.name("IsPhoneAuth")
        this.nullableBooleanAdapter.toJson(writer, value.IsPhoneAuth)
        writer.name("RtnCode")
        this.intAdapter.toJson(writer, value.rtnCode)
        writer.name("RtnMsg")
        this.stringAdapter.toJson(writer, value.rtnMsg)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResGetCellPhoneCarrierInfo)"

}
