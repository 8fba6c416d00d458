/*
 * Reads a JSON object into a ReqDelAccountBind using Moshi. The constructor looks up one adapter
 * per value type and builds a table of eleven key names. fromJson walks the object and matches
 * each key to its index in that table. Required keys that arrive as null throw at once, while OS
 * and SessionID accept null and keep a flag recording that they appeared. After the object closes,
 * AccountID must have been seen because it is the only constructor argument; every other field
 * keeps the object's own value unless the JSON supplied one. Writing and toString are handed to a
 * native library call.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqDelAccountBindJsonAdapter constructor(moshi: Moshi) : JsonAdapter<ReqDelAccountBind?>() {
  /**
   * selectName returns positions in this table, so the order here must match the when branches in
   * fromJson: index 0 is AccountID and index 10 is Vers.
   */
  private val options: JsonReader.Options

  private val longAdapter: JsonAdapter<Long?>

  private val stringAdapter: JsonAdapter<String?>

  private val intAdapter: JsonAdapter<Int?>

  private val nullableIntAdapter: JsonAdapter<Int?>

  private val nullableStringAdapter: JsonAdapter<String?>

  init {
    this.longAdapter = moshi.adapter(Long::class.java, emptySet(), "AccountID")
    // The last argument only names the field in error messages; this one adapter is shared by
    // every required string field, not just AppName.
    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "AppName")
    this.intAdapter = moshi.adapter(Int::class.java, emptySet(), "IsSimulator")
    // javaObjectType asks for the boxed Integer, which Moshi reads null-safely, so a JSON null
    // comes back as null instead of failing as the primitive intAdapter does.
    this.nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")
    this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "SessionID")
    this.options = JsonReader.Options.of("AccountID", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion", "SessionID", "Timestamp", "UUID", "Vers")
  }

  override fun fromJson(reader: JsonReader): ReqDelAccountBind {
    reader.beginObject()
    
    var AccountID_ITEM:Long? = null
    // Set only after the null check passes; the final branch uses it to choose between building
    // the object and throwing missingProperty.
    var AccountID_SET:Boolean = false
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
      // A key that is not in options gives -1. A repeated key is read again, and its later value
      // overwrites the earlier one.
      when (reader.selectName(options!!)) {
        0 -> {
          AccountID_ITEM = longAdapter!!.fromJson(reader)
          if (AccountID_ITEM==null) {
            // A JSON null for a required field ends parsing with a JsonDataException naming the
            // field and the reader path.
            throw Util.unexpectedNull("AccountID", "AccountID", reader)
          }
          AccountID_SET = true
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
          // The flag is set even for a null value, so an explicit null later overwrites the
          // object's OS, while an absent key leaves it alone.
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
          // Both the name and the value are consumed so that the reader stays aligned on the next
          // key.
          reader.skipName()
          reader.skipValue()
           }
      }
    }
    reader.endObject()
    
    if (AccountID_SET) {
    // The !! cannot fail here because AccountID_SET is only set after a non-null read.
    val result = ReqDelAccountBind(((AccountID_ITEM!!.toLong())))
    // The elvis keeps the value the object was built with when the key was absent; for example,
    // {"AccountID":5} returns an object whose AppName is untouched.
    result.AppName = AppName_ITEM ?: result.AppName
    result.DeviceInfo = DeviceInfo_ITEM ?: result.DeviceInfo
    result.IsSimulator = IsSimulator_ITEM ?: result.IsSimulator
    result.Language = Language_ITEM ?: result.Language
    if (OS_SET) result.OS = OS_ITEM
    result.OSVersion = OSVersion_ITEM ?: result.OSVersion
    if (SessionID_SET) result.SessionID = SessionID_ITEM
    result.Timestamp = Timestamp_ITEM ?: result.Timestamp
    result.UUID = UUID_ITEM ?: result.UUID
    result.Vers = Vers_ITEM ?: result.Vers
    return result
    } else {
    // Reached when AccountID never appeared, for example with input {"AppName":"x"}.
    throw Util.missingProperty("AccountID", "AccountID", reader)
    }
  }

  override fun toJson(writer: JsonWriter?, POJO: ReqDelAccountBind?) {
    // The adapter, writer, object and an integer constant go to the native call; no JSON is
    // written in Kotlin here.
    JniLib1708582744.cV(this, writer, POJO, 1053)
  }

  override fun toString(): String {
    // A null or non-string result from the native call fails this cast.
    val cL:Any? = JniLib1708582744.cL(this, 1054)
    return cL as String
  }
}
