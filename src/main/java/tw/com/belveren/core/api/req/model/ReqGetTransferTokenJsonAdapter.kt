/*
 * Decodes a JSON object into a ReqGetTransferToken with Moshi. Each key is matched by its position
 * in a fixed name table, and its value goes to an adapter for that value's type. fromJson collects
 * every value into locals first. It then builds the object from the two constructor values, and
 * only after that overwrites the other properties, so keys that never appear leave whatever the
 * constructor set. Encoding and toString are passed to JniLib1708582744 with a fixed number, and
 * no JSON is written by this class itself.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqGetTransferTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqGetTransferToken>() {
    /**
     * The position of each name here is the number selectName returns, so the when branches in
     * fromJson must be renumbered if a name is added, removed or moved; for example, "OS" is index
     * 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("IsFISCQRCode",
  "TransferAmt",
  "AppName",
  "DeviceInfo",
  "IsSimulator",
  "Language",
  "OS",
  "OSVersion",
  "SessionID",
  "Timestamp",
  "UUID",
  "Vers")

    /**
     * Uses a boxed Boolean so that an explicit JSON null for IsFISCQRCode decodes to null instead
     * of throwing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "IsFISCQRCode")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "TransferAmt")

    /**
     * Shared by every required string key (AppName, DeviceInfo, Language, OSVersion, Timestamp,
     * UUID, Vers); the caller turns a null from it into an exception.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "AppName")

    /**
     * A non-null Int that in this class is used only for IsSimulator, so a JSON null there is
     * rejected.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "IsSimulator")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "SessionID")

    override fun fromJson(reader: JsonReader): ReqGetTransferToken {
        var isFISCQRCode: Boolean? = null
        var transferAmt: Int? = null
        var appName: String? = null
        var deviceInfo: String? = null
        var isSimulator: Int? = null
        var language: String? = null
        var os: Int? = null
        // Records whether "OS" appeared at all, so an explicit null (which clears OS) can be told
        // apart from a missing key (which keeps the default); sessionIDSet does the same for
        // SessionID.
        var osSet = false
        var osVersion: String? = null
        var sessionID: String? = null
        var sessionIDSet = false
        var timestamp: String? = null
        var uuid: String? = null
        var vers: String? = null
        reader.beginObject()
        // Each pass reads one key; if a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isFISCQRCode = nullableBooleanAdapter.fromJson(reader)
                1 -> transferAmt = nullableIntAdapter.fromJson(reader)
                // An explicit null here throws through Util.unexpectedNull, while a missing
                // AppName just leaves appName null and the property's constructed value untouched.
                2 -> appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName",
                "AppName", reader)
                3 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
                4 -> isSimulator = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
                5 -> language = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Language", "Language", reader)
                6 -> {
                    os = nullableIntAdapter.fromJson(reader)
                    osSet = true
                }
                7 -> osVersion = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("OSVersion", "OSVersion", reader)
                8 -> {
                    sessionID = nullableStringAdapter.fromJson(reader)
                    sessionIDSet = true
                }
                9 -> timestamp = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("Timestamp", "Timestamp", reader)
                10 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID",
                "UUID", reader)
                11 -> vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers",
                "Vers", reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
      }
        reader.endObject()
      // Both constructor arguments may be null, whether the key was missing or sent as null; the
      // two cases are not told apart here.
      val result = ReqGetTransferToken(
          isFISCQRCode,
          transferAmt
      )
        // The elvis keeps the constructed value when the key was missing; a JSON null cannot reach
        // this point because it already threw while reading.
        result.AppName = appName ?: result.AppName
        result.DeviceInfo = deviceInfo ?: result.DeviceInfo
        result.IsSimulator = isSimulator ?: result.IsSimulator
        result.Language = language ?: result.Language
        // Example: {"OS":null} sets OS to null, while {} leaves OS as the constructor set it.
        if (osSet) {
            result.OS = os
        }
        result.OSVersion = osVersion ?: result.OSVersion
        if (sessionIDSet) {
            result.SessionID = sessionID
        }
        result.Timestamp = timestamp ?: result.Timestamp
        result.UUID = uuid ?: result.UUID
        result.Vers = vers ?: result.Vers
        return result
    }

    override fun toJson(writer: JsonWriter, value: ReqGetTransferToken?) {
        JniLib1708582744.cV(this, writer, value, 1172)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1173) as String
}
