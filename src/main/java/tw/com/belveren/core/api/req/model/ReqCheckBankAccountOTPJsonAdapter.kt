/*
 * Turns a JSON object into a ReqCheckBankAccountOTP. Each key is matched by position against a
 * fixed name list, and its value is read with a type-specific adapter that is built once from the
 * Moshi instance. The results are then applied to a newly built request. BankCode, AccountID and
 * AuthCode may be absent or null. The other shared request fields keep the object's own values
 * when absent but reject an explicit null, except OS and SessionID, which accept null. Writing and
 * toString are handed to JniLib1708582744 with fixed indexes.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqCheckBankAccountOTPJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqCheckBankAccountOTP>() {
    /**
     * The position of each name is the number selectName returns in fromJson, so inserting or
     * reordering names means renumbering the when branches; for example, "OS" is index 7 and
     * "SessionID" is index 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "BankCode",
        "AccountID",
        "AuthCode",
        "AppName",
        "DeviceInfo",
        "IsSimulator",
        "Language",
        "OS",
        "OSVersion",
        "SessionID",
        "Timestamp",
        "UUID",
        "Vers"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "BankCode")
    /**
     * Uses the boxed Long type so a JSON null for AccountID decodes to null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "AccountID")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "AppName")
    /**
     * Primitive int adapter, so IsSimulator cannot be null; a JSON null is turned into an
     * unexpectedNull error below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "IsSimulator")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    override fun fromJson(reader: JsonReader): ReqCheckBankAccountOTP {
        var bankCode: String? = null
        var accountID: Long? = null
        var authCode: String? = null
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
        // These flags tell "key absent" apart from "key present with null" for the two fields
        // whose nullable value is copied as is.
        var sessionIDSet = false
        var osSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bankCode = nullableStringAdapter.fromJson(reader)
                1 -> accountID = nullableLongAdapter.fromJson(reader)
                2 -> authCode = nullableStringAdapter.fromJson(reader)
                // A JSON null here comes back from the adapter as null and is rejected with
                // Util.unexpectedNull, which reports the key name and the reader's path.
                3 -> appName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("AppName", "AppName", reader)

                4 -> deviceInfo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "DeviceInfo",
                        "DeviceInfo",
                        reader
                    )

                5 -> isSimulator = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "IsSimulator",
                        "IsSimulator",
                        reader
                    )

                6 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Language", "Language", reader)

                // OS accepts null, so instead of throwing, the branch records that the key was
                // seen.
                7 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    osSet = true
                }

                8 -> osVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)

                9 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionIDSet = true
                }

                10 -> timestamp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)

                11 -> uuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("UUID", "UUID", reader)

                12 -> vers = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Vers", "Vers", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, including nested objects or arrays, so extra keys don't
                    // stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The three constructor values go through as read, so a missing BankCode, AccountID or
        // AuthCode becomes null instead of an error.
        return ReqCheckBankAccountOTP(
            bankCode,
            accountID,
            authCode
        ).apply {
            // The Elvis keeps the value the object already holds when the key was absent; for
            // example, JSON without "Language" leaves Language unchanged.
            this.AppName = appName ?: this.AppName
            this.DeviceInfo = deviceInfo ?: this.DeviceInfo
            this.IsSimulator = isSimulator ?: this.IsSimulator
            this.Language = language ?: this.Language
            // Assigned only when the key appeared, so {"OS": null} sets OS to null while omitting
            // OS keeps the existing value.
            if (osSet) {
                this.OS = os
            }
            this.OSVersion = osVersion ?: this.OSVersion
            if (sessionIDSet) {
                this.SessionID = sessionID
            }
            this.Timestamp = timestamp ?: this.Timestamp
            this.UUID = uuid ?: this.UUID
            this.Vers = vers ?: this.Vers
        }
    }

    /**
     * Writing is delegated to JniLib1708582744.cV with this adapter, the writer, the value and
     * index 986.
     */
    override fun toJson(writer: JsonWriter, value: ReqCheckBankAccountOTP?) =
        JniLib1708582744.cV(this, writer, value, 986)

    override fun toString(): String = JniLib1708582744.cL(this, 987) as String
}
