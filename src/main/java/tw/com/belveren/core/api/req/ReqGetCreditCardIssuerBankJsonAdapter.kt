/*
 * Converts ReqGetCreditCardIssuerBank to and from JSON with Moshi, covering CardNo plus ten
 * inherited request properties. fromJson reads each known key into a local, rejecting JSON null
 * for every field except OS and SessionID. It then builds the object from CardNo and overwrites
 * only the properties whose keys appeared, so absent keys keep the object's own defaults. toJson
 * writes all eleven names in one fixed order. The positions in options must stay aligned with the
 * numbered branches in fromJson.
 */
package tw.com.belveren.core.api.req

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqGetCreditCardIssuerBankJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReqGetCreditCardIssuerBank>() {

    /**
     * selectName returns a position in this list, and the when branches in fromJson match on that
     * position. Reordering names without renumbering the branches routes values into the wrong
     * locals.
     */
    private val options = JsonReader.Options.of("CardNo", "AppName", "DeviceInfo", "IsSimulator",
        "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")

    /**
     * This one nullable String adapter serves every string field. Non-null is enforced at each
     * call site through unexpectedNull, not by the adapter.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "CardNo")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "IsSimulator")
    /**
     * javaObjectType gives the boxed Integer type, so a JSON null can be read for OS.
     */
    private val intNullableAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "OS")
    private val stringNullableAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqGetCreditCardIssuerBank {
        reader.beginObject()

        // Locals start as null. For the required-non-null fields, a null after the loop means the
        // key never appeared.
        var cardNo: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        var OsVersion: String? = null
        var sessionId: String? = null
        var timeStamp: String? = null
        var UUID: String? = null
        var vers: String? = null

        // Nullable property Booleans
        var os_isSet = false
        // For OS and SessionID, null is a legal value, so these flags record whether the key was
        // present at all.
        var sessionId_isSet = false

        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Names outside options are skipped together with their values, so unknown
                    // keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for this key throws a JsonDataException naming the
                    // property and the reader path.
                    cardNo = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "CardNo", "CardNo", reader
                    )
                }
                1 -> {
                    appName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "AppName", "AppName",
                        reader
                    )
                }
                2 -> {
                    deviceInfo = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "DeviceInfo", "DeviceInfo",
                        reader
                    )
                }
                3 -> {
                    isSimulator = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "IsSimulator",
                        "IsSimulator", reader
                    )
                }
                4 -> {
                    language = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "Language", "Language",
                        reader
                    )
                }
                5 -> {
                    // Null is accepted here. Setting the flag makes an explicit null replace the
                    // object's default later.
                    os = this.intNullableAdapter.fromJson(reader)
                    os_isSet = true
                }
                6 -> {
                    OsVersion = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "OSVersion", "OSVersion",
                        reader
                    )
                }
                7 -> {
                    sessionId = this.stringNullableAdapter.fromJson(reader)
                    sessionId_isSet = true
                }
                8 -> {
                    timeStamp = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "Timestamp", "Timestamp",
                        reader
                    )
                }
                9 -> {
                    UUID = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "UUID", "UUID",
                        reader
                    )
                }
                10 -> {
                    vers = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "Vers", "Vers",
                        reader
                    )
                }
            }
        }

        reader.endObject()

        // CardNo is the only constructor parameter, so it is the only key whose absence fails the
        // whole read.
        if (cardNo == null) {
            throw Util.missingProperty("CardNo", "CardNo", reader)
        }

        // Example: {"CardNo":"1","OS":null} yields OS null because os_isSet is true.
        // {"CardNo":"1"} leaves OS, and every other property, at whatever value the new object
        // already holds.
        return ReqGetCreditCardIssuerBank(cardNo).apply {
            this.AppName = appName?: this.AppName
            this.DeviceInfo = deviceInfo?: this.DeviceInfo
            this.IsSimulator = isSimulator?: this.IsSimulator
            this.Language = language?: this.Language
            this.OS = if (os_isSet) os else this.OS
            this.OSVersion = OsVersion?: this.OSVersion
            this.SessionID = if (sessionId_isSet) sessionId else this.SessionID
            this.Timestamp = timeStamp?: this.Timestamp
            this.UUID = UUID?: this.UUID
            this.Vers = vers?: this.Vers
        }
    }

    override fun toJson(writer: JsonWriter, value: ReqGetCreditCardIssuerBank?) {
        // A null top-level value is refused here instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven names are written every time, in the same order as options.
        writer.beginObject()
        writer.name("CardNo")
        stringAdapter.toJson(writer, value.CardNo)
        writer.name("AppName")
        stringAdapter.toJson(writer, value.AppName)
        writer.name("DeviceInfo")
        stringAdapter.toJson(writer, value.DeviceInfo)
        writer.name("IsSimulator")
        intAdapter.toJson(writer, value.IsSimulator)
        writer.name("Language")
        stringAdapter.toJson(writer, value.Language)
        writer.name("OS")
        intNullableAdapter.toJson(writer, value.OS)
        writer.name("OSVersion")
        stringAdapter.toJson(writer, value.OSVersion)
        writer.name("SessionID")
        stringNullableAdapter.toJson(writer, value.SessionID)
        writer.name("Timestamp")
        stringAdapter.toJson(writer, value.Timestamp)
        writer.name("UUID")
        stringAdapter.toJson(writer, value.UUID)
        writer.name("Vers")
        stringAdapter.toJson(writer, value.Vers)
        writer.endObject()
    }

    /**
     * Gives a fixed label that identifies this adapter in logs and error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ReqGetCreditCardIssuerBank)"
}
