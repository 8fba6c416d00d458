/*
 * Reads and writes ReqGetOnlineOrderInfo as a flat JSON object whose required key is BarCode, plus
 * ten further keys. During fromJson each key is looked up in the options table, decoded by the
 * matching delegate and kept in a local until the object ends. BarCode then feeds the constructor
 * and the other values are assigned onto the new object. toJson emits the same eleven keys in
 * table order, and four delegate adapters, obtained once from the supplied Moshi, cover all eleven
 * properties.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqGetOnlineOrderInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ReqGetOnlineOrderInfo>() {
    /**
     * fromJson's branch numbers are these positions, BarCode being 0 and Vers 10, so this list and
     * the when must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "BarCode",
        "AppName",
        "DeviceInfo",
        "IsSimulator",
        "Language",
        "OS",
        "OSVersion",
        "SessionID",
        "Timestamp",
        "UUID",
        "Vers"
    )
    /**
     * Covers BarCode together with AppName, DeviceInfo, Language, OSVersion, Timestamp, UUID and
     * Vers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "BarCode"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "IsSimulator"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "OS"
    )
    /**
     * Only SessionID goes through this delegate, and only OS through nullableIntAdapter; these are
     * the two properties allowed to read as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "SessionID"
    )

    /**
     * Keys may arrive in any order, an unknown key is skipped together with its value, and a
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ReqGetOnlineOrderInfo {
        var BarCode: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        // isOSSet and isSessionIDSet record presence apart from value, since a null local alone
        // cannot tell "sent as null" from "never sent".
        var isOSSet = false
        var orSVersion: String? = null
        var sessionID: String? = null
        var isSessionIDSet = false
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit "BarCode":null fails here, before the object ends, rather than at
                // the missing-property check below.
                0 -> {
                    BarCode = stringAdapter.fromJson(reader)
                    if (BarCode == null) {
                        throw Util.unexpectedNull("BarCode", "BarCode", reader)
                    }
                }
                1 -> {
                    appName = stringAdapter.fromJson(reader)
                    if (appName == null) {
                        throw Util.unexpectedNull("AppName", "AppName", reader)
                    }
                }
                2 -> {
                    deviceInfo = stringAdapter.fromJson(reader)
                    if (deviceInfo == null) {
                        throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                    }
                }
                3 -> {
                    isSimulator = intAdapter.fromJson(reader)
                    if (isSimulator == null) {
                        throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                    }
                }
                4 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("Language", "Language", reader)
                    }
                }
                // No null check: a JSON null is stored and marked as seen.
                5 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    isOSSet = true
                }
                6 -> {
                    orSVersion = stringAdapter.fromJson(reader)
                    if (orSVersion == null) {
                        throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                    }
                }
                7 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    isSessionIDSet = true
                }
                8 -> {
                    timestamp = stringAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                    }
                }
                9 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull("UUID", "UUID", reader)
                    }
                }
                10 -> {
                    vers = stringAdapter.fromJson(reader)
                    if (vers == null) {
                        throw Util.unexpectedNull("Vers", "Vers", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Only BarCode is required: {"BarCode":"A1"} parses with the other ten keys absent,
        // whereas {} throws here.
        if (BarCode == null) {
            throw Util.missingProperty("BarCode", "BarCode", reader)
        }
        val result = ReqGetOnlineOrderInfo(BarCode)
        // For an absent key the ?: keeps the value the object was created with; with no "Language"
        // key, result.Language is assigned its own current value.
        result.AppName = appName ?: result.AppName
        result.DeviceInfo = deviceInfo ?: result.DeviceInfo
        result.IsSimulator = isSimulator ?: result.IsSimulator
        result.Language = language ?: result.Language
        // Applied only when the key appeared, so an explicit null can overwrite a non-null value
        // while absence cannot.
        if (isOSSet) {
            result.OS = os
        }
        result.OSVersion = orSVersion ?: result.OSVersion
        if (isSessionIDSet) {
            result.SessionID = sessionID
        }
        result.Timestamp = timestamp ?: result.Timestamp
        result.UUID = uuid ?: result.UUID
        result.Vers = vers ?: result.Vers
        return result
    }

    /**
     * All eleven keys are written every time; the text properties go through the non-null
     * stringAdapter, so only OS and SessionID can be written as null.
     */
    override fun toJson(writer: JsonWriter, value: ReqGetOnlineOrderInfo?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("BarCode")
        stringAdapter.toJson(writer, value.BarCode)
        writer.name("AppName")
        stringAdapter.toJson(writer, value.AppName)
        writer.name("DeviceInfo")
        stringAdapter.toJson(writer, value.DeviceInfo)
        writer.name("IsSimulator")
        intAdapter.toJson(writer, value.IsSimulator)
        writer.name("Language")
        stringAdapter.toJson(writer, value.Language)
        writer.name("OS")
        nullableIntAdapter.toJson(writer, value.OS)
        writer.name("OSVersion")
        stringAdapter.toJson(writer, value.OSVersion)
        writer.name("SessionID")
        nullableStringAdapter.toJson(writer, value.SessionID)
        writer.name("Timestamp")
        stringAdapter.toJson(writer, value.Timestamp)
        writer.name("UUID")
        stringAdapter.toJson(writer, value.UUID)
        writer.name("Vers")
        stringAdapter.toJson(writer, value.Vers)
        writer.endObject()
    }

    /**
     * Returns the constant label GeneratedJsonAdapter(ReqGetOnlineOrderInfo).
     */
    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("ReqGetOnlineOrderInfo")
            append(')')
        }
    }
}
