/*
 * Converts ReqConfirmSubscription to and from JSON with Moshi. fromJson matches each key by its
 * position in options and stores the value in a local. It then builds the object from the four
 * constructor values and copies the ten BaseRequest values onto it, keeping the object's own value
 * wherever a key was absent. OS and SessionID may hold JSON null, so flags record whether those
 * keys appeared at all. toJson always writes all fourteen keys in one fixed order.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqConfirmSubscriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqConfirmSubscription>() {
    /**
     * selectName returns an index into this list, which the when branches in fromJson depend on:
     * "OS" is 8 and "SessionID" is 10. Reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Data", "PayID",
        "PaymentType", "UseBonus", "AppName", "DeviceInfo", "IsSimulator", "Language",
        "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")

    /**
     * One non-null String adapter serves every required string key, not only Data.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "Data")

    /**
     * javaPrimitiveType gives the primitive int type, so JSON null is not accepted as a value;
     * both PaymentType and IsSimulator use this adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "PaymentType")

    /**
     * The boxed Integer type lets OS be read and written as JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "OS")

    /**
     * Only SessionID uses this adapter, so it is the one string key that may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqConfirmSubscription {
        // Each local stays null until its key is read, so null at the end means the key never
        // appeared.
        var data: String? = null
        var payID: String? = null
        var paymentType: Int? = null
        var useBonus: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        // A null os alone cannot tell "OS": null apart from a missing OS key; with the flag set,
        // OS is overwritten with null rather than keeping its current value.
        var shouldWriteOs = false
        var osVersion: String? = null
        var sessionId: String? = null
        var shouldWriteSessionId = false
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present key with a null value fails right away: {"Data":null} throws here,
                // while a JSON object with no Data key fails later, when the object is built.
                0 -> data = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Data", "Data", reader)
                1 -> payID = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("PayID", "PayID", reader)
                2 -> paymentType = this.intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("PaymentType", "PaymentType", reader)
                3 -> useBonus = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("UseBonus", "UseBonus", reader)
                4 -> appName = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("AppName", "AppName", reader)
                5 -> deviceInfo = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                6 -> isSimulator = this.intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                7 -> language = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Language", "Language", reader)
                8 -> {
                    // No null check, because an explicit null is a valid value for OS.
                    os = this.nullableIntAdapter.fromJson(reader)
                    shouldWriteOs = true
                }
                9 -> osVersion = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("OSVersion", "OSVersion", reader)
                10 -> {
                    sessionId = this.nullableStringAdapter.fromJson(reader)
                    shouldWriteSessionId = true
                }
                11 -> timestamp = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Timestamp", "Timestamp", reader)
                12 -> uuid = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("UUID", "UUID", reader)
                13 -> vers = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Vers", "Vers", reader)
            }
        }
        reader.endObject()
        // If any of the four constructor values is missing, missingProperty throws with that key's
        // name, and no object is returned.
        return ReqConfirmSubscription(
            Data = data ?: throw Util.missingProperty("Data", "Data", reader),
            PayID = payID ?: throw Util.missingProperty("PayID", "PayID", reader),
            PaymentType = paymentType ?: throw Util.missingProperty("PaymentType", "PaymentType",
                reader),
            UseBonus = useBonus ?: throw Util.missingProperty("UseBonus", "UseBonus", reader)
        ).apply {
            // For each absent base key, the property keeps the value it already holds after
            // construction; for example, JSON without "Language" leaves language unchanged.
            this.appName = appName ?: this.appName
            this.deviceInfo = deviceInfo ?: this.deviceInfo
            this.IsSimulator = isSimulator ?: this.IsSimulator
            this.language = language ?: this.language
            // Only an OS key that appeared, with null or a number, replaces the current OS.
            if (shouldWriteOs) {
                this.OS = os
            }
            this.OSVersion = osVersion ?: this.OSVersion
            if (shouldWriteSessionId) {
                this.sessionID = sessionId
            }
            this.timestamp = timestamp ?: this.timestamp
            this.UUID = uuid ?: this.UUID
            this.vers = vers ?: this.vers
        }
    }

    /**
     * A null value is rejected, because the adapter only writes non-null objects.
     */
    override fun toJson(writer: JsonWriter, value: ReqConfirmSubscription?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written on each call, in the same order as options; only OS and SessionID
        // go through nullable adapters and can come out as JSON null.
        writer.beginObject()
        writer.name("Data")
        this.stringAdapter.toJson(writer, value.Data)
        writer.name("PayID")
        this.stringAdapter.toJson(writer, value.PayID)
        writer.name("PaymentType")
        this.intAdapter.toJson(writer, value.PaymentType)
        writer.name("UseBonus")
        this.stringAdapter.toJson(writer, value.UseBonus)
        writer.name("AppName")
        this.stringAdapter.toJson(writer, value.appName)
        writer.name("DeviceInfo")
        this.stringAdapter.toJson(writer, value.deviceInfo)
        writer.name("IsSimulator")
        this.intAdapter.toJson(writer, value.IsSimulator)
        writer.name("Language")
        this.stringAdapter.toJson(writer, value.language)
        writer.name("OS")
        this.nullableIntAdapter.toJson(writer, value.OS)
        writer.name("OSVersion")
        this.stringAdapter.toJson(writer, value.OSVersion)
        writer.name("SessionID")
        this.nullableStringAdapter.toJson(writer, value.sessionID)
        writer.name("Timestamp")
        this.stringAdapter.toJson(writer, value.timestamp)
        writer.name("UUID")
        this.stringAdapter.toJson(writer, value.UUID)
        writer.name("Vers")
        this.stringAdapter.toJson(writer, value.vers)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(48).append("GeneratedJsonAdapter(").append("ReqConfirmSubscription").append(')').toString()
    }
}
