/*
 * Reads a JSON object into a ReqSetCreditCardAlias by matching each key against a fixed name table
 * and converting each value with a typed adapter taken from Moshi at construction. Alias and
 * CardID go to the constructor and must be present. The remaining fields are assigned afterwards
 * and keep whatever the new object already held when their key is absent. OS and SessionID accept
 * an explicit JSON null, and a per-field flag lets that null overwrite the held value. Writing and
 * toString are passed to JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqSetCreditCardAliasJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqSetCreditCardAlias>() {
    /**
     * selectName returns a key's index in this list, so the order here must match the when
     * branches in fromJson; for example "OS" is 6, "SessionID" is 8, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Alias",
        "CardID", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion",
        "SessionID", "Timestamp", "UUID", "Vers")

    /**
     * One adapter serves every non-null String field; the name argument only labels the property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "Alias")

    /**
     * This is the primitive int adapter; a JSON null for IsSimulator is rejected by unexpectedNull
     * in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "IsSimulator")

    /**
     * The boxed Int type lets a JSON null come back as null for OS instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "SessionID")

    override fun toString(): String = JniLib1708582744.cL(this, 1297) as String

    override fun toJson(writer: JsonWriter, value: ReqSetCreditCardAlias?) {
        JniLib1708582744.cV(this, writer, value, 1296)
    }

    override fun fromJson(reader: JsonReader): ReqSetCreditCardAlias? {
        // Every local starts as null, so after the loop a null in a non-nullable field means its
        // key never appeared.
        var Alias: String? = null
        var CardID: String? = null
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

        // Null is a legal value for OS and SessionID, so these flags record that the key was
        // actually seen.
        var OS_set = false
        var SessionID_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a non-nullable field throws at once, naming both the property
                // and the JSON key.
                0 -> Alias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Alias",
                    "Alias", reader)

                1 -> CardID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CardID",
                    "CardID", reader)

                2 -> AppName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("AppName", "AppName", reader)

                3 -> DeviceInfo = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)

                4 -> IsSimulator = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)

                5 -> Language = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("Language", "Language", reader)

                6 -> {
                    OS = nullableIntAdapter.fromJson(reader)
                    OS_set = true
                }

                7 -> OSVersion = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("OSVersion", "OSVersion", reader)

                8 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    SessionID_set = true
                }

                9 -> Timestamp = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("Timestamp", "Timestamp", reader)

                10 -> UUID = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("UUID", "UUID", reader)

                11 -> Vers = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("Vers", "Vers", reader)

                -1 -> {
                    // Both the name and its value are consumed, so the reader stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing Alias or CardID throws missingProperty; for example, {"Alias":"x"} fails on
        // CardID.
        return ReqSetCreditCardAlias(
            Alias = Alias
                ?: throw Util.missingProperty("Alias", "Alias", reader),
            CardID = CardID
                ?: throw Util.missingProperty("CardID", "CardID", reader)
        ).also {
            // An absent key leaves the value from construction, so a JSON without "Language" keeps
            // it.Language unchanged.
            it.AppName = AppName ?: it.AppName
            it.DeviceInfo = DeviceInfo ?: it.DeviceInfo
            it.IsSimulator = IsSimulator ?: it.IsSimulator
            it.Language = Language ?: it.Language
            // With {"OS":null}, OS_set is true and it.OS becomes null; without the key, it.OS is
            // untouched.
            if (OS_set) it.OS = OS
            it.OSVersion = OSVersion ?: it.OSVersion
            if (SessionID_set) it.SessionID = SessionID
            it.Timestamp = Timestamp ?: it.Timestamp
            it.UUID = UUID ?: it.UUID
            it.Vers = Vers ?: it.Vers
        }
    }
}
