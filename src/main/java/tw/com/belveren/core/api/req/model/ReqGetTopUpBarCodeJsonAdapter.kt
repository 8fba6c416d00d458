/*
 * Builds a ReqGetTopUpBarCode from one JSON object and passes the writing direction to
 * JniLib1708582744. fromJson reads the object once and matches each key against the options table.
 * It decodes the value through one of four child adapters and holds it in a local variable. Only
 * TopUpType and Amount go to the constructor and must be present. The other ten keys are copied
 * onto the new object afterwards.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqGetTopUpBarCodeJsonAdapter (moshi: Moshi) : JsonAdapter<ReqGetTopUpBarCode>() {

    /**
     * selectName returns the position of a key in this list, so the when branches below depend on
     * this order, and inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TopUpType", "Amount",
            "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID",
            "Timestamp", "UUID", "Vers")

    /**
     * A single non-null String adapter serves every String field except SessionID.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "TopUpType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "Amount")

    /**
     * Uses the boxed Integer type, so a JSON null decodes to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqGetTopUpBarCode {
        reader.beginObject()
        var TopUpType: String? = null
        var Amount: Int? = null
        var AppName: String? = null
        var DeviceInfo: String? = null
        var IsSimulator: Int? = null
        var Language: String? = null
        var OS: Int? = null
        // OS and SessionID may be null, so presence is tracked separately
        var OS_set = false
        var OSVersion: String? = null
        var SessionID: String? = null
        var SessionID_set = false
        var Timestamp: String? = null
        var UUID: String? = null
        var Vers: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null in a non-null field throws a JsonDataException that names
                // the field, and a repeated key keeps its last value.
                0 -> TopUpType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("TopUpType", "TopUpType", reader)
                1 -> Amount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Amount", "Amount", reader)
                2 -> AppName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName",
                        "AppName", reader)
                3 -> DeviceInfo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                4 -> IsSimulator = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                5 -> Language = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Language", "Language", reader)
                // Null is a valid value for OS, so OS_set records that the key appeared and a null
                // can later overwrite the object's value.
                6 -> {
                    OS = nullableIntAdapter.fromJson(reader)
                    OS_set = true
                }
                7 -> OSVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                8 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    SessionID_set = true
                }
                9 -> Timestamp = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                10 -> UUID = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                11 -> Vers = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Vers", "Vers", reader)
            }
        }
        reader.endObject()
        // These checks run after endObject and catch only absent keys, because a null value has
        // already failed inside the loop.
        if (TopUpType == null) {
            throw Util.missingProperty("TopUpType", "TopUpType", reader)
        }
        if (Amount == null) {
            throw Util.missingProperty("Amount", "Amount", reader)
        }
        val result = ReqGetTopUpBarCode(TopUpType, Amount)
        // When the key was absent, the elvis keeps the value the new object was built with.
        result.AppName = AppName ?: result.AppName
        result.DeviceInfo = DeviceInfo ?: result.DeviceInfo
        result.IsSimulator = IsSimulator ?: result.IsSimulator
        result.Language = Language ?: result.Language
        // Example: {"TopUpType":"A","Amount":100,"OS":null,"Extra":1} skips Extra and stores null
        // in result.OS, but without "OS" the built value stays.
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
     * Writing is handed to JniLib1708582744.cV with this adapter, the writer, the value and a
     * fixed integer.
     */
    override fun toJson(writer: JsonWriter, value: ReqGetTopUpBarCode?) {
        JniLib1708582744.cV(this, writer, value, 1157)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1158) as String
}
