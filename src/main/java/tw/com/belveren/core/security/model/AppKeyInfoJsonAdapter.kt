/*
 * Turns a JSON object into an AppKeyInfo by streaming each field through one shared String
 * adapter. Field names are matched against a prebuilt options table, unknown names are skipped
 * along with their values, and the object is built only after the closing brace, so both fields
 * must be present and non-null.
 */
package tw.com.belveren.core.security.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AppKeyInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AppKeyInfo>() {
  /**
   * The index order matters: selectName returns 0 for "key", 1 for "iv" and -1 for any other name,
   * and the branches below rely on this.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "iv")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  public override fun fromJson(reader: JsonReader): AppKeyInfo {
    var key: String? = null
    var iv: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> key = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        1 -> iv = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iv", "iv",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field missing from the input is still null here and throws, so {"key":"a"} fails on iv.
    return AppKeyInfo(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        iv = iv ?: throw Util.missingProperty("iv", "iv", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AppKeyInfo?):
      Unit = JniLib1708582744.cV(this, writer, value, 4397)

  public override fun toString(): String = JniLib1708582744.cL(this, 4398) as String
}
