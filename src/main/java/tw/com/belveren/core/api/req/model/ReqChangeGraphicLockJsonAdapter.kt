/*
 * Reads a ReqChangeGraphicLock from a JSON object with Moshi. fromJson walks the object once,
 * matching the twelve keys in options and storing each value in a local variable, then builds the
 * object from the two password values and copies the rest onto it. Both password keys must be
 * present, and every key except OS and SessionID rejects a JSON null. Unknown keys are skipped,
 * and keys absent from the input leave whatever the constructed object already holds. Writing and
 * toString are handed to JniLib1708582744 calls.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ReqChangeGraphicLockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqChangeGraphicLock>() {

    /**
     * selectName returns a position in this list, and the when branches in fromJson are numbered
     * by it. Inserting or reordering a key here without renumbering those branches sends values
     * into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("NewGraphicPwd",
        "ConfirmGraphicPwd", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS",
        "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")

    /**
     * This single non-null String adapter reads every required string key, from NewGraphicPwd
     * through Vers, not only the key named in the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "NewGraphicPwd")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "IsSimulator")

    /**
     * The nullable adapters are used only for OS and SessionID, the two keys whose JSON null is
     * accepted and stored.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqChangeGraphicLock {
        var newGraphicPwd: String? = null
        var confirmGraphicPwd: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        // os alone cannot tell an explicit null from a missing key, so this flag records that OS
        // appeared. {"OS":null} sets os to null on the result, while no OS key leaves the
        // constructed value alone.
        var isOSSet = false
        var osVersion: String? = null
        var sessionID: String? = null
        var isSessionIDSet = false
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value are skipped here to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with JSON null throws at once. If a key repeats, the later
                    // value overwrites the earlier one.
                    newGraphicPwd = stringAdapter.fromJson(reader) ?: throw unexpectedNull("NewGraphicPwd", "NewGraphicPwd", reader)
                }
                1 -> {
                    confirmGraphicPwd = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ConfirmGraphicPwd", "ConfirmGraphicPwd", reader)
                }
                2 -> {
                    appName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("AppName", "AppName", reader)
                }
                3 -> {
                    deviceInfo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                }
                4 -> {
                    isSimulator = intAdapter.fromJson(reader) ?: throw unexpectedNull("IsSimulator", "IsSimulator", reader)
                }
                5 -> {
                    language = stringAdapter.fromJson(reader) ?: throw unexpectedNull("Language", "Language", reader)
                }
                6 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    isOSSet = true
                }
                7 -> {
                    osVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("OSVersion", "OSVersion", reader)
                }
                8 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    isSessionIDSet = true
                }
                9 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw unexpectedNull("Timestamp", "Timestamp", reader)
                }
                10 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("UUID", "UUID", reader)
                }
                11 -> {
                    vers = stringAdapter.fromJson(reader) ?: throw unexpectedNull("Vers", "Vers", reader)
                }
            }
        }
        reader.endObject()

        // The password keys are checked only after the whole object has been read. A missing one
        // throws missingProperty, and the two are tested in argument order.
        return ReqChangeGraphicLock(
            newGraphicPwd ?: throw missingProperty("NewGraphicPwd", "NewGraphicPwd", reader),
            confirmGraphicPwd ?: throw missingProperty("ConfirmGraphicPwd", "ConfirmGraphicPwd", reader)
        ).apply {
            // Nulls were already rejected while reading, so a null here only means the key never
            // appeared, and the Elvis keeps the object's existing value.
            this.appName = appName ?: this.appName
            this.deviceInfo = deviceInfo ?: this.deviceInfo
            this.isSimulator = isSimulator ?: this.isSimulator
            this.language = language ?: this.language
            if (isOSSet) {
                this.os = os
            }
            this.osVersion = osVersion ?: this.osVersion
            if (isSessionIDSet) {
                this.sessionID = sessionID
            }
            this.timestamp = timestamp ?: this.timestamp
            this.uuid = uuid ?: this.uuid
            this.vers = vers ?: this.vers
        }
    }

    /**
     * JsonAdapter allows a null value here, so this call may receive null.
     */
    override fun toJson(writer: JsonWriter, value: ReqChangeGraphicLock?) {
        JniLib1708582744.cV(this, writer, value, 945)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 946) as String
}
