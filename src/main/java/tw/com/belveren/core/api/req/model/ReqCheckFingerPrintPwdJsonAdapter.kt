/*
 * Reads a ReqCheckFingerPrintPwd from JSON with Moshi. fromJson collects every known key into
 * locals, checks the two required keys after the object closes, and then constructs the request.
 * AuthDesc has a default in the data class, so a bit mask records whether that key appeared. When
 * the key is absent, the object is built through Kotlin's synthetic default-argument constructor,
 * which is looked up by reflection once and cached in constructorRef. Inherited base-request
 * values are then copied on, and writing and toString are handed to JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReqCheckFingerPrintPwdJsonAdapter(moshi: Moshi) : JsonAdapter<ReqCheckFingerPrintPwd>() {

    @Volatile
    private var constructorRef: Constructor<ReqCheckFingerPrintPwd>? = null

    /**
     * The order of keys defines the selectName indices used by the when branches in fromJson;
     * AuthDesc is index 2 here, which matches its position as constructor parameter 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("FingerPrintPwd", "AuthType", "AuthDesc", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
                String::class.java,
                kotlin.collections.emptySet(), "FingerPrintPwd")

    /**
     * Built for the primitive int type and shared by AuthType and IsSimulator, so neither key
     * accepts a JSON null.
     */
    private  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "AuthType")

    /**
     * Serves AuthDesc and SessionID, the string keys that may hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "AuthDesc")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    override fun fromJson(reader: JsonReader): ReqCheckFingerPrintPwd {
        // mask0 starts as -1 with every bit set, which means each defaulted constructor parameter
        // takes its default until its key is read.
        var mask0 = -1
        var fingerPrintPwd: String? = null
        var authType: Int? = null
        var authDesc: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        var oSSet = false
        var osVersion: String? = null
        var sessionId: String? = null
        var sessionIdSet = false
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fingerPrintPwd =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "FingerPrintPwd",
                                "FingerPrintPwd", reader)
                1 -> authType =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "AuthType",
                                "AuthType", reader)
                // An explicit null for AuthDesc still counts as present, so null is passed in
                // place of the default.
                2 -> {
                    authDesc = nullableStringAdapter.fromJson(reader)
                    // AuthDesc is constructor parameter 2; clear its "use default" bit
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> appName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "AppName",
                                "AppName", reader)
                4 -> deviceInfo =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "DeviceInfo",
                                "DeviceInfo", reader)
                5 -> isSimulator =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "IsSimulator",
                                "IsSimulator", reader)
                6 -> language =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "Language",
                                "Language", reader)
                // OS and SessionID keep a separate flag so that an explicit null can be told apart
                // from an absent key.
                7 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    oSSet = true
                }
                8 -> osVersion =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "OSVersion",
                                "OSVersion", reader)
                9 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    sessionIdSet = true
                }
                10 -> timestamp =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "Timestamp",
                                "Timestamp", reader)
                11 -> uuid =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "UUID",
                                "UUID", reader)
                12 -> vers =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "Vers",
                                "Vers", reader)
                -1 -> {
                    // An unknown key, which selectName reports as -1, is skipped along with its
                    // whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only FingerPrintPwd and AuthType are required; each missing one raises missingProperty
        // after the whole object is consumed.
        if (fingerPrintPwd == null) throw Util.missingProperty(
                "FingerPrintPwd",
                "FingerPrintPwd", reader)
        if (authType == null) throw Util.missingProperty(
                "AuthType",
                "AuthType", reader)

        val reqBody: ReqCheckFingerPrintPwd
        // With bit 2 cleared, mask0 is 0xFFFFFFFB, which is -5, the same as (1 shl 2).inv(); this
        // means AuthDesc was read and the plain constructor can be called directly.
        if (mask0 == (1 shl 2).inv()) {
            reqBody = ReqCheckFingerPrintPwd(fingerPrintPwd, authType, authDesc)
        } else {
            // AuthDesc was absent: go through the synthetic constructor so its default value applies
            val localConstructor: Constructor<ReqCheckFingerPrintPwd> = this.constructorRef
                    ?: ReqCheckFingerPrintPwd::class.java.getDeclaredConstructor(
                            String::class.java, Int::class.javaPrimitiveType, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The arguments follow the synthetic constructor's shape: the three fields, then the
            // mask, then null for the marker parameter. Bit 2 set in the mask tells it to use
            // AuthDesc's default instead of the passed value.
            reqBody = localConstructor.newInstance(fingerPrintPwd, authType, authDesc, mask0, null)
        }

        // Base-request properties inherited from BaseRequest are set after construction. A JSON
        // null for any non-null key has already failed in the loop, so only absent keys are
        // skipped here.
        appName?.let { reqBody.AppName = it }
        deviceInfo?.let { reqBody.DeviceInfo = it }
        isSimulator?.let { reqBody.IsSimulator = it }
        language?.let { reqBody.Language = it }
        // OS and SessionID are written whenever their key appeared, even when its value was null.
        if (oSSet) reqBody.OS = os
        osVersion?.let { reqBody.OSVersion = it }
        if (sessionIdSet) reqBody.SessionID = sessionId
        timestamp?.let { reqBody.Timestamp = it }
        uuid?.let { reqBody.UUID = it }
        vers?.let { reqBody.Vers = it }
        return reqBody
    }

    override fun toJson(writer: JsonWriter, value: ReqCheckFingerPrintPwd?) {
        // JSON writing is delegated to JniLib1708582744.cV, and the adapter itself writes nothing.
        JniLib1708582744.cV(this, writer, value, 998)
    }


    override fun toString(): String = JniLib1708582744.cL(this, 999) as String
}
