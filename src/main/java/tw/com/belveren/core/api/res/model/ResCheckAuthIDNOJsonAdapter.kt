/*
 * Reads and writes ResCheckAuthIDNO as a JSON object holding just RtnCode and RtnMsg. Parsing
 * gathers both into locals, then creates the object and sets each field only if its key was read;
 * writing always emits both keys in that order.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResCheckAuthIDNOJsonAdapter(moshi: Moshi) : JsonAdapter<ResCheckAuthIDNO>() {
  /**
   * The when branches in fromJson rely on RtnCode being at index 0 and RtnMsg at index 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("RtnCode", "RtnMsg")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "RtnCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "RtnMsg")

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("ResCheckAuthIDNO").append(')')
  }

  override fun fromJson(reader: JsonReader): ResCheckAuthIDNO {
    reader.beginObject()
    var rtnCode: Int? = null
    var rtnMsg: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Values that are present but null are rejected with an unexpected-null error rather than
        // stored.
        0 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode",
            reader)
        1 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResCheckAuthIDNO().apply {
      // Absent keys fall back to the value the new instance starts with.
      this.rtnCode = rtnCode ?: this.rtnCode
      this.rtnMsg = rtnMsg ?: this.rtnMsg
    }
  }

  override fun toJson(writer: JsonWriter, value: ResCheckAuthIDNO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RtnCode")
    intAdapter.toJson(writer, value.rtnCode)
    writer.name("RtnMsg")
    stringAdapter.toJson(writer, value.rtnMsg)
    writer.endObject()
  }
}
