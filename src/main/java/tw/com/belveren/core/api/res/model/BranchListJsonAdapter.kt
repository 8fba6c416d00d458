/*
 * Converts BranchList to and from JSON objects with Moshi. fromJson reads the two string keys in
 * any order, skips any others, and rejects a key that is null or missing. toJson writes BranchCode
 * and then BranchName. One String adapter is fetched from Moshi at construction and used for both
 * fields.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BranchListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BranchList>() {
  /**
   * Index 0 is BranchCode and index 1 is BranchName, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BranchCode",
      "BranchName")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "BranchCode")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BranchList").append(')') }

  override fun fromJson(reader: JsonReader): BranchList {
    var BranchCode: String? = null
    var branchName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here, while an absent key is only detected after the loop.
        0 -> BranchCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("BranchCode", "BranchCode", reader)
        1 -> branchName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("BranchName", "BranchName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // If either key never appeared, missingProperty throws before a BranchList is built.
    return BranchList(
        BranchCode ?: throw Util.missingProperty("BranchCode", "BranchCode", reader),
        branchName ?: throw Util.missingProperty("BranchName", "BranchName", reader)
    )
  }

  /**
   * A null value throws instead of producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: BranchList?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("BranchCode")
    stringAdapter.toJson(writer, value.BranchCode)
    writer.name("BranchName")
    stringAdapter.toJson(writer, value.BranchName)
    writer.endObject()
  }
}
