/*
 * Converts ReqBankAccountAuth objects to and from fifteen-key JSON objects using Moshi. fromJson
 * reads each key into a local variable. It then builds a ReqBankAccountAuth with its no-argument
 * constructor and copies over only what the input supplied, so absent keys keep the class's own
 * defaults. toJson writes all fifteen keys in the order of the options table. The options table
 * and the type adapters are created once per adapter instance and are shared by both directions.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqBankAccountAuthJsonAdapter(moshi: Moshi) : JsonAdapter<ReqBankAccountAuth>() {
    /**
     * The position of each name is the index that selectName returns and that the when in fromJson
     * matches on. For example, "BankType" is 3, so inserting or reordering a name means
     * renumbering the branches.
     */
    private val options = JsonReader.Options.of(
        "AccountType", "BankAccount", "BankCode", "BankType", "BranchCode", "AppName",
        "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID",
        "Timestamp", "UUID", "Vers"
    )
    /**
     * Adapters are looked up once and reused on every call; the trailing string only names the
     * property in lookup errors. This intAdapter also serves BankType and IsSimulator, and
     * stringAdapter serves every non-null string key.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "AccountType")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "BankAccount")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "AppName")
    /**
     * Int::class.javaObjectType selects the boxed Integer adapter, which can read and write JSON
     * null; OS is the only key that uses it.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "OS")

    override fun fromJson(reader: JsonReader): ReqBankAccountAuth {
        reader.beginObject()
        // Each local starts as null, so after the loop null means the key never appeared; a
        // repeated key simply overwrites the earlier value.
        var accountType: Int? = null
        var bankAccount: String? = null
        var bankCode: String? = null
        var bankType: Int? = null
        var branchCode: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        var osVersion: String? = null
        var sessionID: String? = null
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        
        // These flags tell "key absent" apart from "key present with JSON null" for the five
        // nullable properties, where null is a legal value that must still replace the default.
        var bankAccountSet = false
        var bankCodeSet = false
        var branchCodeSet = false
        var osSet = false
        var sessionIDSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accountType = intAdapter.fromJson(reader)
                    // An explicit null for a non-null key is rejected at once through
                    // Util.unexpectedNull, which names the key and the reader's path. Only an
                    // absent key falls back to the default later.
                    if (accountType == null) throw Util.unexpectedNull("AccountType", "AccountType", reader)
                }
                1 -> {
                    bankAccount = nullableStringAdapter.fromJson(reader)
                    bankAccountSet = true
                }
                2 -> {
                    bankCode = nullableStringAdapter.fromJson(reader)
                    bankCodeSet = true
                }
                3 -> {
                    bankType = intAdapter.fromJson(reader)
                    if (bankType == null) throw Util.unexpectedNull("BankType", "BankType", reader)
                }
                4 -> {
                    branchCode = nullableStringAdapter.fromJson(reader)
                    branchCodeSet = true
                }
                5 -> {
                    appName = stringAdapter.fromJson(reader)
                    if (appName == null) throw Util.unexpectedNull("AppName", "AppName", reader)
                }
                6 -> {
                    deviceInfo = stringAdapter.fromJson(reader)
                    if (deviceInfo == null) throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                }
                7 -> {
                    isSimulator = intAdapter.fromJson(reader)
                    if (isSimulator == null) throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                }
                8 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) throw Util.unexpectedNull("Language", "Language", reader)
                }
                9 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    osSet = true
                }
                10 -> {
                    osVersion = stringAdapter.fromJson(reader)
                    if (osVersion == null) throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                }
                11 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionIDSet = true
                }
                12 -> {
                    timestamp = stringAdapter.fromJson(reader)
                    if (timestamp == null) throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                }
                13 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) throw Util.unexpectedNull("UUID", "UUID", reader)
                }
                14 -> {
                    vers = stringAdapter.fromJson(reader)
                    if (vers == null) throw Util.unexpectedNull("Vers", "Vers", reader)
                }
                -1 -> {
                    // Names not in options yield -1; the name and its whole value, nested objects
                    // or arrays included, are skipped so unknown keys do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The ?: on each non-null key keeps the constructor's value when the key was absent. For
        // example, input without "Vers" leaves Vers as ReqBankAccountAuth() set it.
        val _reqBankAccountAuth = ReqBankAccountAuth()
        _reqBankAccountAuth.AccountType = accountType ?: _reqBankAccountAuth.AccountType
        // Assigned whenever the key appeared, even as null, so {"BankAccount": null} clears the
        // default while a missing key leaves it.
        if (bankAccountSet) {
            _reqBankAccountAuth.BankAccount = bankAccount
        }
        if (bankCodeSet) {
            _reqBankAccountAuth.BankCode = bankCode
        }
        _reqBankAccountAuth.BankType = bankType ?: _reqBankAccountAuth.BankType
        if (branchCodeSet) {
            _reqBankAccountAuth.BranchCode = branchCode
        }
        _reqBankAccountAuth.AppName = appName ?: _reqBankAccountAuth.AppName
        _reqBankAccountAuth.DeviceInfo = deviceInfo ?: _reqBankAccountAuth.DeviceInfo
        _reqBankAccountAuth.IsSimulator = isSimulator ?: _reqBankAccountAuth.IsSimulator
        _reqBankAccountAuth.Language = language ?: _reqBankAccountAuth.Language
        if (osSet) {
            _reqBankAccountAuth.OS = os
        }
        _reqBankAccountAuth.OSVersion = osVersion ?: _reqBankAccountAuth.OSVersion
        if (sessionIDSet) {
            _reqBankAccountAuth.SessionID = sessionID
        }
        _reqBankAccountAuth.Timestamp = timestamp ?: _reqBankAccountAuth.Timestamp
        _reqBankAccountAuth.UUID = uuid ?: _reqBankAccountAuth.UUID
        _reqBankAccountAuth.Vers = vers ?: _reqBankAccountAuth.Vers
        return _reqBankAccountAuth
    }

    override fun toJson(writer: JsonWriter, value_: ReqBankAccountAuth?) {
        // A null object is refused with NullPointerException rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ == null")
        }
        // Every key is written, including nullable ones holding null; whether those null entries
        // appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("AccountType")
        intAdapter.toJson(writer, value_.AccountType)
        writer.name("BankAccount")
        nullableStringAdapter.toJson(writer, value_.BankAccount)
        writer.name("BankCode")
        nullableStringAdapter.toJson(writer, value_.BankCode)
        writer.name("BankType")
        intAdapter.toJson(writer, value_.BankType)
        writer.name("BranchCode")
        nullableStringAdapter.toJson(writer, value_.BranchCode)
        writer.name("AppName")
        stringAdapter.toJson(writer, value_.AppName)
        writer.name("DeviceInfo")
        stringAdapter.toJson(writer, value_.DeviceInfo)
        writer.name("IsSimulator")
        intAdapter.toJson(writer, value_.IsSimulator)
        writer.name("Language")
        stringAdapter.toJson(writer, value_.Language)
        writer.name("OS")
        nullableIntAdapter.toJson(writer, value_.OS)
        writer.name("OSVersion")
        stringAdapter.toJson(writer, value_.OSVersion)
        writer.name("SessionID")
        nullableStringAdapter.toJson(writer, value_.SessionID)
        writer.name("Timestamp")
        stringAdapter.toJson(writer, value_.Timestamp)
        writer.name("UUID")
        stringAdapter.toJson(writer, value_.UUID)
        writer.name("Vers")
        stringAdapter.toJson(writer, value_.Vers)
        writer.endObject()
    }

    /**
     * 47 is only the builder's starting capacity; the resulting text is 40 characters.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ReqBankAccountAuth").append(')')
    }
}
