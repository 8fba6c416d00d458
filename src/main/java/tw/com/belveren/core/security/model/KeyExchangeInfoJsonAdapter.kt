/*
 * Reads a JSON object into a KeyExchangeInfo, sending uuid through a String adapter and env
 * through an Int adapter. Names are matched by their position in a fixed options table, unknown
 * names and their values are skipped, and the object is built only after the closing brace, so a
 * missing field throws.
 */
package tw.com.belveren.core.security.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class KeyExchangeInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<KeyExchangeInfo>() {
  /**
   * selectName returns 0 for "uuid", 1 for "env" and -1 for anything else, and the branches below
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "env")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "env")

  public override fun fromJson(reader: JsonReader): KeyExchangeInfo {
    var uuid: String? = null
    var env: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> uuid = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        // A JSON null for env throws instead of taking a default, so {"uuid":"u","env":null} is
        // rejected.
        1 -> env = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("env", "env",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KeyExchangeInfo(
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        env = env ?: throw Util.missingProperty("env", "env", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: KeyExchangeInfo?):
      Unit = JniLib1708582744.cV(this, writer, value, 4399)

  public override fun toString(): String = JniLib1708582744.cL(this, 4400) as String
}
