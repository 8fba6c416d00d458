/*
 * Reads and writes ReqGetSubscriptionList as a JSON object through Moshi. fromJson walks the keys
 * once and parks each value in a local. It then constructs the object from PaymentCycle, the one
 * required key, and copies the remaining values that were found. toJson emits PaymentCycle
 * followed by the ten other keys, in the order of the options list. The name table and the four
 * delegate adapters are created once per instance and reused on every call.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqGetSubscriptionListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqGetSubscriptionList>() {

    /**
     * Index order matters: selectName yields 0 for "PaymentCycle" through 10 for "Vers", and each
     * when branch below is keyed to those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "PaymentCycle",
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

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "PaymentCycle")
    /**
     * This is a primitive int adapter, which rejects a JSON null, so IsSimulator must hold a
     * number whenever the key is present.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "IsSimulator")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    /**
     * It has the same String type as stringAdapter; only the branch that uses it differs, storing
     * a null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqGetSubscriptionList {
        reader.beginObject()
        // Every local starts as null, so after the loop null means the key never appeared. OS and
        // SessionID are the exceptions, since null is a legal value for them.
        var paymentCycle: String? = null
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
                // PaymentCycle given as JSON null throws immediately. Leaving it out also throws,
                // but only after the loop, from missingProperty.
                0 -> paymentCycle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "PaymentCycle", "PaymentCycle", reader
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
                    // skipValue discards the value, including any nested array or object, which
                    // keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReqGetSubscriptionList(
            paymentCycle ?: throw Util.missingProperty("PaymentCycle", "PaymentCycle", reader)
        ).apply {
            // The ?: fallback means an absent key never clears a property; the object keeps its
            // value from construction.
            this.appName = appName ?: this.appName
            this.deviceInfo = deviceInfo ?: this.deviceInfo
            this.isSimulator = isSimulator ?: this.isSimulator
            this.language = language ?: this.language
            // The _set flags let an explicit null overwrite. {"PaymentCycle":"M","OS":null} sets
            // os to null, while omitting OS keeps the value the new object started with.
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
     * Keys come out in a fixed order whichever ones fromJson received, so keys absent from the
     * input reappear here with the object's current values.
     */
    override fun toJson(writer: JsonWriter, value_: ReqGetSubscriptionList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PaymentCycle")
        stringAdapter.toJson(writer, value_.paymentCycle)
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
     * 57 is only the starting capacity; the text itself is
     * "GeneratedJsonAdapter(ReqGetSubscriptionList)".
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("ReqGetSubscriptionList").append(')')
    }
}
