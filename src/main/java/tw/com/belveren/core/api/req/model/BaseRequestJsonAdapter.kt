/*
 * Converts BaseRequest to and from JSON with Moshi for its ten properties. fromJson creates a
 * BaseRequest with the no-argument constructor and then overwrites only the properties whose keys
 * appeared, so absent keys keep the class defaults. toJson writes all ten keys in the order of the
 * options list.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BaseRequest>() {
    /**
     * selectName returns indices in this order, so fromJson's branches map 0 to AppName through 9
     * to Vers and must change along with this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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
     * Shared by every non-null string property on both the read and write paths.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "AppName")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "IsSimulator")

    /**
     * The boxed Int form lets OS carry JSON null, which the primitive intAdapter does not.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun toString(): String {
        return "GeneratedJsonAdapter(BaseRequest)"
    }

    /**
     * Skips unknown keys, keeps the last value of a repeated key, and throws when any key other
     * than OS or SessionID is explicitly null.
     */
    override fun fromJson(reader: JsonReader): BaseRequest {
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var oS: Int? = null
        var oSVersion: String? = null
        var sessionId: String? = null
        var timestamp: String? = null
        var uUID: String? = null
        var vers: String? = null

        // A null local cannot separate JSON null from a missing key, so these flags record whether
        // the two nullable keys appeared.
        var oSSet = false
        var sessionIdSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Consuming both the name and its value keeps the reader on the next key, so
                    // unknown keys never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appName = stringAdapter.fromJson(reader)
                    if (appName == null) {
                        throw Util.unexpectedNull("AppName", "AppName", reader)
                    }
                }
                1 -> {
                    deviceInfo = stringAdapter.fromJson(reader)
                    if (deviceInfo == null) {
                        throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                    }
                }
                2 -> {
                    isSimulator = intAdapter.fromJson(reader)
                    if (isSimulator == null) {
                        throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                    }
                }
                3 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("Language", "Language", reader)
                    }
                }
                4 -> {
                    // A JSON null is accepted, and setting oSSet lets it clear OS on the result.
                    oS = nullableIntAdapter.fromJson(reader)
                    oSSet = true
                }
                5 -> {
                    oSVersion = stringAdapter.fromJson(reader)
                    if (oSVersion == null) {
                        throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                    }
                }

                6 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    sessionIdSet = true
                }
                7 -> {
                    timestamp = stringAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                    }
                }
                8 -> {
                    uUID = stringAdapter.fromJson(reader)
                    if (uUID == null) {
                        throw Util.unexpectedNull("UUID", "UUID", reader)
                    }
                }
                9 -> {
                    vers = stringAdapter.fromJson(reader)
                    if (vers == null) {
                        throw Util.unexpectedNull("Vers", "Vers", reader)
                    }
                }
            }
        }
        reader.endObject()

        // There are no constructor arguments, so a plain BaseRequest is patched, and ?: keeps each
        // default. For example, JSON {} yields every property at its default.
        return BaseRequest().let {
            it.AppName = appName ?: it.AppName
            it.DeviceInfo = deviceInfo ?: it.DeviceInfo
            it.IsSimulator = isSimulator ?: it.IsSimulator
            it.Language = language ?: it.Language
            // {"OS": null} sets OS to null, while a missing OS leaves the default untouched.
            if (oSSet) {
                it.OS = oS
            }
            it.OSVersion = oSVersion ?: it.OSVersion
            if (sessionIdSet) {
                it.SessionID = sessionId
            }
            it.Timestamp = timestamp ?: it.Timestamp
            it.UUID = uUID ?: it.UUID
            it.Vers = vers ?: it.Vers
            it
        }
    }

    /**
     * value!! turns a null value into a NullPointerException. Otherwise all ten keys are written,
     * with OS and SessionID going through the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value: BaseRequest?) {
        writer.beginObject()
        writer.name("AppName")
        stringAdapter.toJson(writer, value!!.AppName)

        writer.name("DeviceInfo")
        stringAdapter.toJson(writer, value.DeviceInfo)

        writer.name("IsSimulator")
        intAdapter.toJson(writer, value.IsSimulator)

        writer.name("Language")
        stringAdapter.toJson(writer, value.Language)

        writer.name("OS")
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
}
