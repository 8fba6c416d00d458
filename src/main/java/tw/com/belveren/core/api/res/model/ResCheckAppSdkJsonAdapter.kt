/*
 * Converts ResCheckAppSdk to and from a JSON object. fromJson reads each key into a local nullable
 * variable, chosen by the key's position in options, and builds the object from the five optional
 * fields. It then copies RtnCode and RtnMsg onto the object only when they were read. toJson
 * writes all seven keys in a fixed order. The position of each name in options must match the
 * numbered branches of fromJson.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResCheckAppSdkJsonAdapter(moshi: Moshi) : JsonAdapter<ResCheckAppSdk>() {
  /**
   * A name's index in this list is the branch number used in fromJson, so inserting or reordering
   * names shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ResultType",
      "ZeroResultType",
      "UpdateUrl",
      "LastXMLTime",
      "ZeroLastXMLTime",
      "RtnCode",
      "RtnMsg")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "ResultType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "UpdateUrl")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "LastXMLTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "RtnCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "RtnMsg")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ResCheckAppSdk").append(')')
  }

  override fun fromJson(reader: JsonReader): ResCheckAppSdk {
    reader.beginObject()
    var resultType: Int? = null
    var zeroResultType: Int? = null
    var updateUrl: String? = null
    var lastXMLTime: Long? = null
    var zeroLastXMLTime: Long? = null
    var rtnCode: Int? = null
    var rtnMsg: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> resultType = nullableIntAdapter.fromJson(reader)
        1 -> zeroResultType = nullableIntAdapter.fromJson(reader)
        2 -> updateUrl = nullableStringAdapter.fromJson(reader)
        3 -> lastXMLTime = nullableLongAdapter.fromJson(reader)
        4 -> zeroLastXMLTime = nullableLongAdapter.fromJson(reader)
        // RtnCode and RtnMsg are non-nullable: an explicit JSON null stops parsing with an error
        // naming the key, whereas a missing key just leaves the local null.
        5 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode",
            "RtnCode", reader)
        6 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg",
            "RtnMsg", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the five optional fields go through the constructor; the result fields are assigned
    // afterwards.
    return ResCheckAppSdk(
        ResultType = resultType,
        ZeroResultType = zeroResultType,
        UpdateUrl = updateUrl,
        LastXMLTime = lastXMLTime,
        ZeroLastXMLTime = zeroLastXMLTime
    ).apply {
      // A key that was absent keeps whatever value the fresh instance already holds instead of
      // being overwritten with null.
      this.rtnCode = rtnCode ?: this.rtnCode
      this.rtnMsg = rtnMsg ?: this.rtnMsg
    }
  }

  override fun toJson(writer: JsonWriter, value: ResCheckAppSdk?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ResultType")
    nullableIntAdapter.toJson(writer, value.ResultType)
    writer.name("ZeroResultType")
    nullableIntAdapter.toJson(writer, value.ZeroResultType)
    writer.name("UpdateUrl")
    nullableStringAdapter.toJson(writer, value.UpdateUrl)
    writer.name("LastXMLTime")
    nullableLongAdapter.toJson(writer, value.LastXMLTime)
    writer.name("ZeroLastXMLTime")
    nullableLongAdapter.toJson(writer, value.ZeroLastXMLTime)
    writer.name("RtnCode")
    intAdapter.toJson(writer, value.rtnCode)
    writer.name("RtnMsg")
    stringAdapter.toJson(writer, value.rtnMsg)
    writer.endObject()
  }
}
