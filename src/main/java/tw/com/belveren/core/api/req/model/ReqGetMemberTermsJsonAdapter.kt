/*
 * Moshi JSON adapter for ReqGetMemberTerms. It reads the two constructor values TermsType and
 * TermsMethod plus ten further fields, tracking the two constructor values in a two-bit mask. When
 * both are present the primary constructor is used directly; otherwise a reflectively found
 * defaults constructor, cached after first use, fills in the declared defaults of 0. The other
 * fields are assigned after construction, and toJson writes all twelve keys back in table order.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for ReqGetMemberTerms
 */
class ReqGetMemberTermsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqGetMemberTerms>() {

    /**
     * Indices 0 and 1 are the constructor parameters and map to mask bits 0 and 1; the rest follow
     * in the same order as the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "TermsType",
        "TermsMethod",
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
     * One primitive int adapter serves TermsType, TermsMethod and IsSimulator, none of which
     * accept JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "TermsType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "AppName")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")

    /**
     * Holds the defaults constructor once found, so getDeclaredConstructor runs only on the first
     * call that lacks a constructor key.
     */
    @Volatile
    private var constructorRef: Constructor<ReqGetMemberTerms>? = null

    override fun fromJson(reader: JsonReader): ReqGetMemberTerms {
        // Bit 0 tracks TermsType and bit 1 tracks TermsMethod; each is cleared when its key is
        // read.
        var mask = -1
        // Starting values of 0 go to the defaults constructor for absent keys, but there the set
        // mask bit makes it use the declared default instead.
        var termsType = 0
        var termsMethod = 0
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
        var osSet = false
        var sessionIdSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null makes the elvis throw an unexpected-null error rather than store
                    // a value.
                    termsType = intAdapter.fromJson(reader) ?: 
                        throw Util.unexpectedNull("TermsType", "TermsType", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    termsMethod = intAdapter.fromJson(reader) ?: 
                        throw Util.unexpectedNull("TermsMethod", "TermsMethod", reader)
                    // 2.inv() clears bit 1: with both keys read, -1 becomes -2 and then -4.
                    mask = mask and 2.inv()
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
                    // JSON null is accepted here, and osSet records that the key was present.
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
                    sessionId = nullableStringAdapter.fromJson(reader)
                    sessionIdSet = true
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
                    // Unmatched keys are consumed and dropped, so extra fields in the JSON do not
                    // cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 means both constructor values arrived. If only TermsMethod is sent, the mask is -1
        // and 2.inv() giving -3, so the reflective path runs with bit 0 set and TermsType takes
        // its default.
        val result: ReqGetMemberTerms = if (mask == -4) {
            // All constructor parameters read, use primary constructor
            ReqGetMemberTerms(termsType, termsMethod)
        } else {
            // Some fields missing, use constructor with defaults
            val constructor = constructorRef ?: ReqGetMemberTerms::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Passes both values, the mask, and null for the constructor marker, in the parameter
            // order looked up above.
            constructor.newInstance(termsType, termsMethod, mask, null)
        }

        // Set remaining properties
        result.AppName = appName ?: result.AppName
        // These fields are set after construction; an absent key yields null here, and the elvis
        // then keeps the existing value.
        result.DeviceInfo = deviceInfo ?: result.DeviceInfo
        result.IsSimulator = isSimulator ?: result.IsSimulator
        result.Language = language ?: result.Language
        // Only a present key overwrites, so an explicit null clears OS while a missing key leaves
        // it as constructed.
        if (osSet) result.OS = os
        result.OSVersion = osVersion ?: result.OSVersion
        if (sessionIdSet) result.SessionID = sessionId
        result.Timestamp = timestamp ?: result.Timestamp
        result.UUID = uuid ?: result.UUID
        result.Vers = vers ?: result.Vers

        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqGetMemberTerms?) {
        // A null value is rejected with IllegalArgumentException; callers wanting JSON null must
        // wrap the adapter with nullSafe().
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("TermsType")
        // Both constructor values are always written as plain numbers, including the default 0.
        intAdapter.toJson(writer, value.TermsType)
        writer.name("TermsMethod")
        intAdapter.toJson(writer, value.TermsMethod)
        writer.name("AppName")
        stringAdapter.toJson(writer, value.AppName)
        writer.name("DeviceInfo")
        stringAdapter.toJson(writer, value.DeviceInfo)
        writer.name("IsSimulator")
        intAdapter.toJson(writer, value.IsSimulator)
        writer.name("Language")
        stringAdapter.toJson(writer, value.Language)
        writer.name("OS")
        nullableIntAdapter.toJson(writer, value.OS)
        writer.name("OSVersion")
        stringAdapter.toJson(writer, value.OSVersion)
        writer.name("SessionID")
        // By Moshi's default a null SessionID drops the pair from the output unless the writer
        // serializes nulls.
        nullableStringAdapter.toJson(writer, value.SessionID)
        writer.name("Timestamp")
        stringAdapter.toJson(writer, value.Timestamp)
        writer.name("UUID")
        stringAdapter.toJson(writer, value.UUID)
        writer.name("Vers")
        stringAdapter.toJson(writer, value.Vers)
        writer.endObject()
    }

    /**
     * Identifies this adapter in logs and Moshi error text.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ReqGetMemberTerms)"
}
