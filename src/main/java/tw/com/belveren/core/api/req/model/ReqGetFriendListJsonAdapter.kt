/*
 * Reads a JSON object into a ReqGetFriendList through Moshi. Each key is matched by its index in
 * options, and the value is decoded by the adapter for that field's type. PageNo and PageSize are
 * required and go into the constructor. The shared request fields are set afterwards, and only
 * when their key appeared. OS and SessionID accept null and carry presence flags, so an explicit
 * null can overwrite them. Writing and toString go to native calls.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ReqGetFriendListJsonAdapter(moshi: Moshi) : JsonAdapter<ReqGetFriendList>() {
    /**
     * selectName returns the index in this list, so the order here must match the when branches in
     * fromJson; for example "OS" is index 6 and "SessionID" is 8.
     */
    private val options : JsonReader.Options = JsonReader.Options.of("PageNo", "PageSize", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")
    private val intAdapter : JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "PageNo")
    private val stringAdapter : JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "AppName")
    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null for OS decodes to null
     * instead of failing.
     */
    private val nullableIntAdapter : JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter : JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqGetFriendList? {
        reader.beginObject()
        // os stays null both when "OS" is absent and when it is null, and this flag tells the two
        // cases apart.
        var osSet = false
        var pageNo : Int? = null
        var pageSize : Int? = null
        var appName : String? = null
        var deviceInfo : String? = null
        var isSimulator : Int? = null
        var language : String? = null
        var os : Int? = null
        var sessionIDSet = false
        var osVersion : String? = null
        var sessionID : String? = null
        var timestamp : String? = null
        var uuid : String? = null
        var vers : String? = null
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // A JSON null for a non-null field throws here, while the object is still being
                // read.
                0 -> pageNo = intAdapter.fromJson(reader) ?: throw unexpectedNull("PageNo", "PageNo", reader)
                1 -> pageSize = intAdapter.fromJson(reader) ?: throw unexpectedNull("PageSize", "PageSize", reader)
                2 -> appName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("AppName", "AppName", reader)
                3 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                4 -> isSimulator = intAdapter.fromJson(reader) ?: throw unexpectedNull("IsSimulator", "IsSimulator", reader)
                5 -> language = stringAdapter.fromJson(reader) ?: throw unexpectedNull("Language", "Language", reader)
                6 -> {os = nullableIntAdapter.fromJson(reader); osSet = true}
                7 -> osVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("OSVersion", "OSVersion", reader)
                8 -> {sessionID = nullableStringAdapter.fromJson(reader); sessionIDSet = true}
                9 -> timestamp = stringAdapter.fromJson(reader) ?: throw unexpectedNull("Timestamp", "Timestamp", reader)
                10 -> uuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("UUID", "UUID", reader)
                11 -> vers = stringAdapter.fromJson(reader) ?: throw unexpectedNull("Vers", "Vers", reader)
                -1 -> {reader.skipName(); reader.skipValue()}
            }
        }
        reader.endObject()
        // The whole object is read before the required values are checked, so a missing PageNo or
        // PageSize throws missingProperty only after endObject.
        val result = ReqGetFriendList(
            PageNo = pageNo ?: throw missingProperty("PageNo", "PageNo", reader),
            PageSize = pageSize ?: throw missingProperty("PageSize", "PageSize", reader)
        )
        // An absent key keeps whatever value construction already gave; JSON without "AppName"
        // leaves result.AppName untouched.
        result.AppName = appName ?: result.AppName
        result.DeviceInfo = deviceInfo ?: result.DeviceInfo
        result.IsSimulator = isSimulator ?: result.IsSimulator
        result.Language = language ?: result.Language
        // {"OS": null} sets OS to null, while leaving out "OS" keeps the constructed value.
        if (osSet) result.OS = os
        result.OSVersion = osVersion ?: result.OSVersion
        if (sessionIDSet) result.SessionID = sessionID
        result.Timestamp = timestamp ?: result.Timestamp
        result.UUID = uuid ?: result.UUID
        result.Vers = vers ?: result.Vers
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqGetFriendList?) {
        // Serialization is handed entirely to a native call with this adapter, the writer, the
        // value and a constant.
        JniLib1708582744.cV(this, writer, value, 1125);
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1126) as String
    }
}
