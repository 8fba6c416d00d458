/*
 * Reads a ReqForwardScanQRCode from a JSON object by matching each key against a fixed option
 * list, collecting values in locals and then constructing the object. The seven constructor keys
 * are all nullable and optional, so no key is mandatory and an empty object still yields an
 * instance. FiscProductInfo, OS and SessionID use presence flags so that an explicit null replaces
 * the instance's existing value. AppName through Vers must not be null when present but keep the
 * existing values when absent. Writing and toString are handed to JniLib1708582744 with fixed
 * integers.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import tw.com.belveren.core.api.res.model.FiscProductInfoModel

class ReqForwardScanQRCodeJsonAdapter(moshi: Moshi) : JsonAdapter<ReqForwardScanQRCode>() {
    /**
     * Indexes 0 to 6 feed the constructor, 7 is FiscProductInfo, and 8 to 17 are the same keys
     * ReqEditNickNameJsonAdapter reads; for example "Vers" is index 17, matching branch 17.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BarCode", "PayID", "BonusSwitch", "BonusID", "PayToken", "TradeAmount", "DiscountAmt", "FiscProductInfo", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")
    /**
     * One nullable string adapter serves BarCode, PayID, PayToken and SessionID.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "BarCode")!!
    /**
     * One nullable boxed-int adapter serves BonusSwitch, TradeAmount, DiscountAmt and OS.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "BonusSwitch")!!
    /**
     * BonusID is read through the boxed Long adapter, so values beyond the Int range are accepted.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "BonusID")!!
    /**
     * The nested object is decoded by whatever adapter Moshi resolves for FiscProductInfoModel,
     * and a JSON null yields null.
     */
    private val nullableFiscProductInfoModelAdapter: JsonAdapter<FiscProductInfoModel?> = moshi.adapter(FiscProductInfoModel::class.java, emptySet(), "FiscProductInfo")!!
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "AppName")!!
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "IsSimulator")!!
    override fun fromJson(reader: JsonReader): ReqForwardScanQRCode {
        var barCode: String? = null
        var payID: String? = null
        var bonusSwitch: Int? = null
        var bonusID: Long? = null
        var payToken: String? = null
        var tradeAmount: Int? = null
        // Constructor locals need no presence flag: an absent key and a JSON null both pass null
        // to the constructor.
        var discountAmt: Int? = null
        // Nullable fields track whether they were present, so an explicit null overrides the default
        var fiscProductInfo: FiscProductInfoModel? = null
        // Example: {"FiscProductInfo":null} sets the flag and assigns null, while omitting the key
        // keeps the property's initial null. Both cases end the same way unless the initializer
        // changes.
        var fiscProductInfo_: Boolean = false
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        var os_: Boolean = false
        var osVersion: String? = null
        var sessionID: String? = null
        var sessionID_: Boolean = false
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one in its local.
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName() 
                // Unknown keys return -1; the name and its whole value are skipped so the reader
                // stays positioned on the next key.
                reader.skipValue() }
                // There is no null check here, so "BarCode": null and a missing BarCode both leave
                // barCode null.
                0 -> barCode = this.nullableStringAdapter.fromJson(reader)
                
                1 -> payID = this.nullableStringAdapter.fromJson(reader)
                
                2 -> bonusSwitch = this.nullableIntAdapter.fromJson(reader)
                
                3 -> bonusID = this.nullableLongAdapter.fromJson(reader)
                
                4 -> payToken = this.nullableStringAdapter.fromJson(reader)
                
                5 -> tradeAmount = this.nullableIntAdapter.fromJson(reader)
                
                6 -> discountAmt = this.nullableIntAdapter.fromJson(reader)
                
                7 -> {
                    fiscProductInfo = this.nullableFiscProductInfoModelAdapter.fromJson(reader)
                    fiscProductInfo_ = true
                }
                
                8 -> {
                    appName = this.stringAdapter.fromJson(reader)
                    if (appName == null) {
                        // A present-but-null AppName throws unexpectedNull with the reader's path.
                        // An absent AppName is fine and keeps the instance's existing value.
                        throw Util.unexpectedNull("AppName", "AppName", reader)
                    }
                }
                
                9 -> {
                    deviceInfo = this.stringAdapter.fromJson(reader)
                    if (deviceInfo == null) {
                        throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                    }
                }
                
                10 -> {
                    isSimulator = this.intAdapter.fromJson(reader)
                    if (isSimulator == null) {
                        throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                    }
                }
                
                11 -> {
                    language = this.stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("Language", "Language", reader)
                    }
                }
                
                12 -> {
                    os = this.nullableIntAdapter.fromJson(reader)
                    os_ = true
                }
                
                13 -> {
                    osVersion = this.stringAdapter.fromJson(reader)
                    if (osVersion == null) {
                        throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                    }
                }
                
                14 -> {
                    sessionID = this.nullableStringAdapter.fromJson(reader)
                    sessionID_ = true
                }
                
                15 -> {
                    timestamp = this.stringAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                    }
                }
                
                16 -> {
                    uuid = this.stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull("UUID", "UUID", reader)
                    }
                }
                
                17 -> {
                    vers = this.stringAdapter.fromJson(reader)
                    if (vers == null) {
                        throw Util.unexpectedNull("Vers", "Vers", reader)
                    }
                }
                
            }
        }
        // endObject must follow the loop so the reader is left after the closing brace for any
        // enclosing parse.
        reader.endObject()
        // There is no missingProperty check because every constructor parameter is nullable; {}
        // produces an instance whose seven constructor values are all null.
        return ReqForwardScanQRCode(barCode, payID, bonusSwitch, bonusID, payToken, tradeAmount, discountAmt).apply {
            if (fiscProductInfo_) {
                this.fiscProductInfo = fiscProductInfo
            }
            // For these non-null keys a null local can only mean the key was absent, so the elvis
            // keeps the value the new instance already holds.
            this.appName = appName ?: this.appName
            this.deviceInfo = deviceInfo ?: this.deviceInfo
            this.isSimulator = isSimulator ?: this.isSimulator
            this.language = language ?: this.language
            if (os_) {
                this.os = os
            }
            this.osVersion = osVersion ?: this.osVersion
            // The presence flag lets {"SessionID":null} clear the value, whereas leaving the key
            // out keeps it.
            if (sessionID_) {
                this.sessionID = sessionID
            }
            this.timestamp = timestamp ?: this.timestamp
            this.uuid = uuid ?: this.uuid
            this.vers = vers ?: this.vers
        }
    }

    override fun toJson(writer: JsonWriter, value: ReqForwardScanQRCode?) {
        // The writer and value are passed to JniLib1708582744.cV together with a fixed integer;
        // this class itself writes nothing.
        JniLib1708582744.cV(this, writer, value, 1085)
    }
    override fun toString(): String = JniLib1708582744.cL(this, 1086) as String
}
