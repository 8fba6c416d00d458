/*
 * Parses a ReqGetRefundInfo from a JSON object in one pass, mapping keys through a fixed option
 * table to four delegate adapters from the supplied Moshi instance. Parsed values are held in
 * locals, and the object is built only after the reader leaves the object. PlusTradeNo goes into
 * the constructor and must be present and non-null. The shared request fields are applied
 * afterwards, so absent keys keep the instance's existing values. toJson and toString call into
 * JniLib1708582744 with fixed numeric arguments.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqGetRefundInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ReqGetRefundInfo>() {
    /**
     * The when branches match on indices into this list, so PlusTradeNo is 0, OS is 5 and
     * SessionID is 7; changing the order breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PlusTradeNo", "AppName", "DeviceInfo", "IsSimulator", 
        "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "PlusTradeNo")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "IsSimulator")
    /**
     * Boxed Integer, so a literal null in the JSON decodes to null rather than throwing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqGetRefundInfo? {
        reader.beginObject()
        var plusTradeNo: String? = null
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
        // OS and SessionID may be explicitly null, so their presence is tracked separately
        var osSet = false
        var sessionIdSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null PlusTradeNo throws via Util.unexpectedNull.
                0 -> plusTradeNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PlusTradeNo", "PlusTradeNo", reader)
                1 -> appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                2 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                3 -> isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                4 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language", "Language", reader)
                // OS and SessionID are the only keys that may carry null here, and reading them
                // sets their seen flags.
                5 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    osSet = true
                }
                6 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                7 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    sessionIdSet = true
                }
                8 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                9 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                10 -> vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers", reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        // Must come after the loop so the closing brace is consumed before the object is built.
        reader.endObject()
        // An absent PlusTradeNo throws Util.missingProperty, so {} fails before any envelope field
        // is applied.
        val result = ReqGetRefundInfo(
            plusTradeNo ?: throw Util.missingProperty("PlusTradeNo", "PlusTradeNo", reader)
        ).apply {
            this.appName = appName ?: this.appName
            this.deviceInfo = deviceInfo ?: this.deviceInfo
            this.isSimulator = isSimulator ?: this.isSimulator
            this.language = language ?: this.language
            // Assigns even when os is null, but only if the key appeared in the input.
            if (osSet) this.os = os
            this.osVersion = osVersion ?: this.osVersion
            if (sessionIdSet) this.sessionID = sessionId
            this.timestamp = timestamp ?: this.timestamp
            this.uuid = uuid ?: this.uuid
            this.vers = vers ?: this.vers
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqGetRefundInfo?) {
        // Writing is delegated to JniLib1708582744.cV with constant 1148.
        JniLib1708582744.cV(this, writer, value, 1148)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1149) as String
}
