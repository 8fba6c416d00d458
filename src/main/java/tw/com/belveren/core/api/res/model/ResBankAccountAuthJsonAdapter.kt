/*
 * Builds a ResBankAccountAuth from a JSON object by matching each key against a fixed options
 * table and decoding its value with one shared String adapter or Int adapter. Unknown keys are
 * skipped, and the object is built only after the whole JSON object has been read. URL and
 * ViewType are required constructor arguments. RtnCode and RtnMsg are set afterwards, and only
 * when present. Writing and toString are handed to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResBankAccountAuthJsonAdapter(moshi: Moshi) :
  JsonAdapter<ResBankAccountAuth>() {

  private val options: JsonReader.Options = JsonReader.Options.of("URL", "ViewType", "RtnCode",
      "RtnMsg")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "URL")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "ViewType")

  override fun fromJson(reader: JsonReader): ResBankAccountAuth {
    var url: String? = null
    var viewType: Int? = null
    var rtnCode: Int? = null
    var rtnMsg: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the key in options, so the string order there must
      // match these branch numbers; "RtnCode" yields 2.
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("URL", "URL", reader)
        1 -> viewType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ViewType",
            "ViewType", reader)
        2 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode",
            "RtnCode", reader)
        3 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg",
            "RtnMsg", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResBankAccountAuth(
            URL = url ?: throw Util.missingProperty("URL", "URL", reader),
            ViewType = viewType ?: throw Util.missingProperty("ViewType", "ViewType", reader)
    ).apply {
      // When RtnCode is absent, the instance keeps whatever value it already held instead of being
      // reset.
      this.rtnCode = rtnCode ?: this.rtnCode
      this.rtnMsg = rtnMsg ?: this.rtnMsg
    }
  }

  override fun toJson(writer: JsonWriter,
      value: ResBankAccountAuth?) { JniLib1708582744.cV(this, writer, value, 1451) }

  override fun toString(): String = JniLib1708582744.cL(this, 1452) as String
}
