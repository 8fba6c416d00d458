/*
 * Reads a JSON object into a ReqApproveMinor, matching keys against a fixed name table and holding
 * each value in a local until the object ends. MinorMID, MinorBelveRenAccount and IsApprove must
 * be present and non-null, and they go to the primary constructor. The other keys are optional and
 * are assigned as properties on the built object. mask0 only records whether OS or SessionID
 * appeared, so an explicit null can be told apart from an absent key. Writing and toString go
 * through JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqApproveMinorJsonAdapter(moshi: Moshi) : JsonAdapter<ReqApproveMinor>() {
    /**
     * The indices returned by selectName follow this order, so the when branches in fromJson must
     * be renumbered if names are added or reordered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "MinorMID", "MinorBelveRenAccount", "IsApprove", "AppName", "DeviceInfo",
        "IsSimulator", "Language", "OS", "OSVersion", "SessionID",
        "Timestamp", "UUID", "Vers"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "MinorMID"
    )
    /**
     * Shared by MinorBelveRenAccount and every other non-null string key, and each use is followed
     * by a null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "MinorBelveRenAccount"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "IsApprove"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "IsSimulator"
    )
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "OS"
    )
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "SessionID"
    )

    override fun fromJson(reader: JsonReader): ReqApproveMinor {
        var minorMID: Long? = null
        var minorBelveRenAccount: String? = null
        var isApprove: Boolean? = null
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
        // Bit 0 is set when the OS key appears and bit 1 when SessionID appears. No bits track the
        // constructor values, because ReqApproveMinor declares no defaults for them.
        var mask0 = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it and its value are
                    // skipped, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    minorMID = longAdapter.fromJson(reader)
                    // A key that is present with a JSON null fails here with unexpectedNull, which
                    // is separate from the missing-key check after the loop.
                    if (minorMID == null) {
                        throw Util.unexpectedNull("MinorMID", "MinorMID", reader)
                    }
                }
                1 -> {
                    minorBelveRenAccount = stringAdapter.fromJson(reader)
                    if (minorBelveRenAccount == null) {
                        throw Util.unexpectedNull("MinorBelveRenAccount", "MinorBelveRenAccount", reader)
                    }
                }
                2 -> {
                    isApprove = booleanAdapter.fromJson(reader)
                    if (isApprove == null) {
                        throw Util.unexpectedNull("IsApprove", "IsApprove", reader)
                    }
                }
                3 -> {
                    appName = stringAdapter.fromJson(reader)
                    if (appName == null) {
                        throw Util.unexpectedNull("AppName", "AppName", reader)
                    }
                }
                4 -> {
                    deviceInfo = stringAdapter.fromJson(reader)
                    if (deviceInfo == null) {
                        throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                    }
                }
                5 -> {
                    isSimulator = intAdapter.fromJson(reader)
                    if (isSimulator == null) {
                        throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                    }
                }
                6 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("Language", "Language", reader)
                    }
                }
                7 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    // Set even when the value is null; the marker, not the value, decides whether
                    // OS is assigned later.
                    mask0 = mask0 or 0x1
                }
                8 -> {
                    osVersion = stringAdapter.fromJson(reader)
                    if (osVersion == null) {
                        throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                    }
                }
                9 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 or 0x2
                }
                10 -> {
                    timestamp = stringAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                    }
                }
                11 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull("UUID", "UUID", reader)
                    }
                }
                12 -> {
                    vers = stringAdapter.fromJson(reader)
                    if (vers == null) {
                        throw Util.unexpectedNull("Vers", "Vers", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Each required key that never appeared fails here with missingProperty. For example, an
        // object with only MinorMID and IsApprove passes the first check and stops at the
        // MinorBelveRenAccount check.
        if (minorMID == null) {
            throw Util.missingProperty("MinorMID", "MinorMID", reader)
        }
        if (minorBelveRenAccount == null) {
            throw Util.missingProperty("MinorBelveRenAccount", "MinorBelveRenAccount", reader)
        }
        if (isApprove == null) {
            throw Util.missingProperty("IsApprove", "IsApprove", reader)
        }
        val result = ReqApproveMinor(
            MinorMID = minorMID,
            MinorBelveRenAccount = minorBelveRenAccount,
            IsApprove = isApprove,
        )
        // Optional non-null properties are assigned only when present, so an absent key keeps the
        // value the object already had.
        if (appName != null) result.AppName = appName
        if (deviceInfo != null) result.DeviceInfo = deviceInfo
        if (isSimulator != null) result.IsSimulator = isSimulator
        if (language != null) result.Language = language
        // For OS and SessionID the mask bit decides: {"OS":null} sets bit 0 and writes null over
        // the property, while no OS key leaves it untouched.
        if ((mask0 and 0x1) != 0) {
            result.OS = os
        }
        if (osVersion != null) result.OSVersion = osVersion
        if ((mask0 and 0x2) != 0) {
            result.SessionID = sessionId
        }
        if (timestamp != null) result.Timestamp = timestamp
        if (uuid != null) result.UUID = uuid
        if (vers != null) result.Vers = vers
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ReqApproveMinor?) = JniLib1708582744.cV(this,writer,value_,910)

    /**
     * The value from JniLib1708582744.cL is cast to String, so any other result fails with
     * ClassCastException.
     */
    override fun toString(): String = JniLib1708582744.cL(this,911) as String
}
