/*
 * Decodes the payment part of a transaction-detail JSON response into a
 * ResGetTransactionDetail_Payment with Moshi. A fixed table of key names gives each field an
 * index; fromJson reads the object once, matches each key to its index and decodes the value with
 * one of several typed adapters, storing it in a local variable. After the object closes, the
 * eight required values and the optional remark go to the constructor, and the other fields are
 * assigned afterwards only when the JSON supplied them. Writing and toString are passed to a
 * native library method.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import tw.com.belveren.core.api.res.model.item.DiscountBonus
import tw.com.belveren.core.api.res.model.item.FeedbackBonus

/**
 * The moshi instance is used only while the adapter fields are set up, so lookups happen once per
 * adapter instance rather than on each call to fromJson.
 */
class ResGetTransactionDetail_PaymentJsonAdapter(moshi: Moshi) :
        JsonAdapter<ResGetTransactionDetail_Payment>() {

    /**
     * The order of these names sets the indexes that the when branches in fromJson match, so
     * adding, removing or reordering a name means renumbering those branches. For example,
     * "PayAmount" is index 4 and "RtnMsg" is index 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TradeAmount",
            "DiscountBonusList", "PaymentType", "PaymentTypeDesc", "PayAmount", "IsEscrow",
            "MerchantName", "FeedBackList", "Remark", "BelveRenBalance", "PlusTradeNo",
            "TransactionDate", "TransactionStatus", "TransactionType", "TransactionTypeName",
            "RtnCode", "RtnMsg")

    /**
     * One non-null Int adapter serves TradeAmount, PaymentType, PayAmount, TransactionStatus,
     * TransactionType and RtnCode; the name passed here is used only for lookup and is not tied to
     * those fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "TradeAmount")

    private val arrayListOfDiscountBonusAdapter: JsonAdapter<ArrayList<DiscountBonus>> =
            moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
            DiscountBonus::class.java), emptySet(), "DiscountBonusList")

    /**
     * This adapter is shared by every String field that rejects a JSON null, which covers all of
     * them except Remark.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "PaymentTypeDesc")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "IsEscrow")

    private val arrayListOfFeedbackBonusAdapter:
            JsonAdapter<ArrayList<FeedbackBonus>> = moshi.adapter(Types.newParameterizedType(
            ArrayList::class.java, FeedbackBonus::class.java), emptySet(), "FeedBackList")

    /**
     * A JSON null for Remark decodes to a Kotlin null instead of causing an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "Remark")

    /**
     * The boxed Integer type lets a JSON null come back as null rather than being rejected, as the
     * primitive intAdapter would do.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "BelveRenBalance")

    /**
     * When a key appears twice, the later value overwrites the earlier one, because each branch
     * simply reassigns its local variable.
     */
    override fun fromJson(reader: JsonReader): ResGetTransactionDetail_Payment {
        var tradeAmount: Int? = null
        var discountBonusList: ArrayList<DiscountBonus>? = null
        var paymentType: Int? = null
        var paymentTypeDesc: String? = null
        var payAmount: Int? = null
        var isEscrow: Boolean? = null
        var merchantName: String? = null
        var feedBackList: ArrayList<FeedbackBonus>? = null
        var remark: String? = null
        var belveRenBalance: Int? = null
        var plusTradeNo: String? = null
        var transactionDate: String? = null
        var transactionStatus: Int? = null
        var transactionType: Int? = null
        var transactionTypeName: String? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        // A null belveRenBalance cannot show by itself whether the key was present, so this flag
        // records that separately.
        var _flag_belveRenBalance: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    // When a non-null field holds JSON null, this raises a JsonDataException that
                    // names the field and the reader's path, so a payload such as {"TradeAmount":
                    // null} fails here instead of at construction.
                    tradeAmount =
                            intAdapter.fromJson(reader) ?: throw
                                    throw com.squareup.moshi.internal.Util.unexpectedNull("TradeAmount",
                                    "TradeAmount", reader)
                }
                1 -> {
                    discountBonusList =
                            arrayListOfDiscountBonusAdapter.fromJson(reader) ?: throw
                                    throw com.squareup.moshi.internal.Util.unexpectedNull("DiscountBonusList",
                                    "DiscountBonusList", reader)
                }
                2 -> {
                    paymentType =
                            intAdapter.fromJson(reader) ?: throw
                                    throw com.squareup.moshi.internal.Util.unexpectedNull("PaymentType",
                                    "PaymentType", reader)
                }
                3 -> {
                    paymentTypeDesc =
                            stringAdapter.fromJson(reader) ?: throw
                                    throw com.squareup.moshi.internal.Util.unexpectedNull("PaymentTypeDesc",
                                    "PaymentTypeDesc", reader)
                }
                4 -> {
                    payAmount =
                            intAdapter.fromJson(reader) ?: throw
                                    throw com.squareup.moshi.internal.Util.unexpectedNull("PayAmount",
                                    "PayAmount", reader)
                }
                5 -> {
                    isEscrow =
                            booleanAdapter.fromJson(reader) ?: throw
                                    throw com.squareup.moshi.internal.Util.unexpectedNull("IsEscrow",
                                    "IsEscrow", reader)
                }
                6 -> {
                    merchantName =
                            stringAdapter.fromJson(reader) ?: throw
                                    throw com.squareup.moshi.internal.Util.unexpectedNull("MerchantName",
                                    "MerchantName", reader)
                }
                7 -> {
                    feedBackList =
                            arrayListOfFeedbackBonusAdapter.fromJson(reader) ?: throw
                                    throw com.squareup.moshi.internal.Util.unexpectedNull("FeedBackList",
                                    "FeedBackList", reader)
                }
                8 -> {
                    // Remark has no null check, so an explicit null and an absent key both leave
                    // remark null.
                    remark = nullableStringAdapter.fromJson(reader)
                }
                // Setting the flag even when the value is null separates an explicit
                // "BelveRenBalance": null, which clears the property, from an absent key, which
                // keeps the constructor's default.
                9 -> {
                    belveRenBalance = nullableIntAdapter.fromJson(reader)
                    _flag_belveRenBalance = true
                }
                10 -> {
                    // PlusTradeNo and the fields after it reject an explicit null, just as the
                    // required fields do, but an absent key is allowed because these values are
                    // not passed to the constructor.
                    plusTradeNo =
                            stringAdapter.fromJson(reader) ?: throw
                                    throw com.squareup.moshi.internal.Util.unexpectedNull("PlusTradeNo",
                                    "PlusTradeNo", reader)
                }
                11 -> {
                    transactionDate =
                            stringAdapter.fromJson(reader) ?: throw
                                    throw com.squareup.moshi.internal.Util.unexpectedNull("TransactionDate",
                                    "TransactionDate", reader)
                }
                12 -> {
                    transactionStatus =
                            intAdapter.fromJson(reader) ?: throw
                                    throw com.squareup.moshi.internal.Util.unexpectedNull("TransactionStatus",
                                    "TransactionStatus", reader)
                }
                13 -> {
                    transactionType =
                            intAdapter.fromJson(reader) ?: throw
                                    throw com.squareup.moshi.internal.Util.unexpectedNull("TransactionType",
                                    "TransactionType", reader)
                }
                14 -> {
                    transactionTypeName =
                            stringAdapter.fromJson(reader) ?: throw
                                    throw com.squareup.moshi.internal.Util.unexpectedNull("TransactionTypeName",
                                    "TransactionTypeName", reader)
                }
                15 -> {
                    rtnCode =
                            intAdapter.fromJson(reader) ?: throw
                                    throw com.squareup.moshi.internal.Util.unexpectedNull("RtnCode",
                                    "RtnCode", reader)
                }
                16 -> {
                    rtnMsg =
                            stringAdapter.fromJson(reader) ?: throw
                                    throw com.squareup.moshi.internal.Util.unexpectedNull("RtnMsg",
                                    "RtnMsg", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and the whole value are skipped, including any nested object or
                    // array, so fields the server adds later do not break decoding.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, which leaves the reader positioned after this
        // object for whoever called the adapter.
        reader.endObject()
        // Any of the eight required keys that never appeared raises a JsonDataException naming
        // that key. A JSON object missing only PayAmount, for example, fails at that argument even
        // though every other value decoded.
        return ResGetTransactionDetail_Payment(
                tradeAmount ?: throw
                        throw com.squareup.moshi.internal.Util.missingProperty("TradeAmount",
                        "TradeAmount", reader),
                discountBonusList ?: throw
                        throw com.squareup.moshi.internal.Util.missingProperty("DiscountBonusList",
                        "DiscountBonusList", reader),
                paymentType ?: throw
                        throw com.squareup.moshi.internal.Util.missingProperty("PaymentType",
                        "PaymentType", reader),
                paymentTypeDesc ?: throw
                        throw com.squareup.moshi.internal.Util.missingProperty("PaymentTypeDesc",
                        "PaymentTypeDesc", reader),
                payAmount ?: throw
                        throw com.squareup.moshi.internal.Util.missingProperty("PayAmount",
                        "PayAmount", reader),
                isEscrow ?: throw
                        throw com.squareup.moshi.internal.Util.missingProperty("IsEscrow", "IsEscrow",
                        reader),
                merchantName ?: throw
                        throw com.squareup.moshi.internal.Util.missingProperty("MerchantName",
                        "MerchantName", reader),
                feedBackList ?: throw
                        throw com.squareup.moshi.internal.Util.missingProperty("FeedBackList",
                        "FeedBackList", reader),
                remark
        ).apply {
            // A null belveRenBalance is assigned only when the key was present. Without the flag,
            // an absent key would overwrite the default with null.
            if (_flag_belveRenBalance) {
                this.BelveRenBalance = belveRenBalance
            }
            // Because stringAdapter never yields null, plusTradeNo is null only when the key was
            // absent, and in that case the constructor's default value stays.
            plusTradeNo?.let { this.PlusTradeNo = it }
            transactionDate?.let { this.TransactionDate = it }
            // The elvis assigns the property back to itself when the key was absent. Given
            // {"TransactionStatus": 3} the property becomes 3; otherwise it keeps its default.
            this.TransactionStatus = transactionStatus ?: this.TransactionStatus
            this.TransactionType = transactionType ?: this.TransactionType
            transactionTypeName?.let { this.TransactionTypeName = it }
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    /**
     * Serialisation does not pass through any of the adapter fields declared above; the writer and
     * value go straight to a native method.
     */
    override fun toJson(writer: JsonWriter, value: ResGetTransactionDetail_Payment?) {
        JniLib1708582744.cV(this, writer, value, 1656)
    }

    /**
     * The description string comes from the same native library rather than from a Kotlin literal.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1657) as String
}
