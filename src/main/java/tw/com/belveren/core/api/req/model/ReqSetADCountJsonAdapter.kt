/*
 * Converts ReqSetADCount to and from a JSON object with eleven keys, using Moshi adapters created
 * once in the constructor. fromJson reads keys in any order and maps each to a branch through the
 * index selectName returns from options. It then builds the object from AdID alone and copies over
 * only the values that were read. The other fields keep whatever the constructor set. toJson
 * writes all eleven keys in a fixed order. OS and SessionID are the only keys that accept JSON
 * null.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 廣告次數紀錄 request 的 JSON 轉換器
 */
class ReqSetADCountJsonAdapter(
    moshi: Moshi
): JsonAdapter<ReqSetADCount>() {
    /**
     * The position of each name here is the branch number used in fromJson's when block, so
     * reordering this list requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "AdID", "AppName", "DeviceInfo", "IsSimulator", "Language",
        "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers"
    )
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "AdID")
    /**
     * One adapter per type serves every property of that type; the trailing name is only the label
     * Moshi uses in its messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "AppName")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "IsSimulator")
    /**
     * javaObjectType gives the boxed Integer type, so this adapter can carry a null OS value,
     * unlike intAdapter above.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqSetADCount {
        var adID: Long? = null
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

        // These flags tell an absent key apart from an explicit null, because null is a legal
        // value for OS and SessionID.
        var hasOS = false
        var hasSessionID = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for any other
            // key.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null property throws the exception built by
                    // Util.unexpectedNull instead of storing null.
                    adID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AdID", "AdID", reader)
                }
                1 -> {
                    appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                }
                2 -> {
                    deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                }
                3 -> {
                    isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                }
                4 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language", "Language", reader)
                }
                5 -> {
                    // A null read here is stored as-is, unlike the non-null branches.
                    os = nullableIntAdapter.fromJson(reader)
                    hasOS = true
                }
                6 -> {
                    osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                }
                7 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    hasSessionID = true
                }
                8 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                }
                9 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                }
                10 -> {
                    vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key and its whole value, even a nested object or array, are
                    // discarded, so extra server fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // AdID is the only required key: for example, {"AppName":"x"} throws here even though
        // every other key is optional.
        if (adID == null) throw Util.missingProperty("AdID", "AdID", reader)

        // Invoke the primary constructor
        return ReqSetADCount(adID).apply {
            // A key absent from the JSON leaves the value the ReqSetADCount constructor assigned;
            // for example, JSON without "Language" keeps the object's initial Language.
            this.AppName = appName ?: this.AppName
            this.DeviceInfo = deviceInfo ?: this.DeviceInfo
            this.IsSimulator = isSimulator ?: this.IsSimulator
            this.Language = language ?: this.Language
            this.OSVersion = osVersion ?: this.OSVersion
            this.Timestamp = timestamp ?: this.Timestamp
            this.UUID = uuid ?: this.UUID
            this.Vers = vers ?: this.Vers

            // Assigning only when the key appeared means "OS": null sets OS to null, while a
            // missing OS key keeps the constructed value.
            if(hasOS) {
                this.OS = os
            }

            if (hasSessionID) {
                this.SessionID = sessionID
            }
        }
    }

    /**
     * Every key is written, including OS and SessionID when they are null, so the output always
     * has eleven entries.
     */
    override fun toJson(writer: JsonWriter, value_: ReqSetADCount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AdID")
        longAdapter.toJson(writer, value_.AdID)
        writer.name("AppName")
        stringAdapter.toJson(writer, value_.AppName)
        writer.name("DeviceInfo")
        stringAdapter.toJson(writer, value_.DeviceInfo)
        writer.name("IsSimulator")
        intAdapter.toJson(writer, value_.IsSimulator)
        writer.name("Language")
        stringAdapter.toJson(writer, value_.Language)
        writer.name("OS")
        nullableIntAdapter.toJson(writer, value_.OS)
        writer.name("OSVersion")
        stringAdapter.toJson(writer, value_.OSVersion)
        writer.name("SessionID")
        nullableStringAdapter.toJson(writer, value_.SessionID)
        writer.name("Timestamp")
        stringAdapter.toJson(writer, value_.Timestamp)
        writer.name("UUID")
        stringAdapter.toJson(writer, value_.UUID)
        writer.name("Vers")
        stringAdapter.toJson(writer, value_.Vers)
        writer.endObject()
    }

    /**
     * This label appears when the adapter is printed, for example in Moshi error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ReqSetADCount)"
}
