/*
 * Reads and writes ResCreateBarcode JSON with Moshi. Barcode is the only constructor value and
 * must be present and non-null. RtnCode and RtnMsg must be non-null if present and are copied onto
 * the built object. Unknown keys are skipped, and writing emits Barcode, RtnMsg and RtnCode in
 * that order.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResCreateBarcodeJsonAdapter(moshi: Moshi) : JsonAdapter<ResCreateBarcode>() {

    /**
     * Index order matters: selectName returns 0 for Barcode, 1 for RtnCode and 2 for RtnMsg,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "Barcode",
            "RtnCode",
            "RtnMsg"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "Barcode")

    /**
     * Resolved from the primitive int type and used only for RtnCode.
     */
    private val intAdapter: JsonAdapter<Int> =
             moshi.adapter(
                Int::class.javaPrimitiveType, emptySet(),
                "RtnCode"
        )

    /**
     * Keys may come in any order; a duplicate key overwrites the earlier value, so the last
     * occurrence wins.
     */
    override fun fromJson(reader: JsonReader): ResCreateBarcode {

            reader.beginObject()
            var barcode: String? = null
            var rtnCode: Int? = null
            var rtnMsg: String? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        barcode = stringAdapter.fromJson(reader)
                        if (barcode == null) {
                            throw Util.unexpectedNull(
                                "Barcode",
                                "Barcode",
                                reader
                            )
                        }
                    }
                    1 -> {
                        rtnCode = intAdapter.fromJson(reader)
                        // An explicit null is rejected, but an absent RtnCode is allowed and
                        // leaves the object's own value in place.
                        if (rtnCode == null) {
                            throw Util.unexpectedNull(
                                "RtnCode",
                                "RtnCode",
                                reader
                            )
                        }
                    }
                    2 -> {
                        rtnMsg = stringAdapter.fromJson(reader)
                        if (rtnMsg == null) {
                            throw Util.unexpectedNull(
                                "RtnMsg",
                                "RtnMsg",
                                reader
                            )
                        }
                    }
                    -1 -> {
                        // Both calls are needed: skipName drops the unknown name and skipValue
                        // drops its whole value, even a nested object or array.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Only Barcode is checked for absence; RtnCode and RtnMsg may be missing.
            if (barcode == null) {
                throw Util.missingProperty("Barcode", "Barcode", reader)
            }

            val result = ResCreateBarcode(barcode)
            // Example: {"Barcode":"A1"} leaves rtnCode and rtnMsg null at this point, so the
            // result keeps its existing values for both.
            result.rtnCode = rtnCode ?: result.rtnCode
            result.rtnMsg = rtnMsg ?: result.rtnMsg
            return result
    }

    /**
     * Writes three keys in the order Barcode, RtnMsg, RtnCode, regardless of the order used when
     * reading.
     */
    override fun toJson(writer: JsonWriter, value: ResCreateBarcode?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("Barcode")
        stringAdapter.toJson(writer, value.Barcode)
        writer.name("RtnMsg")
        stringAdapter.toJson(writer, value.rtnMsg)
        writer.name("RtnCode")
        intAdapter.toJson(writer, value.rtnCode)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResCreateBarcode)"
    }
}
