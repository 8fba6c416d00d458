/*
 * Decodes a JSON object into ReqEditFriends using the same two-phase pattern. The two required
 * values, the integer EditType and the long FriendMID, go to the constructor, while the shared
 * request fields are assigned afterwards only when their keys appear. Unknown keys are skipped,
 * and toJson and toString are delegated to JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqEditFriendsJsonAdapter(moshi: Moshi) : JsonAdapter<ReqEditFriends>() {

    /**
     * Each index here maps one-to-one to a when branch in fromJson. For example, EditType is 0 and
     * Vers is 11, so reordering this list breaks the mapping.
     */
    private val options = JsonReader.Options.of(
            "EditType",
            "FriendMID",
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
     * intAdapter also reads IsSimulator, and both fields reject a JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "EditType")

    /**
     * FriendMID is read as a 64-bit Long, so values beyond the Int range are accepted.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "FriendMID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "AppName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqEditFriends {
        var editType: Int? = null
        var friendMID: Long? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        var osVersion: String? = null
        var sessionID: String? = null
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        // These flags record whether OS or SessionID appeared at all, even with a null value, so
        // an explicit null can replace the default.
        var os_set = false
        var sessionID_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key has both its name and its value consumed before the loop
                    // continues.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws unexpectedNull naming the JSON key. If a key is
                // repeated, the last value wins.
                0 -> editType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("EditType", "EditType", reader)
                1 -> friendMID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("FriendMID", "FriendMID", reader)
                2 -> appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                3 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                4 -> isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                5 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language", "Language", reader)
                6 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    os_set = true
                }
                7 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                8 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionID_set = true
                }
                9 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                10 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                11 -> vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers", reader)
            }
        }
        reader.endObject()
        // Required keys are checked only after endObject. For example, {"EditType":1} throws
        // missingProperty for FriendMID.
        val result = ReqEditFriends(
                editType ?: throw Util.missingProperty("EditType", "EditType", reader),
                friendMID ?: throw Util.missingProperty("FriendMID", "FriendMID", reader))
        // An absent key leaves the constructed object's own value in place.
        result.AppName = appName ?: result.AppName
        result.DeviceInfo = deviceInfo ?: result.DeviceInfo
        result.IsSimulator = isSimulator ?: result.IsSimulator
        result.Language = language ?: result.Language
        // When the key is present, OS and SessionID are overwritten even if the value is null.
        if (os_set) {
            result.OS = os
        }
        result.OSVersion = osVersion ?: result.OSVersion
        if (sessionID_set) {
            result.SessionID = sessionID
        }
        result.Timestamp = timestamp ?: result.Timestamp
        result.UUID = uuid ?: result.UUID
        result.Vers = vers ?: result.Vers
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ReqEditFriends?) {
        // Output is produced by JniLib1708582744.cV, not by code in this class.
        JniLib1708582744.cV(this, writer, value_, 1065)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1066) as String

}
