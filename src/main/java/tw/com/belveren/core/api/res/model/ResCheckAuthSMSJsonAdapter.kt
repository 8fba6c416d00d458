/*
 * Converts ResCheckAuthSMS to and from JSON. fromJson records in mask0 whether SessionID was
 * present, then either calls the constructor directly or, when it was absent, calls a cached
 * reflective constructor that applies the default for SessionID. RtnCode and RtnMsg are assigned
 * after construction, and only if they were read. toJson writes SessionID, RtnCode and RtnMsg in
 * that order.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResCheckAuthSMSJsonAdapter(moshi: Moshi) : JsonAdapter<ResCheckAuthSMS>() {
  private val options: JsonReader.Options = JsonReader.Options.of("SessionID", "RtnCode", "RtnMsg")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "SessionID")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "RtnCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "RtnMsg")

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("ResCheckAuthSMS").append(')')
  }

  @Volatile
  private var constructorRef: Constructor<ResCheckAuthSMS>? = null

  override fun fromJson(reader: JsonReader): ResCheckAuthSMS {
    reader.beginObject()
    // All bits start set; bit 0 is cleared when SessionID is read, so -1 means absent and -2 means
    // present.
    var mask0 = -1
    var SessionID: String? = null
    var RtnCode: Int? = null
    var RtnMsg: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          SessionID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> RtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode",
            reader)
        2 -> RtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg",
            "RtnMsg", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == -2) {
      ResCheckAuthSMS(
          SessionID = SessionID
      )
    } else {
      // When SessionID is absent, the mask-taking constructor is called with mask0 = -1, whose set
      // bit 0 tells it to use the default instead of the passed null; the final null fills the
      // marker parameter.
      val localConstructor = this.constructorRef
          ?: ResCheckAuthSMS::class.java.getDeclaredConstructor(String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
        this@ResCheckAuthSMSJsonAdapter.constructorRef = this
      }
      localConstructor.newInstance(
          SessionID,
          mask0,
          null
      )
    }.apply {
      this.rtnCode = RtnCode ?: this.rtnCode
      this.rtnMsg = RtnMsg ?: this.rtnMsg
    }
  }

  override fun toJson(writer: JsonWriter, value: ResCheckAuthSMS?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("SessionID")
    nullableStringAdapter.toJson(writer, value.SessionID)
    writer.name("RtnCode")
    intAdapter.toJson(writer, value.rtnCode)
    writer.name("RtnMsg")
    stringAdapter.toJson(writer, value.rtnMsg)
    writer.endObject()
  }
}
