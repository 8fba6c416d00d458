/*
 * Reads a ReqSearchMemberByInput from a JSON object with Moshi. Each key is matched by its
 * position in a fixed name list, and its value goes through one of five shared typed adapters into
 * a local. After the object closes, fromJson checks the two constructor arguments, builds the
 * object, and then copies in each other property only if the JSON supplied it. OS and SessionID
 * are the only properties that accept JSON null. Writing and toString are delegated to
 * JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReqSearchMemberByInputJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReqSearchMemberByInput>() {

    /**
     * selectName returns a key's position in this list, so the order must match the branch numbers
     * in fromJson; for example, "OS" is at position 6 and is handled by branch 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SearchType",
        "Keywords", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion",
        "SessionID", "Timestamp", "UUID", "Vers")

    /**
     * This primitive Int adapter is shared by SearchType and IsSimulator, and both reject JSON
     * null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "SearchType")

    private val arrayListOfStringAdapter: JsonAdapter<ArrayList<String>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, String::class.java),
            emptySet(), "Keywords")

    /**
     * A single String adapter serves every non-null String property, from AppName through Vers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "AppName")

    /**
     * The boxed Int type lets this adapter return null for OS instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "OS")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqSearchMemberByInput {
        // Every local starts as null, so after the loop a null means the key never appeared,
        // except for OS and SessionID, where the flags decide.
        var searchType: Int? = null
        var keywords: ArrayList<String>? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        // The osSet and sessionIDSet flags separate a key sent as null from a key left out,
        // because both cases leave the local at null.
        var osSet = false
        var osVersion: String? = null
        var sessionID: String? = null
        var sessionIDSet = false
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    searchType = intAdapter.fromJson(reader)
                    // A required value that is JSON null fails at once, so {"SearchType":null}
                    // throws here and never reaches the missing-property check.
                    if (searchType == null) {
                        throw Util.unexpectedNull("SearchType", "SearchType", reader)
                    }
                }

                1 -> {
                    keywords = arrayListOfStringAdapter.fromJson(reader)
                    if (keywords == null) {
                        throw Util.unexpectedNull("Keywords", "Keywords", reader)
                    }
                }

                2 -> {
                    appName = stringAdapter.fromJson(reader)
                    if (appName == null) {
                        throw Util.unexpectedNull("AppName", "AppName", reader)
                    }
                }

                3 -> {
                    deviceInfo = stringAdapter.fromJson(reader)
                    if (deviceInfo == null) {
                        throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                    }
                }

                4 -> {
                    isSimulator = intAdapter.fromJson(reader)
                    if (isSimulator == null) {
                        throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                    }
                }

                5 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("Language", "Language", reader)
                    }
                }

                6 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    osSet = true
                }

                7 -> {
                    osVersion = stringAdapter.fromJson(reader)
                    if (osVersion == null) {
                        throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                    }
                }

                8 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionIDSet = true
                }

                9 -> {
                    timestamp = stringAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                    }
                }

                10 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull("UUID", "UUID", reader)
                    }
                }

                11 -> {
                    vers = stringAdapter.fromJson(reader)
                    if (vers == null) {
                        throw Util.unexpectedNull("Vers", "Vers", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the required checks run.
        reader.endObject()
        // Constructor arguments have no fallback value, so {"Keywords":["a"]} fails here on
        // SearchType.
        if (searchType == null) {
            throw Util.missingProperty("SearchType", "SearchType", reader)
        }
        if (keywords == null) {
            throw Util.missingProperty("Keywords", "Keywords", reader)
        }
        return ReqSearchMemberByInput(searchType, keywords).apply {
            // When the key was absent, the elvis keeps the value the new object already holds, so
            // only keys present in the JSON overwrite it.
            this.AppName = appName ?: this.AppName
            this.DeviceInfo = deviceInfo ?: this.DeviceInfo
            this.IsSimulator = isSimulator ?: this.IsSimulator
            this.Language = language ?: this.Language
            // With {"SearchType":1,"Keywords":[],"OS":null}, osSet is true and OS becomes null;
            // leaving OS out keeps the object's own value.
            if (osSet) {
                this.OS = os
            }
            this.OSVersion = osVersion ?: this.OSVersion
            if (sessionIDSet) {
                this.SessionID = sessionID
            }
            this.Timestamp = timestamp ?: this.Timestamp
            this.UUID = uuid ?: this.UUID
            this.Vers = vers ?: this.Vers
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReqSearchMemberByInput?) {
        // Serialization is passed to JniLib1708582744.cV together with this adapter, the writer,
        // the value and the integer 1260.
        return JniLib1708582744.cV(this, writer, value_, 1260)
    }

    override fun toString(): String {
        // The result of cL is cast to String, so any other type would throw ClassCastException.
        return JniLib1708582744.cL(this, 1261) as String
    }
}
