/*
 * Parses a ResBikonnectRental from a JSON object using a three-entry options table. Data and
 * RtnMsg are decoded by the String adapter and RtnCode by the Int adapter, and unrecognised keys
 * are skipped. Only Data is required. Serialisation and toString are handed to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResBikonnectRentalJsonAdapter(moshi: Moshi) :
  JsonAdapter<ResBikonnectRental>() {

  private val options: JsonReader.Options = JsonReader.Options.of("Data", "RtnCode", "RtnMsg")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "Data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "RtnCode")

  override fun fromJson(reader: JsonReader): ResBikonnectRental {
    var data: String? = null
    var rtnCode: Int? = null
    var rtnMsg: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any known key throws at once, so null is rejected even for the
        // optional RtnCode and RtnMsg.
        0 -> data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Data", "Data",
            reader)
        1 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode",
            "RtnCode", reader)
        2 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg",
            "RtnMsg", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The Data check runs only after the whole object has been read, so the key may appear
    // anywhere; {"RtnCode":0} fails here as a missing property.
    return ResBikonnectRental(
            Data = data ?: throw Util.missingProperty("Data", "Data", reader)
    ).apply {
      this.rtnCode = rtnCode ?: this.rtnCode
      this.rtnMsg = rtnMsg ?: this.rtnMsg
    }
  }

  override fun toJson(writer: JsonWriter,
      value: ResBikonnectRental?) { JniLib1708582744.cV(this, writer, value, 1454) }

  override fun toString(): String = JniLib1708582744.cL(this, 1455) as String
}
