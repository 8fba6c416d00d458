/*
 * Reads and writes ReqAuthCellPhoneCarrier as a JSON object by hand, matching each key against a
 * fixed option table. fromJson collects every known key into a local, builds the object from the
 * three constructor fields, then copies the base request fields onto it. toJson writes all
 * thirteen keys in a fixed order. Non-null fields reject an explicit JSON null, while OS and
 * SessionID accept null and use set flags to tell an explicit null from an absent key. The four
 * typed adapters are created once per adapter instance and shared by all fields of their type.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ReqAuthCellPhoneCarrier]; base request fields missing from the JSON keep their defaults.
 */
class ReqAuthCellPhoneCarrierJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ReqAuthCellPhoneCarrier>() {

    /**
     * The key order here defines the indexes matched in fromJson's when branches, so adding or
     * reordering a key means renumbering those branches too; for example, UUID is index 11.
     */
    private val options = JsonReader.Options.of("CellPhone", "VerificationCode", "AuthCarrierType", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")
    /**
     * Shared by every non-null String field, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "CellPhone")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "AuthCarrierType")
    /**
     * Uses the boxed Integer type so that a JSON null can be read and written for OS.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    /**
     * Nullable String adapter, used only for SessionID.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")

    /**
     * Returns a new object or throws. A duplicated key overwrites the earlier value, because each
     * branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): ReqAuthCellPhoneCarrier? {
        var cellPhone: String? = null
        var verificationCode: String? = null
        var authCarrierType: Int? = null

        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var OS: Int? = null
        var osVersion: String? = null
        var sessionID: String? = null
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null

        // These flags record that OS or SessionID appeared at all, since a null local alone cannot
        // tell an explicit null from an absent key.
        var os_set = 0
        var sessionID_set = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for a non-null field throws here, before the object is
                    // built.
                    cellPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CellPhone", "CellPhone", reader)
                }
                1 -> {
                    verificationCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("VerificationCode", "VerificationCode", reader)
                }
                2 -> {
                    authCarrierType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AuthCarrierType", "AuthCarrierType", reader)
                }
                3 -> {
                    appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                }
                4 -> {
                    deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                }
                5 -> {
                    isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                }
                6 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language", "Language", reader)
                }
                7 -> {
                    // There is no null check here: {"OS":null} stores null and sets os_set, so
                    // null is later written onto the object.
                    OS = nullableIntAdapter.fromJson(reader)
                    os_set = 1
                }
                8 -> {
                    osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                }
                9 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionID_set = 1
                }
                10 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                }
                11 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                }
                12 -> {
                    vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers", reader)
                }
                -1 -> {
                    // selectName consumes no name when it returns -1, so the unknown name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required field never seen in the input throws missingProperty. For example, JSON
        // lacking AuthCarrierType fails even if every other key is present.
        val result = ReqAuthCellPhoneCarrier(
                CellPhone = cellPhone ?: throw Util.missingProperty("CellPhone", "CellPhone", reader),
                VerificationCode = verificationCode ?: throw Util.missingProperty("VerificationCode", "VerificationCode", reader),
                AuthCarrierType = authCarrierType ?: throw Util.missingProperty("AuthCarrierType", "AuthCarrierType", reader)
        )
        // For the non-null base fields, an absent key leaves null in the local, so the elvis keeps
        // the value the object already holds.
        result.apply {
            this.appName = appName ?: this.appName
            this.deviceInfo = deviceInfo ?: this.deviceInfo
            this.isSimulator = isSimulator ?: this.isSimulator
            this.language = language ?: this.language

            // os is overwritten only when the key was present, possibly with null; when the key is
            // absent, the object keeps its own value.
            if (os_set == 1) {
                this.os = OS
            }

            this.osVersion = osVersion ?: this.osVersion
            // For example, {"SessionID":null} plus the three required keys sets sessionID to null,
            // while omitting SessionID leaves it unchanged.
            if (sessionID_set == 1) {
                this.sessionID = sessionID
            }
            this.timestamp = timestamp ?: this.timestamp
            this.uuid = uuid ?: this.uuid
            this.vers = vers ?: this.vers
        }
        return result
    }

    /**
     * Writes all thirteen keys every time, in the same order as the option table. OS and SessionID
     * may be written as null; the rest go through the non-null adapters.
     */
    override fun toJson(writer: JsonWriter, value_: ReqAuthCellPhoneCarrier?) {
        if (value_ == null) {
            // A null value cannot be serialized, so this throws instead of writing a JSON null.
            throw NullPointerException()
        }
        writer.beginObject()
        writer.name("CellPhone")
        stringAdapter.toJson(writer, value_.CellPhone)
        writer.name("VerificationCode")
        stringAdapter.toJson(writer, value_.VerificationCode)
        writer.name("AuthCarrierType")
        intAdapter.toJson(writer, value_.AuthCarrierType)
        writer.name("AppName")
        stringAdapter.toJson(writer, value_.appName)
        writer.name("DeviceInfo")
        stringAdapter.toJson(writer, value_.deviceInfo)
        writer.name("IsSimulator")
        intAdapter.toJson(writer, value_.isSimulator)
        writer.name("Language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("OS")
        nullableIntAdapter.toJson(writer, value_.os)
        writer.name("OSVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("SessionID")
        nullableStringAdapter.toJson(writer, value_.sessionID)
        writer.name("Timestamp")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.name("UUID")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("Vers")
        stringAdapter.toJson(writer, value_.vers)
        writer.endObject()
    }

    /**
     * Identifies the adapter in diagnostics only and has no effect on the JSON.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ReqAuthCellPhoneCarrier)"
    }
}
