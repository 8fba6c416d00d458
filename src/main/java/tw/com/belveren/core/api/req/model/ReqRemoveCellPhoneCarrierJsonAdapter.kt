/*
 * Reads a JSON object into a ReqRemoveCellPhoneCarrier for Moshi. fromJson matches each key
 * against the options table and reads its value with one of four delegate adapters into a local
 * variable. Once the object closes, it builds the request from CarrierNum alone and copies the
 * remaining values onto the inherited BaseRequest properties. Any key absent from the input leaves
 * that property at whatever the constructor set. Writing goes through toJson.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqRemoveCellPhoneCarrierJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReqRemoveCellPhoneCarrier>() {
  /**
   * selectName returns a key's position in this list, so 0 is CarrierNum and 10 is Vers, matching
   * the when branches below; reordering the names without renumbering the branches would put
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CarrierNum", "AppName",
      "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID",
      "Vers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "CarrierNum")

  /**
   * Built for the primitive int type, so a JSON null for IsSimulator comes back as null and is
   * rejected below, whereas the object-type adapter for OS lets null through.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "IsSimulator")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "OS")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "SessionID")

  override fun toString(): String = JniLib1708582744.cL(this, 1237) as String

  override fun fromJson(reader: JsonReader): ReqRemoveCellPhoneCarrier {
    var carrierNum: String? = null
    var appName: String? = null
    var deviceInfo: String? = null
    var isSimulator: Int? = null
    var language: String? = null
    var os: Int? = null
    // OS may legitimately be null, so this flag records whether the key appeared at all; without
    // it an explicit null could not be told apart from a missing key.
    var isOSSet = false
    var osVersion: String? = null
    var sessionID: String? = null
    var isSessionIDSet = false
    var timestamp: String? = null
    var uuid: String? = null
    var vers: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws a JsonDataException naming the property and the reader's path,
          // so no required string can end up null.
          carrierNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CarrierNum",
              "CarrierNum", reader)
        }
        1 -> {
          appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName",
              reader)
        }
        2 -> {
          deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo",
              "DeviceInfo", reader)
        }
        3 -> {
          isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator",
              "IsSimulator", reader)
        }
        4 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language",
              "Language", reader)
        }
        5 -> {
          // Null is accepted: for {"OS":null}, isOSSet becomes true and os stays null, so the
          // built request's OS is cleared to null.
          os = nullableIntAdapter.fromJson(reader)
          isOSSet = true
        }
        6 -> {
          osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion",
              "OSVersion", reader)
        }
        7 -> {
          sessionID = nullableStringAdapter.fromJson(reader)
          isSessionIDSet = true
        }
        8 -> {
          timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp",
              "Timestamp", reader)
        }
        9 -> {
          uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID",
              "UUID", reader)
        }
        10 -> {
          vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers",
              "Vers", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the unmatched key and skipValue consumes its whole value, including
          // nested objects or arrays, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // CarrierNum is the only constructor argument; if the key never appeared, this throws a
    // JsonDataException reporting the missing property.
    return ReqRemoveCellPhoneCarrier(
        carrierNum ?: throw Util.missingProperty("CarrierNum", "CarrierNum", reader)
    ).also {
      // The elvis fallback keeps the constructor's value when the key was absent, so an omitted
      // AppName leaves whatever BaseRequest set.
      it.AppName = appName ?: it.AppName
      it.DeviceInfo = deviceInfo ?: it.DeviceInfo
      it.IsSimulator = isSimulator ?: it.IsSimulator
      it.Language = language ?: it.Language
      // OS is overwritten only when its key was present; an explicit null clears it, and a missing
      // key keeps the default.
      if (isOSSet) {
        it.OS = os
      }
      it.OSVersion = osVersion ?: it.OSVersion
      if (isSessionIDSet) {
        it.SessionID = sessionID
      }
      it.Timestamp = timestamp ?: it.Timestamp
      it.UUID = uuid ?: it.UUID
      it.Vers = vers ?: it.Vers
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReqRemoveCellPhoneCarrier?) {
    JniLib1708582744.cV(this, writer, value_, 1236)
  }
}
