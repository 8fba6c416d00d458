/*
 * Parses a JSON object into a ReqReleaseDevice, with AppToken as the only constructor parameter.
 * fromJson reads the keys in one pass into locals and tracks AppToken's presence in bit 0 of mask.
 * It tracks the nullable OS and SessionID with separate seen flags. The mask then decides between
 * calling the constructor directly and using a reflectively found defaults constructor that is
 * cached in constructorRef. The other properties are copied onto the result only when they were
 * present. toJson and toString pass their arguments to an external static call.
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

class ReqReleaseDeviceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqReleaseDevice>() {
    /**
     * The index of each name must match its when branch in fromJson: AppToken is 0 and Vers is 10.
     * Inserting a key shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AppToken", "AppName",
            "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp",
            "UUID", "Vers")

    /**
     * This adapter is reused for all non-null String keys; AppToken is simply the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "AppToken")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "IsSimulator")

    /**
     * A boxed Integer adapter, so a JSON null for OS can reach the property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "SessionID")

    /**
     * This is filled on the first fromJson call that lacks AppToken and reused afterwards. A race
     * only repeats the lookup and stores an equal Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ReqReleaseDevice>? = null

    override fun fromJson(reader: JsonReader): ReqReleaseDevice {
        reader.beginObject()
        // Starts with all bits set; only bit 0, for AppToken, is ever cleared.
        var mask = -1
        var AppToken: String? = null
        var AppName: String? = null
        var DeviceInfo: String? = null
        var IsSimulator: Int? = null
        var Language: String? = null
        var OS: Int? = null
        // Presence flags separate "key sent as null" from "key missing", which a null check alone
        // cannot do for these two nullable properties.
        var OSSet = 0
        var OSVersion: String? = null
        var SessionID: String? = null
        var SessionIDSet = 0
        var Timestamp: String? = null
        var UUID: String? = null
        var Vers: String? = null
        while (reader.hasNext()) {
            // Duplicate keys overwrite earlier values, because each match simply reassigns its
            // local.
            when (reader.selectName(this.options)) {
                0 -> {
                    // Bit 0 is cleared only after a non-null value is stored, which makes the
                    // later cast of AppToken sound.
                    AppToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("AppToken", "AppToken", reader)
                    mask = mask and (1.inv())
                }
                1 -> AppName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("AppName", "AppName", reader)
                2 -> DeviceInfo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                3 -> IsSimulator = intAdapter.fromJson(reader) ?: throw unexpectedNull("IsSimulator", "IsSimulator", reader)
                4 -> Language = stringAdapter.fromJson(reader) ?: throw unexpectedNull("Language", "Language", reader)
                5 -> {
                    OS = nullableIntAdapter.fromJson(reader)
                    OSSet = 1
                }
                6 -> OSVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("OSVersion", "OSVersion", reader)
                7 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    SessionIDSet = 1
                }
                8 -> Timestamp = stringAdapter.fromJson(reader) ?: throw unexpectedNull("Timestamp", "Timestamp", reader)
                9 -> UUID = stringAdapter.fromJson(reader) ?: throw unexpectedNull("UUID", "UUID", reader)
                10 -> Vers = stringAdapter.fromJson(reader) ?: throw unexpectedNull("Vers", "Vers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is all bits except bit 0, reached only when AppToken was read. Example:
        // {"AppName":"x"} leaves mask at -1, so the reflective path supplies AppToken's default.
        val result = if (mask == 0xfffffffe.toInt()) {
            // All parameters with reified types are provided so we can use the
            // no-reflection constructor
            ReqReleaseDevice(
                    AppToken = AppToken as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor. This constructor accepts a
            // mask and a suffix argument of DefaultConstructorMarker at the end
            val localConstructor = this.constructorRef ?: ReqReleaseDevice::class.java
                .getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Arguments follow the defaults-constructor layout: AppToken, the mask, and null for
            // the marker parameter.
            localConstructor.newInstance(
                    AppToken,
                    mask,
                    /* DefaultConstructorMarker */ null
            )
        }
        // A missing non-null key leaves the constructed object's value in place instead of
        // overwriting it with null.
        result.AppName = if (AppName != null) AppName else result.AppName
        result.DeviceInfo =
                if (DeviceInfo != null) DeviceInfo else result.DeviceInfo
        result.IsSimulator =
                if (IsSimulator != null) IsSimulator else result.IsSimulator
        result.Language = if (Language != null) Language else result.Language
        result.OS = if (OSSet != 0) OS else result.OS
        result.OSVersion =
                if (OSVersion != null) OSVersion else result.OSVersion
        // {"SessionID": null} clears SessionID, while omitting the key keeps its constructed
        // value.
        result.SessionID =
                if (SessionIDSet != 0) SessionID else result.SessionID
        result.Timestamp =
                if (Timestamp != null) Timestamp else result.Timestamp
        result.UUID = if (UUID != null) UUID else result.UUID
        result.Vers = if (Vers != null) Vers else result.Vers
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqReleaseDevice?) {
        // The writer and value are forwarded with a fixed integer; this class does not build the
        // output itself.
        JniLib1708582744.cV(this, writer, value, 1230)
    }

    override fun toString(): String {
        // The external result is cast to String and throws ClassCastException if it is anything
        // else.
        return JniLib1708582744.cL(this, 1231) as String
    }
}
