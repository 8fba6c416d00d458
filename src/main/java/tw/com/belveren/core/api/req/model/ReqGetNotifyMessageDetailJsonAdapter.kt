/*
 * Converts ReqGetNotifyMessageDetail to and from a flat JSON object with Moshi. fromJson matches
 * each key against one fixed options table, decodes its value with a per-type delegate adapter and
 * holds it in a local until the object closes. It then builds the object from MsgID alone and
 * assigns the other properties afterwards. toJson writes all eleven names in a fixed order through
 * the same delegates, which are created once from the Moshi instance passed in and shared by every
 * property of the same type.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqGetNotifyMessageDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReqGetNotifyMessageDetail>() {
    /**
     * Each name's position here is the number that fromJson's when branches match on, so adding,
     * removing or reordering an entry must be mirrored there; for example, "OS" sits at index 5
     * and is handled by branch 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "MsgID",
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
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "MsgID"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "AppName"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "IsSimulator"
    )
    /**
     * OS and SessionID use nullable delegates because they are the only two properties for which a
     * JSON null is accepted rather than rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "OS"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "SessionID"
    )

    /**
     * Keys may come in any order, and a key that appears twice is simply overwritten, so its last
     * occurrence wins.
     */
    override fun fromJson(reader: JsonReader): ReqGetNotifyMessageDetail {
        var msgID: Long? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        // The Set flags exist because null is a legal value for OS and SessionID: they tell an
        // explicit JSON null, which must be copied onto the result, apart from a key that never
        // appeared, which must leave the constructed value alone.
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
                // A non-nullable property rejects an explicit JSON null at once, with the
                // exception Util.unexpectedNull builds naming the property and the reader's path.
                0 -> {
                    msgID = longAdapter.fromJson(reader)
                    if (msgID == null) {
                        throw Util.unexpectedNull("MsgID", "MsgID", reader)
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
        // MsgID is the only property checked for absence, because the constructor needs it; for
        // example, {"AppName":"x"} fails here even though AppName parsed.
        if (msgID == null) {
            throw Util.missingProperty("MsgID", "MsgID", reader)
        }
        // Absent non-nullable keys fall back through ?: to whatever the new object already holds,
        // so only keys that were present change it.
        val result = ReqGetNotifyMessageDetail(msgID)
        result.AppName = appName ?: result.AppName
        result.DeviceInfo = deviceInfo ?: result.DeviceInfo
        result.IsSimulator = isSimulator ?: result.IsSimulator
        result.Language = language ?: result.Language
        // Unlike the ?: lines, this runs only when the key was seen: {"MsgID":1} leaves OS
        // untouched, while {"MsgID":1,"OS":null} sets it to null.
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
     * A null value fails requireNotNull with IllegalArgumentException instead of being written as
     * JSON null; every name is written on each call, in options order, whether or not it was
     * present when read.
     */
    override fun toJson(writer: JsonWriter, value: ReqGetNotifyMessageDetail?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("MsgID")
        longAdapter.toJson(writer, value.MsgID)
        writer.name("AppName")
        stringAdapter.toJson(writer, value.AppName)
        writer.name("DeviceInfo")
        stringAdapter.toJson(writer, value.DeviceInfo)
        writer.name("IsSimulator")
        intAdapter.toJson(writer, value.IsSimulator)
        writer.name("Language")
        stringAdapter.toJson(writer, value.Language)
        writer.name("OS")
        // Whether a null OS or SessionID appears as JSON null or its name is dropped depends on
        // the writer's serializeNulls setting.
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

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("ReqGetNotifyMessageDetail")
            append(')')
        }
    }
}
