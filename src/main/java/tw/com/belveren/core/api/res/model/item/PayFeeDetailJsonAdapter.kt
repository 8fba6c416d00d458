/*
 * Parses a JSON object into a PayFeeDetail. Each known member is matched by index and read through
 * one of three delegate adapters into a nullable local, and the constructor runs once the object
 * closes. CustomID and Amt must be present and non-null, while the three strings may be absent or
 * null. Writing and toString are handed to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model.item

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayFeeDetailJsonAdapter(moshi: Moshi) : JsonAdapter<PayFeeDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("CustomID", "Amt", "RefundType",
      "ErrorCode", "ErrorMessage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "CustomID")

  /**
   * A null read through this adapter for Amt is reported as unexpectedNull.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "Amt")

  /**
   * Shared by RefundType, ErrorCode and ErrorMessage.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "RefundType")

  override fun fromJson(reader: JsonReader): PayFeeDetail {
    var customID: String? = null
    // Kept boxed and null until it is read, so a missing Amt is caught instead of defaulting to 0.
    var amt: Int? = null
    var refundType: String? = null
    var errorCode: String? = null
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> customID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CustomID",
            "CustomID", reader)
        1 -> amt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Amt", "Amt", reader)
        2 -> refundType = nullableStringAdapter.fromJson(reader)
        3 -> errorCode = nullableStringAdapter.fromJson(reader)
        4 -> errorMessage = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name is still pending after selectName, so it is skipped along with its
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"CustomID":"A1"} fails here with missingProperty for Amt, while
    // {"CustomID":"A1","Amt":0} yields Amt 0 and three null strings.
    return PayFeeDetail(
        customID ?: throw Util.missingProperty("CustomID", "CustomID", reader),
        amt ?: throw Util.missingProperty("Amt", "Amt", reader),
        refundType,
        errorCode,
        errorMessage
    )
  }

  override fun toJson(writer: JsonWriter, value_: PayFeeDetail?) {
    // Writing is delegated to cV with this adapter, the writer, the value and the constant 1764.
    return JniLib1708582744.cV(this, writer, value_, 1764)
  }

  override fun toString(): String = JniLib1708582744.cL(this, 1765) as String
}
