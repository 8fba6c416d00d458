/*
 * Converts ReqGetMemberPreferences to and from Moshi JSON objects. fromJson matches each key
 * against a fixed name table and reads its value through one of four delegate adapters. A bit mask
 * records whether the one constructor argument arrived, and this chooses between the primary
 * constructor and a cached reflective defaults constructor. The remaining fields are then copied
 * onto the new object. toJson writes the same eleven keys in a fixed order, so renaming a property
 * means changing the table, its fromJson branch and its toJson write together.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for ReqGetMemberPreferences
 */
class ReqGetMemberPreferencesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqGetMemberPreferences>() {

    /**
     * A name's position in this table is the index selectName returns, so every when branch in
     * fromJson depends on this order, and inserting a name shifts all later branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "OptionName",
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

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "OptionName")
    /**
     * Int::class.java is the primitive int type, so this adapter cannot yield null for a number,
     * while nullableIntAdapter uses the boxed Integer type and reads JSON null as Kotlin null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "IsSimulator")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")

    @Volatile
    private var constructorRef: Constructor<ReqGetMemberPreferences>? = null

    override fun fromJson(reader: JsonReader): ReqGetMemberPreferences {
        // All bits start set; bit 0 stands for the constructor parameter optionName and is cleared
        // only when OptionName is read, so a set bit later tells the defaults constructor to use
        // its declared default.
        var mask = -1
        var optionName: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        var osVersion: String? = null
        var sessionId: String? = null
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        // These flags separate an absent key from an explicit JSON null, which the nullable OS and
        // SessionID values alone cannot show.
        var osSet = false
        var sessionIdSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Non-null fields reject JSON null by throwing an unexpected-null error that
                    // names the property and the JSON key.
                    optionName = stringAdapter.fromJson(reader)
                    if (optionName == null) {
                        throw Util.unexpectedNull("OptionName", "OptionName", reader)
                    }
                    // 1.inv() has every bit but bit 0 set, so -1 and 1.inv() gives -2.
                    mask = mask and 1.inv()
                }
                1 -> {
                    appName = stringAdapter.fromJson(reader)
                    if (appName == null) {
                        throw Util.unexpectedNull("AppName", "AppName", reader)
                    }
                }
                2 -> {
                    deviceInfo = stringAdapter.fromJson(reader)
                    if (deviceInfo == null) {
                        throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                    }
                }
                3 -> {
                    isSimulator = intAdapter.fromJson(reader)
                    if (isSimulator == null) {
                        throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                    }
                }
                4 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("Language", "Language", reader)
                    }
                }
                5 -> {
                    // OS accepts JSON null and stores it as null.
                    os = nullableIntAdapter.fromJson(reader)
                    osSet = true
                }
                6 -> {
                    osVersion = stringAdapter.fromJson(reader)
                    if (osVersion == null) {
                        throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                    }
                }
                7 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    sessionIdSet = true
                }
                8 -> {
                    timestamp = stringAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                    }
                }
                9 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull("UUID", "UUID", reader)
                    }
                }
                10 -> {
                    vers = stringAdapter.fromJson(reader)
                    if (vers == null) {
                        throw Util.unexpectedNull("Vers", "Vers", reader)
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value; unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -2 means OptionName was read; an object lacking OptionName leaves the mask at -1 and
        // takes the reflective path.
        val result: ReqGetMemberPreferences = if (mask == -2) {
            // All constructor parameters read, use primary constructor
            ReqGetMemberPreferences(optionName!!)
        } else {
            // Some fields missing, use constructor with defaults
            val constructor = constructorRef ?: ReqGetMemberPreferences::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Arguments follow the synthetic constructor's order: the value (null when absent),
            // the mask with bit 0 still set for a missing OptionName, and null for the marker
            // parameter.
            constructor.newInstance(optionName, mask, null)
        }

        // Set remaining properties
        result.AppName = appName ?: result.AppName
        // Because non-null reads throw on JSON null, a null local here only means the key was
        // absent, and the elvis keeps the value the constructed object already holds.
        result.DeviceInfo = deviceInfo ?: result.DeviceInfo
        result.IsSimulator = isSimulator ?: result.IsSimulator
        result.Language = language ?: result.Language
        // Only a present key overwrites, so an explicit null clears OS while an absent key leaves
        // it untouched.
        if (osSet) result.OS = os
        result.OSVersion = osVersion ?: result.OSVersion
        if (sessionIdSet) result.SessionID = sessionId
        result.Timestamp = timestamp ?: result.Timestamp
        result.UUID = uuid ?: result.UUID
        result.Vers = vers ?: result.Vers

        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqGetMemberPreferences?) {
        // Throws IllegalArgumentException for a null value instead of writing JSON null.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("OptionName")
        stringAdapter.toJson(writer, value.getOptionName())
        writer.name("AppName")
        stringAdapter.toJson(writer, value.AppName)
        writer.name("DeviceInfo")
        stringAdapter.toJson(writer, value.DeviceInfo)
        writer.name("IsSimulator")
        intAdapter.toJson(writer, value.IsSimulator)
        writer.name("Language")
        stringAdapter.toJson(writer, value.Language)
        writer.name("OS")
        // A null OS is passed to the writer, which by Moshi's default drops the whole name/value
        // pair unless serializeNulls is enabled.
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
     * Label returned when the adapter is printed, for example in Moshi error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ReqGetMemberPreferences)"
}
