/*
 * Reads a ResCancelSubscription from a JSON object with five known keys. Status,
 * SubscriptionCancelDT and SubscriptionID are required constructor arguments, while RtnCode and
 * RtnMsg are optional and applied after construction. Each value is decoded as soon as its key is
 * matched, and local nullable variables record what has been seen until the object closes.
 * Serialisation and toString are handed to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResCancelSubscriptionJsonAdapter(moshi: Moshi) :
  JsonAdapter<ResCancelSubscription>() {

  private val options: JsonReader.Options = JsonReader.Options.of("Status", "SubscriptionCancelDT",
      "SubscriptionID", "RtnCode", "RtnMsg")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "Status")

  /**
   * RtnCode is the only Int field, so the other four keys all share the single String adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "RtnCode")

  override fun fromJson(reader: JsonReader): ResCancelSubscription {
    var status: String? = null
    var subscriptionCancelDT: String? = null
    var subscriptionID: String? = null
    var rtnCode: Int? = null
    var rtnMsg: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Duplicate keys are not rejected; a later "Status" simply overwrites the earlier value.
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Status", "Status", reader)
        1 -> subscriptionCancelDT = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "SubscriptionCancelDT", "SubscriptionCancelDT", reader)
        2 -> subscriptionID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("SubscriptionID",
            "SubscriptionID", reader)
        3 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode",
            "RtnCode", reader)
        4 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg",
            "RtnMsg", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a nested value of any depth, so extra objects or arrays in the
          // response do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Kotlin evaluates these arguments in order, so when all three are missing the error names
    // Status and the other two are never checked.
    return ResCancelSubscription(
            Status = status ?: throw Util.missingProperty("Status", "Status", reader),
            SubscriptionCancelDT = subscriptionCancelDT ?: throw Util.missingProperty("SubscriptionCancelDT", "SubscriptionCancelDT", reader),
            SubscriptionID = subscriptionID ?: throw Util.missingProperty("SubscriptionID", "SubscriptionID", reader)
    ).apply {
      // Replaces the inherited rtnCode only when the JSON supplied one.
      this.rtnCode = rtnCode ?: this.rtnCode
      this.rtnMsg = rtnMsg ?: this.rtnMsg
    }
  }

  override fun toJson(writer: JsonWriter,
      value: ResCancelSubscription?) { JniLib1708582744.cV(this, writer, value, 1456) }

  override fun toString(): String = JniLib1708582744.cL(this, 1457) as String
}
