/*
 * Reads a JSON object into a ReqCheckSecurityPwd. Each of the thirteen keys is matched by its
 * position in options and stored in a local variable; the object is then built from SecPwd,
 * AuthType and AuthDesc, and the other properties are assigned afterwards. A bitmask records
 * whether AuthDesc was seen, which decides between the plain constructor and a reflectively found
 * default-aware constructor cached in constructorRef. Writing and toString hand their work to
 * JniLib1708582744 with a fixed number.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReqCheckSecurityPwdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqCheckSecurityPwd>() {

    /**
     * Filled on the first decode that lacks AuthDesc and reused afterwards. Volatile makes a
     * stored constructor visible to other threads, though concurrent first calls may each do the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReqCheckSecurityPwd>? = null

    /**
     * The order here must match the when branches in fromJson, because selectName returns the
     * index of the matched name, or -1 for an unknown one.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "SecPwd", "AuthType", "AuthDesc", "AppName", "DeviceInfo", "IsSimulator",
        "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "SecPwd")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "AuthType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "AuthDesc")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null decodes to null instead of
     * failing as it would for intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    override fun fromJson(reader: JsonReader): ReqCheckSecurityPwd? {
        reader.beginObject()
        // Every bit starts set, meaning "use the constructor default". Seeing AuthDesc clears bit
        // 2 (value 4): -1 and 4.inv() gives -5.
        var mask = -1

        var secPwd: String? = null
        var authType: Int? = null
        var authDesc: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        var osSet = false
        var oSVersion: String? = null
        var sessionId: String? = null
        var sessionIdSet = false
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, with both the name and its value consumed so the
                    // reader stays in step.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a non-null field fails at once with the JSON and property names,
                // before the object is built.
                0 -> secPwd = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("SecPwd", "SecPwd", reader)

                1 -> authType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("AuthType", "AuthType", reader)

                2 -> {
                    authDesc = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> appName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("AppName", "AppName", reader)

                4 -> deviceInfo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)

                5 -> isSimulator = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)

                6 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Language", "Language", reader)

                7 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    // The flag separates an absent OS key from an explicit null, which a null
                    // check on os alone cannot do.
                    osSet = true
                }

                8 -> oSVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)

                9 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    sessionIdSet = true
                }

                10 -> timestamp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)

                11 -> uuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("UUID", "UUID", reader)

                12 -> vers = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Vers", "Vers", reader)
            }
        }
        reader.endObject()

        val result: ReqCheckSecurityPwd
        // -5 means every defaulted constructor parameter (only AuthDesc) was present
        if (mask == -5) {
            result = ReqCheckSecurityPwd(
                secPwd ?: throw Util.missingProperty("SecPwd", "SecPwd", reader),
                authType ?: throw Util.missingProperty("AuthType", "AuthType", reader),
                authDesc
            )
        } else {
            // Reached only when AuthDesc was absent. The extra Int is the mask and the last
            // parameter is the marker type, so the constructor default fills AuthDesc.
            val localConstructor: Constructor<ReqCheckSecurityPwd> = this.constructorRef
                ?: ReqCheckSecurityPwd::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // A missing SecPwd or AuthType throws here as in the other branch; the mask only
            // covers AuthDesc.
            result = localConstructor.newInstance(
                secPwd ?: throw Util.missingProperty("SecPwd", "SecPwd", reader),
                authType ?: throw Util.missingProperty("AuthType", "AuthType", reader),
                authDesc,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
        // For these properties a missing key keeps whatever value the object already holds after
        // construction, because the elvis falls back to the current value.
        result.AppName = appName ?: result.AppName
        result.DeviceInfo = deviceInfo ?: result.DeviceInfo
        result.IsSimulator = isSimulator ?: result.IsSimulator
        result.Language = language ?: result.Language
        // When the key was present, even a null value is written, replacing the existing OS.
        if (osSet) {
            result.OS = os
        }
        result.OSVersion = oSVersion ?: result.OSVersion
        if (sessionIdSet) {
            result.SessionID = sessionId
        }
        result.Timestamp = timestamp ?: result.Timestamp
        result.UUID = uuid ?: result.UUID
        result.Vers = vers ?: result.Vers
        return result
    }

    /**
     * Passes this adapter, the writer, the value and 1027 to JniLib1708582744.cV; nothing is
     * written here directly.
     */
    override fun toJson(writer: JsonWriter, value_: ReqCheckSecurityPwd?) {
        JniLib1708582744.cV(this, writer, value_, 1027)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1028) as String

}
