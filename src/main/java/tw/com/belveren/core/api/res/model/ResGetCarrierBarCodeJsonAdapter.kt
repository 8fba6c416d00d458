/*
 * Converts ResGetCarrierBarCode to and from a JSON object with Moshi, using the keys CarrierNum,
 * RtnCode and RtnMsg. fromJson reads the keys in any order into nullable local holders. It then
 * builds the object from CarrierNum alone and copies the two status values onto the inherited
 * rtnCode and rtnMsg properties. toJson writes the three keys back in a fixed order.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetCarrierBarCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResGetCarrierBarCode>() {

    /**
     * The key order fixes the indices selectName returns: 0 for CarrierNum, 1 for RtnCode, 2 for
     * RtnMsg and -1 for anything else, so reordering this list means reordering the when branches.
     */
    private val options : JsonReader.Options = JsonReader.Options.of("CarrierNum",
                                              "RtnCode",
                                              "RtnMsg")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "CarrierNum")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(),
            "RtnCode")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "RtnMsg")

    override fun fromJson(reader: JsonReader): ResGetCarrierBarCode {
        var result: ResGetCarrierBarCode? = null
         var CarrierNum: String? = null
         var RtnCode: Int? = null
         var RtnMsg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> CarrierNum = this.nullableStringAdapter.fromJson(reader)
                // A JSON null for RtnCode or RtnMsg throws through Util.unexpectedNull, while a
                // null CarrierNum is simply stored as null.
                1 -> RtnCode = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                2 -> RtnMsg = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        result = ResGetCarrierBarCode(CarrierNum
        )
        result.also {
            // A key absent from the JSON leaves its holder null, so the property keeps whatever
            // BaseResponse initialised it to instead of being overwritten.
            it.rtnCode = RtnCode?:it.rtnCode
            it.rtnMsg = RtnMsg?:it.rtnMsg
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ResGetCarrierBarCode?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CarrierNum")
        this.nullableStringAdapter.toJson(writer, value.CarrierNum)
        writer.name("RtnCode")
        this.intAdapter.toJson(writer, value.rtnCode)
        writer.name("RtnMsg")
        this.stringAdapter.toJson(writer, value.rtnMsg)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResGetCarrierBarCode)"

}
