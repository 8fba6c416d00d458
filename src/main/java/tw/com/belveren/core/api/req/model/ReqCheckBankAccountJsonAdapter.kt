/*
 * Reads a ReqCheckBankAccount from a JSON object with Moshi: each key is matched against a fixed
 * option list, and its value is parsed into a local. The object is then built from the six account
 * values, and afterwards the request fields of the base type are copied onto it. All six
 * constructor values are nullable and have no defaults, so unlike ReqCheckAuthSMSJsonAdapter this
 * adapter keeps no bitmask and calls the constructor directly, passing null for absent keys. The
 * request fields keep their constructed values when absent, and only OS and SessionID accept an
 * explicit null. toJson and toString forward to calls on JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ReqCheckBankAccountJsonAdapter(moshi: Moshi) : JsonAdapter<ReqCheckBankAccount>() {
    /**
     * Indices in this list are the branch numbers in fromJson, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Idno", "LinkType",
        "BelveRenAccount", "BirthDay", "BankCode", "BankAccount", "AppName", "DeviceInfo",
        "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID",
        "Vers")

    /**
     * Shared by all six account keys and by SessionID, each of which may be null in the JSON.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "Idno")

    /**
     * Non-null string adapter for the required base request fields, so a JSON null for any of them
     * throws.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "AppName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "IsSimulator")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "OS")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ReqCheckBankAccount {
        // After the loop, null means absent for the request fields. For the six account values an
        // absent key and an explicit null look the same, and both reach the constructor as null.
        var idno: String? = null
        var linkType: String? = null
        var belveRenAccount: String? = null
        var birthDay: String? = null
        var bankCode: String? = null
        var bankAccount: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var OS: Int? = null
        var OSVersion: String? = null
        var sessionID: String? = null
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        // These flags let an explicit null for OS or SessionID overwrite the property, while an
        // absent key leaves it untouched.
        var os_set = false
        var sessionID_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skips an unknown key together with its value, including a nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
                // No null check here, because ReqCheckBankAccount declares these parameters
                // nullable.
                0 -> idno = this.nullableStringAdapter.fromJson(reader)
                1 -> linkType = this.nullableStringAdapter.fromJson(reader)
                2 -> belveRenAccount = this.nullableStringAdapter.fromJson(reader)
                3 -> birthDay = this.nullableStringAdapter.fromJson(reader)
                4 -> bankCode = this.nullableStringAdapter.fromJson(reader)
                5 -> bankAccount = this.nullableStringAdapter.fromJson(reader)
                // Required when present: an explicit null throws, but an absent key is allowed and
                // keeps the constructed value.
                6 -> appName = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                7 -> deviceInfo = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("DeviceInfo",
                        "DeviceInfo", reader)
                8 -> isSimulator = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("IsSimulator",
                        "IsSimulator", reader)
                9 -> language = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Language", "Language", reader)
                10 -> {
                    OS = this.nullableIntAdapter.fromJson(reader)
                    os_set = true
                }
                11 -> OSVersion = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("OSVersion",
                        "OSVersion", reader)
                12 -> {
                    sessionID = this.nullableStringAdapter.fromJson(reader)
                    sessionID_set = true
                }
                13 -> timestamp = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Timestamp",
                        "Timestamp", reader)
                14 -> uuid = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                15 -> vers = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Vers", "Vers", reader)
                else -> {}
            }
        }
        // Consumes the closing brace before construction, so the reader is positioned after this
        // object.
        reader.endObject()
        // No missingProperty checks are needed, because no constructor parameter is required.
        return ReqCheckBankAccount(idno, linkType,
            belveRenAccount, birthDay, bankCode, bankAccount).apply { this.AppName = appName ?: this.AppName
            this.DeviceInfo = deviceInfo ?: this.DeviceInfo
            this.IsSimulator = isSimulator ?: this.IsSimulator
            this.Language = language ?: this.Language
            // Checks the flag rather than using ?: so that a JSON null reaches the property.
            if(os_set) this.OS = OS
            this.OSVersion = OSVersion ?: this.OSVersion
            if(sessionID_set) this.SessionID = sessionID
            this.Timestamp = timestamp ?: this.Timestamp
            this.UUID = uuid ?: this.UUID
            this.Vers = vers ?: this.Vers
        }
    }

    override fun toJson(writer: JsonWriter, value: ReqCheckBankAccount?) {
        JniLib1708582744.cV(this, writer, value, 984)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 985) as String
    }
}
