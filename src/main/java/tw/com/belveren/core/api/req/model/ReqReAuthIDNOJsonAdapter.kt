/*
 * Parses a JSON object into a ReqReAuthIDNO with Moshi, matching each key by its index in options.
 * Idno is the only constructor argument and must be present and non-null. Every other field is set
 * on the built object after the closing brace is read. IssueDate, IssueLoc, IssueType, OS and
 * SessionID may be null, and each has a flag that records whether its key appeared. The other
 * fields reject an explicit null and keep the object's current value when their key is absent.
 * Unknown keys are skipped.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqReAuthIDNOJsonAdapter(moshi: Moshi) : JsonAdapter<ReqReAuthIDNO>() {

    /**
     * selectName returns a key's position in this list, and the when branches in fromJson depend
     * on that. Adding or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "Idno",
            "IssueDate",
            "IssueLoc",
            "IssueType",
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
     * One instance serves every required string key. A JSON null comes back as null, and each
     * caller turns that into unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "Idno")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "IssueDate")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "IsSimulator")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null for OS can be stored,
     * unlike intAdapter's primitive Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    override fun fromJson(reader: JsonReader): ReqReAuthIDNO {
        reader.beginObject()
        var idno: String? = null
        var issueDate: String? = null
        // Each Called flag separates a key given as null from a key that is absent. Without the
        // flag, both cases would leave issueDate null and could not be told apart later.
        var issueDateCalled = false
        var issueLoc: String? = null
        var issueLocCalled = false
        var issueType: String? = null
        var issueTypeCalled = false
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        var osCalled = false
        var osVersion: String? = null
        var sessionID: String? = null
        var sessionIDCalled = false
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for Idno fails here. A missing Idno is caught only after the
                // loop, when the constructor is called.
                0 -> idno = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Idno", "Idno", reader)

                1 -> {
                    issueDate = nullableStringAdapter.fromJson(reader)
                    issueDateCalled = true
                }

                2 -> {
                    issueLoc = nullableStringAdapter.fromJson(reader)
                    issueLocCalled = true
                }

                3 -> {
                    issueType = nullableStringAdapter.fromJson(reader)
                    issueTypeCalled = true
                }

                4 -> appName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("AppName", "AppName", reader)

                5 -> deviceInfo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)

                6 -> isSimulator = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)

                7 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Language", "Language", reader)

                8 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    osCalled = true
                }

                9 -> osVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("OSVersion", "OSVersion", reader)

                10 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionIDCalled = true
                }

                11 -> timestamp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Timestamp", "Timestamp", reader)

                12 -> uuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("UUID", "UUID", reader)

                13 -> vers = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("Vers", "Vers", reader)

                -1 -> {
                    // selectName returns -1 without consuming the name, so skipName must run
                    // before skipValue discards the value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so the whole object has been read before a missing Idno
        // throws missingProperty. For example, {"AppName":"x"} fails here.
        val result = ReqReAuthIDNO(
            idno ?: throw Util.missingProperty("Idno", "Idno", reader),
        )
        // The value is assigned only when the key was read. {"Idno":"A","IssueDate":null} writes
        // null, while {"Idno":"A"} leaves IssueDate as the constructor set it.
        if (issueDateCalled) {
            result.IssueDate = issueDate
        }
        if (issueLocCalled) {
            result.IssueLoc = issueLoc
        }
        if (issueTypeCalled) {
            result.IssueType = issueType
        }
        // appName can be null only if the key was absent, because an explicit null already threw.
        // The elvis operator then keeps the object's existing AppName.
        result.AppName = appName ?: result.AppName
        result.DeviceInfo = deviceInfo ?: result.DeviceInfo
        result.IsSimulator = isSimulator ?: result.IsSimulator
        result.Language = language ?: result.Language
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

    override fun toJson(writer: JsonWriter, value: ReqReAuthIDNO?) {
        JniLib1708582744.cV(this, writer, value, 1213)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1214) as String
    }
}
