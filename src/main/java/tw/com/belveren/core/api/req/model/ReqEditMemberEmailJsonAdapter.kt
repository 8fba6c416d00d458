/*
 * Reads a ReqEditMemberEmail from a JSON object with Moshi. fromJson matches each key against
 * options by position and reads its value into a local variable through the child adapters built
 * in the constructor. Email is the only constructor argument and must be present. The inherited
 * request fields are then assigned onto the built object, so absent keys leave the values the
 * object already holds.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqEditMemberEmailJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReqEditMemberEmail>() {
    /**
     * The order of these names must match the when branches in fromJson: selectName returns 0 for
     * Email through 10 for Vers, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Email", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "Email")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "IsSimulator")
    /**
     * The boxed Int adapter lets OS be read as a JSON null instead of being rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqEditMemberEmail {
        reader.beginObject()
        var Email: String? = null
        var AppName: String? = null
        var DeviceInfo: String? = null
        var IsSimulator: Int? = null
        var Language: String? = null
        var OS: Int? = null
        // This records whether the OS key appeared at all, because null is a legal OS value and
        // cannot mark absence; SessionID_set below does the same for SessionID.
        var OS_set = false
        var OSVersion: String? = null
        var SessionID: String? = null
        var SessionID_set = false
        var Timestamp: String? = null
        var UUID: String? = null
        var Vers: String? = null

        while (reader.hasNext()) {
            // Unknown keys have both their name and value skipped so the reader stays aligned; the
            // non-null fields throw unexpectedNull on an explicit JSON null.
            when (reader.selectName(options)) {
                -1 -> reader.skipName()
                    .also { reader.skipValue() }

                0 -> Email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Email", "Email", reader)

                1 -> AppName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("AppName", "AppName", reader)

                2 -> DeviceInfo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)

                3 -> IsSimulator = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)

                4 -> Language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Language", "Language", reader)

                5 -> {
                    OS = nullableIntAdapter.fromJson(reader)
                    OS_set = true
                }
                6 -> OSVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)

                7 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    SessionID_set = true
                }
                8 -> Timestamp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)

                9 -> UUID = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("UUID", "UUID", reader)

                10 -> Vers = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Vers", "Vers", reader)
            }
        }
        reader.endObject()
        // Email is still null here only if the key never appeared, which throws missingProperty
        // rather than unexpectedNull.
        val bean = ReqEditMemberEmail(
            Email = Email ?: throw Util.missingProperty("Email", "Email", reader)
        )

        bean.apply {
            // The Elvis fallback to the current property means a missing key keeps the value
            // already on the object instead of writing null.
            this.AppName = AppName ?: this.AppName
            this.DeviceInfo = DeviceInfo ?: this.DeviceInfo
            this.IsSimulator = IsSimulator ?: this.IsSimulator
            this.Language = Language ?: this.Language
            // OS and SessionID are assigned only when their key was seen, so {"OS":null} clears OS
            // while omitting OS keeps it.
            if (OS_set) {
                this.OS = OS
            }
            this.OSVersion = OSVersion ?: this.OSVersion
            if (SessionID_set) {
                this.SessionID = SessionID
            }
            this.Timestamp = Timestamp ?: this.Timestamp
            this.UUID = UUID ?: this.UUID
            this.Vers = Vers ?: this.Vers
        }

        return bean
    }

    /**
     * Writing does not use the child adapters above; it is passed to JniLib1708582744.cV with this
     * adapter, the writer, the value and a fixed number.
     */
    override fun toJson(writer: JsonWriter, value: ReqEditMemberEmail?): Unit = JniLib1708582744.cV(this, writer, value, 1071)

    override fun toString(): String = JniLib1708582744.cL(this, 1072) as String
}
