/*
 * Builds a ReqCheckAccountStatus from a JSON object for Moshi, and hands writing and toString to
 * JniLib1708582744. fromJson reads each name by its index in options into a nullable local, skips
 * unknown names, and then builds the result. CellPhone must be present. Every other field present
 * in the JSON overwrites the default the constructor gave it. Eleven fields reject JSON null. OS
 * and SessionID accept null and track whether their key appeared.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class ReqCheckAccountStatusJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReqCheckAccountStatus>() {
    /**
     * The order of these names is the index selectName returns, which the when branches 0 to 12
     * match; reordering or inserting a name without renumbering the branches sends values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "CellPhone", "AppToken", "FamiMember", "AppName", "DeviceInfo", "IsSimulator",
        "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers"
    )
    /**
     * One adapter is shared by every non-null String field; a JSON null from it is rejected by the
     * explicit throws in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "CellPhone"
    )
    /**
     * Int::class.java is the primitive int type, so this adapter is used only for IsSimulator,
     * whose null is rejected below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "IsSimulator"
    )
    /**
     * javaObjectType asks for boxed Integer, which lets a JSON null for OS come back as Kotlin
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqCheckAccountStatus {
        // Each local stays null until its key is read, so after the loop null means the key was
        // absent.
        var CellPhone: String? = null
        var AppToken: String? = null
        var FamiMember: String? = null
        var AppName: String? = null
        var DeviceInfo: String? = null
        var IsSimulator: Int? = null
        var Language: String? = null
        var OS: Int? = null
        var OSVersion: String? = null
        var SessionID: String? = null
        var Timestamp: String? = null
        var UUID: String? = null
        var Vers: String? = null
        reader.beginObject()
        // Nullable fields are only applied when present in the JSON
        var OS_set = false
        var SessionID_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field throws at once rather than falling back to the
                // constructor default.
                0 -> CellPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "CellPhone",
                    "CellPhone", reader
                )
                1 -> AppToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "AppToken",
                    "AppToken", reader
                )
                2 -> FamiMember = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "FamiMember",
                    "FamiMember", reader
                )
                3 -> AppName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "AppName",
                    "AppName", reader
                )
                4 -> DeviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "DeviceInfo",
                    "DeviceInfo", reader
                )
                5 -> IsSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "IsSimulator",
                    "IsSimulator", reader
                )
                6 -> Language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Language",
                    "Language", reader
                )
                7 -> {
                    OS = nullableIntAdapter.fromJson(reader)
                    OS_set = true
                }
                8 -> OSVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "OSVersion",
                    "OSVersion", reader
                )
                9 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    SessionID_set = true
                }
                10 -> Timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Timestamp",
                    "Timestamp", reader
                )
                11 -> UUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "UUID",
                    "UUID", reader
                )
                12 -> Vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Vers",
                    "Vers", reader
                )
                -1 -> {
                    // The name and its whole value are consumed so the reader stays positioned at
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // CellPhone is the only constructor argument, so a JSON without it throws missingProperty
        // even when all other fields are present.
        val result = CellPhone?.let {
            ReqCheckAccountStatus(
                it
            )
        } ?: throw Util.missingProperty("CellPhone", "CellPhone", reader)

        // Each absent field keeps its constructor default. For example,
        // {"CellPhone":"a","Vers":"1"} yields a result that keeps all defaults except Vers.
        with(result) {
            AppToken?.let { this.AppToken = it }
            FamiMember?.let { this.FamiMember = it }
            this.AppName = AppName ?: this.AppName
            this.DeviceInfo = DeviceInfo ?: this.DeviceInfo
            this.IsSimulator = IsSimulator ?: this.IsSimulator
            this.Language = Language ?: this.Language
            // Assigned whenever the key appeared, so an explicit null overwrites the default.
            if (OS_set)
                this.OS = OS
            this.OSVersion = OSVersion ?: this.OSVersion
            if (SessionID_set)
                this.SessionID = SessionID
            this.Timestamp = Timestamp ?: this.Timestamp
            this.UUID = UUID ?: this.UUID
            this.Vers = Vers ?: this.Vers
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqCheckAccountStatus?) {
        // Writing is delegated entirely to JniLib1708582744.cV with this adapter, the writer, the
        // value and the number 965.
        JniLib1708582744.cV(this, writer, value, 965)
    }

    /**
     * The returned object is cast to String, so a non-String result throws ClassCastException.
     */
    override fun toString(): String = JniLib1708582744.cL(
        this, 966
    ) as String
}
