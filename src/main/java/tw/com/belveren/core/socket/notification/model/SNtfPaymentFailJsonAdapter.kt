/*
 * Builds an SNtfPaymentFail from a JSON object by matching each name against the options table and
 * reading its value with the Moshi adapter for that property's type. Values are held in nullable
 * locals during one pass over the object. After the object closes, the required fields are checked
 * and the constructor is called. PayTypeInfo, RealAmount, TradeAmount, TransferTime and FailMsg
 * must be present and non-null, while the other six may be absent or null. Writing and toString
 * are handed to JniLib1708582744.
 */
package tw.com.belveren.core.socket.notification.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Every adapter is built once from moshi when this adapter is constructed, then reused by each
 * fromJson call.
 */
class SNtfPaymentFailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SNtfPaymentFail>() {

    // Property 表與 JSON 屬性對應
    private val options = JsonReader.Options.of(
        "PlusTradeNo",
        "MerchantName",
        "PayTypeInfo",
        "RealAmount",
        "TradeAmount",
        "TransferTime",
        "FailMsg",
        "DiscountAmt",
        "RealBonus",
        "BonusID",
        "IsEscrow"
    )

    // 將各屬性型態對應的 Adapter 利用 Moshi 進行實例化
    // 產生的 instance 就可以用來做 JSON 序列化與反序列化
    private val nullableStringAdapter =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "PlusTradeNo"
        )

    /**
     * Shared by PayTypeInfo, TransferTime and FailMsg, so the name given here does not tie it to
     * one property.
     */
    private val stringAdapter =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "PayTypeInfo"
        )

    /**
     * Uses the primitive Int class, unlike the nullable adapters below, which use javaObjectType
     * so that they can hold null.
     */
    private val intAdapter =
        moshi.adapter<Int>(
            Int::class.java,
            emptySet(),
            "RealAmount"
        )

    /**
     * Shared by DiscountAmt and RealBonus.
     */
    private val nullableIntAdapter =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "DiscountAmt"
        )

    private val nullableLongAdapter =
        moshi.adapter<Long?>(
            Long::class.javaObjectType,
            emptySet(),
            "BonusID"
        )

    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "IsEscrow"
        )

    override fun fromJson(reader: JsonReader): SNtfPaymentFail {

        // A local that is still null after the loop means its key never appeared, which the checks
        // below rely on.
        var plusTradeNo: String? = null
        var merchantName: String? = null
        var payTypeInfo: String? = null
        var realAmount: Int? = null
        var tradeAmount: Int? = null
        var transferTime: String? = null
        var failMsg: String? = null

        var discountAmt: Int? = null
        var realBonus: Int? = null
        var bonusID: Long? = null
        var isEscrow: Boolean? = null


        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, for example "FailMsg" gives 6, or
            // -1 for a name not in the table. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> plusTradeNo = nullableStringAdapter.fromJson(reader)
                1 -> merchantName = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for a required field fails here with unexpectedNull,
                // whereas an absent key fails later with missingProperty.
                2 -> payTypeInfo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "PayTypeInfo", "PayTypeInfo", reader
                    )
                3 -> realAmount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "RealAmount", "RealAmount", reader
                    )
                4 -> tradeAmount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "TradeAmount", "TradeAmount", reader
                    )
                5 -> transferTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "TransferTime", "TransferTime", reader
                    )
                6 -> failMsg = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "FailMsg", "FailMsg", reader
                    )
                // Optional fields accept an explicit null as well as an absent key.
                7 -> discountAmt = nullableIntAdapter.fromJson(reader)
                8 -> realBonus = nullableIntAdapter.fromJson(reader)
                9 -> bonusID = nullableLongAdapter.fromJson(reader)
                10 -> isEscrow = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the value after the name lets the next pass start at the following
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in this order, so if several required fields are missing, PayTypeInfo is
        // reported first.
        if (payTypeInfo == null) {
            throw Util.missingProperty("PayTypeInfo", "PayTypeInfo", reader)
        }
        if (realAmount == null) {
            throw Util.missingProperty("RealAmount", "RealAmount", reader)
        }
        if (tradeAmount == null) {
            throw Util.missingProperty("TradeAmount", "TradeAmount", reader)
        }
        if (transferTime == null) {
            throw Util.missingProperty("TransferTime", "TransferTime", reader)
        }
        if (failMsg == null) {
            throw Util.missingProperty("FailMsg", "FailMsg", reader)
        }

        // The null checks above let the required locals pass as non-null arguments.
        return SNtfPaymentFail(
            plusTradeNo,
            merchantName,
            payTypeInfo,
            realAmount,
            tradeAmount,
            transferTime,
            failMsg,
            discountAmt,
            realBonus,
            bonusID,
            isEscrow
        )
    }

    /**
     * The writer and value go straight to the JniLib1708582744 call, and nothing in this class
     * writes JSON itself.
     */
    override fun toJson(
        writer: JsonWriter,
        value: SNtfPaymentFail?
    ) = JniLib1708582744.cV(this, writer, value, 4412)

    override fun toString(): String = JniLib1708582744.cL(this, 4413) as String
}
