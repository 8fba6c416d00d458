/*
 * Reads a ReqEditNickName from a JSON object by matching each key against a fixed option list,
 * holding decoded values in locals, then building the object and copying in only what the JSON
 * supplied. NickName is the one required key: it goes into the constructor and its absence throws.
 * The other non-null keys keep the instance's existing values when absent but throw when present
 * with JSON null, while OS and SessionID accept null and use presence flags so an explicit null
 * replaces the existing value. Writing and toString are handed to JniLib1708582744 with fixed
 * integers.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqEditNickNameJsonAdapter(moshi: Moshi) : JsonAdapter<ReqEditNickName>() {
    /**
     * The position of each key fixes the index selectName returns, and the when branches depend on
     * it; for example "OS" is index 5, so reordering this list without renumbering the branches
     * would put values into the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("NickName", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")
    /**
     * This one non-null adapter is reused for every required string key, not only NickName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "NickName")!!
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "IsSimulator")!!
    /**
     * javaObjectType requests the boxed Integer type, so a JSON null can come back as null instead
     * of being treated as a required int like intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")!!
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")!!
    override fun fromJson(reader: JsonReader): ReqEditNickName {
        var nickName: String? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        // Nullable fields track whether they were present, so an explicit null overrides the default
        var os: Int? = null
        // Example: {"OS":null} sets os_ true and leaves os null, so the result's os becomes null,
        // while a body with no OS key leaves the instance's own value in place.
        var os_: Boolean = false
        var osVersion: String? = null
        var sessionID: String? = null
        var sessionID_: Boolean = false
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, its branch runs twice and the later value overwrites the
            // earlier one.
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName() 
                reader.skipValue() }
                0 -> {
                    nickName = this.stringAdapter.fromJson(reader)
                    if (nickName == null) {
                        // A NickName that is present but null fails here with unexpectedNull,
                        // while a missing NickName only fails after the loop.
                        throw Util.unexpectedNull("NickName", "NickName", reader)
                    }
                }
                
                1 -> {
                    appName = this.stringAdapter.fromJson(reader)
                    if (appName == null) {
                        throw Util.unexpectedNull("AppName", "AppName", reader)
                    }
                }
                
                2 -> {
                    deviceInfo = this.stringAdapter.fromJson(reader)
                    if (deviceInfo == null) {
                        throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                    }
                }
                
                3 -> {
                    isSimulator = this.intAdapter.fromJson(reader)
                    if (isSimulator == null) {
                        throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                    }
                }
                
                4 -> {
                    language = this.stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("Language", "Language", reader)
                    }
                }
                
                5 -> {
                    os = this.nullableIntAdapter.fromJson(reader)
                    os_ = true
                }
                
                6 -> {
                    osVersion = this.stringAdapter.fromJson(reader)
                    if (osVersion == null) {
                        throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                    }
                }
                
                7 -> {
                    sessionID = this.nullableStringAdapter.fromJson(reader)
                    sessionID_ = true
                }
                
                8 -> {
                    timestamp = this.stringAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                    }
                }
                
                9 -> {
                    uuid = this.stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        throw Util.unexpectedNull("UUID", "UUID", reader)
                    }
                }
                
                10 -> {
                    vers = this.stringAdapter.fromJson(reader)
                    if (vers == null) {
                        throw Util.unexpectedNull("Vers", "Vers", reader)
                    }
                }
                
            }
        }
        reader.endObject()
        // NickName is the only key checked after the loop because it is the only constructor
        // argument; every other key may be absent.
        if (nickName == null) {
            throw Util.missingProperty("NickName", "NickName", reader)
        }
        return ReqEditNickName(nickName).apply {
            // The elvis keeps whatever the new instance already holds when the key was absent,
            // which a null local means for these non-null keys.
            this.appName = appName ?: this.appName
            this.deviceInfo = deviceInfo ?: this.deviceInfo
            this.isSimulator = isSimulator ?: this.isSimulator
            this.language = language ?: this.language
            // The presence flag is used instead of an elvis so that an explicit JSON null
            // overwrites the existing value.
            if (os_) {
                this.os = os
            }
            this.osVersion = osVersion ?: this.osVersion
            if (sessionID_) {
                this.sessionID = sessionID
            }
            this.timestamp = timestamp ?: this.timestamp
            this.uuid = uuid ?: this.uuid
            this.vers = vers ?: this.vers
        }
    }

    override fun toJson(writer: JsonWriter, value: ReqEditNickName?) {
        // The writer and value are passed to JniLib1708582744.cV together with a fixed integer;
        // this class itself writes nothing.
        JniLib1708582744.cV(this, writer, value, 1083)
    }
    override fun toString(): String = JniLib1708582744.cL(this, 1084) as String
}
