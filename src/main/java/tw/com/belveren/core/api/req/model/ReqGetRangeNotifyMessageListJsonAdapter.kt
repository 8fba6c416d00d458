/*
 * Reads a ReqGetRangeNotifyMessageList from one JSON object, matching each key against a fixed
 * name table and decoding its value with one of five delegate adapters taken from the given Moshi
 * instance. Values wait in local variables until the object closes. The three constructor values
 * (MsgID, Type, Count) must be present, while the request-envelope fields are copied onto the
 * built object afterwards. Writing and toString are handed to JniLib1708582744 calls with fixed
 * numeric arguments.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqGetRangeNotifyMessageListJsonAdapter(moshi: Moshi) : JsonAdapter<ReqGetRangeNotifyMessageList>() {
    /**
     * selectName returns a key's position in this list, so the when branches below depend on this
     * exact order; for example "OS" is index 7 and "SessionID" is index 9, and reordering the
     * names would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("MsgID", "Type", "Count", "AppName", "DeviceInfo", 
        "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "MsgID")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "Type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "AppName")
    /**
     * Uses the boxed Integer type so a JSON null can be read as a Kotlin null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqGetRangeNotifyMessageList? {
        reader.beginObject()
        var msgId: Long? = null
        var type: Int? = null
        var count: Int? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        var osVersion: String? = null
        var sessionId: String? = null
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        // OS and SessionID may be explicitly null, so their presence is tracked separately
        var osSet = false
        var sessionIdSet = false
        // Keys can arrive in any order; each match overwrites the local, so a duplicate key keeps
        // its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field throws here through Util.unexpectedNull, which
                // names the field in the error.
                0 -> msgId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MsgID", "MsgID", reader)
                1 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Type", "Type", reader)
                2 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Count", "Count", reader)
                3 -> appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                4 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                5 -> isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                6 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language", "Language", reader)
                // No null check in this branch: an explicit "OS": null is accepted and still marks
                // the key as seen.
                7 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    osSet = true
                }
                8 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                9 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    sessionIdSet = true
                }
                10 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                11 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                12 -> vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers", reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        // Keys the table does not name were skipped together with their values, so the object is
        // fully consumed before construction.
        reader.endObject()
        // A missing required key throws Util.missingProperty; for example {"MsgID":5,"Type":1}
        // fails on Count.
        val result = ReqGetRangeNotifyMessageList(
            msgId ?: throw Util.missingProperty("MsgID", "MsgID", reader),
            type ?: throw Util.missingProperty("Type", "Type", reader),
            count ?: throw Util.missingProperty("Count", "Count", reader)
        ).apply {
            // The elvis keeps whatever the new object already holds when the key was absent,
            // because JSON null was already rejected above.
            this.appName = appName ?: this.appName
            this.deviceInfo = deviceInfo ?: this.deviceInfo
            this.isSimulator = isSimulator ?: this.isSimulator
            this.language = language ?: this.language
            // The flag lets "OS": null clear the field, while an absent OS key leaves the object's
            // own value untouched.
            if (osSet) this.os = os
            this.osVersion = osVersion ?: this.osVersion
            if (sessionIdSet) this.sessionID = sessionId
            this.timestamp = timestamp ?: this.timestamp
            this.uuid = uuid ?: this.uuid
            this.vers = vers ?: this.vers
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqGetRangeNotifyMessageList?) {
        // Serialisation is passed to JniLib1708582744.cV with this adapter, the writer, the value
        // and the constant 1145.
        JniLib1708582744.cV(this, writer, value, 1145)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1146) as String
}
