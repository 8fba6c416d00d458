/*
 * Reads a JSON object into a bare SNtfBase. The options list is empty, so selectName returns -1
 * for every key, and each name and its value are skipped. The object's content is dropped. Writing
 * and toString are handed to JniLib1708582744 calls.
 */
package tw.com.belveren.core.socket.notification.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
/**
 * JsonAdapter for [SNtfBase].
 */
internal class SNtfBaseJsonAdapter(moshi: Moshi) : JsonAdapter<SNtfBase>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): SNtfBase {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"a":1,"b":[2]} is consumed in full and still yields a fresh SNtfBase with no data.
    return SNtfBase()
  }

  override fun toJson(writer: JsonWriter, value_: SNtfBase?) {
    JniLib1708582744.cV(this, writer, value_, 4408)
  }

  override fun toString(): String = JniLib1708582744.cL(this, 4409) as String
}
