/*
 * Decodes a JSON object into a ReqMerchantScanQRCode using the same scheme as
 * ReqGetTransferTokenJsonAdapter. A fixed name table maps each key to a branch, values collect in
 * locals, and the object is built once the whole JSON object has been read. PlusTradeNo, BarCode
 * and DiscountAmt are required: a missing key fails with Util.missingProperty and an explicit null
 * fails with Util.unexpectedNull. The inherited properties are applied afterwards and replace the
 * constructed values only when their keys were sent. Encoding and toString are handed to
 * JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqMerchantScanQRCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqMerchantScanQRCode>() {
    /**
     * The three own fields come first, so the shared names sit three places later than in
     * ReqGetTransferTokenJsonAdapter; for example, "OS" is 7 here, so the branches must follow
     * this table and not the other adapter's.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PlusTradeNo",
  "BarCode",
  "DiscountAmt",
  "AppName",
  "DeviceInfo",
  "IsSimulator",
  "Language",
  "OS",
  "OSVersion",
  "SessionID",
  "Timestamp",
  "UUID",
  "Vers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "PlusTradeNo")

    /**
     * A non-null Int used for both DiscountAmt and IsSimulator, so a JSON null for either is
     * rejected rather than stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "DiscountAmt")

    /**
     * A boxed Int, because OS is the one integer key here that may be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqMerchantScanQRCode {
        var plusTradeNo: String? = null
        var barCode: String? = null
        // Stays null until the key is read, which lets the constructor call below tell a missing
        // DiscountAmt from a present one.
        var discountAmt: Int? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var oS: Int? = null
        // Set even when the value read is null, so OS is cleared only when the key was actually
        // present.
        var oSSet = false
        var osVersion: String? = null
        var sessionID: String? = null
        var sessionIDSet = false
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null and absence fail at different points: {"PlusTradeNo":null} throws here,
                // while leaving the key out throws only at construction.
                0 -> plusTradeNo = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("PlusTradeNo", "PlusTradeNo", reader)
                1 -> barCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BarCode",
                "BarCode", reader)
                2 -> discountAmt = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("DiscountAmt", "DiscountAmt", reader)
                3 -> appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName",
                "AppName", reader)
                4 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                5 -> isSimulator = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                6 -> language = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Language", "Language", reader)
                7 -> {
                    oS = nullableIntAdapter.fromJson(reader)
                    oSSet = true
                }
                8 -> osVersion = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("OSVersion", "OSVersion", reader)
                9 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionIDSet = true
                }
                10 -> timestamp = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Timestamp", "Timestamp", reader)
                11 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID",
                "UUID", reader)
                12 -> vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers",
                "Vers", reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
      }
        reader.endObject()
        // Here each of the three locals can be null only if its key never appeared, so these
        // throws report missing properties; for example, {"PlusTradeNo":"A","BarCode":"B"} fails
        // on DiscountAmt.
        return ReqMerchantScanQRCode(
            PlusTradeNo = plusTradeNo ?: throw Util.missingProperty("PlusTradeNo", "PlusTradeNo",
        reader),
            BarCode = barCode ?: throw Util.missingProperty("BarCode", "BarCode", reader),
            DiscountAmt = discountAmt ?: throw Util.missingProperty("DiscountAmt", "DiscountAmt",
        reader)
        ).apply {
            // Runs after construction, so the inherited properties first take their defaults and
            // only keys that were sent overwrite them; the three own fields are not reassigned, so
            // their setters never run while parsing.
            this.AppName = appName ?: this.AppName
            this.DeviceInfo = deviceInfo ?: this.DeviceInfo
            this.IsSimulator = isSimulator ?: this.IsSimulator
            this.Language = language ?: this.Language
            if (oSSet) {
                this.OS = oS
            }
            this.OSVersion = osVersion ?: this.OSVersion
            // Example: {"SessionID":null,...} stores null in SessionID, while leaving out the key
            // keeps the constructed value.
            if (sessionIDSet) {
                this.SessionID = sessionID
            }
            this.Timestamp = timestamp ?: this.Timestamp
            this.UUID = uuid ?: this.UUID
            this.Vers = vers ?: this.Vers
        }
    }

    override fun toJson(writer: JsonWriter, value: ReqMerchantScanQRCode?) {
        JniLib1708582744.cV(this, writer, value, 1176)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1177) as String
}
