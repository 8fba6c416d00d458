/*
 * Moshi adapter that turns a ResGetMinorList JSON object into the model and back. fromJson reads
 * the three known names into locals and skips any other key. It then builds the model from
 * MinorList and copies RtnCode and RtnMsg onto it only when they were present, so an absent key
 * keeps the value set during construction. toJson writes only MinorList, so the return code and
 * message are never serialized.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.res.model.item.MinorAuditDetail

class ResGetMinorListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResGetMinorList>() {
  /**
   * The indices 0, 1 and 2 that selectName returns follow this order, and the when branches in
   * fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("MinorList", "RtnCode",
      "RtnMsg")

  private val nullableArrayListOfMinorAuditDetailAdapter:
      JsonAdapter<ArrayList<MinorAuditDetail>?> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
      MinorAuditDetail::class.java), emptySet(), "MinorList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "RtnCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "RtnMsg")

  override fun fromJson(reader: JsonReader): ResGetMinorList {
    var MinorList: ArrayList<MinorAuditDetail>? = null
    var RtnCode: Int? = null
    var RtnMsg: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> MinorList = nullableArrayListOfMinorAuditDetailAdapter.fromJson(reader)
        // A JSON null for RtnCode or RtnMsg throws, while a null or missing MinorList is accepted.
        1 -> RtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode",
            "RtnCode", reader)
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
    // The list is the only constructor argument; the two inherited fields are assigned afterwards
    // in apply.
    return ResGetMinorList(
        MinorList = MinorList
    ).apply {
      this.RtnCode = RtnCode ?: this.RtnCode
      this.RtnMsg = RtnMsg ?: this.RtnMsg
    }
  }

  override fun toJson(writer: JsonWriter, value: ResGetMinorList?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MinorList")
    nullableArrayListOfMinorAuditDetailAdapter.toJson(writer, value.MinorList)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ResGetMinorList").append(')') }
}
