/*
 * Reads and writes ReqAddFriends as JSON for Moshi. fromJson matches each key to an index in the
 * options table and parses it with the adapter for that type. It then constructs the object from
 * FriendMID and AddWay and overlays only those shared request fields that were present. toJson
 * emits all twelve keys in table order. The adapters are fetched once per instance from the
 * supplied Moshi and reused by both methods.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqAddFriendsJsonAdapter(moshi: Moshi) : JsonAdapter<ReqAddFriends>() {
    /**
     * selectName returns the position of a key in this list, so each when branch below depends on
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "FriendMID", "AddWay", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion",
        "SessionID", "Timestamp", "UUID", "Vers"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "FriendMID")
    /**
     * This one adapter serves both AddWay and IsSimulator, for reading and writing alike.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "AddWay")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "AppName")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqAddFriends {
        var FriendMID: Long? = null
        var AddWay: Int? = null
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
        // Set only when OS or SessionID is present, so {"SessionID":null} clears the constructed
        // value while a missing SessionID leaves it untouched.
        var OSSet = false
        var SessionIDSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for FriendMID or any other non-null key throws unexpectedNull naming
                // that key.
                0 -> FriendMID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("FriendMID", "FriendMID", reader)
                1 -> AddWay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AddWay", "AddWay", reader)
                2 -> appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                3 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                4 -> isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                5 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language", "Language", reader)
                // OS and SessionID accept null, so no exception path exists for them.
                6 -> { os = nullableIntAdapter.fromJson(reader); OSSet = true }
                7 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                8 -> { sessionID = nullableStringAdapter.fromJson(reader); SessionIDSet = true }
                9 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                10 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                11 -> vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers", reader)
                -1 -> {
                    // Unrecognised keys are discarded whole, name first and then value, keeping
                    // the reader aligned for the next selectName.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked after the whole object is read; for example, {"AddWay":1} alone
        // fails here with missingProperty for FriendMID.
        FriendMID ?: throw Util.missingProperty("FriendMID", "FriendMID", reader)
        AddWay ?: throw Util.missingProperty("AddWay", "AddWay", reader)

        // Construction happens only after both checks, so the smart-cast values are non-null.
        val result = ReqAddFriends(FriendMID, AddWay)
        // An absent key leaves whatever the constructed object already holds, since null falls
        // back to the current property.
        result.appName = appName ?: result.appName
        result.deviceInfo = deviceInfo ?: result.deviceInfo
        result.isSimulator = isSimulator ?: result.isSimulator
        result.language = language ?: result.language
        // The flag decides the assignment, which is the only way a parsed null reaches the result.
        if (OSSet) result.os = os
        result.osVersion = osVersion ?: result.osVersion
        if (SessionIDSet) result.sessionID = sessionID
        result.timestamp = timestamp ?: result.timestamp
        result.uuid = uuid ?: result.uuid
        result.vers = vers ?: result.vers
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqAddFriends?) {
        // A null value is rejected; nullSafe() is the route for writing null.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("FriendMID")
        longAdapter.toJson(writer, value.FriendMID)
        writer.name("AddWay")
        intAdapter.toJson(writer, value.AddWay)
        writer.name("AppName")
        stringAdapter.toJson(writer, value.appName)
        writer.name("DeviceInfo")
        stringAdapter.toJson(writer, value.deviceInfo)
        writer.name("IsSimulator")
        intAdapter.toJson(writer, value.isSimulator)
        writer.name("Language")
        stringAdapter.toJson(writer, value.language)
        writer.name("OS")
        // Nullable adapters let a null os or sessionID pass to the writer as null.
        nullableIntAdapter.toJson(writer, value.os)
        writer.name("OSVersion")
        stringAdapter.toJson(writer, value.osVersion)
        writer.name("SessionID")
        nullableStringAdapter.toJson(writer, value.sessionID)
        writer.name("Timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.name("UUID")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("Vers")
        stringAdapter.toJson(writer, value.vers)
        writer.endObject()
    }

    override fun toString(): String {
        // Returns the result of JniLib1708582744.cL for this adapter and a fixed number, cast to
        // String; a non-String result makes the cast throw.
        return JniLib1708582744.cL(this, 898) as String
    }
}
