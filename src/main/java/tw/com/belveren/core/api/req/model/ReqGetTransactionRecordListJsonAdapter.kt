/*
 * Converts ReqGetTransactionRecordList to and from JSON with Moshi. fromJson reads the object
 * once, matches each key against a fixed option table by index and holds each value in a local. It
 * then builds the object from the six constructor values and copies the ten remaining fields onto
 * it afterward. A missing or null required Int throws, and an absent inherited field keeps
 * whatever the new object already holds. toJson writes all sixteen keys in the same order as the
 * option table.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `Json serializer<ReqGetTransactionRecordList>`.
 */
public class ReqGetTransactionRecordListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReqGetTransactionRecordList>() {
  /**
   * Positions in this table are the case numbers in fromJson, so "PageNo" at index 1 lands in case
   * 1; reordering names here without the when branches would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("TransactionType", "PageNo", "PageSize", "DateType",
      "BeginTime", "EndTime", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS",
      "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")

  /**
   * One adapter shared by every non-null Int field, including PageNo, PageSize, DateType and
   * IsSimulator, not just TransactionType.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "TransactionType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "BeginTime")

  /**
   * Uses the boxed Integer type so OS can be read and written as JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "OS")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "SessionID")

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("ReqGetTransactionRecordList").append(')')
  }

  public override fun fromJson(reader: JsonReader): ReqGetTransactionRecordList {
    var TransactionType: Int? = null
    var PageNo: Int? = null
    var PageSize: Int? = null
    var DateType: Int? = null
    var BeginTime: String? = null
    var EndTime: String? = null
    var AppName: String? = null
    var DeviceInfo: String? = null
    var IsSimulator: Int? = null
    var Language: String? = null
    var OS: Int? = null
    // Tells an explicit JSON null apart from an absent key, because null is a legal OS value and
    // cannot serve as the "not seen" marker.
    var OS_set: Boolean = false
    var OSVersion: String? = null
    var SessionID: String? = null
    var SessionID_set: Boolean = false
    var Timestamp: String? = null
    var UUID: String? = null
    var Vers: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName returns the key's index in options, or -1 for an unknown key; a JSON null for
        // a non-null field fails here, before the object is built.
        0 -> TransactionType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TransactionType", "TransactionType", reader)
        1 -> PageNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PageNo", "PageNo", reader)
        2 -> PageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PageSize", "PageSize", reader)
        3 -> DateType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DateType", "DateType", reader)
        4 -> BeginTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BeginTime", "BeginTime", reader)
        5 -> EndTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("EndTime", "EndTime", reader)
        6 -> AppName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName", reader)
        7 -> DeviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
        8 -> IsSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
        9 -> Language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language", "Language", reader)
        10 -> {
          OS = nullableIntAdapter.fromJson(reader)
          OS_set = true
        }
        11 -> OSVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion",
            "OSVersion", reader)
        12 -> {
          SessionID = nullableStringAdapter.fromJson(reader)
          SessionID_set = true
        }
        13 -> Timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp",
            "Timestamp", reader)
        14 -> UUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID",
            reader)
        15 -> Vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the next selectName would read this
          // key's value as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required ints throw if their key never appeared; a missing BeginTime or EndTime becomes "",
    // matching the constructor defaults.
    val result = ReqGetTransactionRecordList(
        TransactionType = TransactionType ?: throw Util.missingProperty("TransactionType",
            "TransactionType", reader),
        PageNo = PageNo ?: throw Util.missingProperty("PageNo", "PageNo", reader),
        PageSize = PageSize ?: throw Util.missingProperty("PageSize", "PageSize", reader),
        DateType = DateType ?: throw Util.missingProperty("DateType", "DateType", reader),
        BeginTime = BeginTime ?: "",
        EndTime = EndTime ?: ""
    ).apply {
      // Inherited fields are set after construction, so an absent key leaves the default: JSON
      // without "AppName" keeps this.AppName as the new object initialized it.
      this.AppName = AppName ?: this.AppName
      this.DeviceInfo = DeviceInfo ?: this.DeviceInfo
      this.IsSimulator = IsSimulator ?: this.IsSimulator
      this.Language = Language ?: this.Language
      // Copied only when the key appeared, so {"OS":null} stores null while an absent OS keeps the
      // object's own value.
      if (OS_set) {
        this.OS = OS
      }
      this.OSVersion = OSVersion ?: this.OSVersion
      if (SessionID_set) {
        this.SessionID = SessionID
      }
      this.Timestamp = Timestamp ?: this.Timestamp
      this.UUID = UUID ?: this.UUID
      this.Vers = Vers ?: this.Vers
    }
    return result
  }

  /**
   * A null value is rejected instead of being written as JSON null; wrapping the adapter with
   * nullSafe() handles that case.
   */
  public override fun toJson(writer: JsonWriter, value: ReqGetTransactionRecordList?) {
    if (value == null) {
      throw NullPointerException("value is null. Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written unconditionally, so the output always has all sixteen names, even when
    // BeginTime and EndTime are empty.
    writer.beginObject()
    writer.name("TransactionType")
    intAdapter.toJson(writer, value.TransactionType)
    writer.name("PageNo")
    intAdapter.toJson(writer, value.PageNo)
    writer.name("PageSize")
    intAdapter.toJson(writer, value.PageSize)
    writer.name("DateType")
    intAdapter.toJson(writer, value.DateType)
    writer.name("BeginTime")
    stringAdapter.toJson(writer, value.BeginTime)
    writer.name("EndTime")
    stringAdapter.toJson(writer, value.EndTime)
    writer.name("AppName")
    stringAdapter.toJson(writer, value.AppName)
    writer.name("DeviceInfo")
    stringAdapter.toJson(writer, value.DeviceInfo)
    writer.name("IsSimulator")
    intAdapter.toJson(writer, value.IsSimulator)
    writer.name("Language")
    stringAdapter.toJson(writer, value.Language)
    writer.name("OS")
    nullableIntAdapter.toJson(writer, value.OS)
    writer.name("OSVersion")
    stringAdapter.toJson(writer, value.OSVersion)
    writer.name("SessionID")
    nullableStringAdapter.toJson(writer, value.SessionID)
    writer.name("Timestamp")
    stringAdapter.toJson(writer, value.Timestamp)
    writer.name("UUID")
    stringAdapter.toJson(writer, value.UUID)
    writer.name("Vers")
    stringAdapter.toJson(writer, value.Vers)
    writer.endObject()
  }
}
