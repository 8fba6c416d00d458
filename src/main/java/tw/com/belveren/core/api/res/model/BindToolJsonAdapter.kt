/*
 * Converts BindTool to and from JSON objects with Moshi. fromJson accepts keys in any order, maps
 * each through options to an index, keeps each value in a nullable local, and builds BindTool only
 * after the object closes. toJson writes the three fields in fixed order. The String and Int
 * adapters are fetched once from the Moshi instance at construction and reused for every call.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BindToolJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BindTool>() {
  /**
   * The index order here (0 BankCode, 1 BankName, 2 BindType) must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BankCode",
      "BankName", "BindType")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "BankCode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "BindType")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BindTool").append(')') }

  override fun fromJson(reader: JsonReader): BindTool {
    var bankCode: String? = null
    var bankName: String? = null
    var BindType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, while a key that never appears is caught
        // after the loop by missingProperty.
        0 -> bankCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("BankCode", "BankCode", reader)
        1 -> bankName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("BankName", "BankName", reader)
        2 -> BindType = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("BindType", "BindType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys have both name and value skipped, so extra fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return BindTool(
        bankCode ?: throw Util.missingProperty("BankCode", "BankCode", reader),
        bankName ?: throw Util.missingProperty("BankName", "BankName", reader),
        BindType ?: throw Util.missingProperty("BindType", "BindType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BindTool?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("BankCode")
    stringAdapter.toJson(writer, value.BankCode)
    writer.name("BankName")
    stringAdapter.toJson(writer, value.BankName)
    writer.name("BindType")
    intAdapter.toJson(writer, value.BindType)
    writer.endObject()
  }
}
