/*
 * Reads a ReqCheckAuthIDNO request from a JSON object with Moshi. fromJson matches each key
 * against the options table, stores each value in a local, and then builds the object. It passes
 * four required values to the constructor and assigns the rest afterwards, so fields whose keys
 * are absent keep their defaults. Writing and toString hand the adapter to a native call together
 * with a fixed integer.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqCheckAuthIDNOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReqCheckAuthIDNO>() {
  /**
   * The position of each name here is the index that selectName returns, and the cases 0 to 16 in
   * fromJson depend on it. Inserting or reordering a name shifts every case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("NationalityID",
      "Idno", "CName", "BirthDay", "IssueDate", "IssueLoc", "IssueType", "AppName",
      "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp",
      "UUID", "Vers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "NationalityID")

  /**
   * Used for the properties that may hold null. For these, a JSON null is stored rather than
   * rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "IssueDate")

  /**
   * The primitive Int type serves IsSimulator, which must be non-null, while the boxed type below
   * lets OS take a null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "IsSimulator")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "OS")

  override fun fromJson(reader: JsonReader): ReqCheckAuthIDNO {
    var nationalityID: String? = null
    var iDNO: String? = null
    var cName: String? = null
    var birthDay: String? = null
    var issueDate: String? = null
    // Each _set flag records that the key appeared, even with a null value. Later this lets an
    // explicit null clear a default, while a missing key leaves the default in place.
    var issueDate_set: Boolean = false
    var issueLoc: String? = null
    var issueLoc_set: Boolean = false
    var issueType: String? = null
    var issueType_set: Boolean = false
    var appName: String? = null
    var deviceInfo: String? = null
    var isSimulator: Int? = null
    var language: String? = null
    var os: Int? = null
    var os_set: Boolean = false
    var oSVersion: String? = null
    var sessionID: String? = null
    var sessionID_set: Boolean = false
    var timestamp: String? = null
    var uUID: String? = null
    var vers: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name that is not in options.
      when (reader.selectName(options)) {
        0 -> {
          // If a required field holds a JSON null, unexpectedNull raises a JsonDataException
          // instead of storing null.
          nationalityID = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("NationalityID", "NationalityID", reader)
        }
        1 -> {
          iDNO = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Idno", "Idno",
              reader)
        }
        2 -> {
          cName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CName", "CName",
              reader)
        }
        3 -> {
          birthDay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BirthDay",
              "BirthDay", reader)
        }
        4 -> {
          issueDate = nullableStringAdapter.fromJson(reader)
          issueDate_set = true
        }
        5 -> {
          issueLoc = nullableStringAdapter.fromJson(reader)
          issueLoc_set = true
        }
        6 -> {
          issueType = nullableStringAdapter.fromJson(reader)
          issueType_set = true
        }
        7 -> {
          appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName",
              "AppName", reader)
        }
        8 -> {
          deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo",
              "DeviceInfo", reader)
        }
        9 -> {
          isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator",
              "IsSimulator", reader)
        }
        10 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language",
              "Language", reader)
        }
        11 -> {
          os = nullableIntAdapter.fromJson(reader)
          os_set = true
        }
        12 -> {
          oSVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion",
              "OSVersion", reader)
        }
        13 -> {
          sessionID = nullableStringAdapter.fromJson(reader)
          sessionID_set = true
        }
        14 -> {
          timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp",
              "Timestamp", reader)
        }
        15 -> {
          uUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID",
              reader)
        }
        16 -> {
          vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both skipped, so the reader stays on the next key.
          reader.skipValue()
        }
      }
    }
    // The object is closed before construction, so a malformed tail fails before any model is
    // built.
    reader.endObject()
    // Only these four properties go through the constructor. If any of their keys is absent,
    // missingProperty raises an exception.
    return ReqCheckAuthIDNO(
        NationalityID = nationalityID ?: throw Util.missingProperty("NationalityID", "NationalityID", reader),
        Idno = iDNO ?: throw Util.missingProperty("Idno", "Idno", reader),
        CName = cName ?: throw Util.missingProperty("CName", "CName", reader),
        BirthDay = birthDay ?: throw Util.missingProperty("BirthDay", "BirthDay", reader)
    ).apply {
      if (issueDate_set) {
        this.IssueDate = issueDate
      }
      if (issueLoc_set) {
        this.IssueLoc = issueLoc
      }
      if (issueType_set) {
        this.IssueType = issueType
      }
      // Because the non-null branches above throw on a null value, appName is null here only when
      // the key was missing. In that case the property keeps its constructor default.
      this.AppName = appName ?: this.AppName
      this.DeviceInfo = deviceInfo ?: this.DeviceInfo
      this.IsSimulator = isSimulator ?: this.IsSimulator
      this.Language = language ?: this.Language
      // OS uses a flag rather than ?: because a present {"OS": null} must set null, while an
      // absent OS must keep the default.
      if (os_set) {
        this.OS = os
      }
      this.OSVersion = oSVersion ?: this.OSVersion
      if (sessionID_set) {
        this.SessionID = sessionID
      }
      this.Timestamp = timestamp ?: this.Timestamp
      this.UUID = uUID ?: this.UUID
      this.Vers = vers ?: this.Vers
    }
  }

  /**
   * Serialization is done in native code. The fixed integer passed to it is not interpreted in
   * this file.
   */
  override fun toJson(writer: JsonWriter, value: ReqCheckAuthIDNO?) {
    JniLib1708582744.cV(this, writer, value, 979)
  }

  override fun toString(): String = JniLib1708582744.cL(this, 980) as String
}
