/*
 * Reads a ReqCreateReceiveQRCode from a JSON object, and leaves writing and toString to
 * JniLib1708582744. fromJson goes over the object's names once, maps each to its position in
 * options, and decodes the value with an adapter chosen by type and nullability. Only QRCodeType
 * and Amount go to the constructor, and both are required. The ten other fields are assigned after
 * construction, so any key missing from the JSON keeps the value the constructor gave it.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqCreateReceiveQRCodeJsonAdapter(moshi: Moshi) : JsonAdapter<ReqCreateReceiveQRCode>() {

    /**
     * Positions 0 to 11 here must match the numbered branches in fromJson. For example, SessionID
     * is 8, and that branch also sets sessionID_MoshiSet.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("QRCodeType", "Amount",
        "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID",
        "Timestamp", "UUID", "Vers")

    /**
     * This one adapter decodes QRCodeType, Amount and IsSimulator.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "QRCodeType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "AppName")

    /**
     * The boxed Integer type lets OS decode as null, which the primitive int adapter above cannot
     * do.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqCreateReceiveQRCode {
        reader.beginObject()
        var qRCodeType: Int? = null
        var amount: Int? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        // This flag tells an explicit "OS": null, which must clear the field, apart from a missing
        // key, which must leave it as it is.
        var os_MoshiSet = false
        var oSVersion: String? = null
        var sessionID: String? = null
        // Same distinction for SessionID: absent keeps the default, null overwrites it.
        var sessionID_MoshiSet = false
        var timestamp: String? = null
        var uUID: String? = null
        var vers: String? = null
        // Unknown names are skipped, and a key that appears twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a non-null field throws at once, naming the field.
                0 -> qRCodeType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "QRCodeType", "QRCodeType", reader)
                1 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Amount",
                    "Amount", reader)
                2 -> appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName",
                    "AppName", reader)
                3 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "DeviceInfo", "DeviceInfo", reader)
                4 -> isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "IsSimulator", "IsSimulator", reader)
                5 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Language", "Language", reader)
                6 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    os_MoshiSet = true
                }
                7 -> oSVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "OSVersion", "OSVersion", reader)
                8 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionID_MoshiSet = true
                }
                9 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Timestamp", "Timestamp", reader)
                10 -> uUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID",
                    "UUID", reader)
                11 -> vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers",
                    "Vers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing QRCodeType or Amount throws missingProperty only after endObject.
        val result = ReqCreateReceiveQRCode(
            qRCodeType ?: throw Util.missingProperty("QRCodeType", "QRCodeType",
                reader),
            amount ?: throw Util.missingProperty("Amount", "Amount", reader)
        )
        // A null local here can only mean the key was absent, because the non-null adapters above
        // already threw on an explicit null. The field then keeps its constructor value.
        result.AppName = appName ?: result.AppName
        result.DeviceInfo = deviceInfo ?: result.DeviceInfo
        result.IsSimulator = isSimulator ?: result.IsSimulator
        result.Language = language ?: result.Language
        if (os_MoshiSet) result.OS = os
        result.OSVersion = oSVersion ?: result.OSVersion
        // Example: with no SessionID key the flag stays false and the default remains, while
        // "SessionID": null stores null.
        if (sessionID_MoshiSet) result.SessionID = sessionID
        result.Timestamp = timestamp ?: result.Timestamp
        result.UUID = uUID ?: result.UUID
        result.Vers = vers ?: result.Vers
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqCreateReceiveQRCode?) {
        // Writing is handed to JniLib1708582744 with this adapter, the writer and a value that may
        // be null.
        JniLib1708582744.cV(this, writer, value, 1051)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1052) as String
    }
}
