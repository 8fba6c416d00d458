/*
 * Parses a JSON object into a ReqRegisterStoreMember with Moshi. Type is the only constructor
 * argument and must be present and non-null. The remaining keys go to properties inherited from
 * BaseRequest and are assigned after the object is built. OS and SessionID accept null and use
 * flags to tell an explicit null from an absent key. The other keys reject null and keep the
 * current value when absent. Unknown keys are skipped.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqRegisterStoreMemberJsonAdapter(moshi: Moshi) : JsonAdapter<ReqRegisterStoreMember>() {

    /**
     * The position of each name is the index selectName returns, so the when branches 0 to 10 must
     * follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Type",
            "AppName",
            "DeviceInfo",
            "IsSimulator",
            "Language",
            "OS",
            "OSVersion",
            "SessionID",
            "Timestamp",
            "UUID",
            "Vers"
        )

    /**
     * The primitive Int adapter serves both Type and IsSimulator. A JSON null reaches the callers
     * as null, and they throw unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "Type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "AppName")

    /**
     * The boxed Integer adapter allows OS to hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqRegisterStoreMember {
        reader.beginObject()
        var type: Int? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        // Each Called flag records that the key was read, even if its value was null.
        var osCalled = false
        var osVersion: String? = null
        var sessionID: String? = null
        var sessionIDCalled = false
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for Type throws immediately. An absent Type is detected only
                // after endObject.
                0 -> type = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Type", "Type", reader)

                1 -> appName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("AppName", "AppName", reader)

                2 -> deviceInfo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)

                3 -> isSimulator = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)

                4 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Language", "Language", reader)

                5 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    osCalled = true
                }

                6 -> osVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)

                7 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionIDCalled = true
                }

                8 -> timestamp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)

                9 -> uuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("UUID", "UUID", reader)

                10 -> vers = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Vers", "Vers", reader)

                -1 -> {
                    // The name is still pending after a -1 from selectName, so it is skipped
                    // first, then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If Type never appeared, missingProperty is thrown. For example, {"AppName":"x"} fails
        // even though AppName was valid.
        val result = ReqRegisterStoreMember(
            type ?: throw Util.missingProperty("Type", "Type", reader),
        )
        // A null here means the key was absent, so the inherited AppName keeps its current value.
        result.AppName = appName ?: result.AppName
        result.DeviceInfo = deviceInfo ?: result.DeviceInfo
        result.IsSimulator = isSimulator ?: result.IsSimulator
        result.Language = language ?: result.Language
        // {"Type":1,"OS":null} sets OS to null, while {"Type":1} leaves OS unchanged.
        if (osCalled) {
            result.OS = os
        }
        result.OSVersion = osVersion ?: result.OSVersion
        if (sessionIDCalled) {
            result.SessionID = sessionID
        }
        result.Timestamp = timestamp ?: result.Timestamp
        result.UUID = uuid ?: result.UUID
        result.Vers = vers ?: result.Vers
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqRegisterStoreMember?) {
        JniLib1708582744.cV(this, writer, value, 1217)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1218) as String
    }
}
