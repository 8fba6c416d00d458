/*
 * Reads a ReqReAuthForeigner from a JSON object with Moshi, and delegates writing and toString to
 * JniLib1708582744. fromJson decodes each recognised key into a local variable. It then builds the
 * request from UniformID and UniformIssueDate, which are both required, and copies the optional
 * fields onto the new object. OS and SessionID carry flags so that an explicit null reaches the
 * result, while an absent key leaves the existing value in place.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqReAuthForeignerJsonAdapter(moshi: Moshi) : JsonAdapter<ReqReAuthForeigner>() {
    /**
     * selectName yields the index of the matched name in this list. Each when branch below
     * hardcodes that index, with UniformID at 0 through Vers at 11, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "UniformID", "UniformIssueDate", "AppName", "DeviceInfo", "IsSimulator", "Language",
        "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers"
    )

    /**
     * Both constructor fields and every other non-null string key are decoded by this single
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "UniformID")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "IsSimulator")
    /**
     * The boxed Integer type makes this adapter accept JSON null, unlike intAdapter, which is
     * built on the primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqReAuthForeigner? {
        // All locals start as null, so the code can test afterwards which keys were present.
        var OS: Int? = null
        var OS_set: Boolean = false
        var SessionID: String? = null
        var SessionID_set: Boolean = false

        var UniformID: String? = null
        var UniformIssueDate: String? = null
        var AppName: String? = null
        var DeviceInfo: String? = null
        var IsSimulator: Int? = null
        var Language: String? = null
        var OSVersion: String? = null
        var Timestamp: String? = null
        var UUID: String? = null
        var Vers: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The value must be skipped as well as the name; otherwise the next hasNext
                    // and selectName would land on the unread value.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for UniformID throws unexpectedNull here, while a missing
                // UniformID throws missingProperty only after endObject.
                0 -> UniformID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UniformID", "UniformID", reader)
                1 -> UniformIssueDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UniformIssueDate", "UniformIssueDate", reader)
                2 -> AppName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                3 -> DeviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                4 -> IsSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                5 -> Language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language", "Language", reader)
                6 -> {
                    OS = nullableIntAdapter.fromJson(reader)
                    OS_set = true
                }
                7 -> OSVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                8 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    SessionID_set = true
                }
                9 -> Timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                10 -> UUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                11 -> Vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers", reader)
            }
        }
        reader.endObject()
        // Each required field is checked separately, so a body missing both reports UniformID
        // first.
        val result = ReqReAuthForeigner(
            UniformID = UniformID ?: throw Util.missingProperty("UniformID", "UniformID", reader),
            UniformIssueDate = UniformIssueDate ?: throw Util.missingProperty("UniformIssueDate", "UniformIssueDate", reader)
        )
        result.apply {
            // When AppName was absent, the elvis writes back the constructed object's own value,
            // so the field keeps what the object was built with.
            this.AppName = AppName ?: this.AppName
            this.DeviceInfo = DeviceInfo ?: this.DeviceInfo
            this.IsSimulator = IsSimulator ?: this.IsSimulator
            this.Language = Language ?: this.Language
            // For {"OS": null}, OS_set is true, so OS is set to null. When the key is missing,
            // OS_set stays false and the field is left untouched.
            if (OS_set) this.OS = OS
            this.OSVersion = OSVersion ?: this.OSVersion
            // SessionID follows the same flag rule as OS.
            if (SessionID_set) this.SessionID = SessionID
            this.Timestamp = Timestamp ?: this.Timestamp
            this.UUID = UUID ?: this.UUID
            this.Vers = Vers ?: this.Vers
        }
        // The result is never null here; failures surface as exceptions from Util instead.
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqReAuthForeigner?) {
        com.appGuard.andJni.JniLib1708582744.cV(this,writer,value,1210)
    }

    override fun toString(): String = com.appGuard.andJni.JniLib1708582744.cL(this, 1211) as String
}
