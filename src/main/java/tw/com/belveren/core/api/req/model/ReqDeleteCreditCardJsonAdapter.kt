/*
 * Reads a JSON object into a ReqDeleteCreditCard for Moshi by matching each key against a fixed
 * table of eleven names and keeping one local per field. CardID is required and is the constructor
 * argument. The other keys are copied onto the built object only when present, and a null is
 * rejected for every field except OS and SessionID. Parsing fails if CardID never appears.
 * Serialization and toString are delegated to a native library call.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqDeleteCreditCardJsonAdapter constructor(moshi: Moshi) : JsonAdapter<ReqDeleteCreditCard?>() {
  /**
   * The order of names here fixes the integers that the when in fromJson switches on, from 0 for
   * CardID to 10 for Vers.
   */
  private val options: JsonReader.Options

  private val stringAdapter: JsonAdapter<String?>

  private val intAdapter: JsonAdapter<Int?>

  private val nullableIntAdapter: JsonAdapter<Int?>

  private val nullableStringAdapter: JsonAdapter<String?>

  init {
    // A single String adapter serves CardID and every other required string key; the "CardID" name
    // only labels it in messages.
    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "CardID")
    this.intAdapter = moshi.adapter(Int::class.java, emptySet(), "IsSimulator")
    // The boxed Integer adapter tolerates JSON null, unlike the primitive intAdapter, which would
    // fail on it.
    this.nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "SessionID")
    this.options = JsonReader.Options.of("CardID", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")
  }

  override fun fromJson(reader: JsonReader): ReqDeleteCreditCard {
    reader.beginObject()
    
    var CardID_ITEM:String? = null
    // True only once a non-null CardID was read, which is what lets the !! below hold.
    var CardID_SET:Boolean = false
    var AppName_ITEM:String? = null
    var DeviceInfo_ITEM:String? = null
    var IsSimulator_ITEM:Int? = null
    var Language_ITEM:String? = null
    // OS and SessionID may be null, so a flag records whether they were present
    var OS_ITEM:Int? = null
    var OS_SET:Boolean = false
    var OSVersion_ITEM:String? = null
    var SessionID_ITEM:String? = null
    var SessionID_SET:Boolean = false
    var Timestamp_ITEM:String? = null
    var UUID_ITEM:String? = null
    var Vers_ITEM:String? = null
    while ((reader.hasNext())) {
      // Unknown names give -1 and are skipped. A duplicate key is parsed again, and the last
      // occurrence wins.
      when (reader.selectName(options!!)) {
        0 -> {
          CardID_ITEM = stringAdapter!!.fromJson(reader)
          if (CardID_ITEM==null) {
            // A null card ID throws JsonDataException at once instead of waiting for the
            // missing-property check.
            throw Util.unexpectedNull("CardID", "CardID", reader)
          }
          CardID_SET = true
           }
        1 -> {
          AppName_ITEM = stringAdapter!!.fromJson(reader)
          if (AppName_ITEM==null) {
            throw Util.unexpectedNull("AppName", "AppName", reader)
          }
           }
        2 -> {
          DeviceInfo_ITEM = stringAdapter!!.fromJson(reader)
          if (DeviceInfo_ITEM==null) {
            throw Util.unexpectedNull("DeviceInfo", "DeviceInfo", reader)
          }
           }
        3 -> {
          IsSimulator_ITEM = intAdapter!!.fromJson(reader)
          if (IsSimulator_ITEM==null) {
            throw Util.unexpectedNull("IsSimulator", "IsSimulator", reader)
          }
           }
        4 -> {
          Language_ITEM = stringAdapter!!.fromJson(reader)
          if (Language_ITEM==null) {
            throw Util.unexpectedNull("Language", "Language", reader)
          }
           }
        5 -> {
          OS_ITEM = nullableIntAdapter!!.fromJson(reader)
          // Recording presence separately lets an explicit null clear OS on the result, whereas a
          // missing key keeps the constructed value.
          OS_SET = true
           }
        6 -> {
          OSVersion_ITEM = stringAdapter!!.fromJson(reader)
          if (OSVersion_ITEM==null) {
            throw Util.unexpectedNull("OSVersion", "OSVersion", reader)
          }
           }
        7 -> {
          SessionID_ITEM = nullableStringAdapter!!.fromJson(reader)
          SessionID_SET = true
           }
        8 -> {
          Timestamp_ITEM = stringAdapter!!.fromJson(reader)
          if (Timestamp_ITEM==null) {
            throw Util.unexpectedNull("Timestamp", "Timestamp", reader)
          }
           }
        9 -> {
          UUID_ITEM = stringAdapter!!.fromJson(reader)
          if (UUID_ITEM==null) {
            throw Util.unexpectedNull("UUID", "UUID", reader)
          }
           }
        10 -> {
          Vers_ITEM = stringAdapter!!.fromJson(reader)
          if (Vers_ITEM==null) {
            throw Util.unexpectedNull("Vers", "Vers", reader)
          }
           }
        -1 -> {
          // Skipping both name and value keeps the reader positioned on the next key.
          reader.skipName()
          reader.skipValue()
           }
      }
    }
    reader.endObject()
    
    if (CardID_SET) {
    // The constructor receives only CardID; the remaining fields are assigned afterwards on the
    // new object.
    val result = ReqDeleteCreditCard((CardID_ITEM!!))
    // For example, JSON without AppName leaves result.AppName as constructed, because the elvis
    // assigns the current value back.
    result.AppName = AppName_ITEM ?: result.AppName
    result.DeviceInfo = DeviceInfo_ITEM ?: result.DeviceInfo
    result.IsSimulator = IsSimulator_ITEM ?: result.IsSimulator
    result.Language = Language_ITEM ?: result.Language
    // Plain if instead of elvis, since null is a value to copy here.
    if (OS_SET) result.OS = OS_ITEM
    result.OSVersion = OSVersion_ITEM ?: result.OSVersion
    if (SessionID_SET) result.SessionID = SessionID_ITEM
    result.Timestamp = Timestamp_ITEM ?: result.Timestamp
    result.UUID = UUID_ITEM ?: result.UUID
    result.Vers = Vers_ITEM ?: result.Vers
    return result
    } else {
    // Thrown when the loop ended without a non-null CardID, for example for an empty object {}.
    throw Util.missingProperty("CardID", "CardID", reader)
    }
  }

  override fun toJson(writer: JsonWriter?, POJO: ReqDeleteCreditCard?) {
    // Writing is done entirely by the native call, given this adapter, the writer, the object and
    // an integer constant.
    JniLib1708582744.cV(this, writer, POJO, 1056)
  }

  override fun toString(): String {
    // The native result must be a non-null String or this cast throws.
    val cL:Any? = JniLib1708582744.cL(this, 1057)
    return cL as String
  }
}
