/*
 * Converts ReqCheckIDNO to and from JSON with Moshi. fromJson reads the required Idno and the ten
 * properties inherited from BaseRequest into locals, then constructs the object with Idno and
 * copies the inherited values onto it. The constructor has no defaulted parameter, so no bit mask
 * or reflective constructor is involved. toJson writes all eleven keys in a fixed order.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqCheckIDNOJsonAdapter(moshi: Moshi) : JsonAdapter<ReqCheckIDNO>() {
    /**
     * The when branches 0 to 10 in fromJson are the indexes selectName returns for this list, so
     * its order must match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Idno", "AppName",
        "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID",
        "Vers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "Idno")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "IsSimulator")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqCheckIDNO {
        var Idno: String? = null
        var AppName: String? = null
        var DeviceInfo: String? = null
        var IsSimulator: Int? = null
        var Language: String? = null
        var OS: Int? = null
        // The isset flags distinguish a key sent as JSON null from an absent key, since both leave
        // OS or SessionID null; only a present key overwrites the instance's value.
        var OS_isset = false
        var OSVersion: String? = null
        var SessionID: String? = null
        var SessionID_isset = false
        var Timestamp: String? = null
        var UUID: String? = null
        var Vers: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matched name in options, or -1 for any other name,
            // whose value is then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for Idno fails here with unexpectedNull; a missing Idno is
                // only reported after the loop.
                0 -> Idno = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Idno",
                    "Idno", reader)
                // Inherited non-null properties also reject JSON null, but an absent key leaves
                // the value already on the constructed instance.
                1 -> AppName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "AppName", "AppName", reader)
                2 -> DeviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "DeviceInfo", "DeviceInfo", reader)
                3 -> IsSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "IsSimulator", "IsSimulator", reader)
                4 -> Language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Language", "Language", reader)
                5 -> {
                    // OS may be null, and the flag marks the key as seen so that null is later
                    // written onto the instance.
                    OS = nullableIntAdapter.fromJson(reader)
                    OS_isset = true
                }
                6 -> OSVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "OSVersion", "OSVersion", reader)
                7 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    SessionID_isset = true
                }
                8 -> Timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Timestamp", "Timestamp", reader)
                9 -> UUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID",
                    "UUID", reader)
                10 -> Vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers",
                    "Vers", reader)
            }
        }
        reader.endObject()
        // A missing Idno throws missingProperty here, after the whole object has been consumed.
        return ReqCheckIDNO(
            Idno = Idno ?: throw Util.missingProperty("Idno", "Idno", reader)
        ).apply {
            // Inherited properties are assigned after construction because they are not
            // constructor parameters; for example, a body with only Idno keeps every inherited
            // value as constructed, while one with Idno and "OS": null sets OS to null.
            this.AppName = AppName ?: this.AppName
            this.DeviceInfo = DeviceInfo ?: this.DeviceInfo
            this.IsSimulator = IsSimulator ?: this.IsSimulator
            this.Language = Language ?: this.Language
            if (OS_isset) {
                this.OS = OS
            }
            this.OSVersion = OSVersion ?: this.OSVersion
            if (SessionID_isset) {
                this.SessionID = SessionID
            }
            this.Timestamp = Timestamp ?: this.Timestamp
            this.UUID = UUID ?: this.UUID
            this.Vers = Vers ?: this.Vers
        }
    }

    override fun toJson(writer: JsonWriter, value: ReqCheckIDNO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all eleven keys in the order of options, with OS and SessionID through the
        // nullable adapters so their null values reach the writer.
        writer.beginObject()
        writer.name("Idno")
        stringAdapter.toJson(writer, value.Idno)
        writer.name("AppName")
        stringAdapter.toJson(writer, value.AppName)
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

    /**
     * The buildString argument is only an initial capacity; the text is always
     * GeneratedJsonAdapter(ReqCheckIDNO).
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ReqCheckIDNO").append(')')
    }
}
