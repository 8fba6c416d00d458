/*
 * Turns a JSON object into a ResGetTransactionDetail_Cancel using Moshi. The adapters for each
 * value type are created once in the constructor. fromJson matches each key to a slot by its index
 * in options and decodes the value with the matching adapter. It then builds the object from the
 * eight constructor values and copies the other eight onto mutable properties only when their keys
 * appeared. Writing and toString are handed to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.res.model.item.DiscountBonus
import tw.com.belveren.core.api.res.model.item.RefundItem

public class ResGetTransactionDetail_CancelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResGetTransactionDetail_Cancel>() {
  /**
   * selectName returns a name's position in this list, so case 0 is TradeAmount and case 15 is
   * RtnMsg; inserting or reordering a name shifts every later case in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("TradeAmount", "DiscountBonusList",
      "PaymentType", "PaymentTypeDesc", "PayAmount", "MerchantName", "RefundDesc", "RefundList",
      "BelveRenBalance", "PlusTradeNo", "TransactionDate", "TransactionStatus", "TransactionType",
      "TransactionTypeName", "RtnCode", "RtnMsg")

  /**
   * This one non-null adapter serves TradeAmount, PaymentType, PayAmount, TransactionStatus,
   * TransactionType and RtnCode, so a JSON null for any of them throws.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "TradeAmount")

  private val arrayListOfDiscountBonusAdapter: JsonAdapter<ArrayList<DiscountBonus>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
      DiscountBonus::class.java), emptySet(), "DiscountBonusList")

  /**
   * Non-null, and shared by PaymentTypeDesc, MerchantName, PlusTradeNo, TransactionDate,
   * TransactionTypeName and RtnMsg.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "PaymentTypeDesc")

  /**
   * Used only for RefundDesc, the one string field whose JSON null is accepted.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "RefundDesc")

  private val arrayListOfRefundItemAdapter: JsonAdapter<ArrayList<RefundItem>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, RefundItem::class.java),
      emptySet(), "RefundList")

  /**
   * javaObjectType asks for the boxed Integer adapter, which can return null, unlike intAdapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "BelveRenBalance")

  override fun fromJson(reader: JsonReader): ResGetTransactionDetail_Cancel? {
    reader.beginObject()
    // A local that is still null after the loop means its key never appeared; a repeated key
    // simply overwrites the earlier value.
    var TradeAmount: Int? = null
    var DiscountBonusList: ArrayList<DiscountBonus>? = null
    var PaymentType: Int? = null
    var PaymentTypeDesc: String? = null
    var PayAmount: Int? = null
    var MerchantName: String? = null
    var RefundDesc: String? = null
    var RefundList: ArrayList<RefundItem>? = null
    var BelveRenBalance: Int? = null
    // Separates an explicit "BelveRenBalance": null, which overwrites the property, from an absent
    // key, which leaves the value the class already gives it.
    var BelveRenBalanceSet = false
    var PlusTradeNo: String? = null
    var TransactionDate: String? = null
    var TransactionStatus: Int? = null
    var TransactionType: Int? = null
    var TransactionTypeName: String? = null
    var RtnCode: Int? = null
    var RtnMsg: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here through unexpectedNull rather than being treated
        // like a missing key.
        0 -> {
          TradeAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "TradeAmount", "TradeAmount", reader)
        }
        1 -> {
          DiscountBonusList = arrayListOfDiscountBonusAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("DiscountBonusList", "DiscountBonusList", reader)
        }
        2 -> {
          PaymentType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PaymentType",
              "PaymentType", reader)
        }
        3 -> {
          PaymentTypeDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "PaymentTypeDesc", "PaymentTypeDesc", reader)
        }
        4 -> {
          PayAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PayAmount",
              "PayAmount", reader)
        }
        5 -> {
          MerchantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "MerchantName", "MerchantName", reader)
        }
        6 -> {
          RefundDesc = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          RefundList = arrayListOfRefundItemAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("RefundList", "RefundList", reader)
        }
        8 -> {
          // Null is stored as is, and the flag records that the key was present.
          BelveRenBalance = nullableIntAdapter.fromJson(reader)
          BelveRenBalanceSet = true
        }
        9 -> {
          PlusTradeNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PlusTradeNo",
              "PlusTradeNo", reader)
        }
        10 -> {
          TransactionDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "TransactionDate", "TransactionDate", reader)
        }
        11 -> {
          TransactionStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "TransactionStatus", "TransactionStatus", reader)
        }
        12 -> {
          TransactionType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "TransactionType", "TransactionType", reader)
        }
        13 -> {
          TransactionTypeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "TransactionTypeName", "TransactionTypeName", reader)
        }
        14 -> {
          RtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode",
              reader)
        }
        15 -> {
          RtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested arrays or objects, so the next
          // selectName call starts at a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the seven required constructor values left unset throws missingProperty; for example
    // {"TradeAmount":100} fails on DiscountBonusList. RefundDesc may be absent or null.
    val result = ResGetTransactionDetail_Cancel(
        TradeAmount = TradeAmount ?: throw Util.missingProperty("TradeAmount", "TradeAmount",
            reader),
        DiscountBonusList = DiscountBonusList ?: throw Util.missingProperty("DiscountBonusList",
            "DiscountBonusList", reader),
        PaymentType = PaymentType ?: throw Util.missingProperty("PaymentType", "PaymentType",
            reader),
        PaymentTypeDesc = PaymentTypeDesc ?: throw Util.missingProperty("PaymentTypeDesc",
            "PaymentTypeDesc", reader),
        PayAmount = PayAmount ?: throw Util.missingProperty("PayAmount", "PayAmount", reader),
        MerchantName = MerchantName ?: throw Util.missingProperty("MerchantName", "MerchantName",
            reader),
        RefundDesc = RefundDesc,
        RefundList = RefundList ?: throw Util.missingProperty("RefundList", "RefundList", reader)
    )
    // Each of these eight locals that is still null means its key was absent, so the value the
    // class already holds is kept; the "!= null" checks and the "?:" fallbacks have the same
    // effect.
    return result.apply {
      if (BelveRenBalanceSet) {
        this.BelveRenBalance = BelveRenBalance
      }
      if (PlusTradeNo != null) this.PlusTradeNo = PlusTradeNo
      if (TransactionDate != null) this.TransactionDate = TransactionDate
      this.TransactionStatus = TransactionStatus ?: this.TransactionStatus
      this.TransactionType = TransactionType ?: this.TransactionType
      if (TransactionTypeName != null) this.TransactionTypeName = TransactionTypeName
      this.RtnCode = RtnCode ?: this.RtnCode
      this.RtnMsg = RtnMsg ?: this.RtnMsg
    }
  }

  /**
   * No writing happens here; the adapter, writer and value are passed to JniLib1708582744.cV
   * together with a fixed number.
   */
  override fun toJson(writer: JsonWriter, value_: ResGetTransactionDetail_Cancel?) {
    JniLib1708582744.cV(this, writer, value_, 1648)
  }

  /**
   * The string comes from JniLib1708582744.cL and is cast, so a non-String result would throw
   * ClassCastException.
   */
  public override fun toString(): String = JniLib1708582744.cL(this, 1649) as String
}
