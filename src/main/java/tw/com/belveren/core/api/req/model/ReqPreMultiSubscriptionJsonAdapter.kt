/*
 * Maps JSON to ReqPreMultiSubscription and back across eleven keys, of which only BarCode is
 * required. fromJson collects known keys into locals and skips unknown ones. It builds the object
 * from BarCode, then overwrites its other properties only for keys that were present. toJson
 * writes all eleven keys in the same order through the shared adapters.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqPreMultiSubscriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqPreMultiSubscription>() {
    /**
     * A name's position here is the number selectName returns and the when branches match on, so
     * reordering breaks the mapping. For example, "OS" must stay at 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BarCode", "AppName",
        "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp",
        "UUID", "Vers")

    /**
     * Shared by every non-null string key, despite the "BarCode" label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "BarCode")

    /**
     * Primitive int adapter, used only for IsSimulator in both directions.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "IsSimulator")

    /**
     * Nullable, so an explicit JSON null for OS is accepted.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "OS")

    /**
     * Nullable, so an explicit JSON null for SessionID is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqPreMultiSubscription? {
        // OS and SessionID are the only nullable keys read here. Their flags separate an absent
        // key from an explicit JSON null, which a null local alone cannot do.
        var isOSSet = false
        var BarCode: String? = null
        var AppName: String? = null
        var DeviceInfo: String? = null
        var IsSimulator: Int? = null
        var Language: String? = null
        var OS: Int? = null
        var OSVersion: String? = null
        var isSessionIDSet = false
        var SessionID: String? = null
        var Timestamp: String? = null
        var UUID: String? = null
        var Vers: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null key throws unexpectedNull naming the
                    // key, rather than leaving the local null.
                    BarCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BarCode",
                        "BarCode", reader)
                }
                1 -> {
                    AppName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName",
                        "AppName", reader)
                }
                2 -> {
                    DeviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo",
                        "DeviceInfo", reader)
                }
                3 -> {
                    IsSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator",
                        "IsSimulator", reader)
                }
                4 -> {
                    Language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language",
                        "Language", reader)
                }
                5 -> {
                    // For example, "OS":null leaves OS null but sets isOSSet to true, so null
                    // later replaces the object's OS instead of keeping it.
                    OS = nullableIntAdapter.fromJson(reader)
                    isOSSet = true
                }
                6 -> {
                    OSVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion",
                        "OSVersion", reader)
                }
                7 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    isSessionIDSet = true
                }
                8 -> {
                    Timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp",
                        "Timestamp", reader)
                }
                9 -> {
                    UUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID",
                        "UUID", reader)
                }
                10 -> {
                    Vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null BarCode here means the key never appeared, because a JSON null would already have
        // thrown. In that case the let is skipped and missingProperty is thrown.
        val result = BarCode?.let {
            ReqPreMultiSubscription(
                BarCode = it
            )
        } ?: throw Util.missingProperty("BarCode", "BarCode", reader)
        // A key that was absent keeps the object's current value. With input {"BarCode":"X"},
        // every property except BarCode keeps what construction gave it.
        result.AppName = AppName ?: result.AppName
        result.DeviceInfo = DeviceInfo ?: result.DeviceInfo
        result.IsSimulator = IsSimulator ?: result.IsSimulator
        result.Language = Language ?: result.Language
        result.OS = if (isOSSet) OS else result.OS
        result.OSVersion = OSVersion ?: result.OSVersion
        result.SessionID = if (isSessionIDSet) SessionID else result.SessionID
        result.Timestamp = Timestamp ?: result.Timestamp
        result.UUID = UUID ?: result.UUID
        result.Vers = Vers ?: result.Vers
        return result
    }

    /**
     * A null value throws. Every value goes through an adapter rather than a JsonWriter.value
     * overload, so the Int IsSimulator needs no widening.
     */
    override fun toJson(writer: JsonWriter, value: ReqPreMultiSubscription?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BarCode")
        stringAdapter.toJson(writer, value.BarCode)
        writer.name("AppName")
        stringAdapter.toJson(writer, value.AppName)
        writer.name("DeviceInfo")
        stringAdapter.toJson(writer, value.DeviceInfo)
        writer.name("IsSimulator")
        intAdapter.toJson(writer, value.IsSimulator)
        writer.name("Language")
        stringAdapter.toJson(writer, value.Language)
        writer.name("OS")
        // Nullable OS and SessionID are written as JSON null when unset. Moshi omits the pair when
        // the writer's serializeNulls is off.
        nullableIntAdapter.toJson(writer, value.OS)
        writer.name("OSVersion")
        stringAdapter.toJson(writer, value.OSVersion)
        writer.name("SessionID")
        nullableStringAdapter.toJson(writer, value.SessionID)
        writer.name("Timestamp")
        stringAdapter.toJson(writer, value.Timestamp)
        writer.name("UUID")
        stringAdapter.toJson(writer, value.UUID)
        writer.name("Vers")
        stringAdapter.toJson(writer, value.Vers)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ReqPreMultiSubscription)"
}
