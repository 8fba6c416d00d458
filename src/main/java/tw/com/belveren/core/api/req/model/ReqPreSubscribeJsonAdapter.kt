/*
 * Reads a ReqPreSubscribe from a JSON object with Moshi, and hands writing it back, as well as
 * toString, to calls on JniLib1708582744. fromJson matches each key against options and decodes
 * its value into a local with one of four shared adapters. It then builds the object from Data
 * alone and copies the other locals onto it. Keys not in options are skipped, and when a key
 * appears twice the later value overwrites the earlier one.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqPreSubscribeJsonAdapter(moshi: Moshi) : JsonAdapter<ReqPreSubscribe>() {
    /**
     * Order matters here: selectName returns the position of the matched name in this list, and
     * the when branches in fromJson are keyed by those positions, so inserting a name shifts every
     * later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Data", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion",
        "SessionID", "Timestamp", "UUID", "Vers"
    )

    /**
     * This one non-null String adapter is shared by every required string key, not only Data.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "Data")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "IsSimulator")
    /**
     * OS and SessionID use nullable adapters, so an explicit JSON null is accepted for them
     * instead of throwing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqPreSubscribe? {
        // The _set flags tell an absent key apart from a key given as null: for {"OS": null}, OS
        // stays null but OS_set becomes true, so that null is later copied onto the result.
        var OS: Int? = null
        var OS_set: Boolean = false
        var SessionID: String? = null
        var SessionID_set: Boolean = false

        var Data: String? = null
        var AppName: String? = null
        var DeviceInfo: String? = null
        var IsSimulator: Int? = null
        var Language: String? = null
        var OSVersion: String? = null
        var Timestamp: String? = null
        var UUID: String? = null
        var Vers: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both its name and its value must be skipped so the
                    // reader rests on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null for any non-nullable key throws at once rather than falling back to a
                // default.
                0 -> Data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Data", "Data", reader)
                1 -> AppName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                2 -> DeviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                3 -> IsSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                4 -> Language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language", "Language", reader)
                5 -> {
                    OS = nullableIntAdapter.fromJson(reader)
                    OS_set = true
                }
                6 -> OSVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                7 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    SessionID_set = true
                }
                8 -> Timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                9 -> UUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                10 -> Vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers", reader)
            }
        }
        reader.endObject()
        // Only Data goes through the constructor; if it never appeared, missingProperty throws
        // only after the whole object has been consumed.
        val result = ReqPreSubscribe(
            Data = Data ?: throw Util.missingProperty("Data", "Data", reader)
        )
        result.apply {
            // The elvis keeps the value the constructed object already holds when the key was
            // absent, so {"Data":"x"} leaves AppName as the constructor set it.
            this.AppName = AppName ?: this.AppName
            this.DeviceInfo = DeviceInfo ?: this.DeviceInfo
            this.IsSimulator = IsSimulator ?: this.IsSimulator
            this.Language = Language ?: this.Language
            // Unlike the elvis lines, this can overwrite the field with null.
            if (OS_set) this.OS = OS
            this.OSVersion = OSVersion ?: this.OSVersion
            if (SessionID_set) this.SessionID = SessionID
            this.Timestamp = Timestamp ?: this.Timestamp
            this.UUID = UUID ?: this.UUID
            this.Vers = Vers ?: this.Vers
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqPreSubscribe?) {
        com.appGuard.andJni.JniLib1708582744.cV(this,writer,value,1206)
    }

    override fun toString(): String = com.appGuard.andJni.JniLib1708582744.cL(this, 1207) as String
}
