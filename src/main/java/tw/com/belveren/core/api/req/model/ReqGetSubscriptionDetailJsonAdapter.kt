/*
 * Converts ReqGetSubscriptionDetail objects to and from JSON objects with Moshi, using one name
 * table and four delegate adapters. Reading matches each key against the table and keeps the value
 * in a local. It then builds the object from SubscriptionId and copies the other values it found
 * onto it, so an absent optional key leaves the object's own value in place. Writing emits all
 * eleven keys in the table's order. All fields are fixed at construction, so one instance serves
 * repeated reads and writes.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqGetSubscriptionDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqGetSubscriptionDetail>() {

    /**
     * selectName returns the position in this list, so the when branches in fromJson depend on
     * this order: "SubscriptionId" is 0, "OS" is 5 and "Vers" is 10. Inserting a name means
     * renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "SubscriptionId",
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
     * Shared by every non-null String property; the name passed only labels the adapter in Moshi's
     * error text.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "SubscriptionId")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "IsSimulator")
    /**
     * Uses the boxed Integer type, so a JSON null for OS reads as null instead of failing as the
     * primitive intAdapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqGetSubscriptionDetail {
        reader.beginObject()
        var subscriptionId: String? = null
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
        // OS and SessionID may be null, so track whether they were present at all
        var os_set = false
        var sessionID_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails at once with an unexpected-null error. An
                // absent key is allowed for every field except SubscriptionId.
                0 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "SubscriptionId", "SubscriptionId", reader
                )
                1 -> appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "AppName", "AppName", reader
                )
                2 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "DeviceInfo", "DeviceInfo", reader
                )
                3 -> isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "IsSimulator", "IsSimulator", reader
                )
                4 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Language", "Language", reader
                )
                5 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    os_set = true
                }
                6 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "OSVersion", "OSVersion", reader
                )
                7 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionID_set = true
                }
                8 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Timestamp", "Timestamp", reader
                )
                9 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "UUID", "UUID", reader
                )
                10 -> vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Vers", "Vers", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested objects included, so an unknown key
                    // never derails the read.
                    reader.skipValue()
                }
            }
        }
        // Reading to the closing brace first means a missing SubscriptionId is reported only after
        // the whole object has been consumed.
        reader.endObject()
        return ReqGetSubscriptionDetail(
            SubscriptionId = subscriptionId ?: throw Util.missingProperty("SubscriptionId", "SubscriptionId", reader)
        ).apply {
            // An absent key keeps whatever the newly built object already holds. For example, with
            // only SubscriptionId in the JSON, appName keeps its initial value.
            this.appName = appName ?: this.appName
            this.deviceInfo = deviceInfo ?: this.deviceInfo
            this.isSimulator = isSimulator ?: this.isSimulator
            this.language = language ?: this.language
            // OS is copied whenever its key appeared, so {"OS":null} stores null, while JSON with
            // no OS key keeps the prior value.
            if (os_set) {
                this.os = os
            }
            this.osVersion = osVersion ?: this.osVersion
            if (sessionID_set) {
                this.sessionID = sessionID
            }
            this.timestamp = timestamp ?: this.timestamp
            this.uuid = uuid ?: this.uuid
            this.vers = vers ?: this.vers
        }
    }

    /**
     * Every key is written in a fixed order, whichever keys fromJson received. OS and SessionID go
     * through the nullable adapters, so their null values reach the writer.
     */
    override fun toJson(writer: JsonWriter, value_: ReqGetSubscriptionDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SubscriptionId")
        stringAdapter.toJson(writer, value_.SubscriptionId)
        writer.name("AppName")
        stringAdapter.toJson(writer, value_.appName)

        writer.name("DeviceInfo")
        stringAdapter.toJson(writer, value_.deviceInfo)

        writer.name("IsSimulator")
        intAdapter.toJson(writer, value_.isSimulator)

        writer.name("Language")
        stringAdapter.toJson(writer, value_.language)

        writer.name("OS")
        nullableIntAdapter.toJson(writer, value_.os)

        writer.name("OSVersion")
        stringAdapter.toJson(writer, value_.osVersion)

        writer.name("SessionID")
        nullableStringAdapter.toJson(writer, value_.sessionID)

        writer.name("Timestamp")
        stringAdapter.toJson(writer, value_.timestamp)

        writer.name("UUID")
        stringAdapter.toJson(writer, value_.uuid)

        writer.name("Vers")
        stringAdapter.toJson(writer, value_.vers)
        writer.endObject()
    }


    /**
     * 57 only sets the builder's starting capacity; the result is
     * "GeneratedJsonAdapter(ReqGetSubscriptionDetail)".
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("ReqGetSubscriptionDetail").append(')')
    }
}
