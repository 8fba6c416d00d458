/*
 * Reads a JSON object with the keys MerchantName, Barcode, Type, RtnCode and RtnMsg into a
 * ResCreateReceiveQRCode, and hands writing and toString to JniLib1708582744. fromJson makes one
 * pass over the object. It matches each key by its index in options and parses the value with the
 * adapter field for its type, skipping keys it does not know. The required MerchantName and
 * Barcode are checked only after endObject. RtnCode and RtnMsg are then set on the built object.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResCreateReceiveQRCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResCreateReceiveQRCode>() {

    /**
     * The order here fixes the indexes that selectName returns. Index 0 is MerchantName and index
     * 4 is RtnMsg, matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("MerchantName", "Barcode", "Type", "RtnCode", "RtnMsg")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "MerchantName")

    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null for Type reads as null
     * instead of raising an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "Type")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "RtnCode")

    override fun fromJson(reader: JsonReader): ResCreateReceiveQRCode {
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        var merchantName: String? = null
        var barcode: String? = null
        var type: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 without consuming the name.
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> merchantName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("MerchantName", "MerchantName", reader)
                1 -> barcode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Barcode", "Barcode", reader)
                2 -> type = nullableIntAdapter.fromJson(reader)
                3 -> rtnCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                4 -> rtnMsg = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResCreateReceiveQRCode(
            MerchantName = merchantName
                ?: throw Util.missingProperty("MerchantName", "MerchantName", reader),
            Barcode = barcode
                ?: throw Util.missingProperty("Barcode", "Barcode", reader),
            Type = type
        ).apply {
            // A null here means the key never appeared, so the new object keeps the value it
            // already carries.
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResCreateReceiveQRCode?) {
        JniLib1708582744.cV(this, writer, value, 1501)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1502) as String
}
