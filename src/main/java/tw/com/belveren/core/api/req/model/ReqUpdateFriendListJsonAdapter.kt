/*
 * Parses a JSON object into ReqUpdateFriendList, requiring LastUpdateTime and treating the ten
 * inherited request keys as optional. Keys are matched against the options table, and each index
 * picks an adapter whose result is held in a local until the object ends. The required value is
 * checked after endObject and the object is built from it. Inside apply, keys that were present
 * then overwrite what the object holds. toJson and toString call into JniLib1708582744 instead.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqUpdateFriendListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqUpdateFriendList>() {

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1320) as String
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "LastUpdateTime","AppName","DeviceInfo","IsSimulator",
        "Language","OS","OSVersion","SessionID","Timestamp",
        "UUID","Vers")

    /**
     * It serves LastUpdateTime and every other non-null string key alike.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "LastUpdateTime")

    /**
     * Int::class.java is the primitive type, while nullableIntAdapter below uses javaObjectType so
     * that a JSON null for OS can come back as null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "IsSimulator")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqUpdateFriendList {

        var lastUpdateTime: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var OS: Int? = null
        var OSVersion: String? = null
        var SessionID: String? = null
        var timestamp: String? = null
        var UUID: String? = null
        var vers: String? = null
        // Nullable fields are only applied when their key was present in the JSON
        var OSSet = 0
        var SessionIDSet = 0


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lastUpdateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("LastUpdateTime","LastUpdateTime",reader)
                1 -> appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName","AppName",reader)
                2 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo","DeviceInfo",reader)
                // A null IsSimulator is rejected here rather than left at the value the object
                // already holds.
                3 -> isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator","IsSimulator",reader)
                4 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language","Language",reader)
                5 -> {
                    OS = nullableIntAdapter.fromJson(reader)
                    OSSet = 1
                }
                6 -> OSVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion","OSVersion",reader)
                7 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    SessionIDSet = 1
                }
                8 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp","Timestamp",reader)
                9 -> UUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID","UUID",reader)
                10 -> vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers","Vers",reader)
                -1 -> {
                    // Unknown keys are consumed name first, then value, which keeps the reader
                    // aligned for the next hasNext call.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // This throws only when the key never appeared, because a present null has already failed
        // in the loop through unexpectedNull.
        lastUpdateTime = lastUpdateTime ?: throw Util.missingProperty("LastUpdateTime","LastUpdateTime",reader)

        // For {"LastUpdateTime":"x","SessionID":null}, SessionIDSet becomes 1, so SessionID is set
        // to null. OS keeps its existing value because OSSet stays 0.
        return ReqUpdateFriendList(lastUpdateTime)
            .apply{
                this.AppName = appName ?: this.AppName
                this.DeviceInfo = deviceInfo ?: this.DeviceInfo
                this.IsSimulator = isSimulator ?: this.IsSimulator
                this.Language  = language ?: this.Language
                if(OSSet == 1) { this.OS=OS }
                this.OSVersion = OSVersion ?: this.OSVersion
                if(SessionIDSet == 1) { this.SessionID=SessionID }
                this.Timestamp = timestamp ?: this.Timestamp
                this.UUID = UUID ?: this.UUID
                this.Vers = vers ?: this.Vers
            }
    }

    override fun toJson(writer: JsonWriter, value: ReqUpdateFriendList?) {
        JniLib1708582744.cV(this, writer, value, 1319)
    }
}
