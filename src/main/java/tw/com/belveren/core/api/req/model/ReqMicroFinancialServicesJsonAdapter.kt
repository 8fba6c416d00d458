/*
 * Turns a JSON object into a ReqMicroFinancialServices using Moshi. fromJson matches each name
 * against the options table and keeps each value in a local variable. It then builds the object
 * from ItemID alone and copies the other values onto it. Writing JSON and the string form are
 * passed on to JniLib1708582744 calls.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqMicroFinancialServicesJsonAdapter(moshi: Moshi) : JsonAdapter<ReqMicroFinancialServices>() {
    /**
     * The order of names here sets the index that selectName returns, and the when branches in
     * fromJson depend on it, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ItemID", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ItemID")
    /**
     * Integer.TYPE asks for the primitive int adapter, while the OS adapter below uses the boxed
     * Integer class so OS can hold null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "IsSimulator")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet(), "OS")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqMicroFinancialServices? {
        var itemID: String? = null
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
        // The _Set flags separate a key sent as null from a key that is absent, e.g. "OS":null
        // sets OS to null, while a missing OS leaves the constructor's value.
        var os_Set = false
        var sessionID_Set = false

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required strings reject a JSON null with an error that names the field, so null
                // is never stored for them.
                0 -> itemID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ItemID", "ItemID", reader)
                1 -> appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                2 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                3 -> isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                4 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language", "Language", reader)
                5 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    os_Set = true
                }
                6 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                7 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionID_Set = true
                }
                8 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                9 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                10 -> vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // ItemID is the only value passed to the constructor, so a missing ItemID fails the read,
        // while other missing keys keep the object's defaults.
        if (itemID == null) {
            throw Util.missingProperty("ItemID", "ItemID", reader)
        }

        return ReqMicroFinancialServices(
                ItemID = itemID
        ).also {
            // The elvis keeps the object's own value when the key was absent, e.g. JSON without
            // AppName leaves it.AppName unchanged.
            it.AppName = appName ?: it.AppName
            it.DeviceInfo = deviceInfo ?: it.DeviceInfo
            it.IsSimulator = isSimulator ?: it.IsSimulator
            it.Language = language ?: it.Language
            if (os_Set) {
                it.OS = os
            }
            it.OSVersion = osVersion ?: it.OSVersion
            if (sessionID_Set) {
                it.SessionID = sessionID
            }
            it.Timestamp = timestamp ?: it.Timestamp
            it.UUID = uuid ?: it.UUID
            it.Vers = vers ?: it.Vers
        }
    }

    override fun toJson(writer: JsonWriter, value: ReqMicroFinancialServices?) {
        // Writing is passed to JniLib1708582744.cV along with this adapter, the writer, the value
        // and a fixed integer argument.
        JniLib1708582744.cV(this, writer, value, 1181)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1182) as String
}
