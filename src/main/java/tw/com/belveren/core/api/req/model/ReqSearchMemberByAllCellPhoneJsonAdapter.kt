/*
 * Reads a JSON object into a ReqSearchMemberByAllCellPhone whose phone list is an ArrayList, and
 * hands writing to JniLib1708582744. The adapters built in the constructor parse single values.
 * fromJson gathers them in local variables, then builds the object from the phone list and copies
 * the other values onto it. A required field sent as null throws, a missing phone list throws, and
 * any other missing field keeps what the constructor set. The options list and the when branches
 * must stay in the same order, because selectName returns a position in that list.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReqSearchMemberByAllCellPhoneJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReqSearchMemberByAllCellPhone>() {
    /**
     * selectName returns a key's index in this list, or -1 for a key not in it; for example "OS"
     * gives 5 and "Foo" gives -1.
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
     * Uses a parameterized ArrayList of String type so the parsed list matches the ArrayList
     * variable that is later passed to the constructor.
     */
    private val arrayListOfStringAdapter: JsonAdapter<ArrayList<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                ArrayList::class.java,
                String::class.java
            ), emptySet(), "ArrayCellPhone"
        )

    /**
     * Shared by every non-null string field, not only AppName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "AppName")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "IsSimulator")

    /**
     * Boxed Int type, so a JSON null for OS is read as null instead of being rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "SessionID")

    /**
     * Keys may come in any order, and a repeated key's later value overwrites the earlier one.
     * ArrayCellPhone is the only key that must appear.
     */
    override fun fromJson(reader: JsonReader): ReqSearchMemberByAllCellPhone? {
        var arrayCellPhone: ArrayList<String>? = null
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
                    arrayCellPhone = arrayListOfStringAdapter.fromJson(reader)
                    // An explicit null for a required field throws here, even though leaving the
                    // key out is allowed for every field except ArrayCellPhone.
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
                    // OS accepts null, and osSet records that the key appeared, so {"OS":null}
                    // clears OS on the result while a missing OS keeps the constructor's value.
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
                    // Unknown keys are consumed so the loop can go on; for example {"Foo":1} is
                    // skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checked after endObject, so a missing phone list is reported only once the whole object
        // has been read.
        if (arrayCellPhone == null) {
            throw Util.missingProperty("ArrayCellPhone", "ArrayCellPhone", reader)
        }
        val result = ReqSearchMemberByAllCellPhone(arrayCellPhone)
        // A field that never appeared is still null here and falls back to whatever the
        // constructor set, so a partial request keeps its defaults.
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

    override fun toJson(writer: JsonWriter, value: ReqSearchMemberByAllCellPhone?) {
        // Writing does not use the adapters above. The adapter, writer and value are passed to
        // JniLib1708582744 together with a fixed integer.
        JniLib1708582744.cV(this, writer, value, 1251)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1252) as String
    }
}
