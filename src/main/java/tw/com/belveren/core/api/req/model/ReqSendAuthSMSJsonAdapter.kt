/*
 * Builds a ReqSendAuthSMS from a JSON object with Moshi. Each key is matched against a fixed name
 * table, and its value is decoded through one of five delegate adapters that are created once from
 * the Moshi instance passed in. Only CellPhone and SMSAuthType reach the constructor; every other
 * value read is assigned onto the new object afterwards. AppToken, FamiMember, Idno, OS and
 * SessionID accept JSON null and are copied only when their key appeared, while the other keys
 * reject null and keep the object's current value when absent. Writing and toString are handed to
 * JniLib1708582744 with a fixed integer argument each.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqSendAuthSMSJsonAdapter(moshi: Moshi) : JsonAdapter<ReqSendAuthSMS>() {

    /**
     * selectName returns the position of the matched name in this list, and the when branches in
     * fromJson are numbered to match. Inserting a name in the middle would shift every later
     * branch onto the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("CellPhone", "SMSAuthType", "AppToken",
        "FamiMember", "Idno", "IsResend", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion",
        "SessionID", "Timestamp", "UUID", "Vers")
    /**
     * Non-null String delegate shared by CellPhone, AppName, DeviceInfo, Language, OSVersion,
     * Timestamp, UUID and Vers, even though its name argument is CellPhone.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "CellPhone")
    /**
     * Int::class.java is the primitive int type, so this delegate is for non-null numbers;
     * SMSAuthType and IsSimulator both use it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "SMSAuthType")
    /**
     * Nullable String delegate shared by AppToken, FamiMember, Idno and SessionID.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "AppToken")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "IsResend")
    /**
     * javaObjectType gives the boxed Integer, so a JSON null for OS decodes to null instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    override fun fromJson(reader: JsonReader): ReqSendAuthSMS {
        // Nullable properties are only applied when they were present in the JSON
        var appTokenSet = false
        var famiMemberSet = false
        var idnoSet = false
        var sessionIdSet = false
        var osSet = false
        reader.beginObject()
        // Every local starts as null so that a required key that never appeared can be told apart
        // after the loop.
        var cellPhone: String? = null
        var smsAuthType: Int? = null
        var appToken: String? = null
        var famiMember: String? = null
        var idno: String? = null
        var isResend: Boolean? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        var osVersion: String? = null
        var sessionId: String? = null
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once, so an explicit null is never mistaken for a
                    // missing key.
                    val it = stringAdapter.fromJson(reader)
                    if (it != null) {
                        cellPhone = it
                    } else {
                        throw Util.unexpectedNull("CellPhone", "CellPhone", reader)
                    }
                }
                1 -> {
                    val it = intAdapter.fromJson(reader)
                    if (it != null) {
                        smsAuthType = it
                    } else {
                        throw Util.unexpectedNull("SMSAuthType", "SMSAuthType", reader)
                    }
                }
                2 -> {
                    // For these keys JSON null is a real value: {"AppToken":null} leaves appToken
                    // null but sets appTokenSet, so the later assignment overwrites AppToken with
                    // null.
                    val it = nullableStringAdapter.fromJson(reader)
                    appToken = it
                    appTokenSet = true
                }
                3 -> {
                    val it = nullableStringAdapter.fromJson(reader)
                    famiMember = it
                    famiMemberSet = true
                }
                4 -> {
                    val it = nullableStringAdapter.fromJson(reader)
                    idno = it
                    idnoSet = true
                }
                5 -> {
                    // IsResend is optional overall, but when present it must be a non-null
                    // boolean.
                    val it = booleanAdapter.fromJson(reader)
                    if (it != null) {
                        isResend = it
                    } else {
                        throw Util.unexpectedNull("IsResend", "IsResend", reader)
                    }
                }
                6 -> {
                    val it = stringAdapter.fromJson(reader)
                    if (it != null) {
                        appName = it
                    } else {
                        throw Util.unexpectedNull("AppName", "AppName", reader)
                    }
                }
                7 -> {
                    val it = stringAdapter.fromJson(reader)
                    if (it != null) {
                        deviceInfo = it
                    } else {
                        throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                    }
                }
                8 -> {
                    val it = intAdapter.fromJson(reader)
                    if (it != null) {
                        isSimulator = it
                    } else {
                        throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                    }
                }
                9 -> {
                    val it = stringAdapter.fromJson(reader)
                    if (it != null) {
                        language = it
                    } else {
                        throw Util.unexpectedNull("Language", "Language", reader)
                    }
                }
                10 -> {
                    // OS is nullable, so osSet rather than a null check records that the key was
                    // seen.
                    val it = nullableIntAdapter.fromJson(reader)
                    os = it
                    osSet = true
                }
                11 -> {
                    val it = stringAdapter.fromJson(reader)
                    if (it != null) {
                        osVersion = it
                    } else {
                        throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                    }
                }
                12 -> {
                    val it = nullableStringAdapter.fromJson(reader)
                    sessionId = it
                    sessionIdSet = true
                }
                13 -> {
                    val it = stringAdapter.fromJson(reader)
                    if (it != null) {
                        timestamp = it
                    } else {
                        throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                    }
                }
                14 -> {
                    val it = stringAdapter.fromJson(reader)
                    if (it != null) {
                        uuid = it
                    } else {
                        throw Util.unexpectedNull("UUID", "UUID", reader)
                    }
                }
                15 -> {
                    val it = stringAdapter.fromJson(reader)
                    if (it != null) {
                        vers = it
                    } else {
                        throw Util.unexpectedNull("Vers", "Vers", reader)
                    }
                }
                -1 -> {
                    // On an unknown key selectName returns -1 without consuming the name, so both
                    // the name and its value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only CellPhone and SMSAuthType are mandatory; for example {"SMSAuthType":1} fails here
        // because CellPhone never appeared.
        val cellPhoneResult = cellPhone ?: throw Util.missingProperty("CellPhone", "CellPhone", reader)

        val smsAuthTypeResult = smsAuthType ?: throw Util.missingProperty("SMSAuthType", "SMSAuthType", reader)

        // The object is built first so that the defaults it holds for the remaining properties can
        // be kept when their keys are absent.
        val result = ReqSendAuthSMS(cellPhoneResult, smsAuthTypeResult)
        result.apply {
            if (appTokenSet) {
                this.AppToken = appToken
            }
            if (famiMemberSet) {
                this.FamiMember = famiMember
            }
            if (idnoSet) {
                this.Idno = idno
            }
            // The elvis fallback keeps the value already on the object when the key was absent,
            // because a present key can never leave this local null.
            this.IsResend = isResend ?: this.IsResend
            this.AppName = appName ?: this.AppName
            this.DeviceInfo = deviceInfo ?: this.DeviceInfo
            this.IsSimulator = isSimulator ?: this.IsSimulator
            this.Language = language ?: this.Language
            // For example {"OS":null} sets OS to null, while JSON without an OS key leaves OS
            // unchanged.
            if (osSet) {
                this.OS = os
            }
            this.OSVersion = osVersion ?: this.OSVersion
            if (sessionIdSet) {
                this.SessionID = sessionId
            }
            this.Timestamp = timestamp ?: this.Timestamp
            this.UUID = uuid ?: this.UUID
            this.Vers = vers ?: this.Vers
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqSendAuthSMS?) {
        // Serialization is passed to JniLib1708582744.cV along with this adapter, the writer, the
        // value and a constant argument.
        JniLib1708582744.cV(this, writer, value, 1269)
    }

    /**
     * The string is obtained from JniLib1708582744.cL and cast to String, so the cast fails if cL
     * returns anything else.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1270) as String
}
