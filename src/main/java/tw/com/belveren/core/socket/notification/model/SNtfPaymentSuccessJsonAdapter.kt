/*
 * Turns a JSON object into an SNtfPaymentSuccess by reading keys one at a time into local nullable
 * holders, then calling the constructor once the whole object has been consumed. Each key is
 * matched against the options table by position, and the matching adapter decodes its value. Keys
 * outside the table are skipped. The required string and integer properties fail the read if they
 * are null or absent, while the nullable ones simply stay null. Writing and toString are delegated
 * to JniLib1708582744.
 */
package tw.com.belveren.core.socket.notification.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SNtfPaymentSuccessJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SNtfPaymentSuccess>() {
    /**
     * The order of these names defines the indices returned by selectName in fromJson, so
     * inserting or reordering a name shifts every branch after it. For example, "Currency" is
     * index 8 here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "PlusTradeNo",
        "MerchantName",
        "PayTypeInfo",
        "RealAmount",
        "BelveRenAccount",
        "RealBonus",
        "MerchantBelveRen",
        "TradeAmount",
        "Currency",
        "TransferTime",
        "DiscountAmt",
        "FeedBackBonus",
        "IsEscrow",
        "BonusID"
    )

    /**
     * One adapter per value type is shared by every property of that type; the name argument only
     * labels this instance.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "PlusTradeNo"
    )

    /**
     * Not nullable, so it backs the required strings such as PayTypeInfo, Currency and
     * TransferTime.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "PayTypeInfo"
    )

    /**
     * Int::class.java asks for the primitive int adapter, while the nullable adapters below use
     * javaObjectType to get boxed types that admit JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "RealAmount"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "RealBonus"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "IsEscrow"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "BonusID"
    )

    override fun fromJson(reader: JsonReader): SNtfPaymentSuccess {
        // Every holder starts as null, so after the loop a null in a required holder means its key
        // never appeared.
        var plusTradeNo: String? = null
        var merchantName: String? = null
        var payTypeInfo: String? = null
        var realAmount: Int? = null
        var belveRenAccount: String? = null
        var realBonus: Int? = null
        var merchantBelveRen: String? = null
        var tradeAmount: Int? = null
        var currency: String? = null
        var transferTime: String? = null
        var discountAmt: Int? = null
        var feedBackBonus: Int? = null
        var isEscrow: Boolean? = null
        var bonusID: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching option or -1 for an unknown key; a
            // repeated key is assigned again, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> plusTradeNo = nullableStringAdapter.fromJson(reader)
                1 -> merchantName = nullableStringAdapter.fromJson(reader)
                2 -> {
                    // A JSON null for a required key is rejected here, during the loop, instead of
                    // being left for the missing-property check.
                    payTypeInfo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("PayTypeInfo", "PayTypeInfo", reader)
                }

                3 -> {
                    realAmount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RealAmount", "RealAmount", reader)
                }

                4 -> {
                    belveRenAccount = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("BelveRenAccount", "BelveRenAccount", reader)
                }

                // Optional fields such as RealBonus, IsEscrow and BonusID accept null or absence
                // without error.
                5 -> realBonus = nullableIntAdapter.fromJson(reader)
                6 -> {
                    merchantBelveRen = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("MerchantBelveRen", "MerchantBelveRen", reader)
                }

                7 -> {
                    tradeAmount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("TradeAmount", "TradeAmount", reader)
                }

                8 -> {
                    currency = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("Currency", "Currency", reader)
                }

                9 -> {
                    transferTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("TransferTime", "TransferTime", reader)
                }

                10 -> {
                    discountAmt = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("DiscountAmt", "DiscountAmt", reader)
                }

                11 -> {
                    feedBackBonus = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("FeedBackBonus", "FeedBackBonus", reader)
                }

                12 -> isEscrow = nullableBooleanAdapter.fromJson(reader)
                13 -> bonusID = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name must be consumed before its value can be skipped, so these
                    // two calls stay in this order.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required-property checks, so an incomplete object is read to
        // its end before the read fails.
        reader.endObject()

        // Arguments are positional and must follow the constructor's parameter order. For example,
        // an object lacking "Currency" gets through parsing but throws missingProperty at that
        // argument.
        return SNtfPaymentSuccess(
            plusTradeNo,
            merchantName,
            payTypeInfo
                ?: throw Util.missingProperty("PayTypeInfo", "PayTypeInfo", reader),
            realAmount ?: throw Util.missingProperty("RealAmount", "RealAmount", reader),
            belveRenAccount
                ?: throw Util.missingProperty("BelveRenAccount", "BelveRenAccount", reader),
            realBonus,
            merchantBelveRen
                ?: throw Util.missingProperty("MerchantBelveRen", "MerchantBelveRen", reader),
            tradeAmount
                ?: throw Util.missingProperty("TradeAmount", "TradeAmount", reader),
            currency ?: throw Util.missingProperty("Currency", "Currency", reader),
            transferTime
                ?: throw Util.missingProperty("TransferTime", "TransferTime", reader),
            discountAmt
                ?: throw Util.missingProperty("DiscountAmt", "DiscountAmt", reader),
            feedBackBonus
                ?: throw Util.missingProperty("FeedBackBonus", "FeedBackBonus", reader),
            isEscrow,
            bonusID
        )
    }

    override fun toJson(writer: JsonWriter, value_: SNtfPaymentSuccess?) {
        JniLib1708582744.cV(this, writer, value_, 4414)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 4415) as String
}
