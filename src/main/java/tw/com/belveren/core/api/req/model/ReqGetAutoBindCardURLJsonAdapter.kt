/*
 * Turns a JSON object into a ReqGetAutoBindCardURL with Moshi. fromJson reads each known key into
 * a local variable, then builds the object with EncData as its only constructor argument. It
 * copies the other keys onto the new instance and leaves any absent key at the instance's existing
 * value. OS and SessionID accept null, so separate flags record whether those keys appeared at
 * all. Writing and toString are handed to JniLib1708582744 calls.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqGetAutoBindCardURLJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqGetAutoBindCardURL>() {

    /**
     * The order here fixes the index that selectName returns: EncData is 0 and Vers is 10. The
     * when branches in fromJson match on these indexes, so inserting or reordering a name shifts
     * every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("EncData", "AppName",
        "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp",
        "UUID", "Vers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "EncData")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "IsSimulator")

    /**
     * javaObjectType asks Moshi for a boxed Integer adapter, so a JSON null comes back as null
     * instead of failing the way intAdapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqGetAutoBindCardURL {
        var encData: String? = null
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

        // Null is a legal value for OS and SessionID, so a null local cannot show whether the key
        // was present. With {"EncData":"x","OS":null}, osSet becomes true and OS is set to null;
        // if OS is left out, OS keeps its current value.
        var osSet = false
        var sessionIDSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required string keys reject an explicit JSON null by throwing unexpectedNull
                // right away, naming the key and the reader's position.
                0 -> encData = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("EncData", "EncData", reader)
                1 -> appName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                2 -> deviceInfo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                3 -> isSimulator = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull( "IsSimulator", "IsSimulator", reader)
                4 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Language", "Language", reader)
                5 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    osSet = true
                }
                6 -> osVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                7 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionIDSet = true
                }
                8 -> timestamp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                9 -> uuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                10 -> vers = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Vers", "Vers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-EncData check runs only after the whole object has been consumed. For
        // example, {"AppName":"a"} reads AppName and then throws missingProperty for EncData.
        return ReqGetAutoBindCardURL(
            encData ?: throw Util.missingProperty("EncData", "EncData", reader)
        ).apply {
            // The Elvis fallback reassigns the property's own value when the key was absent, so
            // defaults set by the class survive.
            this.AppName = appName ?: this.AppName
            this.DeviceInfo = deviceInfo ?: this.DeviceInfo
            this.IsSimulator = isSimulator ?: this.IsSimulator
            this.Language = language ?: this.Language
            // OS is assigned whenever the key appeared, even with a null value, unlike the fields
            // above that fall back on null.
            if (osSet) this.OS = os
            this.OSVersion = osVersion ?: this.OSVersion
            if (sessionIDSet) this.SessionID = sessionID
            this.Timestamp = timestamp ?: this.Timestamp
            this.UUID = uuid ?: this.UUID
            this.Vers = vers ?: this.Vers
        }
    }

    override fun toJson(writer: JsonWriter, value: ReqGetAutoBindCardURL?) {
        // Passes this adapter, the writer, the value and 1093 to JniLib1708582744.cV.
        JniLib1708582744.cV(this, writer, value, 1093)
    }

    /**
     * Gets the string from JniLib1708582744.cL with 1094 and casts the result to String.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1094) as String
}
