/*
 * Reads a JSON object into a ReqEditCreditCard with Moshi, accepting keys in any order and
 * skipping unknown ones. fromJson first collects every value into a local variable. It then builds
 * the object from the five required card fields and assigns the remaining request fields on top,
 * so a field missing from the JSON keeps whatever the constructed object already holds. Writing
 * and toString are handed to JniLib1708582744 rather than done here.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqEditCreditCardJsonAdapter(moshi: Moshi) : JsonAdapter<ReqEditCreditCard>() {

    /**
     * The order of these names matters. selectName returns a name's index in this list, and the
     * when branches in fromJson are keyed on those indices, so inserting or reordering a name
     * shifts every case.
     */
    private val options = JsonReader.Options.of(
            "CardID",
            "AuthExpireDateMM",
            "AuthExpireDateYY",
            "AuthCode",
            "Alias",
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

    /**
     * One adapter per value type is shared by all fields of that type. The name passed is only the
     * first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "CardID")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "IsSimulator")

    /**
     * These nullable variants serve OS and SessionID, the only two fields that accept an explicit
     * JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqEditCreditCard {
        var cardID: String? = null
        var authExpireDateMM: String? = null
        var authExpireDateYY: String? = null
        var authCode: String? = null
        var alias: String? = null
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
        // These flags tell a key that is present with a null value apart from a key that is
        // absent, which the nullable os and sessionID variables alone cannot do.
        var os_set = false
        var sessionID_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options gives -1. Both its name and its value are consumed so
                    // the reader stays in step for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each non-nullable field throws unexpectedNull on an explicit JSON null. A
                // repeated key simply overwrites the earlier value.
                0 -> cardID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CardID", "CardID", reader)
                1 -> authExpireDateMM = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AuthExpireDateMM", "AuthExpireDateMM", reader)
                2 -> authExpireDateYY = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AuthExpireDateYY", "AuthExpireDateYY", reader)
                3 -> authCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AuthCode", "AuthCode", reader)
                4 -> alias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Alias", "Alias", reader)
                5 -> appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                6 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                7 -> isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                8 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language", "Language", reader)
                9 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    os_set = true
                }
                10 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                11 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionID_set = true
                }
                12 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                13 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                14 -> vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers", reader)
            }
        }
        reader.endObject()
        // A missing constructor field throws only here, after the whole object has been consumed.
        // For example, {"CardID":"1"} fails on AuthExpireDateMM.
        val result = ReqEditCreditCard(
                cardID ?: throw Util.missingProperty("CardID", "CardID", reader),
                authExpireDateMM ?: throw Util.missingProperty("AuthExpireDateMM", "AuthExpireDateMM", reader),
                authExpireDateYY ?: throw Util.missingProperty("AuthExpireDateYY", "AuthExpireDateYY", reader),
                authCode ?: throw Util.missingProperty("AuthCode", "AuthCode", reader),
                alias ?: throw Util.missingProperty("Alias", "Alias", reader))
        // An absent optional field falls back to the object's current value, so the property is
        // reassigned to itself.
        result.AppName = appName ?: result.AppName
        result.DeviceInfo = deviceInfo ?: result.DeviceInfo
        result.IsSimulator = isSimulator ?: result.IsSimulator
        result.Language = language ?: result.Language
        // With {"OS":null}, OS becomes null. With no OS key at all, the object's existing value
        // stays.
        if (os_set) {
            result.OS = os
        }
        result.OSVersion = osVersion ?: result.OSVersion
        if (sessionID_set) {
            result.SessionID = sessionID
        }
        result.Timestamp = timestamp ?: result.Timestamp
        result.UUID = uuid ?: result.UUID
        result.Vers = vers ?: result.Vers
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ReqEditCreditCard?) {
        // Serialization is done entirely by JniLib1708582744.cV, and no write logic lives in this
        // class.
        JniLib1708582744.cV(this, writer, value_, 1063)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1064) as String

}
