/*
 * Reads a JSON object into a ReqTopUpByAccountLink with Moshi. fromJson matches each key to an
 * index in the options table, decodes its value with an adapter for that type, and holds it in a
 * local. BankCode, AccountID and Amount go to the constructor and must be present and non-null.
 * The other properties are written afterwards and keep their defaults when absent, while OS and
 * SessionID can be set to null only if their key appeared. Writing and toString are passed to
 * JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqTopUpByAccountLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqTopUpByAccountLink>() {
    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson are
     * keyed by that position (for example "Amount" is 2), so any reordering here must be repeated
     * there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BankCode", "AccountID",
            "Amount", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion",
            "SessionID", "Timestamp", "UUID", "Vers")
    /**
     * This one String adapter is shared by every non-null string property, not only BankCode.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "BankCode")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "AccountID")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "Amount")
    /**
     * It is looked up as the boxed Int type so that a JSON null for OS can come back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")
    override fun fromJson(reader: JsonReader): ReqTopUpByAccountLink {
        // Bit 1: "OS" was present, bit 2: "SessionID" was present (both may be explicit nulls)
        var mask = 0
        // A null local means the key was not read, because non-null properties throw on a JSON
        // null before anything is stored.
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
        reader.beginObject()
        // These three are the constructor arguments, so they are checked only after the whole
        // object has been read.
        var bankCode: String? = null
        var accountID: Long? = null
        var amount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // The name and its value are both consumed so the reader stays on the next
                    // key, and an extra key such as "Memo" is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws unexpectedNull. If a key is repeated, the later
                    // value replaces the earlier one.
                    bankCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BankCode", "BankCode", reader)
                }
                1 -> {
                    accountID = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AccountID", "AccountID", reader)
                }
                2 -> {
                    amount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Amount", "Amount", reader)
                }
                3 -> {
                    appName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                }
                4 -> {
                    deviceInfo = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                }
                5 -> {
                    isSimulator = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                }
                6 -> {
                    language = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language", "Language", reader)
                }
                7 -> {
                    // Null is accepted here, and the mask bit records the key so that an explicit
                    // null can be told apart from an absent key.
                    os = this.nullableIntAdapter.fromJson(reader)
                    mask = mask or 1
                }
                8 -> {
                    osVersion = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                }
                9 -> {
                    sessionID = this.nullableStringAdapter.fromJson(reader)
                    mask = mask or 2
                }
                10 -> {
                    timestamp = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                }
                11 -> {
                    uuid = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                }
                12 -> {
                    vers = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers", reader)
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws missingProperty. For example,
        // {"BankCode":"x","Amount":5} fails on AccountID.
        return ReqTopUpByAccountLink(bankCode ?: throw Util.missingProperty("BankCode", "BankCode", reader), accountID
                ?: throw Util.missingProperty("AccountID", "AccountID", reader), amount ?: throw Util.missingProperty("Amount", "Amount",
                reader)).apply {
            // The elvis operator keeps the property's existing default when the key was absent.
            this.AppName = appName ?: this.AppName
            this.DeviceInfo = deviceInfo ?: this.DeviceInfo
            this.IsSimulator = isSimulator ?: this.IsSimulator
            this.Language = language ?: this.Language
            // With {"OS":null}, mask becomes 1 and OS is set to null. When the key is absent, mask
            // stays 0 and OS keeps its default.
            if (mask and 1 != 0) {
                this.OS = os
            }
            this.OSVersion = osVersion ?: this.OSVersion
            if (mask and 2 != 0) {
                this.SessionID = sessionID
            }
            this.Timestamp = timestamp ?: this.Timestamp
            this.UUID = uuid ?: this.UUID
            this.Vers = vers ?: this.Vers
        }
    }

    override fun toJson(writer: JsonWriter, value: ReqTopUpByAccountLink?) {
        // Writing is forwarded to JniLib1708582744.cV together with this adapter, the writer and
        // the value.
        JniLib1708582744.cV(this, writer, value, 1306)
    }

    /**
     * The result of JniLib1708582744.cL is cast to String, and any other type would throw
     * ClassCastException.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1307) as String
}
