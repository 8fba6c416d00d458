/*
 * Reads a ReqSecurityPwdCheck from a JSON object. Keys are matched by position against a fixed
 * list, and values pass through four shared adapters into nullable locals. Once the object closes,
 * the required SecPwd and Idno build the instance, and the properties it inherits from BaseRequest
 * are overwritten only when their keys were present. Non-null fields reject JSON null as soon as
 * they are read. Output and toString are delegated to JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqSecurityPwdCheckJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReqSecurityPwdCheck>() {

    /**
     * The branch numbers in fromJson depend on this order; "SessionID" is at position 8 and is
     * handled by branch 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SecPwd", "Idno", "AppName",
        "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp",
        "UUID", "Vers")

    /**
     * This adapter serves SecPwd, Idno and every other non-null String field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "SecPwd")

    /**
     * IsSimulator is the only user of this primitive Int adapter here.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "IsSimulator")

    /**
     * The boxed type allows an explicit null for OS.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "SessionID")

    /**
     * If a key repeats, it is read again and the last value wins.
     */
    override fun fromJson(reader: JsonReader): ReqSecurityPwdCheck {
        // SecPwd and Idno stay null until their keys are read, and null after the loop means the
        // key was absent.
        var secPwd: String? = null
        var idno: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        var osSet = false
        var osVersion: String? = null
        var sessionID: String? = null
        // A null sessionID alone cannot tell an explicit null from an absent key, which is why
        // this flag exists.
        var sessionIDSet = false
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    secPwd = stringAdapter.fromJson(reader)
                    // {"SecPwd":null} throws unexpectedNull here, before the rest of the object is
                    // read.
                    if (secPwd == null) {
                        throw Util.unexpectedNull("SecPwd", "SecPwd", reader)
                    }
                }

                1 -> {
                    idno = stringAdapter.fromJson(reader)
                    if (idno == null) {
                        throw Util.unexpectedNull("Idno", "Idno", reader)
                    }
                }

                2 -> {
                    appName = stringAdapter.fromJson(reader)
                    if (appName == null) {
                        throw Util.unexpectedNull("AppName", "AppName", reader)
                    }
                }

                3 -> {
                    deviceInfo = stringAdapter.fromJson(reader)
                    if (deviceInfo == null) {
                        throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                    }
                }

                4 -> {
                    isSimulator = intAdapter.fromJson(reader)
                    if (isSimulator == null) {
                        throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                    }
                }

                5 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("Language", "Language", reader)
                    }
                }

                6 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    osSet = true
                }

                7 -> {
                    osVersion = stringAdapter.fromJson(reader)
                    if (osVersion == null) {
                        throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                    }
                }

                8 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionIDSet = true
                }

                9 -> {
                    timestamp = stringAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                    }
                }

                10 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull("UUID", "UUID", reader)
                    }
                }

                11 -> {
                    vers = stringAdapter.fromJson(reader)
                    if (vers == null) {
                        throw Util.unexpectedNull("Vers", "Vers", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both constructor arguments must be present; {"SecPwd":"x"} passes this check and then
        // fails on Idno.
        if (secPwd == null) {
            throw Util.missingProperty("SecPwd", "SecPwd", reader)
        }
        if (idno == null) {
            throw Util.missingProperty("Idno", "Idno", reader)
        }
        // Construction must come first, because the fallbacks below read the values the new
        // instance already holds.
        return ReqSecurityPwdCheck(secPwd, idno).apply {
            this.AppName = appName ?: this.AppName
            this.DeviceInfo = deviceInfo ?: this.DeviceInfo
            this.IsSimulator = isSimulator ?: this.IsSimulator
            this.Language = language ?: this.Language
            // Setting osSet copies OS even when it is null, so {"OS":null} clears OS, while an
            // absent key keeps the inherited value.
            if (osSet) {
                this.OS = os
            }
            this.OSVersion = osVersion ?: this.OSVersion
            if (sessionIDSet) {
                this.SessionID = sessionID
            }
            // For Timestamp, a JSON value replaces the default, and an absent key leaves it
            // unchanged.
            this.Timestamp = timestamp ?: this.Timestamp
            this.UUID = uuid ?: this.UUID
            this.Vers = vers ?: this.Vers
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReqSecurityPwdCheck?) {
        // Writing is delegated to JniLib1708582744.cV with this adapter, the writer, the value and
        // the integer 1267.
        return JniLib1708582744.cV(this, writer, value_, 1267)
    }

    override fun toString(): String {
        // The Any returned by cL is cast to String.
        return JniLib1708582744.cL(this, 1268) as String
    }
}
