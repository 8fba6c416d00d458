/*
 * Converts ReqCheckLegalRepInfo to and from JSON with Moshi, covering its own LegalRepData list
 * and the ten fields it inherits from BaseRequest. fromJson reads keys into nullable locals, then
 * builds the object from the required list and copies over only the inherited values actually
 * supplied, so absent keys keep their construction-time values. toJson writes all eleven keys in a
 * fixed order through the same delegate adapters. OS and SessionID are the only fields that may be
 * JSON null.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReqCheckLegalRepInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqCheckLegalRepInfo>() {
    /**
     * selectName in fromJson returns positions in this list, so reordering names means renumbering
     * every when branch; for example "OS" is index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("LegalRepData","AppName"
        , "DeviceInfo","IsSimulator","Language","OS","OSVersion","SessionID","Timestamp","UUID","Vers")
    private val listOfLegalRepDataAdapter = moshi.adapter<List<LegalRepData>>(
        Types.newParameterizedType(List::class.java, LegalRepData::class.java), emptySet(), "LegalRepData")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "AppName"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "IsSimulator")
    /**
     * javaObjectType gives the boxed Integer type, so this adapter can carry null, unlike
     * intAdapter.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "SessionID")
    override fun fromJson(reader: JsonReader): ReqCheckLegalRepInfo {
        // Every local starts null, so after the loop a null means the key was missing, or for OS
        // and SessionID possibly an explicit null.
        var LegalRepData: List<LegalRepData>? = null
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

        // These flags tell an explicit JSON null from an absent key for the two nullable fields,
        // which a null local alone cannot.
        var os_set = false
        var sessionId_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any non-nullable field fails at once with unexpectedNull, naming
                // the field and the reader's path.
                0 -> LegalRepData =listOfLegalRepDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("LegalRepData","LegalRepData", reader)

                1 -> AppName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("AppName","AppName", reader)

                2 -> DeviceInfo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("DeviceInfo","DeviceInfo", reader)

                3 -> IsSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "IsSimulator", "IsSimulator",
                    reader
                )

                4 ->Language =  stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Language","Language", reader)

                5 ->
                {
                    OS = nullableIntAdapter.fromJson(reader)
                    os_set = true
                }

                6 ->OSVersion =  stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("OSVersion","OSVersion", reader)

                7 ->
                {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    sessionId_set = true
                }

                8 -> Timestamp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Timestamp","Timestamp", reader)

                9 -> UUID = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("UUID","UUID", reader)

                10 -> Vers = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Vers","Vers", reader)

                -1 -> {
                    // Unknown keys are consumed and ignored rather than rejected, so extra fields
                    // in the payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // LegalRepData is the only constructor argument, so a payload without it throws
        // missingProperty; an empty array is accepted.
        return ReqCheckLegalRepInfo(LegalRepData
            ?: throw Util.missingProperty(
                "LegalRepData",
                "LegalRepData", reader
            )).apply {
                    // When a key was absent, its inherited field keeps the value it already holds
                    // after construction.
                    this.AppName = AppName ?: this.AppName
                    this.DeviceInfo = DeviceInfo ?: this.DeviceInfo
                    this.IsSimulator = IsSimulator ?: this.IsSimulator
                    this.Language = Language ?: this.Language
            // Example: {"LegalRepData":[],"OS":null} sets os_set and clears OS to null, while
            // omitting "OS" leaves it untouched.
            if (os_set )this.OS = OS
                    this.OSVersion = OSVersion?: this.OSVersion
            if (sessionId_set )this.SessionID = SessionID
                    this.Timestamp = Timestamp ?: this.Timestamp
                    this.UUID = UUID ?: this.UUID
                    this.Vers = Vers ?: this.Vers
            }
    }

    override fun toJson(writer: JsonWriter, value: ReqCheckLegalRepInfo?) {
        // Null values are rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each call writes every key in the same order as options, with OS and SessionID going
        // through the nullable adapters.
        writer.beginObject()
        writer.name("LegalRepData")
        listOfLegalRepDataAdapter.toJson(writer, value.LegalRepData)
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

    override fun toString(): String = "GeneratedJsonAdapter(ReqCheckLegalRepInfo)"
}
