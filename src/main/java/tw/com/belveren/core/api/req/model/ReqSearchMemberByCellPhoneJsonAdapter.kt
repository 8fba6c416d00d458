/*
 * Reads a JSON object into a ReqSearchMemberByCellPhone, whose phone list is a plain List, and
 * hands writing to JniLib1708582744. Single-value adapters are created once with the adapter.
 * fromJson collects parsed values in local variables, then builds the object from the list and
 * copies the remaining values onto it. A null in a required field throws, and so does a missing
 * ArrayCellPhone. Any other absent field keeps the constructor's value. The order of the options
 * list has to match the when branches, because the branch is picked by index.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReqSearchMemberByCellPhoneJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReqSearchMemberByCellPhone>() {
    /**
     * Index order is the contract with the when below; for example "SessionID" is 7, and any key
     * not listed maps to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ArrayCellPhone",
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
     * Parameterized as List of String to match the List property the constructor takes.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "ArrayCellPhone"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "AppName")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "IsSimulator")

    /**
     * Uses the boxed Integer type so OS can hold a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "SessionID")

    /**
     * Repeated keys overwrite earlier values. Keys may arrive in any order, and only
     * ArrayCellPhone is mandatory.
     */
    override fun fromJson(reader: JsonReader): ReqSearchMemberByCellPhone? {
        var arrayCellPhone: List<String>? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        var osVersion: String? = null
        var sessionID: String? = null
        var timestamp: String? = null
        var uUID: String? = null
        var vers: String? = null
        // OS and SessionID may be null, so track whether they were present at all
        var osSet = false
        var sessionIDSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    arrayCellPhone = listOfStringAdapter.fromJson(reader)
                    // A present-but-null required field is rejected with the field's name and the
                    // reader path, for example {"ArrayCellPhone":null}.
                    if (arrayCellPhone == null) {
                        throw Util.unexpectedNull(
                            "ArrayCellPhone",
                            "ArrayCellPhone",
                            reader
                        )
                    }
                }
                1 -> {
                    appName = stringAdapter.fromJson(reader)
                    if (appName == null) {
                        throw Util.unexpectedNull("AppName", "AppName", reader)
                    }
                }
                2 -> {
                    deviceInfo = stringAdapter.fromJson(reader)
                    if (deviceInfo == null) {
                        throw Util.unexpectedNull(
                            "DeviceInfo",
                            "DeviceInfo",
                            reader
                        )
                    }
                }
                3 -> {
                    isSimulator = intAdapter.fromJson(reader)
                    if (isSimulator == null) {
                        throw Util.unexpectedNull(
                            "IsSimulator",
                            "IsSimulator",
                            reader
                        )
                    }
                }
                4 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("Language", "Language", reader)
                    }
                }
                5 -> {
                    // The flag separates "sent as null", which sets OS to null, from "not sent",
                    // which leaves the result's own value.
                    os = nullableIntAdapter.fromJson(reader)
                    osSet = true
                }
                6 -> {
                    osVersion = stringAdapter.fromJson(reader)
                    if (osVersion == null) {
                        throw Util.unexpectedNull(
                            "OSVersion",
                            "OSVersion",
                            reader
                        )
                    }
                }
                7 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionIDSet = true
                }
                8 -> {
                    timestamp = stringAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull(
                            "Timestamp",
                            "Timestamp",
                            reader
                        )
                    }
                }
                9 -> {
                    uUID = stringAdapter.fromJson(reader)
                    if (uUID == null) {
                        throw Util.unexpectedNull("UUID", "UUID", reader)
                    }
                }
                10 -> {
                    vers = stringAdapter.fromJson(reader)
                    if (vers == null) {
                        throw Util.unexpectedNull("Vers", "Vers", reader)
                    }
                }
                -1 -> {
                    // Both the name and its value must be skipped to keep the reader aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Runs only after the object is fully consumed, so {} fails here as a missing property
        // instead of failing inside the loop.
        if (arrayCellPhone == null) {
            throw Util.missingProperty("ArrayCellPhone", "ArrayCellPhone", reader)
        }
        // The phone list is the only constructor argument. Every other field is assigned
        // afterwards, with ?: keeping the existing value when the key never appeared.
        val result = ReqSearchMemberByCellPhone(arrayCellPhone)
        result.appName = appName ?: result.appName
        result.deviceInfo = deviceInfo ?: result.deviceInfo
        result.isSimulator = isSimulator ?: result.isSimulator
        result.language = language ?: result.language
        result.os = if (osSet) os else result.os
        result.osVersion = osVersion ?: result.osVersion
        result.sessionID = if (sessionIDSet) sessionID else result.sessionID
        result.timestamp = timestamp ?: result.timestamp
        result.uuid = uUID ?: result.uuid
        result.vers = vers ?: result.vers
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqSearchMemberByCellPhone?) {
        // Serialization is passed to JniLib1708582744 with this adapter, the writer, the value and
        // a fixed integer, not written field by field here.
        JniLib1708582744.cV(this, writer, value, 1257)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1258) as String
    }
}
