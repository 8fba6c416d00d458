/*
 * Reads a JSON object into ReqUpdateFingerPrintPwdStatus, where Status is required and the ten
 * inherited request fields are optional. The options table gives each known key an index. fromJson
 * dispatches on that index to one of the typed adapters, which are built once per adapter
 * instance, and holds each value in a local. Only after the object is closed does it check Status,
 * build the object and copy over the values it collected. toJson and toString are handed to
 * JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqUpdateFingerPrintPwdStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqUpdateFingerPrintPwdStatus>() {

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1314) as String
    }

    /**
     * Key order here fixes the indexes 0 to 10 matched in fromJson, so reordering keys without
     * changing the when branches would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Status","AppName","DeviceInfo","IsSimulator",
        "Language","OS","OSVersion","SessionID","Timestamp",
        "UUID","Vers")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "Status")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "AppName")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "IsSimulator")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    /**
     * This asks for the same String type as stringAdapter, so whether null is allowed is decided
     * by the null checks in fromJson, not by which adapter is used.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqUpdateFingerPrintPwdStatus {

        var status: Boolean? = null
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
            // selectName leaves an unknown name unread and returns -1, so that branch must skip
            // the name before the value, and extra keys never fail parsing.
            when (reader.selectName(options)) {
                // An explicit null for a non-null field throws at once, naming both the property
                // and the JSON key.
                0 -> status = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Status","Status",reader)
                1 -> appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName","AppName",reader)
                2 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo","DeviceInfo",reader)
                3 -> isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator","IsSimulator",reader)
                4 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language","Language",reader)
                5 -> {
                    OS = nullableIntAdapter.fromJson(reader)
                    OSSet = 1
                }
                6 -> OSVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "OSVersion",
                    "OSVersion",
                    reader
                )
                7 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    SessionIDSet = 1
                }
                8 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp","Timestamp",reader)
                9 -> UUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID","UUID",reader)
                10 -> vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers","Vers",reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Status is checked only after the whole object is read, so a missing Status fails even
        // when every other key is valid.
        status = status ?: throw Util.missingProperty("Status","Status",reader)

        // Absent fields fall back via ?: to what the new object already holds. For
        // {"Status":true,"OS":null,"Vers":"2"}, OS becomes null because OSSet is 1, Vers becomes
        // "2", and SessionID keeps its constructed value.
        return ReqUpdateFingerPrintPwdStatus(status)
            .apply {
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

    override fun toJson(writer: JsonWriter, value: ReqUpdateFingerPrintPwdStatus?) {
        JniLib1708582744.cV(this, writer, value, 1313)
    }
}
