/*
 * Reads a payment confirmation JSON object into SNtfPaymentConfirm. Each of the fourteen keys in
 * options maps by its position to one local variable. That variable is decoded by one of five
 * adapters, chosen by type and nullability. Required string and int fields throw on an explicit
 * JSON null as they are read, and throw again after endObject if the key never appeared.
 * AppCheckOutTimeStamp, MerchantName and IsEscrow may be null or absent. Writing and toString go
 * through JniLib1708582744 calls.
 */
package tw.com.belveren.core.socket.notification.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
/**
 * JsonAdapter for [SNtfPaymentConfirm].
 */
internal class SNtfPaymentConfirmJsonAdapter(moshi: Moshi) : JsonAdapter<SNtfPaymentConfirm>() {
  /**
   * selectName returns a key's position in this list, which must line up with the when branches in
   * fromJson; RealAmount, for example, is index 5. Matching is exact, so a key spelled barCode is
   * treated as unknown and skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "BarCode",
    "PlusTradeNo",
    "AppCheckOutTimeStamp",
    "MerchantName",
    "PayTypeInfo",
    "RealAmount",
    "CName",
    "BelveRenAccount",
    "MerchantBelveRen",
    "TradeAmount",
    "Currency",
    "TransferTime",
    "DiscountAmt",
    "IsEscrow"
  )
  /**
   * Shared by every required string field, not only BarCode.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "BarCode")
  /**
   * javaObjectType gives the boxed Long, so a JSON null decodes to null for AppCheckOutTimeStamp
   * instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "AppCheckOutTimeStamp")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "MerchantName")
  /**
   * Shared by RealAmount, TradeAmount and DiscountAmt; a value such as 1.5, or one outside the Int
   * range, makes reading fail.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "RealAmount")
  /**
   * Boxed Boolean type, so IsEscrow accepts JSON null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "IsEscrow")

  override fun fromJson(reader: JsonReader): SNtfPaymentConfirm {
    var barCode: String? = null
    var plusTradeNo: String? = null
    var appCheckOutTimeStamp: Long? = null
    var merchantName: String? = null
    var payTypeInfo: String? = null
    var realAmount: Int? = null
    var cName: String? = null
    var belveRenAccount: String? = null
    var merchantBelveRen: String? = null
    var tradeAmount: Int? = null
    var currency: String? = null
    var transferTime: String? = null
    var discountAmt: Int? = null
    var isEscrow: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> barCode =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BarCode", "BarCode", reader)
        1 -> plusTradeNo =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PlusTradeNo", "PlusTradeNo", reader)
        // Optional fields take the adapter result as it is, so a JSON null leaves them null, and a
        // later duplicate key carrying null clears an earlier value.
        2 -> appCheckOutTimeStamp = nullableLongAdapter.fromJson(reader)
        3 -> merchantName = nullableStringAdapter.fromJson(reader)
        4 -> payTypeInfo =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PayTypeInfo", "PayTypeInfo", reader)
        // Example: "RealAmount": 150 matches index 5 and stores 150 in realAmount.
        5 -> realAmount =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RealAmount", "RealAmount", reader)
        6 -> cName =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CName", "CName", reader)
        7 -> belveRenAccount =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BelveRenAccount",
            "BelveRenAccount", reader)
        8 -> merchantBelveRen =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MerchantBelveRen",
            "MerchantBelveRen", reader)
        9 -> tradeAmount =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TradeAmount", "TradeAmount", reader)
        10 -> currency =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Currency", "Currency", reader)
        11 -> transferTime =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TransferTime",
            "TransferTime", reader)
        12 -> discountAmt =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DiscountAmt", "DiscountAmt", reader)
        13 -> isEscrow = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The whole object is consumed before the presence checks run. The checks run in argument
    // order and throw for the first required field that never arrived; for example, input lacking
    // both CName and Currency reports CName.
    reader.endObject()
    return SNtfPaymentConfirm(
      barCode = barCode ?: throw Util.missingProperty("BarCode", "BarCode", reader),
      plusTradeNo = plusTradeNo ?: throw Util.missingProperty("PlusTradeNo", "PlusTradeNo", reader),
      appCheckOutTimeStamp = appCheckOutTimeStamp,
      merchantName = merchantName,
      payTypeInfo = payTypeInfo ?: throw Util.missingProperty("PayTypeInfo", "PayTypeInfo", reader),
      realAmount = realAmount ?: throw Util.missingProperty("RealAmount", "RealAmount", reader),
      cName = cName ?: throw Util.missingProperty("CName", "CName", reader),
      belveRenAccount = belveRenAccount ?: throw Util.missingProperty("BelveRenAccount",
          "BelveRenAccount", reader),
      merchantBelveRen = merchantBelveRen ?: throw Util.missingProperty("MerchantBelveRen",
          "MerchantBelveRen", reader),
      tradeAmount = tradeAmount ?: throw Util.missingProperty("TradeAmount", "TradeAmount", reader),
      currency = currency ?: throw Util.missingProperty("Currency", "Currency", reader),
      transferTime = transferTime ?: throw Util.missingProperty("TransferTime", "TransferTime",
          reader),
      discountAmt = discountAmt ?: throw Util.missingProperty("DiscountAmt", "DiscountAmt", reader),
      isEscrow = isEscrow
    )
  }

  override fun toJson(writer: JsonWriter, value_: SNtfPaymentConfirm?) {
    JniLib1708582744.cV(this, writer, value_, 4410)
  }

  override fun toString(): String = JniLib1708582744.cL(this, 4411) as String
}
