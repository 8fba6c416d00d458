/*
 * Reads a JSON object into a ReqWebViewTransfer by walking its keys with a JsonReader, matching
 * each against an eleven-name option table and decoding values with one of four Moshi adapters
 * fetched once in the constructor. Values are held in locals until the object closes, then copied
 * onto a default-constructed instance, so a key that never appears keeps that instance's default.
 * Unknown keys are skipped, and a repeated key keeps its last value.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqWebViewTransferJsonAdapter(moshi: Moshi) : JsonAdapter<ReqWebViewTransfer>() {

    /**
     * Order here is the contract with the when branches below: selectName returns 0 for Url
     * through 10 for Vers, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Url", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS",
        "OSVersion", "SessionID", "Timestamp", "UUID", "Vers"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "Url")
    /**
     * Though typed String?, this adapter serves only required strings; each caller turns a decoded
     * null into an unexpectedNull exception naming the key.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "AppName")
    /**
     * Resolved for the primitive int type and used for IsSimulator, where a null result is also
     * rejected below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "IsSimulator")
    /**
     * Boxed Integer type, so OS may decode to null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "OS")
    override fun fromJson(reader: JsonReader): ReqWebViewTransfer {
        var url: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        var osVersion: String? = null
        var sessionID: String? = null
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        // Nullable properties are only assigned when their key was present
        var urlSet: Boolean = false
        var osSet: Boolean = false
        var sessionIDSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched name: drop both the name and its whole value, nested or not, so
                    // the loop lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    urlSet = true
                }
                1 -> {
                    // A present AppName must be a non-null string; {"AppName":null} throws here
                    // instead of falling back to the default.
                    appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName", reader)
                }
                2 -> {
                    deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                }
                3 -> {
                    isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                }
                4 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language", "Language", reader)
                }
                5 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    osSet = true
                }
                6 -> {
                    osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                }
                7 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionIDSet = true
                }
                8 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                }
                9 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID", reader)
                }
                10 -> {
                    vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers", reader)
                }
            }
        }
        reader.endObject()
        // Needs a no-argument constructor; its property values become the result for every key
        // left absent.
        val result = ReqWebViewTransfer()
        // Example: {"Url":null} sets urlSet, so Url becomes null, while an absent Url leaves the
        // default in place.
        if (urlSet) result.Url = url
        // For required fields a null local can only mean the key was absent, since a JSON null
        // already threw, so the elvis keeps the default.
        result.AppName = appName ?: result.AppName
        result.DeviceInfo = deviceInfo ?: result.DeviceInfo
        result.IsSimulator = isSimulator ?: result.IsSimulator
        result.Language = language ?: result.Language
        if (osSet) result.OS = os
        result.OSVersion = osVersion ?: result.OSVersion
        if (sessionIDSet) result.SessionID = sessionID
        result.Timestamp = timestamp ?: result.Timestamp
        result.UUID = uuid ?: result.UUID
        result.Vers = vers ?: result.Vers
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqWebViewTransfer?) {
        JniLib1708582744.cV(this, writer, value, 1340)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1341) as String
}
