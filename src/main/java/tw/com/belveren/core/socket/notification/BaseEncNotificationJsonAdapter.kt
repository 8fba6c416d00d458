/*
 * Reads a JSON object into a BaseEncNotification. The keys actionID and data map to option indexes
 * 0 and 1, and both are decoded as non-null strings. Any other key is skipped with its value. A
 * JSON null for either key throws as it is read, and a key that never appears throws once the
 * object is closed. Writing and toString are handed to JniLib1708582744 calls.
 */
package tw.com.belveren.core.socket.notification

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
/**
 * JsonAdapter for [BaseEncNotification].
 */
internal class BaseEncNotificationJsonAdapter(moshi: Moshi) :
  JsonAdapter<BaseEncNotification>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "actionID",
    "data"
  )
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "actionID")

  override fun fromJson(reader: JsonReader): BaseEncNotification {
    var actionID: String? = null
    var `data_`: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> actionID =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionID", "actionID", reader)
        1 -> `data_` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
          reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after endObject, so a repeated key just overwrites the earlier
    // value and the last one wins; for example, two actionID entries "a" then "b" give "b".
    return BaseEncNotification(
      actionID = actionID ?: throw Util.missingProperty("actionID", "actionID", reader),
      `data` = `data_` ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BaseEncNotification?) {
    JniLib1708582744.cV(this, writer, value_, 4403)
  }

  override fun toString(): String = JniLib1708582744.cL(this, 4404) as String
}
