/*
 * Turns a JSON object into a ReqCheckVerifyCode for Moshi. fromJson reads the object one key at a
 * time, matches each key against `options` by position and parses the value with one of five
 * shared delegate adapters, keeping each result in a local variable. After the object closes, it
 * builds the instance from the five constructor values. It then writes the other properties only
 * when their keys appeared. Keys not in `options` are skipped. Writing and toString go through
 * JniLib1708582744 calls.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqCheckVerifyCodeJsonAdapter(moshi: Moshi) : JsonAdapter<ReqCheckVerifyCode?>() {
    /**
     * Each name's position in this list is the case number that fromJson's `when` switches on.
     * Reordering or inserting a name shifts every later case, so the branches must be renumbered
     * to match. selectName returns -1 for any key not listed here.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "BirthDay",
            "BankAccount",
            "VerifyCode",
            "VerifyImgID",
            "BankAuthType",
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
     * One instance serves every non-null string key, not only BirthDay.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "BirthDay")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "VerifyImgID")

    /**
     * Used only for IsSimulator; OS has its own boxed adapter below.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "IsSimulator")

    /**
     * Uses the boxed Integer type so that a JSON null can come back as a Kotlin null, which the OS
     * branch keeps.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    /**
     * A separate adapter because SessionID is the one string key whose null is kept rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "SessionID")

    /**
     * Each recognised key overwrites its local, so if a key appears twice the last value wins. A
     * null for any key other than OS or SessionID throws unexpectedNull at that key. Example:
     * `{"BirthDay":"x","BankAccount":"y","VerifyCode":"z","VerifyImgID":5,"BankAuthType":"a","OS":null}`
     * yields an instance whose os is null, and every other property is left as constructed.
     */
    override fun fromJson(reader: JsonReader): ReqCheckVerifyCode? {
        var birthDay: String? = null
        var bankAccount: String? = null
        var verifyCode: String? = null
        var verifyImgID: Long? = null
        var bankAuthType: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var oS: Int? = null
        // Without this flag, an explicit `"OS": null` would look the same as a missing key,
        // because oS is null in both cases.
        var oSSet = false
        var oSVersion: String? = null
        var sessionID: String? = null
        var sessionIDSet = false
        var timestamp: String? = null
        var uUID: String? = null
        var vers: String? = null
        // The reader must be positioned at an object start, otherwise beginObject throws.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed, so that the next
                    // hasNext/selectName starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Explicit JSON null is rejected here, so a missing key and a null key give
                    // different errors.
                    birthDay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "BirthDay",
                        "BirthDay",
                        reader
                    )
                }
                1 -> {
                    bankAccount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "BankAccount",
                        "BankAccount",
                        reader
                    )
                }
                2 -> {
                    verifyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "VerifyCode",
                        "VerifyCode",
                        reader
                    )
                }
                3 -> {
                    verifyImgID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "VerifyImgID",
                        "VerifyImgID",
                        reader
                    )
                }
                4 -> {
                    bankAuthType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "BankAuthType",
                        "BankAuthType",
                        reader
                    )
                }
                5 -> {
                    appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "AppName",
                        "AppName",
                        reader
                    )
                }
                6 -> {
                    deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "DeviceInfo",
                        "DeviceInfo",
                        reader
                    )
                }
                7 -> {
                    isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "IsSimulator",
                        "IsSimulator",
                        reader
                    )
                }
                8 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "Language",
                        "Language",
                        reader
                    )
                }
                9 -> {
                    // No null check: a null value is accepted and marked as present.
                    oS = nullableIntAdapter.fromJson(reader)
                    oSSet = true
                }
                10 -> {
                    oSVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "OSVersion",
                        "OSVersion",
                        reader
                    )
                }
                11 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionIDSet = true
                }
                12 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "Timestamp",
                        "Timestamp",
                        reader
                    )
                }
                13 -> {
                    uUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "UUID",
                        "UUID",
                        reader
                    )
                }
                14 -> {
                    vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "Vers",
                        "Vers",
                        reader
                    )
                }
            }
        }
        // Must pair with beginObject; this consumes the closing brace before the instance is
        // built.
        reader.endObject()
        // The five constructor values are checked in argument order, and the first absent one
        // throws missingProperty. If BirthDay is present but both BankAccount and VerifyCode are
        // missing, the error names BankAccount.
        val result = ReqCheckVerifyCode(
            birthDay ?: throw Util.missingProperty("BirthDay", "BirthDay", reader),
            bankAccount ?: throw Util.missingProperty("BankAccount", "BankAccount", reader),
            verifyCode ?: throw Util.missingProperty("VerifyCode", "VerifyCode", reader),
            verifyImgID ?: throw Util.missingProperty("VerifyImgID", "VerifyImgID", reader),
            bankAuthType ?: throw Util.missingProperty("BankAuthType", "BankAuthType", reader)
        )
        // Absent non-null fields keep their defaults; nullable ones are only set when present
        result.appName = appName ?: result.appName
        result.deviceInfo = deviceInfo ?: result.deviceInfo
        result.isSimulator = isSimulator ?: result.isSimulator
        result.language = language ?: result.language
        // Only a present key changes os, so an absent OS keeps the constructed value while `"OS":
        // null` clears it.
        if (oSSet) {
            result.os = oS
        }
        result.osVersion = oSVersion ?: result.osVersion
        // Same present-versus-absent rule as OS, applied to SessionID.
        if (sessionIDSet) {
            result.sessionID = sessionID
        }
        result.timestamp = timestamp ?: result.timestamp
        result.uuid = uUID ?: result.uuid
        result.vers = vers ?: result.vers
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqCheckVerifyCode?) {
        JniLib1708582744.cV(this, writer, value, 1033)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1034) as String
    }
}
