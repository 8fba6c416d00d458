/*
 * Converts ReqCheckGraphicLock to and from JSON with Moshi, covering its three constructor
 * parameters and the ten settable properties it inherits from BaseRequest. fromJson reads each
 * known key into a local. If AuthDesc was present, it builds the object through the primary
 * constructor. Otherwise it uses the Kotlin default-arguments constructor, found by reflection and
 * cached in constructorRef, and passes mask0 so AuthDesc takes its declared default. Both paths
 * then copy the inherited properties onto the new instance, so JSON only sets those whose key was
 * read, and toJson writes all thirteen keys in a fixed order.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReqCheckGraphicLockJsonAdapter(moshi: Moshi) : JsonAdapter<ReqCheckGraphicLock>() {
    /**
     * The when branches 0 to 12 in fromJson are the indexes selectName returns for this list, so
     * reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("GraphicPwd", "AuthType",
        "AuthDesc", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion",
        "SessionID", "Timestamp", "UUID", "Vers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "GraphicPwd")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "AuthType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "AuthDesc")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "OS")

    @Volatile
    private var constructorRef: Constructor<ReqCheckGraphicLock>? = null

    override fun fromJson(reader: JsonReader): ReqCheckGraphicLock {
        var GraphicPwd: String? = null
        var AuthType: Int? = null
        var AuthDesc: String? = null
        // Bits still set mark constructor parameters that take their default value.
        var mask0 = -1
        var AppName: String? = null
        var DeviceInfo: String? = null
        var IsSimulator: Int? = null
        var Language: String? = null
        var OS: Int? = null
        // OS_isset and SessionID_isset tell a key given as JSON null apart from an absent key,
        // since both leave the local null; only a present key overwrites the instance's value.
        var OS_isset = false
        var OSVersion: String? = null
        var SessionID: String? = null
        var SessionID_isset = false
        var Timestamp: String? = null
        var UUID: String? = null
        var Vers: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for a name not in
            // it.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required field given as JSON null fails here at once with unexpectedNull,
                // while a missing one is only caught after the loop by missingProperty.
                0 -> GraphicPwd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "GraphicPwd", "GraphicPwd", reader)
                1 -> AuthType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "AuthType", "AuthType", reader)
                2 -> {
                    AuthDesc = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2 (value 4) to record that AuthDesc, the third constructor
                    // parameter, was supplied even as null: -1 becomes 0xfffffffb; a repeated key
                    // clears the same bit again and its later value wins.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // Inherited non-null properties reject an explicit JSON null like the required
                // fields, but an absent key just keeps the value already on the instance.
                3 -> AppName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "AppName", "AppName", reader)
                4 -> DeviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "DeviceInfo", "DeviceInfo", reader)
                5 -> IsSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "IsSimulator", "IsSimulator", reader)
                6 -> Language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Language", "Language", reader)
                7 -> {
                    // OS accepts null, and the flag records that the key was present so that null
                    // can replace the existing value.
                    OS = nullableIntAdapter.fromJson(reader)
                    OS_isset = true
                }
                8 -> OSVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "OSVersion", "OSVersion", reader)
                9 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    SessionID_isset = true
                }
                10 -> Timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Timestamp", "Timestamp", reader)
                11 -> UUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "UUID", "UUID", reader)
                12 -> Vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Vers", "Vers", reader)
            }
        }
        reader.endObject()

        // Equal only when every defaulted parameter, here just AuthDesc, was read, so the primary
        // constructor can be called without reflection; with AuthDesc absent mask0 is still -1 and
        // control falls through to the reflective path.
        if (mask0 == 0xfffffffb.toInt()) {
            // GraphicPwd is checked before AuthType, so an object missing both reports GraphicPwd.
            return ReqCheckGraphicLock(
                GraphicPwd = GraphicPwd ?: throw Util.missingProperty("GraphicPwd", "GraphicPwd",
                    reader),
                AuthType = AuthType ?: throw Util.missingProperty("AuthType", "AuthType", reader),
                AuthDesc = AuthDesc
            ).apply {
                // Inherited properties are set after construction because they are not constructor
                // parameters; a null local means the key was absent and the instance keeps its
                // value. The same block is repeated below for the reflective path, so a new
                // property must be added to both.
                this.AppName = AppName ?: this.AppName
                this.DeviceInfo = DeviceInfo ?: this.DeviceInfo
                this.IsSimulator = IsSimulator ?: this.IsSimulator
                this.Language = Language ?: this.Language
                if (OS_isset) {
                    this.OS = OS
                }
                this.OSVersion = OSVersion ?: this.OSVersion
                if (SessionID_isset) {
                    this.SessionID = SessionID
                }
                this.Timestamp = Timestamp ?: this.Timestamp
                this.UUID = UUID ?: this.UUID
                this.Vers = Vers ?: this.Vers
            }
        }

        // Looks up the synthetic constructor taking the three parameters, an Int bit mask and a
        // DefaultConstructorMarker, and stores it in constructorRef so later calls skip the
        // reflection.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ReqCheckGraphicLock>? = this.constructorRef ?:
        ReqCheckGraphicLock::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }

        // With bit 2 still set in mask0, the synthetic constructor ignores the AuthDesc argument
        // (null here, since the key was never read) and applies the declared default; the trailing
        // null fills the marker slot.
        val result = localConstructor!!.newInstance(
            GraphicPwd ?: throw Util.missingProperty("GraphicPwd", "GraphicPwd", reader),
            AuthType ?: throw Util.missingProperty("AuthType", "AuthType", reader),
            AuthDesc,
            mask0, null)

        // Same copying as the direct path: absent keys keep the constructed instance's values,
        // while present OS and SessionID keys overwrite them even with null.
        result.apply {
            this.AppName = AppName ?: this.AppName
            this.DeviceInfo = DeviceInfo ?: this.DeviceInfo
            this.IsSimulator = IsSimulator ?: this.IsSimulator
            this.Language = Language ?: this.Language
            if (OS_isset) {
                this.OS = OS
            }
            this.OSVersion = OSVersion ?: this.OSVersion
            if (SessionID_isset) {
                this.SessionID = SessionID
            }
            this.Timestamp = Timestamp ?: this.Timestamp
            this.UUID = UUID ?: this.UUID
            this.Vers = Vers ?: this.Vers
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqCheckGraphicLock?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all thirteen keys in the order of options; AuthDesc, OS and SessionID go through
        // the nullable adapters, so a null value is passed on to the writer as null instead of
        // failing.
        writer.beginObject()
        writer.name("GraphicPwd")
        stringAdapter.toJson(writer, value.GraphicPwd)
        writer.name("AuthType")
        intAdapter.toJson(writer, value.AuthType)
        writer.name("AuthDesc")
        nullableStringAdapter.toJson(writer, value.AuthDesc)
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
     * The buildString argument is only an initial capacity; the text is always
     * GeneratedJsonAdapter(ReqCheckGraphicLock).
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("ReqCheckGraphicLock").append(')')
    }
}
