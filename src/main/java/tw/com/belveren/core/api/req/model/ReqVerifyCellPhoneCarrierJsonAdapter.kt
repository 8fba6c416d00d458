/*
 * Converts a JSON object into a ReqVerifyCellPhoneCarrier for Moshi. fromJson matches each name
 * against the options table by index, stores the values in locals, and fails if CarrierNum is
 * missing. It then builds the object from CarrierNum and fills in the shared request fields
 * afterward. Absent non-null fields keep the object's existing values. OS and SessionID are
 * assigned whenever they appeared, even when null. toJson and toString pass their work to
 * JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqVerifyCellPhoneCarrierJsonAdapter(moshi: Moshi) : JsonAdapter<ReqVerifyCellPhoneCarrier>() {
    /**
     * The when branches below key on each name's index here, so CarrierNum must stay at 0 and the
     * others keep their positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "CarrierNum", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS",
            "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")

    /**
     * One non-null String adapter serves CarrierNum and every other required string field; a null
     * from it is turned into unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "CarrierNum")
    /**
     * Used only for IsSimulator; a null result raises unexpectedNull instead of being stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "IsSimulator")
    /**
     * The boxed Integer type lets OS read a JSON null as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "OS")
    /**
     * Nullable counterpart of stringAdapter, used only for SessionID.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "SessionID")

    /**
     * Reads all names in one pass; a name that appears twice keeps the later value, and names
     * outside the options list are dropped.
     */
    override fun fromJson(reader: JsonReader): ReqVerifyCellPhoneCarrier {
        var carrierNum: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var OS: Int? = null
        var OSVersion: String? = null
        var SessionID: String? = null
        var timestamp: String? = null
        var UUID: String? = null
        var vers: String? = null

        // Set when OS or SessionID is seen, so the build step can tell an explicit null from a
        // name that never appeared.
        var OS_ = false
        var SessionID_ = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit {"CarrierNum":null} fails here, before the presence check after
                    // the loop.
                    carrierNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "CarrierNum", "CarrierNum", reader)
                }
                1 -> {
                    appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "AppName", "AppName", reader)
                }
                2 -> {
                    deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "DeviceInfo", "DeviceInfo", reader)
                }
                3 -> {
                    isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "IsSimulator", "IsSimulator", reader)
                }
                4 -> {
                    language = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("Language", "Language", reader)
                }
                5 -> {
                    // Null is allowed; setting OS_ afterward makes the null overwrite the object's
                    // OS.
                    OS = nullableIntAdapter.fromJson(reader)
                    OS_ = true
                }
                6 -> {
                    OSVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "OSVersion", "OSVersion", reader)
                }
                7 -> {
                    // Null is allowed here too; SessionID_ records that the name was present.
                    SessionID = nullableStringAdapter.fromJson(reader)
                    SessionID_ = true
                }
                8 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "Timestamp", "Timestamp", reader)
                }
                9 -> {
                    UUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID",
                            "UUID", reader)
                }
                10 -> {
                    vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers",
                            "Vers", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the loop would try to read
                    // the value as the next name.
                    reader.skipValue()
                }
            }
        }
        // Leaves the reader positioned after the closing brace.
        reader.endObject()


        // CarrierNum is the only name that must appear; e.g. {"UUID":"u"} fails with
        // missingProperty, whereas a missing UUID simply keeps the object's existing value.
        if (carrierNum == null) {
            throw Util.missingProperty("CarrierNum", "CarrierNum", reader)
        }

        // CarrierNum goes through the constructor, and the inherited fields are assigned
        // afterward; each ?: keeps the object's existing value when the JSON had none.
        return ReqVerifyCellPhoneCarrier(carrierNum).apply {
            this@apply.AppName = appName ?: this@apply.AppName
            this@apply.DeviceInfo = deviceInfo ?: this@apply.DeviceInfo
            this@apply.IsSimulator = isSimulator ?: this@apply.IsSimulator
            this@apply.Language = language ?: this@apply.Language
            // Guarded by OS_ instead of ?: so that {"OS":null} sets OS to null while an absent OS
            // leaves it untouched.
            if(OS_) this@apply.OS = OS
            this@apply.OSVersion = OSVersion ?: this@apply.OSVersion
            if(SessionID_) this@apply.SessionID = SessionID
            this@apply.Timestamp = timestamp ?: this@apply.Timestamp
            this@apply.UUID = UUID ?: this@apply.UUID
            this@apply.Vers = vers ?: this@apply.Vers
        }
    }

    /**
     * The writer, the value and a fixed integer go to JniLib1708582744.cV; the JSON layout is not
     * set in this file.
     */
    override fun toJson(writer: JsonWriter, value: ReqVerifyCellPhoneCarrier?) {
        JniLib1708582744.cV(this,writer,value,1338)
    }

    /**
     * The value from JniLib1708582744.cL is cast to String and fails with ClassCastException if it
     * is anything else.
     */
    override fun toString(): String {
        return JniLib1708582744.cL(this,1339) as String
    }
}
