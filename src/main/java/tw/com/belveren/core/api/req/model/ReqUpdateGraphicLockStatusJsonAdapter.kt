/*
 * Builds a ReqUpdateGraphicLockStatus from a JSON object with Moshi. Each known key is read
 * through an adapter for its type into a local, and the object is only built once the whole object
 * has been read. Status is the single constructor argument, and it must be present and non-null.
 * The other ten keys are then copied onto the new instance, and any key that is absent leaves the
 * instance's own value in place. OS and SessionID accept JSON null and use a flag to tell an
 * explicit null from a missing key. Unknown keys are skipped.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqUpdateGraphicLockStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReqUpdateGraphicLockStatus>() {
    /**
     * Key names in the order selectName reports them. Each name's index is the branch number in
     * fromJson, so inserting or reordering a name here means renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "Status",
            "AppName",
            "DeviceInfo",
            "IsSimulator",
            "Language",
            "OS",
            "OSVersion",
            "SessionID",
            "Timestamp",
            "UUID",
            "Vers",
        )

    /**
     * Adapters are shared by every key of the same type, so stringAdapter also reads DeviceInfo,
     * Language, OSVersion, Timestamp, UUID and Vers. The last argument only names the field Moshi
     * cites when it reports this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "Status",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "AppName",
        )

    /**
     * Requested with the primitive Int class. By contrast, nullableIntAdapter uses the boxed class
     * so that OS can take a JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.java,
            emptySet(),
            "IsSimulator",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "OS",
        )

    /**
     * Typed String? so that SessionID keeps a JSON null instead of failing the read.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "SessionID",
        )

    override fun fromJson(reader: JsonReader): ReqUpdateGraphicLockStatus {
        // Every local starts null, so after the loop a null means the key never appeared. OS and
        // SessionID are the exception and rely on their flags instead.
        var status: Boolean? = null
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

        // Needed because os and sessionID may legitimately hold null. Only these flags show
        // whether the key was in the JSON.
        var os_Set = false
        var sessionID_Set = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Drops the unmatched name and its whole value, including any nested object or
                    // array, so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = this.booleanAdapter.fromJson(reader)
                    // A JSON null for a non-null key throws here. If a key repeats, the later
                    // value overwrites the earlier one.
                    status ?: throw Util.unexpectedNull(
                        "Status",
                        "Status",
                        reader,
                    )
                }
                1 -> {
                    appName = this.stringAdapter.fromJson(reader)
                    appName ?: throw Util.unexpectedNull(
                        "AppName",
                        "AppName",
                        reader,
                    )
                }
                2 -> {
                    deviceInfo = this.stringAdapter.fromJson(reader)
                    deviceInfo ?: throw Util.unexpectedNull(
                        "DeviceInfo",
                        "DeviceInfo",
                        reader,
                    )
                }
                3 -> {
                    isSimulator = this.intAdapter.fromJson(reader)
                    isSimulator ?: throw Util.unexpectedNull(
                        "IsSimulator",
                        "IsSimulator",
                        reader,
                    )
                }
                4 -> {
                    language = this.stringAdapter.fromJson(reader)
                    language ?: throw Util.unexpectedNull(
                        "Language",
                        "Language",
                        reader,
                    )
                }
                5 -> {
                    // A null is stored as read; the flag marks that the key was present.
                    os = this.nullableIntAdapter.fromJson(reader)
                    os_Set = true
                }
                6 -> {
                    osVersion = this.stringAdapter.fromJson(reader)
                    osVersion ?: throw Util.unexpectedNull(
                        "OSVersion",
                        "OSVersion",
                        reader,
                    )
                }
                7 -> {
                    sessionID = this.nullableStringAdapter.fromJson(reader)
                    sessionID_Set = true
                }
                8 -> {
                    timestamp = this.stringAdapter.fromJson(reader)
                    timestamp ?: throw Util.unexpectedNull(
                        "Timestamp",
                        "Timestamp",
                        reader,
                    )
                }
                9 -> {
                    uuid = this.stringAdapter.fromJson(reader)
                    uuid ?: throw Util.unexpectedNull(
                        "UUID",
                        "UUID",
                        reader,
                    )
                }
                10 -> {
                    vers = this.stringAdapter.fromJson(reader)
                    vers ?: throw Util.unexpectedNull(
                        "Vers",
                        "Vers",
                        reader,
                    )
                }
            }
        }
        reader.endObject()

        // Fails with missingProperty when Status never appeared. For example, {"AppName":"x"}
        // throws here even though AppName was read.
        val result = status?.let {
            ReqUpdateGraphicLockStatus(
                Status = it,
            )
        } ?: throw Util.missingProperty(
            "Status",
            "Status",
            reader,
        )
        // Absent keys keep whatever value the constructor gave the instance.
        result.AppName = appName ?: result.AppName
        result.DeviceInfo = deviceInfo ?: result.DeviceInfo
        result.IsSimulator = isSimulator ?: result.IsSimulator
        result.Language = language ?: result.Language
        // {"Status":true,"OS":null} sets OS to null, while {"Status":true} keeps the instance's
        // existing OS.
        result.OS = if (os_Set) { os } else { result.OS }
        result.OSVersion = osVersion ?: result.OSVersion
        result.SessionID = if (sessionID_Set) { sessionID } else { result.SessionID }
        result.Timestamp = timestamp ?: result.Timestamp
        result.UUID = uuid ?: result.UUID
        result.Vers = vers ?: result.Vers
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqUpdateGraphicLockStatus?) {
        JniLib1708582744.cV(this, writer, value, 1324)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1325) as String
    }
}
