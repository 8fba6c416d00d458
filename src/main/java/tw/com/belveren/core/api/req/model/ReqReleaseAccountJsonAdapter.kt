/*
 * Parses a JSON object into a ReqReleaseAccount using Moshi's streaming reader. fromJson walks the
 * keys once and matches each one against the options table by index. It holds each value in a
 * local and clears a bit in mask when it sees either of the two constructor parameters. After the
 * object closes, mask picks either a direct constructor call or a cached reflective one. The
 * remaining properties are then set on the new object only where the input supplied them. toJson
 * and toString pass their arguments to an external static call.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ReqReleaseAccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqReleaseAccount>() {
    /**
     * The order of these keys fixes the index that selectName returns, so it must stay in step
     * with the when branches in fromJson: FamiMember is 0 and Vers is 11. Matching is by exact
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("FamiMember", "AppToken",
            "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID",
            "Timestamp", "UUID", "Vers")

    /**
     * A single adapter is shared by every non-null String key, not only FamiMember.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "FamiMember")

    /**
     * IsSimulator is read as a plain int; a JSON null for it ends in unexpectedNull in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "IsSimulator")

    /**
     * Boxed Int adapter, because OS may legitimately be null in the input.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "SessionID")

    @Volatile
    private var constructorRef: Constructor<ReqReleaseAccount>? = null

    override fun fromJson(reader: JsonReader): ReqReleaseAccount {
        reader.beginObject()
        // Every bit starts set. Bit 0 is cleared when FamiMember is read and bit 1 when AppToken
        // is read. A bit still set later tells the defaults constructor to use that parameter's
        // default.
        var mask = -1
        var FamiMember: String? = null
        var AppToken: String? = null
        var AppName: String? = null
        var DeviceInfo: String? = null
        var IsSimulator: Int? = null
        var Language: String? = null
        var OS: Int? = null
        // OS and SessionID accept JSON null, so a separate flag records that the key appeared.
        // This lets an explicit null overwrite the property, while an absent key leaves the
        // constructed value.
        var OSSet = 0
        var OSVersion: String? = null
        var SessionID: String? = null
        var SessionIDSet = 0
        var Timestamp: String? = null
        var UUID: String? = null
        var Vers: String? = null
        while (reader.hasNext()) {
            // A repeated key runs its branch again, so the last value wins.
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for a non-null property throws here, naming the property and the
                    // JSON key, before any object is built.
                    FamiMember = stringAdapter.fromJson(reader) ?: throw unexpectedNull("FamiMember", "FamiMember", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    AppToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("AppToken", "AppToken", reader)
                    mask = mask and (2.inv())
                }
                2 -> AppName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("AppName", "AppName", reader)
                3 -> DeviceInfo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                4 -> IsSimulator = intAdapter.fromJson(reader) ?: throw unexpectedNull("IsSimulator", "IsSimulator", reader)
                5 -> Language = stringAdapter.fromJson(reader) ?: throw unexpectedNull("Language", "Language", reader)
                6 -> {
                    OS = nullableIntAdapter.fromJson(reader)
                    OSSet = 1
                }
                7 -> OSVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("OSVersion", "OSVersion", reader)
                8 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    SessionIDSet = 1
                }
                9 -> Timestamp = stringAdapter.fromJson(reader) ?: throw unexpectedNull("Timestamp", "Timestamp", reader)
                10 -> UUID = stringAdapter.fromJson(reader) ?: throw unexpectedNull("UUID", "UUID", reader)
                11 -> Vers = stringAdapter.fromJson(reader) ?: throw unexpectedNull("Vers", "Vers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has every bit set except the two lowest, which means both FamiMember and
        // AppToken were read. The casts cannot fail, because each bit is cleared only after a
        // non-null assignment. Example: input with only FamiMember leaves mask at 0xfffffffe, so
        // bit 1 stays set and the reflective path runs.
        val result = if (mask == 0xfffffffc.toInt()) {
            // All parameters with reified types are provided so we can use the
            // no-reflection constructor
            ReqReleaseAccount(
                    FamiMember = FamiMember as String,
                    AppToken = AppToken as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor. This constructor accepts a
            // mask and a suffix argument of DefaultConstructorMarker at the end
            val localConstructor = this.constructorRef ?: ReqReleaseAccount::class.java
                .getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Kotlin's defaults constructor takes the explicit arguments, then the mask, then a
            // null marker. A null AppToken passed here is replaced by that parameter's default,
            // because its mask bit is set.
            localConstructor.newInstance(
                    FamiMember,
                    AppToken,
                    mask,
                    /* DefaultConstructorMarker */ null
            )
        }
        // Properties outside the constructor are set after creation. A key absent from the input
        // keeps the value the constructed object already holds.
        result.AppName = if (AppName != null) AppName else result.AppName
        result.DeviceInfo =
                if (DeviceInfo != null) DeviceInfo else result.DeviceInfo
        result.IsSimulator =
                if (IsSimulator != null) IsSimulator else result.IsSimulator
        result.Language = if (Language != null) Language else result.Language
        // This uses the seen flag rather than a null check. {"OS": null} sets OS to null, while
        // omitting OS keeps its constructed value.
        result.OS = if (OSSet != 0) OS else result.OS
        result.OSVersion =
                if (OSVersion != null) OSVersion else result.OSVersion
        result.SessionID =
                if (SessionIDSet != 0) SessionID else result.SessionID
        result.Timestamp =
                if (Timestamp != null) Timestamp else result.Timestamp
        result.UUID = if (UUID != null) UUID else result.UUID
        result.Vers = if (Vers != null) Vers else result.Vers
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqReleaseAccount?) {
        // No state of this adapter is used here: the writer and value go straight to the external
        // static call, together with a fixed integer.
        JniLib1708582744.cV(this, writer, value, 1224)
    }

    override fun toString(): String {
        // The result is cast to String, so a non-String result fails with ClassCastException.
        return JniLib1708582744.cL(this, 1225) as String
    }
}
