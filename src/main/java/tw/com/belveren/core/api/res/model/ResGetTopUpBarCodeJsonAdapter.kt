/*
 * Reads a ResGetTopUpBarCode from a JSON object. Barcode, QRcode, RtnCode and RtnMsg are matched
 * by their index in options, and other keys are skipped. Barcode and QRcode must both be present
 * and non-null. RtnCode and RtnMsg may be absent but not null. The two codes go to the
 * constructor, and the response fields are assigned afterwards in apply. toJson and toString hand
 * off to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetTopUpBarCodeJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetTopUpBarCode>() {

    private val options = JsonReader.Options.of("Barcode", "QRcode", "RtnCode", "RtnMsg")

    /**
     * One String adapter reads Barcode, QRcode and RtnMsg.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "Barcode")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "RtnCode")

    override fun fromJson(reader: JsonReader): ResGetTopUpBarCode {
        var barcode: String? = null
        var qrcode: String? = null
        // Holds RtnCode while reading; null means the key has not been seen.
        var rtcCode: Int? = null
        var rtnMsg: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) { // 解析對應的值
                0 ->  barcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Barcode", "Barcode", reader)
                1 ->  qrcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("QRcode", "QRcode", reader)
                2 -> rtcCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                3 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // If either code is missing, for example when only Barcode was given, construction fails
        // with missingProperty naming the absent key.
        return ResGetTopUpBarCode(
            Barcode = barcode ?: throw Util.missingProperty("Barcode", "Barcode", reader),
            QRcode = qrcode ?: throw Util.missingProperty("QRcode", "QRcode", reader)
        ).apply {
            // Only keys that were actually read overwrite the values already on the constructed
            // object.
            rtcCode?.let { this.rtnCode = it }
            rtnMsg?.let { this.rtnMsg = it }
        }
    }

    override fun toJson(writer: JsonWriter, value: ResGetTopUpBarCode?) {
        JniLib1708582744.cV(this, writer, value, 1636)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1637) as String
    }
}
