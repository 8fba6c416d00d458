/*
 * Converts ReqGetAppXmlSetting request objects to and from JSON with Moshi, under eleven fixed
 * keys. fromJson gathers values in any key order, requires XmlVersion to build the object, then
 * overlays the other keys onto it, so absent optional keys keep the object's own values. toJson
 * writes the same keys back from the properties. Here the first key is a required string, so it
 * shares stringAdapter with the other required keys, and the nullable string adapter serves only
 * SessionID.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * XML
 */
class ReqGetAppXmlSettingJsonAdapter(moshi: Moshi) : JsonAdapter<ReqGetAppXmlSetting>() {

    /**
     * Position in this list is the index selectName returns and must match the numbered branches
     * in fromJson; adding or reordering a key means renumbering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "XmlVersion",
        "AppName",
        "DeviceInfo",
        "IsSimulator",
        "Language",
        "OS",
        "OSVersion",
        "SessionID",
        "Timestamp",
        "UUID",
        "Vers",
    )

    /**
     * One adapter serves XmlVersion and every other required string key, even though it is looked
     * up under the name XmlVersion.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "XmlVersion")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "IsSimulator")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")

    /**
     * Each local stays null until its key is seen, and a repeated key overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): ReqGetAppXmlSetting {
        var xmlVersion: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        var osv: String? = null
        var sessionId: String? = null
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        
        // OS and SessionID may be null, so these flags mark that the key was present; an explicit
        // JSON null then clears the property, while a missing key leaves the constructed default.
        var os_set = false
        var sessionId_set = false

        with(reader) {
            beginObject()

            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                    // A JSON null for XmlVersion fails at once, but a missing XmlVersion is only
                    // detected after the whole object has been read.
                    0 -> xmlVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("XmlVersion", "XmlVersion", this)

                    1 -> appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName", this)
                    2 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", this)
                    // IsSimulator is read through the primitive int adapter, so a missing key
                    // keeps the object's value while a present key must carry a number.
                    3 -> isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", this)
                    4 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language", "Language", this)
                    5 -> {
                        os = nullableIntAdapter.fromJson(reader)
                        os_set = true
                    }
                    6 -> osv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion", "OSVersion", this)

                    7 -> {
                        sessionId = nullableStringAdapter.fromJson(reader)
                        sessionId_set = true
                    }
                    8 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp", "Timestamp", this)

                    9 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID", this)

                    10 -> vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers", this)
                }
            }

            endObject()
        }
        // The constructor needs XmlVersion, so its absence throws missingProperty with the
        // reader's path; every other key is optional at this point.
        return ReqGetAppXmlSetting(
            xmlVersion ?: throw Util.missingProperty("XmlVersion", "XmlVersion", reader)
        ).apply {
            // Absent keys keep the constructed value; for example, input with only XmlVersion and
            // Language sets XmlVersion in the constructor and changes only Language afterwards.
            this.AppName = appName ?: this.AppName
            this.DeviceInfo = deviceInfo ?: this.DeviceInfo
            this.IsSimulator = isSimulator ?: this.IsSimulator
            this.Language = language ?: this.Language
            if (os_set) this.OS = os
            this.OSVersion = osv ?: this.OSVersion
            if (sessionId_set) this.SessionID = sessionId
            this.Timestamp = timestamp ?: this.Timestamp
            this.UUID = uuid ?: this.UUID
            this.Vers = vers ?: this.Vers
        }
    }

    /**
     * Keys are written in the same order as options, each through the adapter matching its
     * property's nullability, so OS and SessionID may be written as null.
     */
    override fun toJson(writer: JsonWriter, instance: ReqGetAppXmlSetting?) {
        writer.beginObject()
        writer.name("XmlVersion")
        stringAdapter.toJson(writer, instance?.XmlVersion)
        writer.name("AppName")
        stringAdapter.toJson(writer, instance?.AppName)
        writer.name("DeviceInfo")
        stringAdapter.toJson(writer, instance?.DeviceInfo)
        writer.name("IsSimulator")
        intAdapter.toJson(writer, instance?.IsSimulator)
        writer.name("Language")
        stringAdapter.toJson(writer, instance?.Language)
        writer.name("OS")
        nullableIntAdapter.toJson(writer, instance?.OS)
        writer.name("OSVersion")
        stringAdapter.toJson(writer, instance?.OSVersion)
        writer.name("SessionID")
        nullableStringAdapter.toJson(writer, instance?.SessionID)
        writer.name("Timestamp")
        stringAdapter.toJson(writer, instance?.Timestamp)
        writer.name("UUID")
        stringAdapter.toJson(writer, instance?.UUID)
        writer.name("Vers")
        stringAdapter.toJson(writer, instance?.Vers)
        writer.endObject()
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1091) as String
}
