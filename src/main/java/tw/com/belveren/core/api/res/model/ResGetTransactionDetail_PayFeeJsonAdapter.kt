/*
 * Reads a ResGetTransactionDetail_PayFee from a JSON object with Moshi. fromJson matches each key
 * against one options table and passes its value to the adapter chosen for that key. It keeps each
 * value in a local until the object closes. Ten of the values then go into the constructor, and
 * the rest are assigned onto the built instance. Keys PlusTradeNo through RtnMsg may be left out
 * but must not be JSON null, while the first eleven keys accept null.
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
import tw.com.belveren.core.api.res.model.item.FeedbackBonus

class ResGetTransactionDetail_PayFeeJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetTransactionDetail_PayFee>() {
    /**
     * Position in this list is the index selectName returns, so the when branches in fromJson
     * depend on this exact order; inserting a key would shift every later branch.
     */
    private val options = JsonReader.Options.of(
        "TradeAmount",
        "DiscountBonusList",
        "PaymentType",
        "PaymentTypeDesc",
        "PayAmount",
        "IsEscrow",
        "MerchantName",
        "FeedBackList",
        "Remark",
        "PayFeeRemark",
        "BelveRenBalance",
        "PlusTradeNo",
        "TransactionDate",
        "TransactionStatus",
        "TransactionType",
        "TransactionTypeName",
        "RtnCode",
        "RtnMsg"
    )
    /**
     * One nullable Int adapter serves TradeAmount, PaymentType, PayAmount and BelveRenBalance; the
     * name given only labels it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),"TradeAmount")
    /**
     * Each list adapter is resolved from the Moshi instance for an ArrayList of its element type,
     * so elements are decoded by whatever adapter that Moshi holds for DiscountBonus or
     * FeedbackBonus.
     */
    private val nullableArrayListOfDiscountBonusAdapter: JsonAdapter<ArrayList<DiscountBonus>?> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, DiscountBonus::class.java), emptySet(),"DiscountBonusList")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),"PaymentTypeDesc")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),"IsEscrow")
    private val nullableArrayListOfFeedbackBonusAdapter: JsonAdapter<ArrayList<FeedbackBonus>?> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, FeedbackBonus::class.java), emptySet(),"FeedBackList")
    /**
     * stringAdapter and intAdapter serve only the keys checked with Util.unexpectedNull: a JSON
     * null read through them comes back as null, and the elvis turns it into an exception naming
     * the key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),"PlusTradeNo")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, kotlin.collections.emptySet(),"TransactionStatus")

    override fun fromJson(reader: JsonReader): ResGetTransactionDetail_PayFee {
        reader.beginObject()
        // Every local starts null so a missing key leaves nothing to apply; a repeated key simply
        // overwrites the earlier value.
        var tradeAmount: Int? = null
        var discountBonus: ArrayList<DiscountBonus>? = null
        var paymentType: Int? = null
        var paymentTypeDesc: String? = null
        var payAmount: Int? = null
        var isEscrow: Boolean? = null
        var merchantName: String? = null
        var feedBackList: ArrayList<FeedbackBonus>? = null
        var remark: String? = null
        var payFeeRemark: String? = null
        var belveRenBalance: Int? = null
        // BelveRenBalance is applied whenever the key is present, even with a null value
        var belveRenBalanceSet = false
        var plusTradeNo: String? = null
        var transactionDate: String? = null
        var transactionStatus: Int? = null
        var transactionType: Int? = null
        var transactionTypeName: String? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        while (reader.hasNext()) {
            // selectName gives the key's position in options, e.g. "PayAmount" gives 4, which is
            // read by nullableIntAdapter.
            when (reader.selectName(options)) {
                0 -> tradeAmount = nullableIntAdapter.fromJson(reader)
                1 -> discountBonus = nullableArrayListOfDiscountBonusAdapter.fromJson(reader)
                2 -> paymentType = nullableIntAdapter.fromJson(reader)
                3 -> paymentTypeDesc = nullableStringAdapter.fromJson(reader)
                4 -> payAmount = nullableIntAdapter.fromJson(reader)
                5 -> isEscrow = nullableBooleanAdapter.fromJson(reader)
                6 -> merchantName = nullableStringAdapter.fromJson(reader)
                7 -> feedBackList = nullableArrayListOfFeedbackBonusAdapter.fromJson(reader)
                8 -> remark = nullableStringAdapter.fromJson(reader)
                9 -> payFeeRemark = nullableStringAdapter.fromJson(reader)
                10 -> {
                    belveRenBalance = nullableIntAdapter.fromJson(reader)
                    belveRenBalanceSet = true
                }
                // A present null, e.g. {"PlusTradeNo":null}, throws a JsonDataException here
                // naming the key and reader path; an absent key just leaves the local null.
                11 -> plusTradeNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "PlusTradeNo", "PlusTradeNo", reader)
                12 -> transactionDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "TransactionDate", "TransactionDate", reader)
                13 -> transactionStatus =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TransactionStatus",
                        "TransactionStatus",
                        reader)
                14 -> transactionType =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TransactionType",
                        "TransactionType",
                        reader)
                15 -> transactionTypeName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TransactionTypeName", "TransactionTypeName",
                        reader)
                16 -> rtnCode =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode",
                        reader)
                17 -> rtnMsg = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Index -1 means no name in options matched and selectName left that name
                    // unconsumed, so both the name and its value are skipped and unknown keys are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The constructor takes only the first ten values, TradeAmount through PayFeeRemark, so a
        // JSON null and a missing key both reach it as null.
        return ResGetTransactionDetail_PayFee(
            tradeAmount,
            discountBonus,
            paymentType,
            paymentTypeDesc,
            payAmount,
            isEscrow,
            merchantName,
            feedBackList,
            remark,
            payFeeRemark
        ).apply {
            // With {} the property keeps whatever construction gave it, while
            // {"BelveRenBalance":null} writes null over it.
            if (belveRenBalanceSet) {
                this.BelveRenBalance = belveRenBalance
            }
            // Keys 11 to 17 are applied only when they were read, so a missing key keeps the value
            // the constructed object already holds; e.g. {"RtnCode":0} sets RtnCode to 0 and
            // leaves RtnMsg as it was.
            plusTradeNo?.let { this.PlusTradeNo = it }
            transactionDate?.let { this.TransactionDate = it }
            this.TransactionStatus = transactionStatus ?: this.TransactionStatus
            this.TransactionType = transactionType ?: this.TransactionType
            transactionTypeName?.let { this.TransactionTypeName = it }
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResGetTransactionDetail_PayFee?) {
        JniLib1708582744.cV(this, writer, value_, 1654)
    }

    /**
     * Fixed text for debug output that names the target type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ResGetTransactionDetail_PayFee)"

}
