/*
 * Reads a JSON object into a ReqCheckVerifyStatus for Moshi. It walks the keys in a single pass,
 * converting each matched value with a shared type-specific delegate and holding it in a local. It
 * then constructs the instance from AppToken alone, which is the only key whose absence is an
 * error. Every other property is assigned afterwards, and only for keys that were present.
 * Serialisation and toString are handed to JniLib1708582744 calls.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqCheckVerifyStatusJsonAdapter(moshi: Moshi) : JsonAdapter<ReqCheckVerifyStatus?>() {
    /**
     * fromJson's case numbers are these positions: AppToken is 0 and Vers is 10. Any change to the
     * list must be matched in the `when` branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "AppToken",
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
     * Shared by AppToken and every other non-null string key.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "AppToken")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "IsSimulator")

    /**
     * Boxed type, so the OS value may come back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "SessionID")

    /**
     * Missing optional keys cost nothing, while a null value for a non-nullable key such as
     * Language throws unexpectedNull. Example: `{"AppToken":"t","SessionID":null,"Extra":1}` skips
     * Extra, sets sessionID to null and leaves every other property as constructed. Example:
     * `{"Language":"en"}` throws missingProperty for AppToken.
     */
    override fun fromJson(reader: JsonReader): ReqCheckVerifyStatus? {
        var appToken: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var oS: Int? = null
        // Records that the OS key was seen, because oS alone cannot tell "absent" from "null".
        var oSSet = false
        var oSVersion: String? = null
        var sessionID: String? = null
        // Plays the same role as oSSet, for SessionID.
        var sessionIDSet = false
        var timestamp: String? = null
        var uUID: String? = null
        var vers: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their value, so extra server or
                    // client fields never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A duplicate AppToken key simply replaces the earlier value.
                    appToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "AppToken",
                        "AppToken",
                        reader
                    )
                }
                1 -> {
                    appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "AppName",
                        "AppName",
                        reader
                    )
                }
                2 -> {
                    deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "DeviceInfo",
                        "DeviceInfo",
                        reader
                    )
                }
                3 -> {
                    isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "IsSimulator",
                        "IsSimulator",
                        reader
                    )
                }
                4 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "Language",
                        "Language",
                        reader
                    )
                }
                5 -> {
                    // Null is allowed here, unlike the other integer key, IsSimulator.
                    oS = nullableIntAdapter.fromJson(reader)
                    oSSet = true
                }
                6 -> {
                    oSVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "OSVersion",
                        "OSVersion",
                        reader
                    )
                }
                7 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionIDSet = true
                }
                8 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "Timestamp",
                        "Timestamp",
                        reader
                    )
                }
                9 -> {
                    uUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "UUID",
                        "UUID",
                        reader
                    )
                }
                10 -> {
                    vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "Vers",
                        "Vers",
                        reader
                    )
                }
            }
        }
        // Closes the object before the required-key check, so a structural error surfaces before a
        // missing-property error.
        reader.endObject()
        // AppToken is the only constructor argument. Its absence throws here, before any optional
        // property is touched.
        val result = ReqCheckVerifyStatus(
            appToken ?: throw Util.missingProperty("AppToken", "AppToken", reader)
        )
        // Absent non-null fields keep their defaults; nullable ones are only set when present
        result.appName = appName ?: result.appName
        result.deviceInfo = deviceInfo ?: result.deviceInfo
        result.isSimulator = isSimulator ?: result.isSimulator
        result.language = language ?: result.language
        // Applying OS only when present means `"OS": null` clears the value while an omitted key
        // keeps the constructed one.
        if (oSSet) {
            result.os = oS
        }
        result.osVersion = oSVersion ?: result.osVersion
        // SessionID follows the same present-versus-absent rule as OS.
        if (sessionIDSet) {
            result.sessionID = sessionID
        }
        result.timestamp = timestamp ?: result.timestamp
        result.uuid = uUID ?: result.uuid
        result.vers = vers ?: result.vers
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqCheckVerifyStatus?) {
        JniLib1708582744.cV(this, writer, value, 1038)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1039) as String
    }
}
