/*
 * Reads a ReqCreateBarcode from a JSON object, and hands writing and string conversion to
 * JniLib1708582744. fromJson goes over the object's names once and matches each against options by
 * position. It decodes each value with one of five adapters, built from the Moshi instance when
 * this adapter is constructed and chosen by the field's type and nullability. Values stay in
 * locals until the object ends. The four constructor arguments are then checked and passed in, and
 * the other fields are assigned afterwards, so a field missing from the JSON keeps the value the
 * constructor gave it.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqCreateBarcodeJsonAdapter(moshi: Moshi) : JsonAdapter<ReqCreateBarcode>() {

    /**
     * A name's position in this list is what selectName returns and what the when in fromJson
     * switches on: PaymentType is 0 and Vers is 14. Adding or reordering names means renumbering
     * the branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PaymentType", "PayID",
        "BonusID", "BonusSwitch", "CarrierNum", "AppName", "DeviceInfo", "IsSimulator", "Language",
        "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")

    /**
     * All fields of the same type and nullability share one adapter; intAdapter also decodes
     * BonusSwitch and IsSimulator.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "PaymentType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "PayID")

    /**
     * The boxed Long type lets a JSON null decode to null, so BonusID takes null without a check.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "BonusID")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "CarrierNum")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "OS")

    override fun fromJson(reader: JsonReader): ReqCreateBarcode {
        reader.beginObject()
        var paymentType: Int? = null
        var payID: String? = null
        var bonusID: Long? = null
        var bonusSwitch: Int? = null
        var carrierNum: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        // os is null both when the key is missing and when it holds JSON null, so this flag
        // records which case happened. Only an explicit null should replace the object's OS.
        var os_MoshiSet = false
        var oSVersion: String? = null
        var sessionID: String? = null
        var sessionID_MoshiSet = false
        var timestamp: String? = null
        var uUID: String? = null
        var vers: String? = null
        // A repeated key overwrites the local, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required non-null field rejects an explicit JSON null here, with an error
                // naming the field, before the null can reach the constructor.
                0 -> paymentType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "PaymentType", "PaymentType", reader)
                1 -> payID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PayID",
                    "PayID", reader)
                2 -> bonusID = nullableLongAdapter.fromJson(reader)
                3 -> bonusSwitch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "BonusSwitch", "BonusSwitch", reader)
                4 -> carrierNum = nullableStringAdapter.fromJson(reader)
                5 -> appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName",
                    "AppName", reader)
                6 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "DeviceInfo", "DeviceInfo", reader)
                7 -> isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "IsSimulator", "IsSimulator", reader)
                8 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Language", "Language", reader)
                9 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    os_MoshiSet = true
                }
                10 -> oSVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "OSVersion", "OSVersion", reader)
                11 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionID_MoshiSet = true
                }
                12 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Timestamp", "Timestamp", reader)
                13 -> uUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID",
                    "UUID", reader)
                14 -> vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers",
                    "Vers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips a nested object or array whole, so the loop carries on
                    // at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required arguments are checked only after the whole object has been read, so a missing
        // PaymentType, PayID or BonusSwitch throws missingProperty. BonusID and CarrierNum are
        // simply null when absent.
        val result = ReqCreateBarcode(
            paymentType ?: throw Util.missingProperty("PaymentType", "PaymentType",
                reader),
            payID ?: throw Util.missingProperty("PayID", "PayID", reader),
            bonusID,
            bonusSwitch ?: throw Util.missingProperty("BonusSwitch", "BonusSwitch",
                reader),
            carrierNum
        )
        // When a key is absent its local is null, and the field is assigned its own current value.
        // With no AppName key, AppName keeps the constructor's default.
        result.AppName = appName ?: result.AppName
        result.DeviceInfo = deviceInfo ?: result.DeviceInfo
        result.IsSimulator = isSimulator ?: result.IsSimulator
        result.Language = language ?: result.Language
        // Example: {"OS": null} sets os_MoshiSet, so OS becomes null, while leaving out OS keeps
        // the constructor's value.
        if (os_MoshiSet) result.OS = os
        result.OSVersion = oSVersion ?: result.OSVersion
        if (sessionID_MoshiSet) result.SessionID = sessionID
        result.Timestamp = timestamp ?: result.Timestamp
        result.UUID = uUID ?: result.UUID
        result.Vers = vers ?: result.Vers
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqCreateBarcode?) {
        // Writing is passed to JniLib1708582744 along with this adapter, the writer and the value,
        // which may be null.
        JniLib1708582744.cV(this, writer, value, 1049)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1050) as String
    }
}
