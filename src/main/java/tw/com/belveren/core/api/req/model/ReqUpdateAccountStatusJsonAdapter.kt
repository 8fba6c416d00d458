/*
 * Reads a JSON object into a ReqUpdateAccountStatus with Moshi. fromJson maps each key to its
 * index in the options table, decodes the value with an adapter for its type, and keeps it in a
 * local variable. After endObject, AppToken is passed to the constructor and must have appeared
 * with a non-null value. The remaining properties are assigned in apply, where absent keys leave
 * the defaults in place and OS or SessionID become null only if sent as null. toJson and toString
 * call into JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqUpdateAccountStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqUpdateAccountStatus>() {
    /**
     * Branch numbers in fromJson are positions in this list, so "AppToken" is 0 and "Vers" is 10.
     * Changing the order here means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AppToken", "AppName",
            "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp",
            "UUID", "Vers")
    /**
     * This adapter is shared by AppToken and by every other non-null string property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "AppToken")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "IsSimulator")
    /**
     * The boxed Int adapter lets a JSON null for OS decode to null instead of being rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")
    override fun fromJson(reader: JsonReader): ReqUpdateAccountStatus {
        // Bit 1: "OS" was present, bit 2: "SessionID" was present (both may be explicit nulls)
        var mask = 0
        // These locals stay null until their key is read, so null here means the key was absent.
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
        reader.beginObject()
        var appToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned, so unknown
                    // keys are dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for AppToken throws unexpectedNull at once, while a missing key
                    // is reported only after the loop.
                    appToken = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppToken", "AppToken", reader)
                }
                1 -> {
                    appName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                }
                2 -> {
                    deviceInfo = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                }
                3 -> {
                    isSimulator = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                }
                4 -> {
                    language = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language", "Language", reader)
                }
                5 -> {
                    // The OS value is stored even when null, and bit 1 marks that the key was
                    // sent.
                    os = this.nullableIntAdapter.fromJson(reader)
                    mask = mask or 1
                }
                6 -> {
                    osVersion = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                }
                7 -> {
                    // SessionID is stored even when null, and bit 2 marks that it appeared.
                    sessionID = this.nullableStringAdapter.fromJson(reader)
                    mask = mask or 2
                }
                8 -> {
                    timestamp = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                }
                9 -> {
                    uuid = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                }
                10 -> {
                    vers = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers", reader)
                }
            }
        }
        reader.endObject()
        // {"AppName":"a"} with no AppToken throws missingProperty here, after the other keys have
        // been read.
        return ReqUpdateAccountStatus(appToken ?: throw Util.missingProperty("AppToken",
                "AppToken", reader)).apply {
            // If AppName was absent, the elvis operator reassigns the current value, so the
            // default survives.
            this.AppName = appName ?: this.AppName
            this.DeviceInfo = deviceInfo ?: this.DeviceInfo
            this.IsSimulator = isSimulator ?: this.IsSimulator
            this.Language = language ?: this.Language
            if (mask and 1 != 0) {
                this.OS = os
            }
            this.OSVersion = osVersion ?: this.OSVersion
            // With {"SessionID":null}, mask is 2, so the test passes and SessionID is cleared.
            // Without the key, the default stays.
            if (mask and 2 != 0) {
                this.SessionID = sessionID
            }
            this.Timestamp = timestamp ?: this.Timestamp
            this.UUID = uuid ?: this.UUID
            this.Vers = vers ?: this.Vers
        }
    }

    override fun toJson(writer: JsonWriter, value: ReqUpdateAccountStatus?) {
        // Serialization is forwarded to JniLib1708582744.cV with this adapter, the writer and the
        // value.
        JniLib1708582744.cV(this, writer, value, 1311)
    }

    /**
     * The value returned by JniLib1708582744.cL is cast to String, and a non-String result throws
     * ClassCastException.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1312) as String
}
