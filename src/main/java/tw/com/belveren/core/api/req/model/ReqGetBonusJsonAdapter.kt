/*
 * Reads a ReqGetBonus request from a JSON object using Moshi. The constructor takes one adapter
 * per value type from Moshi. fromJson matches each key against options, stores the value in a
 * local, and then builds the object: BonusID goes through the constructor and the other values are
 * copied onto its properties. A property keeps the object's own default when its key never
 * appears. Writing and toString are both handed to JniLib1708582744 calls.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ReqGetBonusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReqGetBonus>() {
  /**
   * selectName returns the position of the matched name in this list, so the when branches 0 to 10
   * depend on this exact order. Inserting or reordering a name shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BonusID",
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

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "BonusID")

  /**
   * One adapter reads all seven string keys, not only AppName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "AppName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "IsSimulator")

  /**
   * The boxed Int type lets a JSON null come back as null instead of raising an error, so OS can
   * be cleared explicitly.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "OS")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "SessionID")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ReqGetBonus {
    // Every local starts as null, which stands for "key not seen". For OS and SessionID a null
    // value is also legal, so the two _set flags record whether the key appeared.
    var bonusID: Long? = null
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
          // An explicit JSON null is rejected here rather than treated as absent. If a key
          // repeats, the later value overwrites the earlier one.
          bonusID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BonusID",
              "BonusID", reader)
        }
        1 -> {
          appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName",
              "AppName", reader)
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
          // Null is accepted here and os_set is marked. {"OS":null} therefore clears OS, while a
          // missing key leaves the default.
          os = nullableIntAdapter.fromJson(reader)
          os_set = true
        }
        6 -> {
          osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion",
              "OSVersion", reader)
        }
        7 -> {
          sessionID = nullableStringAdapter.fromJson(reader)
          sessionID_set = true
        }
        8 -> {
          timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp",
              "Timestamp", reader)
        }
        9 -> {
          uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID",
              reader)
        }
        10 -> {
          vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // BonusID is the only key whose absence throws. For example, {"BonusID":5,"OS":null} yields
    // BonusID 5, OS null, and the defaults for everything else.
    return ReqGetBonus(
        bonusID ?: throw Util.missingProperty("BonusID", "BonusID", reader)).apply {
      // The non-null branches threw on JSON null, so null here can only mean the key was absent,
      // and the default is kept.
      this.AppName = appName ?: this.AppName
      this.DeviceInfo = deviceInfo ?: this.DeviceInfo
      this.IsSimulator = isSimulator ?: this.IsSimulator
      this.Language = language ?: this.Language
      this.OS = if (os_set) os else this.OS
      this.OSVersion = osVersion ?: this.OSVersion
      this.SessionID = if (sessionID_set) sessionID else this.SessionID
      this.Timestamp = timestamp ?: this.Timestamp
      this.UUID = uuid ?: this.UUID
      this.Vers = vers ?: this.Vers
    }
  }

  override fun toJson(writer: JsonWriter, value: ReqGetBonus?) {
    JniLib1708582744.cV(this, writer, value, 1102)
  }

  /**
   * The result is cast to String, so a non-String return throws ClassCastException.
   */
  override fun toString(): String = JniLib1708582744.cL(this, 1103) as String
}
