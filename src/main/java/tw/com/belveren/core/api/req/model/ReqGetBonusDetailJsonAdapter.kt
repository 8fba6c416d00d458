/*
 * Builds a ReqGetBonusDetail from a JSON object, with PageNo and PageSize as the required
 * constructor arguments. Other keys are matched by index against a fixed name table and read into
 * locals through four shared Moshi adapters. Once the object is closed, both page values must be
 * present, and the remaining values are applied to the new instance. OS and SessionID use set
 * flags so that an explicit null is kept. Other absent keys leave the instance's own values in
 * place. toJson and toString pass this adapter and a fixed number to JniLib1708582744.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqGetBonusDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqGetBonusDetail>() {
    /**
     * The order here defines the indices 0 to 11 matched in fromJson; PageNo and PageSize take 0
     * and 1, so each shared key sits one place later than in a table that begins with a single
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PageNo", "PageSize",
            "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion",
            "SessionID", "Timestamp", "UUID", "Vers")

    /**
     * This one non-null Int adapter reads PageNo, PageSize and IsSimulator; a JSON null read
     * through it makes the branch throw.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "PageNo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "AppName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "OS")

    /**
     * The nullable String adapter serves only SessionID; every other string goes through
     * stringAdapter and must not be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "SessionID")

    // Implemented in the native protection library.
    override fun toString(): String {
        // The !! turns a null result into a NullPointerException instead of letting toString
        // return null.
        val cL : String ?= JniLib1708582744.cL(this, 1101) as String?
        return cL!!
    }

    override fun fromJson(reader: JsonReader): ReqGetBonusDetail {
        // A local left null after the loop means its key never appeared, because any null read
        // into a non-null property throws inside the loop.
        var PageNo: Int? = null
        var PageSize: Int? = null
        var AppName: String? = null
        var DeviceInfo: String? = null
        var IsSimulator: Int? = null
        var Language: String? = null
        var OS: Int? = null
        var OSVersion: String? = null
        var SessionID: String? = null
        var Timestamp: String? = null
        var UUID: String? = null
        var Vers: String? = null

        reader.beginObject()

        // These flags separate "key absent" from "key present with null" for the two properties
        // that accept null.
        var os_set = false
        var sessionId_set = false
        while (reader.hasNext()) {
            // selectName consumes the name for matched keys, so each branch reads only the value;
            // on -1 the name is still pending.
            when (reader.selectName(this.options)) {
                0 -> {
                    PageNo = this.intAdapter.fromJson(reader)
                    PageNo ?: run {
                        throw Util.unexpectedNull("PageNo", "PageNo", reader)
                    }
                }
                1 -> {
                    // A page value of 0 or a negative number is accepted as read; only a null is
                    // rejected here.
                    PageSize = this.intAdapter.fromJson(reader)
                    PageSize ?: run {
                        throw Util.unexpectedNull("PageSize", "PageSize", reader)
                    }
                }
                2 -> {
                    AppName = this.stringAdapter.fromJson(reader)
                    AppName ?: run {
                        throw Util.unexpectedNull("AppName", "AppName", reader)
                    }
                }
                3 -> {
                    DeviceInfo = this.stringAdapter.fromJson(reader)
                    DeviceInfo ?: run {
                        throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                    }
                }
                4 -> {
                    IsSimulator = this.intAdapter.fromJson(reader)
                    IsSimulator ?: run {
                        throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                    }
                }
                5 -> {
                    Language = this.stringAdapter.fromJson(reader)
                    Language ?: run {
                        throw Util.unexpectedNull("Language", "Language", reader)
                    }
                }
                6 -> {
                    // {"OS":null} stores null and sets os_set, so the built object gets OS = null
                    // rather than keeping its own value.
                    OS = this.nullableIntAdapter.fromJson(reader)
                    os_set = true
                }
                7 -> {
                    OSVersion = this.stringAdapter.fromJson(reader)
                    OSVersion ?: run {
                        throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
                    }
                }
                8 -> {
                    SessionID = this.nullableStringAdapter.fromJson(reader)
                    sessionId_set = true
                }
                9 -> {
                    Timestamp = this.stringAdapter.fromJson(reader)
                    Timestamp ?: run {
                        throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
                    }
                }
                10 -> {
                    UUID = this.stringAdapter.fromJson(reader)
                    UUID ?: run {
                        throw Util.unexpectedNull("UUID", "UUID", reader)
                    }
                }
                11 -> {
                    Vers = this.stringAdapter.fromJson(reader)
                    Vers ?: run {
                        throw Util.unexpectedNull("Vers", "Vers", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key's value is discarded whatever its shape, nested objects and
                    // arrays included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both page values are checked only after the closing brace. {"PageNo":1} passes the first
        // check but fails the second, with missingProperty for PageSize.
        PageNo ?: run {
            throw Util.missingProperty("PageNo", "PageNo", reader)
        }
        PageSize ?: run {
            throw Util.missingProperty("PageSize", "PageSize", reader)
        }
        // Both page values are smart-cast to Int here, because the checks above threw if either
        // was null.
        return ReqGetBonusDetail(
                PageNo = PageNo,
                PageSize = PageSize
        ).apply {
            // When a key was absent, the instance's own value is kept. For
            // {"PageNo":1,"PageSize":20}, only the two page values come from the JSON.
            this.AppName = AppName ?: this.AppName
            this.DeviceInfo = DeviceInfo ?: this.DeviceInfo
            this.IsSimulator = IsSimulator ?: this.IsSimulator
            this.Language = Language ?: this.Language
            if(os_set) this.OS = OS
            this.OSVersion = OSVersion ?: this.OSVersion
            // SessionID is assigned only when its key appeared, even if its value was null;
            // otherwise the instance keeps what it had.
            if(sessionId_set) this.SessionID = SessionID
            this.Timestamp = Timestamp ?: this.Timestamp
            this.UUID = UUID ?: this.UUID
            this.Vers = Vers ?: this.Vers
        }
    }

    // Implemented in the native protection library.
    override fun toJson(writer: JsonWriter?, value: ReqGetBonusDetail?) {
        JniLib1708582744.cV(this, writer, value, 1100)
    }
}
