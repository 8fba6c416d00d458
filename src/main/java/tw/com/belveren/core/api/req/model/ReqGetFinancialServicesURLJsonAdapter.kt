/*
 * Reads a JSON object into a ReqGetFinancialServicesURL for Moshi. fromJson maps each key to an
 * index through options, decodes the value with one of four adapters built from the Moshi
 * instance, and keeps it in a local until the object ends. It then constructs the result from
 * ItemID, the only key whose absence fails, and copies every other value that arrived onto the new
 * object. Writing JSON and toString are passed to JniLib1708582744 along with this adapter.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqGetFinancialServicesURLJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqGetFinancialServicesURL>() {

    /**
     * selectName returns the position of a name in this list, so the when branches in fromJson
     * depend on this exact order; for example "OS" is index 5 and "Vers" is 10, and inserting a
     * name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ItemID",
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
     * Shared by all eight non-null String properties; each branch that uses it still checks the
     * result for null itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "ItemID"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "IsSimulator"
    )

    /**
     * A boxed Int adapter, unlike intAdapter's primitive one, so a JSON null can be read as a
     * value for OS.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "OS"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "SessionID"
    )

    override fun fromJson(reader: JsonReader): ReqGetFinancialServicesURL {
        // Locals hold values as they are read, with null meaning not yet seen; a key repeated in
        // the input is simply overwritten, so its last value wins.
        var ItemID: String? = null
        var AppName: String? = null
        var DeviceInfo: String? = null
        var IsSimulator: Int? = null
        var Language: String? = null
        var OS: Int? = null
        // OS and SessionID accept null, so a null local cannot tell an absent key from an explicit
        // null; these flags record that the key was present.
        var OS_set = false
        var OSVersion: String? = null
        var SessionID: String? = null
        var SessionID_set = false
        var Timestamp: String? = null
        var UUID: String? = null
        var Vers: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ItemID = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property throws here instead of falling
                    // back to the object's current value.
                    if (ItemID == null) {
                        val exception = Util.unexpectedNull(
                            "ItemID", "ItemID", reader
                        )
                        throw exception
                    }
                }
                1 -> {
                    AppName = stringAdapter.fromJson(reader)
                    if (AppName == null) {
                        val exception = Util.unexpectedNull(
                            "AppName", "AppName", reader
                        )
                        throw exception
                    }
                }
                2 -> {
                    DeviceInfo = stringAdapter.fromJson(reader)
                    if (DeviceInfo == null) {
                        val exception = Util.unexpectedNull(
                            "DeviceInfo",
                            "DeviceInfo",
                            reader
                        )
                        throw exception
                    }
                }
                3 -> {
                    IsSimulator = intAdapter.fromJson(reader)
                    if (IsSimulator == null) {
                        val exception = Util.unexpectedNull(
                            "IsSimulator",
                            "IsSimulator",
                            reader
                        )
                        throw exception
                    }
                }
                4 -> {
                    Language = stringAdapter.fromJson(reader)
                    if (Language == null) {
                        val exception = Util.unexpectedNull(
                            "Language",
                            "Language",
                            reader
                        )
                        throw exception
                    }
                }
                5 -> {
                    OS = nullableIntAdapter.fromJson(reader)
                    OS_set = true
                }
                6 -> {
                    OSVersion = stringAdapter.fromJson(reader)
                    if (OSVersion == null) {
                        val exception = Util.unexpectedNull(
                            "OSVersion",
                            "OSVersion",
                            reader
                        )
                        throw exception
                    }
                }
                7 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    SessionID_set = true
                }
                8 -> {
                    Timestamp = stringAdapter.fromJson(reader)
                    if (Timestamp == null) {
                        val exception = Util.unexpectedNull(
                            "Timestamp",
                            "Timestamp",
                            reader
                        )
                        throw exception
                    }
                }
                9 -> {
                    UUID = stringAdapter.fromJson(reader)
                    if (UUID == null) {
                        val exception = Util.unexpectedNull(
                            "UUID",
                            "UUID",
                            reader
                        )
                        throw exception
                    }
                }
                10 -> {
                    Vers = stringAdapter.fromJson(reader)
                    if (Vers == null) {
                        val exception = Util.unexpectedNull(
                            "Vers",
                            "Vers",
                            reader
                        )
                        throw exception
                    }
                }
                -1 -> {
                    // For a key not in options, both the name and its value must be consumed;
                    // skipping only the name would leave the value to be read as the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // ItemID is the only property whose absence is an error, reported with missingProperty;
        // every other missing key just leaves the object as constructed.
        if (ItemID == null) {
            val exception = Util.missingProperty("ItemID", "ItemID", reader)
            throw exception
        }
        // The constructor takes only ItemID, so the remaining properties are assigned afterwards.
        val result = ReqGetFinancialServicesURL(
            ItemID = ItemID
        )
        // If AppName never appeared, the local is null and the property is assigned its own
        // current value, leaving it unchanged.
        result.AppName = AppName ?: result.AppName
        result.DeviceInfo = DeviceInfo ?: result.DeviceInfo
        result.IsSimulator = IsSimulator ?: result.IsSimulator
        result.Language = Language ?: result.Language
        // Given {"ItemID":"a","OS":null}, OS_set is true and OS becomes null; without an OS key
        // the existing value stays.
        if (OS_set) {
            result.OS = OS
        }
        result.OSVersion = OSVersion ?: result.OSVersion
        if (SessionID_set) {
            result.SessionID = SessionID
        }
        result.Timestamp = Timestamp ?: result.Timestamp
        result.UUID = UUID ?: result.UUID
        result.Vers = Vers ?: result.Vers
        return result
    }

    /**
     * Serialization and toString return what JniLib1708582744 gives for this adapter with the
     * numbers 1117 and 1118.
     */
    override fun toJson(writer: JsonWriter, value: ReqGetFinancialServicesURL?) = com.appGuard.andJni.JniLib1708582744.cV(this, writer, value, 1117)
    override fun toString() = com.appGuard.andJni.JniLib1708582744.cL(this, 1118) as String

}
