/*
 * Decodes a ReqGetListBankInfo from a JSON object with Moshi, and its shape matches the
 * friend-list adapter. Keys are matched by position in options. The required BankListType is
 * collected and passed to the constructor. Optional shared fields are then copied onto the result.
 * Unknown keys are skipped, and toJson and toString are handed to native calls.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ReqGetListBankInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ReqGetListBankInfo>() {

    /**
     * Index 0 is BankListType and indexes 1 to 10 are the shared request keys; each must line up
     * with its branch in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("BankListType", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "BankListType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "AppName")
    /**
     * The boxed Integer type makes this adapter return null for a JSON null, unlike intAdapter,
     * whose null result is rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqGetListBankInfo? {
        reader.beginObject()
        // A presence flag is needed because a nullable value cannot show on its own whether "OS"
        // was sent.
        var osSet = false
        var bankListType: Int? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        var sessionIDSet = false
        var osVersion: String? = null
        var sessionID: String? = null
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"BankListType": null} throws unexpectedNull at once, and a missing key is
                // reported only after the object ends.
                0 -> bankListType = intAdapter.fromJson(reader) ?: throw unexpectedNull("BankListType", "BankListType", reader)
                1 -> appName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("AppName", "AppName", reader)
                2 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                3 -> isSimulator = intAdapter.fromJson(reader) ?: throw unexpectedNull("IsSimulator", "IsSimulator", reader)
                4 -> language = stringAdapter.fromJson(reader) ?: throw unexpectedNull("Language", "Language", reader)
                5 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    osSet = true
                }
                6 -> osVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("OSVersion", "OSVersion", reader)
                7 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionIDSet = true
                }
                8 -> timestamp = stringAdapter.fromJson(reader) ?: throw unexpectedNull("Timestamp", "Timestamp", reader)
                9 -> uuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("UUID", "UUID", reader)
                10 -> vers = stringAdapter.fromJson(reader) ?: throw unexpectedNull("Vers", "Vers", reader)
                -1 -> {
                    // Both the unknown name and its whole value, even a nested object or array,
                    // must be consumed before the loop can move on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor takes only BankListType, so the other fields are assigned afterwards.
        val result = ReqGetListBankInfo(
            BankListType = bankListType ?: throw missingProperty("BankListType", "BankListType", reader),
        )
        // Fields left null here keep their constructed values, so a partial JSON object only
        // overrides the keys it contains.
        result.AppName = appName ?: result.AppName
        result.DeviceInfo = deviceInfo ?: result.DeviceInfo
        result.IsSimulator = isSimulator ?: result.IsSimulator
        result.Language = language ?: result.Language
        if (osSet) result.OS = os
        result.OSVersion = osVersion ?: result.OSVersion
        // A JSON null for SessionID clears the value, while an absent SessionID keeps the
        // constructed one.
        if (sessionIDSet) result.SessionID = sessionID
        result.Timestamp = timestamp ?: result.Timestamp
        result.UUID = uuid ?: result.UUID
        result.Vers = vers ?: result.Vers
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqGetListBankInfo?) {
        // No Kotlin-side writing happens here; the native call receives the adapter, writer, value
        // and a constant.
        JniLib1708582744.cV(this, writer, value, 1127);
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1128) as String
    }
}
