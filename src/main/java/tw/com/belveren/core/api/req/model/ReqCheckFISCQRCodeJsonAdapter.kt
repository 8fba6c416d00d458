/*
 * Reads a ReqCheckFISCQRCode request body from JSON with Moshi. fromJson walks the object key by
 * key and matches each name against a fixed option table. It parses each value with a shared int
 * or string adapter into a local variable. After the object closes, it checks the two constructor
 * fields, builds the object from them, and then copies any other parsed values onto its mutable
 * properties. Writing and toString are handed to JniLib1708582744 together with this adapter
 * instance.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqCheckFISCQRCodeJsonAdapter(moshi: Moshi) : JsonAdapter<ReqCheckFISCQRCode>() {

    /**
     * The order of keys here fixes the indices that selectName returns in fromJson, so adding or
     * reordering a name means renumbering the when branches; for example "OS" is index 6.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("QRCodeType", "QRCode", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")

    /**
     * This non-null int adapter is built for the primitive int type and is shared by QRCodeType
     * and IsSimulator, so a JSON null for either key is rejected rather than stored as null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
                Integer.TYPE,
                kotlin.collections.emptySet(), "QRCodeType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
                String::class.java,
                kotlin.collections.emptySet(), "QRCode")

    /**
     * The two nullable adapters serve the only keys here whose value may be JSON null, OS and
     * SessionID.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "OS")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
        "SessionID")

    /**
     * Each local starts as null and holds the last value seen for its key, so a repeated key
     * overwrites the earlier one. OS and SessionID each also get a flag, because null alone cannot
     * tell an absent key from an explicit JSON null.
     */
    override fun fromJson(reader: JsonReader): ReqCheckFISCQRCode {
        var qrCodeType: Int? = null
        var qrCode: String? = null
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
            // selectName returns the index of the matched name in options, or -1 for a key that is
            // not in the table.
            when (reader.selectName(options)) {
                // For keys that must not be null, a JSON null raises unexpectedNull naming the key
                // instead of being stored.
                0 -> qrCodeType =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "QRCodeType",
                                "QRCodeType", reader)
                1 -> qrCode =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "QRCode",
                                "QRCode", reader)
                2 -> appName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "AppName",
                                "AppName", reader)
                3 -> deviceInfo =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "DeviceInfo",
                                "DeviceInfo", reader)
                4 -> isSimulator =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "IsSimulator",
                                "IsSimulator", reader)
                5 -> language =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "Language",
                                "Language", reader)
                // Setting the flag records that the key appeared, even when its value was null.
                6 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    oSSet = true
                }
                7 -> osVersion =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "OSVersion",
                                "OSVersion", reader)
                8 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    sessionIdSet = true
                }
                9 -> timestamp =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "Timestamp",
                                "Timestamp", reader)
                10 -> uuid =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "UUID",
                                "UUID", reader)
                11 -> vers =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "Vers",
                                "Vers", reader)
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required-key checks run only after endObject, so a missing key is reported once the
        // whole object has been consumed; QRCodeType and QRCode are the only keys enforced.
        if (qrCodeType == null) throw Util.missingProperty(
                "QRCodeType",
                "QRCodeType", reader)
        if (qrCode == null) throw Util.missingProperty(
                "QRCode",
                "QRCode", reader)

        val reqBody = ReqCheckFISCQRCode(qrCodeType, qrCode)

        // Optional values are copied only when they were read, so an absent key leaves whatever
        // value the constructed object already holds.
        appName?.let { reqBody.AppName = it }
        deviceInfo?.let { reqBody.DeviceInfo = it }
        isSimulator?.let { reqBody.IsSimulator = it }
        language?.let { reqBody.Language = it }
        // OS and SessionID go by their flags: {"OS": null} sets OS to null, while leaving out OS
        // leaves it untouched.
        if (oSSet) reqBody.OS = os
        osVersion?.let { reqBody.OSVersion = it }
        if (sessionIdSet) reqBody.SessionID = sessionId
        timestamp?.let { reqBody.Timestamp = it }
        uuid?.let { reqBody.UUID = it }
        vers?.let { reqBody.Vers = it }
        return reqBody
    }

    override fun toJson(writer: JsonWriter, value: ReqCheckFISCQRCode?) {
        // Serialization is delegated entirely to JniLib1708582744.cV with this adapter, the writer
        // and the value; nothing in this class writes JSON itself.
        JniLib1708582744.cV(this, writer, value, 992)
    }


    override fun toString(): String = JniLib1708582744.cL(this, 993) as String
}
