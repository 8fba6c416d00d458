/*
 * Parses a JSON object into a ReqSetDefaultAccountLink by indexing each key in a fixed option
 * table and reading its value through the matching Moshi adapter. Only AccountID is passed to the
 * constructor, and it must be present as a non-null number. The other fields overwrite the new
 * object's values only when their key appears. OS and SessionID also accept an explicit null,
 * which the set flags distinguish from an absent key. Serialization and toString go through
 * JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqSetDefaultAccountLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqSetDefaultAccountLink>() {
    /**
     * These indices drive the when in fromJson: AccountID is 0, so every later key sits one lower
     * than in the alias adapter, for example OS at 5 and SessionID at 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AccountID",
        "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion",
        "SessionID", "Timestamp", "UUID", "Vers")

    /**
     * The primitive Long adapter makes a JSON null for AccountID fail through unexpectedNull.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
        emptySet(), "AccountID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "AppName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "IsSimulator")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "SessionID")

    override fun toString(): String = JniLib1708582744.cL(this, 1299) as String

    override fun toJson(writer: JsonWriter, value: ReqSetDefaultAccountLink?) {
        JniLib1708582744.cV(this, writer, value, 1298)
    }

    override fun fromJson(reader: JsonReader): ReqSetDefaultAccountLink? {
        // A null local after the loop means the key was absent; for AccountID that leads to
        // missingProperty.
        var AccountID: Long? = null
        var AppName: String? = null
        var DeviceInfo: String? = null
        var IsSimulator: Int? = null
        var Language: String? = null
        var OS: Int? = null
        var SessionID: String? = null
        var OSVersion: String? = null
        var Timestamp: String? = null
        var UUID: String? = null
        var Vers: String? = null

        // These flags separate {"OS":null}, which clears OS, from a missing "OS" key, which leaves
        // it alone.
        var OS_set = false
        var SessionID_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws immediately instead of being treated as missing.
                0 -> AccountID = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("AccountID", "AccountID", reader)

                1 -> AppName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("AppName", "AppName", reader)

                2 -> DeviceInfo = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)

                3 -> IsSimulator = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)

                4 -> Language = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("Language", "Language", reader)

                5 -> {
                    OS = nullableIntAdapter.fromJson(reader)
                    OS_set = true
                }

                6 -> OSVersion = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("OSVersion", "OSVersion", reader)

                7 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    SessionID_set = true
                }

                8 -> Timestamp = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("Timestamp", "Timestamp", reader)

                9 -> UUID = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("UUID", "UUID", reader)

                10 -> Vers = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("Vers", "Vers", reader)

                -1 -> {
                    // Unrecognised keys are skipped whole, so extra fields from the server never
                    // cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"AppName":"a"} alone throws missingProperty for AccountID, because AccountID has no
        // fallback.
        return ReqSetDefaultAccountLink(
            accountID = AccountID
                ?: throw Util.missingProperty("AccountID", "AccountID", reader)
        ).also {
            // The Elvis keeps the value set at construction whenever the key was absent from the
            // JSON.
            it.AppName = AppName ?: it.AppName
            it.DeviceInfo = DeviceInfo ?: it.DeviceInfo
            it.IsSimulator = IsSimulator ?: it.IsSimulator
            it.Language = Language ?: it.Language
            // OS is assigned even when the parsed value is null, as long as the key was seen.
            if (OS_set) it.OS = OS
            it.OSVersion = OSVersion ?: it.OSVersion
            if (SessionID_set) it.SessionID = SessionID
            it.Timestamp = Timestamp ?: it.Timestamp
            it.UUID = UUID ?: it.UUID
            it.Vers = Vers ?: it.Vers
        }
    }
}
