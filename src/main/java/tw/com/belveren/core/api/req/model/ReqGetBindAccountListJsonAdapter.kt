/*
 * Builds a ReqGetBindAccountList from a JSON object by matching each key against a fixed name
 * table and reading its value through one of four shared Moshi adapters. fromJson first gathers
 * every value into a local, then requires BankListType, and then copies the other values onto the
 * new instance. Non-null properties reject an explicit JSON null. OS and SessionID record whether
 * their key appeared, so an explicit null still overwrites. toJson and toString pass this adapter
 * and a fixed number to JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqGetBindAccountListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqGetBindAccountList>() {
    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson must
     * keep this order; inserting a name shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BankListType",
            "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion",
            "SessionID", "Timestamp", "UUID", "Vers")

    /**
     * One adapter reads every non-null Int property, IsSimulator included, even though it is named
     * after BankListType.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "BankListType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "AppName")

    /**
     * The boxed Int type lets a JSON null come back as null instead of failing; only OS uses it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "SessionID")

    // Implemented in the native protection library.
    override fun toString(): String {
        val cL : String ?= JniLib1708582744.cL(this, 1099) as String?
        return cL!!
    }

    override fun fromJson(reader: JsonReader): ReqGetBindAccountList {
        // Each local stays null until its key is read, which is how absent keys are told apart
        // later; {"BankListType":3} applies only BankListType.
        var bankListType: Int? = null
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

        // For OS and SessionID a null local could mean either an absent key or a JSON null, so
        // these flags record which it was.
        var os_set = false
        var sessionId_set = false
        while (reader.hasNext()) {
            // Duplicate keys are not rejected: each later occurrence overwrites the local, so the
            // last value wins.
            when (reader.selectName(this.options)) {
                0 -> {
                    bankListType = this.intAdapter.fromJson(reader)
                    // A present key holding null fails at once with unexpectedNull; it is not
                    // treated like a missing key.
                    bankListType ?: run {
                        throw Util.unexpectedNull("BankListType", "BankListType", reader)
                    }
                }
                1 -> {
                    AppName = this.stringAdapter.fromJson(reader)
                    AppName ?: run {
                        throw Util.unexpectedNull("AppName", "AppName", reader)
                    }
                }
                2 -> {
                    DeviceInfo = this.stringAdapter.fromJson(reader)
                    DeviceInfo ?: run {
                        throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                    }
                }
                3 -> {
                    IsSimulator = this.intAdapter.fromJson(reader)
                    IsSimulator ?: run {
                        throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                    }
                }
                4 -> {
                    Language = this.stringAdapter.fromJson(reader)
                    Language ?: run {
                        throw Util.unexpectedNull("Language", "Language", reader)
                    }
                }
                5 -> {
                    // There is no null check here, so {"OS":null} stores null and sets os_set, and
                    // the built object gets OS = null.
                    OS = this.nullableIntAdapter.fromJson(reader)
                    os_set = true
                }
                6 -> {
                    OSVersion = this.stringAdapter.fromJson(reader)
                    OSVersion ?: run {
                        throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                    }
                }
                7 -> {
                    SessionID = this.nullableStringAdapter.fromJson(reader)
                    sessionId_set = true
                }
                8 -> {
                    Timestamp = this.stringAdapter.fromJson(reader)
                    Timestamp ?: run {
                        throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                    }
                }
                9 -> {
                    UUID = this.stringAdapter.fromJson(reader)
                    UUID ?: run {
                        throw Util.unexpectedNull("UUID", "UUID", reader)
                    }
                }
                10 -> {
                    Vers = this.stringAdapter.fromJson(reader)
                    Vers ?: run {
                        throw Util.unexpectedNull("Vers", "Vers", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the next pass would try to read it as
                    // a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // BankListType is checked only after the whole object is read, so its key may appear
        // anywhere; an absent key throws missingProperty.
        bankListType ?: run {
            throw Util.missingProperty("BankListType", "BankListType", reader)
        }
        return ReqGetBindAccountList(
                BankListType = bankListType
        ).apply {
            // The elvis keeps the instance's current value when the key was absent, because a read
            // null would already have thrown.
            this.AppName = AppName ?: this.AppName
            this.DeviceInfo = DeviceInfo ?: this.DeviceInfo
            this.IsSimulator = IsSimulator ?: this.IsSimulator
            this.Language = Language ?: this.Language
            // Unlike the elvis lines, this assigns even a null, but only if the key appeared; an
            // absent OS leaves the instance unchanged.
            if(os_set) this.OS = OS
            this.OSVersion = OSVersion ?: this.OSVersion
            if(sessionId_set) this.SessionID = SessionID
            this.Timestamp = Timestamp ?: this.Timestamp
            this.UUID = UUID ?: this.UUID
            this.Vers = Vers ?: this.Vers
        }
    }

    // Implemented in the native protection library.
    override fun toJson(writer: JsonWriter?, value: ReqGetBindAccountList?) {
        JniLib1708582744.cV(this, writer, value, 1098)
    }
}
