/*
 * Reads a ReqCheckAuthSMS from a JSON object with Moshi by matching each key against a fixed
 * option list and parsing its value with an adapter for that value's type. fromJson collects every
 * value in a local and then builds the object through one of two constructors, picked by whether
 * both FamiMember and AppToken appeared. It then copies the remaining request fields onto the
 * object as properties. Required keys fail on an explicit null as soon as they are read, and the
 * three required constructor values also fail when absent once the object ends. toJson and
 * toString only forward to calls on JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class ReqCheckAuthSMSJsonAdapter(moshi: Moshi) : JsonAdapter<ReqCheckAuthSMS>() {
    /**
     * Caches the reflected defaults constructor once the slow path has looked it up, and it is
     * volatile so other threads see the write. If two threads race on the first lookup, both look
     * it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ReqCheckAuthSMS>? = null

    /**
     * selectName returns the index of the matched key, and each when branch in fromJson is
     * numbered to match, so reordering or inserting a name here must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("CellPhone",
        "SMSAuthType", "AuthCode", "FamiMember", "AppToken", "AppName", "DeviceInfo",
        "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")

    /**
     * One adapter instance per value type is reused for every property of that type, not just for
     * CellPhone.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "CellPhone")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "SMSAuthType")

    /**
     * Accepts JSON null and is used for the keys whose null is kept: FamiMember, AppToken and
     * SessionID.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "FamiMember")

    /**
     * Boxed Int so that OS can be read as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "OS")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ReqCheckAuthSMS {
        // Cleared bits mark constructor parameters that were present; set bits take their defaults
        var mask0 = -1
        // Every local starts null, so after the loop null means the key was absent, because
        // required keys already reject an explicit null while being read.
        var cellPhone: String? = null
        var smsAuthType: Int? = null
        var authCode: String? = null
        var famiMember: String? = null
        var appToken: String? = null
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
        // OS and SessionID may be null, so these flags tell an explicit null, which is copied onto
        // the result, apart from an absent key, which leaves the property alone.
        var os_set = false
        var sessionID_set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // For an unknown key both the name and its whole value are consumed, so the
                    // next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here at once, while an absent CellPhone is caught later
                // by missingProperty.
                0 -> cellPhone = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("CellPhone", "CellPhone", reader)
                1 -> smsAuthType = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("SMSAuthType",
                        "SMSAuthType", reader)
                2 -> authCode = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("AuthCode", "AuthCode", reader)
                3 -> {
                    famiMember = this.nullableStringAdapter.fromJson(reader)
                    // Clears bit 3 (value 8) because FamiMember was supplied, even if as null, so
                    // the constructor must not substitute its default.
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    appToken = this.nullableStringAdapter.fromJson(reader)
                    // Clears bit 4 (value 16) for AppToken in the same way.
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> appName = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                6 -> deviceInfo = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("DeviceInfo",
                        "DeviceInfo", reader)
                7 -> isSimulator = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("IsSimulator",
                        "IsSimulator", reader)
                8 -> language = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Language", "Language", reader)
                9 -> {
                    OS = this.nullableIntAdapter.fromJson(reader)
                    os_set = true
                }
                10 -> OSVersion = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                11 -> {
                    sessionID = this.nullableStringAdapter.fromJson(reader)
                    sessionID_set = true
                }
                12 -> timestamp = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Timestamp",
                        "Timestamp", reader)
                13 -> uuid = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                14 -> vers = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Vers", "Vers", reader)
                else -> {
                }
            }
        }
        reader.endObject()
        val result: ReqCheckAuthSMS
        // -1 with bits 3 and 4 cleared is -1 - 8 - 16 = -25, so this branch runs only when both
        // FamiMember and AppToken were present and the plain five-argument constructor can take
        // every value as read.
        if (mask0 == -25) {
            result = ReqCheckAuthSMS(cellPhone
                ?: throw Util.missingProperty("CellPhone",
                    "CellPhone", reader), smsAuthType
                ?: throw Util.missingProperty("SMSAuthType",
                    "SMSAuthType", reader), authCode
                ?: throw Util.missingProperty("AuthCode", "AuthCode", reader), famiMember, appToken
            )
        } else {
            // In the other case the constructor with an extra int mask and marker parameter
            // applies defaults for the set bits. For example, if only FamiMember is present then
            // mask0 = -9, bit 4 is still set, and AppToken gets its declared default.
            val localConstructor: Constructor<ReqCheckAuthSMS> = this.constructorRef
                ?: ReqCheckAuthSMS::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            result = localConstructor.newInstance(cellPhone
                ?: throw Util.missingProperty("CellPhone",
                    "CellPhone", reader), smsAuthType
                ?: throw Util.missingProperty("SMSAuthType",
                    "SMSAuthType", reader), authCode
                ?: throw Util.missingProperty("AuthCode", "AuthCode", reader), famiMember, appToken,
                mask0, null
            )
        }
        // These properties are not constructor parameters, so they are assigned afterwards, and an
        // absent key keeps whatever value the object was constructed with.
        return result.apply { this.AppName = appName ?: this.AppName
            this.DeviceInfo = deviceInfo ?: this.DeviceInfo
            this.IsSimulator = isSimulator ?: this.IsSimulator
            this.Language = language ?: this.Language
            // Guarded by the flag instead of ?: so that a JSON null for OS does overwrite the
            // existing value.
            if(os_set) this.OS = OS
            this.OSVersion = OSVersion ?: this.OSVersion
            if(sessionID_set) this.SessionID = sessionID
            this.Timestamp = timestamp ?: this.Timestamp
            this.UUID = uuid ?: this.UUID
            this.Vers = vers ?: this.Vers
        }
    }

    override fun toJson(writer: JsonWriter, value: ReqCheckAuthSMS?) {
        JniLib1708582744.cV(this, writer, value, 982)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 983) as String
    }
}
