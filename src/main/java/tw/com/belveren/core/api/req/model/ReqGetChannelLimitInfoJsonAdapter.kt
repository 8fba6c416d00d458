/*
 * Reads a ReqGetChannelLimitInfo request from a JSON object using Moshi. It works the same way as
 * the bonus adapter, but the class has a no-argument constructor and no required key. fromJson
 * collects each recognized key into a local, skips unknown keys, and then overlays the collected
 * values onto a freshly constructed object. Absent keys leave that object's defaults in place.
 * Serialization and toString are delegated to JniLib1708582744 calls.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ReqGetChannelLimitInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReqGetChannelLimitInfo>() {
  /**
   * The indexes 0 to 9 returned by selectName follow this order. The when branches below rely on
   * it, so any edit here must renumber them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AppName",
      "DeviceInfo",
      "IsSimulator",
      "Language",
      "OS",
      "OSVersion",
      "SessionID",
      "Timestamp",
      "UUID",
      "Vers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "AppName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "IsSimulator")

  /**
   * The boxed type lets OS accept an explicit JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "OS")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "SessionID")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ReqGetChannelLimitInfo {
    // A null local means the key has not been read yet. The _set flags cover OS and SessionID,
    // where null is also a real value.
    var appName: String? = null
    var deviceInfo: String? = null
    var isSimulator: Int? = null
    var language: String? = null
    var os: Int? = null
    var osVersion: String? = null
    var sessionID: String? = null
    var timestamp: String? = null
    var uuid: String? = null
    var vers: String? = null
    var sessionID_set = false
    var os_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a non-null field throws instead of falling back to the default. A
          // repeated key keeps its last value.
          appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName",
              "AppName", reader)
        }
        1 -> {
          deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo",
              "DeviceInfo", reader)
        }
        2 -> {
          isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator",
              "IsSimulator", reader)
        }
        3 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language",
              "Language", reader)
        }
        4 -> {
          os = nullableIntAdapter.fromJson(reader)
          os_set = true
        }
        5 -> {
          osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion",
              "OSVersion", reader)
        }
        6 -> {
          // An explicit null is kept and sessionID_set is marked, which lets {"SessionID":null}
          // clear the default.
          sessionID = nullableStringAdapter.fromJson(reader)
          sessionID_set = true
        }
        7 -> {
          timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp",
              "Timestamp", reader)
        }
        8 -> {
          uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID",
              reader)
        }
        9 -> {
          vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and value of an unknown key are both consumed, so extra fields in the input
          // are ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Because nothing is required, an empty object {} produces an instance with every default
    // untouched.
    return ReqGetChannelLimitInfo().apply {
      this.AppName = appName ?: this.AppName
      this.DeviceInfo = deviceInfo ?: this.DeviceInfo
      this.IsSimulator = isSimulator ?: this.IsSimulator
      this.Language = language ?: this.Language
      this.OS = if (os_set) os else this.OS
      this.OSVersion = osVersion ?: this.OSVersion
      // The flag tells an explicit null apart from an absent key, which a plain ?: could not do.
      this.SessionID = if (sessionID_set) sessionID else this.SessionID
      this.Timestamp = timestamp ?: this.Timestamp
      this.UUID = uuid ?: this.UUID
      this.Vers = vers ?: this.Vers
    }
  }

  override fun toJson(writer: JsonWriter, value: ReqGetChannelLimitInfo?) {
    JniLib1708582744.cV(this, writer, value, 1104)
  }

  /**
   * The return value is cast to String, and any other type throws ClassCastException.
   */
  override fun toString(): String = JniLib1708582744.cL(this, 1105) as String
}
