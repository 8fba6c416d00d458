/*
 * Reads a JSON object into a ResMerchantScanQRCode. fromJson loops over the keys, uses selectName
 * against options to pick a field, decodes the value with one of the shared field adapters and
 * skips unknown keys. PayTypeInfo, RealAmount, TransferTime and FeedBackBonus must be present and
 * non-null, the other trade fields may be null or missing, and RtnCode and RtnMsg may be missing
 * but not null. After the object is closed, the required fields are checked, the model is built,
 * and RtnCode and RtnMsg are copied onto it.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResMerchantScanQRCodeJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResMerchantScanQRCode>() {
    /**
     * The position in this list is the case number in fromJson, so a new key must take the same
     * index on both sides; RtnCode and RtnMsg at 11 and 12 are inherited properties rather than
     * constructor parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "PlusTradeNo",
        "MerchantName",
        "PayTypeInfo",
        "RealAmount",
        "TransferTime",
        "BonusID",
        "FeedBackBonus",
        "IsEscrow",
        "DiscountAmt",
        "TradeAmount",
        "RealBonus",
        "RtnCode",
        "RtnMsg"
    )
    /**
     * Shared by PlusTradeNo and MerchantName; their cases store whatever it returns, so a JSON
     * null stays null.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "PlusTradeNo"
        )
    /**
     * Shared by PayTypeInfo, TransferTime and RtnMsg, whose cases reject a null result with
     * Util.unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "PayTypeInfo"
    )
    /**
     * Uses the primitive int type and is shared by RealAmount, FeedBackBonus and RtnCode; none of
     * these fields accepts a JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "RealAmount"
    )
    private val nullableLongAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "BonusID")
    private val nullableBooleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "IsEscrow"
        )
    /**
     * Int::class.javaObjectType is the boxed type, so DiscountAmt, TradeAmount and RealBonus keep a JSON
     * null as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "DiscountAmt"
        )

    override fun fromJson(reader: JsonReader): ResMerchantScanQRCode {
        reader.beginObject()
        // Each local stays null until its key is read, which lets the checks after the loop tell a
        // missing key from a present one; a repeated key keeps its last value.
        var plusTradeNo: String? = null
        var merchantName: String? = null
        var payTypeInfo: String? = null
        var realAmount: Int? = null
        var transferTime: String? = null
        var bonusID: Long? = null
        var feedBackBonus: Int? = null
        var isEscrow: Boolean? = null
        var discountAmt: Int? = null
        var tradeAmount: Int? = null
        var realBonus: Int? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    plusTradeNo = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    merchantName = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    payTypeInfo = stringAdapter.fromJson(reader)
                    if (payTypeInfo == null) {
                        throw Util.unexpectedNull(
                            "PayTypeInfo",
                            "PayTypeInfo", reader
                        )
                    }
                }

                3 -> {
                    realAmount = intAdapter.fromJson(reader)
                    if (realAmount == null) {
                        throw Util.unexpectedNull(
                            "RealAmount",
                            "RealAmount", reader
                        )
                    }
                }

                4 -> {
                    transferTime = stringAdapter.fromJson(reader)
                    if (transferTime == null) {
                        throw Util.unexpectedNull(
                            "TransferTime",
                            "TransferTime", reader
                        )
                    }
                }

                5 -> {
                    // BonusID uses the boxed Long adapter, so both "BonusID": null and an absent
                    // BonusID leave bonusID null.
                    bonusID = nullableLongAdapter.fromJson(reader)
                }

                6 -> {
                    feedBackBonus = intAdapter.fromJson(reader)
                    if (feedBackBonus == null) {
                        throw Util.unexpectedNull(
                            "FeedBackBonus",
                            "FeedBackBonus", reader
                        )
                    }
                }

                7 -> {
                    isEscrow = nullableBooleanAdapter.fromJson(reader)
                }

                8 -> {
                    discountAmt = nullableIntAdapter.fromJson(reader)
                }

                9 -> {
                    tradeAmount = nullableIntAdapter.fromJson(reader)
                }

                10 -> {
                    realBonus = nullableIntAdapter.fromJson(reader)
                }

                11 -> {
                    rtnCode = intAdapter.fromJson(reader)
                    if (rtnCode == null) {
                        throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                    }
                }

                12 -> {
                    rtnMsg = stringAdapter.fromJson(reader)
                    if (rtnMsg == null) {
                        throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Only the four constructor parameters typed as non-null need this check; a missing key
        // here throws even though the loop accepted the rest of the object.
        if (payTypeInfo == null) {
            throw Util.missingProperty("PayTypeInfo", "PayTypeInfo", reader)
        }
        if (realAmount == null) {
            throw Util.missingProperty("RealAmount", "RealAmount", reader)
        }
        if (transferTime == null) {
            throw Util.missingProperty("TransferTime", "TransferTime", reader)
        }
        if (feedBackBonus == null) {
            throw Util.missingProperty("FeedBackBonus", "FeedBackBonus", reader)
        }
        // The arguments follow the constructor's parameter order, not the order of options; with
        // {"PayTypeInfo":"p","RealAmount":100,"TransferTime":"t","FeedBackBonus":5} every nullable
        // argument is null.
        val result = ResMerchantScanQRCode(
            plusTradeNo,
            merchantName,
            payTypeInfo,
            realAmount,
            transferTime,
            bonusID,
            feedBackBonus,
            isEscrow,
            discountAmt,
            tradeAmount,
            realBonus
        )
        // RtnCode and RtnMsg are not constructor parameters, so they are assigned after
        // construction; a missing key keeps the value the object already has.
        result.rtnCode = rtnCode ?: result.rtnCode
        result.rtnMsg = rtnMsg ?: result.rtnMsg
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ResMerchantScanQRCode?) {
        JniLib1708582744.cV(this, writer, value_, 1689)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1690) as String
}
