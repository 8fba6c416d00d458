/*
 * Converts a JSON object into a ReqUploadImage with Moshi. fromJson reads the object's names in
 * one pass, maps each name to its index in the options table, and holds each value in a local
 * variable. After the loop it builds the object from ImgType and copies the other values in.
 * ImgType is the only required name. The other non-null fields keep the object's own values when
 * absent, while OS and SessionID use flags so that an explicit JSON null still overwrites them.
 * Writing and toString are passed to JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqUploadImageJsonAdapter(moshi: Moshi) : JsonAdapter<ReqUploadImage>() {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson match
     * on those positions, so reordering or inserting a name moves every case after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "ImgType", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion",
            "SessionID", "Timestamp", "UUID", "Vers")

    /**
     * fromJson treats a null result from this adapter as an error, through unexpectedNull, for
     * both ImgType and IsSimulator.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ImgType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "AppName")
    /**
     * Int::class.javaObjectType picks the boxed Integer, so a JSON null for OS can come back as
     * null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "OS")
    /**
     * Same String type as stringAdapter but typed nullable, so SessionID may legitimately read as
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "SessionID")

    /**
     * Locals start null and are filled only for names that appear; a name repeated in the JSON
     * overwrites its earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): ReqUploadImage {
        var imgType: Int? = null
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
        // These flags tell an absent OS or SessionID apart from one explicitly set to null, since
        // the local alone is null in both cases.
        var OS_ = false
        var SessionID_ = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For example, {"ImgType":null} stops here with unexpectedNull rather than
                    // reaching the missingProperty check below.
                    imgType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ImgType",
                            "ImgType", reader)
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
                    // A null is accepted here, and OS_ is set either way, so the null is later
                    // written onto the object.
                    OS = nullableIntAdapter.fromJson(reader)
                    OS_ = true
                }
                6 -> {
                    OSVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "OSVersion", "OSVersion", reader)
                }
                7 -> {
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
                    // The value has to be skipped along with the name, otherwise the next
                    // selectName would land on this value instead of on a name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object for whatever reads next.
        reader.endObject()


        // Only ImgType is checked here: {"AppName":"x"} fails with missingProperty, while an
        // object with ImgType but no AppName still succeeds.
        if (imgType == null) {
            throw Util.missingProperty("ImgType", "ImgType", reader)
        }

        // Example: {"ImgType":2,"OS":null} yields ImgType 2 and OS set to null, and AppName keeps
        // whatever value the constructed object already had.
        return ReqUploadImage(imgType).apply {
            this@apply.AppName = appName ?: this@apply.AppName
            this@apply.DeviceInfo = deviceInfo ?: this@apply.DeviceInfo
            this@apply.IsSimulator = isSimulator ?: this@apply.IsSimulator
            this@apply.Language = language ?: this@apply.Language
            // Assigned only when OS appeared in the JSON, so an absent OS leaves the existing
            // value, while an explicit null clears it.
            if(OS_) this@apply.OS = OS
            this@apply.OSVersion = OSVersion ?: this@apply.OSVersion
            if(SessionID_) this@apply.SessionID = SessionID
            this@apply.Timestamp = timestamp ?: this@apply.Timestamp
            this@apply.UUID = UUID ?: this@apply.UUID
            this@apply.Vers = vers ?: this@apply.Vers
        }
    }

    /**
     * Hands this adapter, the writer, the value (possibly null) and a fixed integer to
     * JniLib1708582744.cV; nothing in this file shapes the output.
     */
    override fun toJson(writer: JsonWriter, value: ReqUploadImage?) {
        JniLib1708582744.cV(this,writer,value,1332)
    }

    /**
     * The result of JniLib1708582744.cL is cast to String, so any other return type fails with a
     * ClassCastException.
     */
    override fun toString(): String {
        return JniLib1708582744.cL(this,1333) as String
    }
}
