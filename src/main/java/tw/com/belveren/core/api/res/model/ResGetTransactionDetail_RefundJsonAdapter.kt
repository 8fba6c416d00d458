/*
 * Converts a refund transaction detail to and from a JSON object with Moshi. The constructor gets
 * one delegate adapter per value type from the Moshi instance, and reading and writing both reuse
 * them. fromJson collects each known key into a local variable and rejects explicit nulls for
 * non-nullable fields. It then builds the object through the primary constructor, or through the
 * defaults constructor when FeedBackList is absent; that constructor is found by reflection and
 * cached in constructorRef. The other eight keys are assigned to mutable properties afterwards,
 * and toJson writes all eighteen keys in a fixed order.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import tw.com.belveren.core.api.res.model.item.DiscountBonus
import tw.com.belveren.core.api.res.model.item.FeedbackBonus
import tw.com.belveren.core.api.res.model.item.RefundItem

public class ResGetTransactionDetail_RefundJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResGetTransactionDetail_Refund>() {
    /**
     * The position of each name in this list is the index that selectName returns, so the numbered
     * branches in fromJson must follow this exact order. Names are matched exactly as written,
     * including the lowercase payFeeRemark.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TradeAmount",
            "DiscountBonusList", "PaymentType", "PaymentTypeDesc", "PayAmount", "MerchantName",
            "RefundDesc", "RefundList", "FeedBackList", "payFeeRemark", "BelveRenBalance",
            "PlusTradeNo", "TransactionDate", "TransactionStatus", "TransactionType",
            "TransactionTypeName", "RtnCode", "RtnMsg")

    /**
     * It is created with the TradeAmount name, but it is reused for every non-nullable Int key,
     * both when reading and when writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "TradeAmount")

    private val arrayListOfDiscountBonusAdapter: JsonAdapter<ArrayList<DiscountBonus>> =
            moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
            DiscountBonus::class.java), emptySet(), "DiscountBonusList")

    /**
     * Every non-nullable String key shares this adapter, even though it is created with the
     * PaymentTypeDesc name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "PaymentTypeDesc")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "RefundDesc")

    private val arrayListOfRefundItemAdapter: JsonAdapter<ArrayList<RefundItem>> =
            moshi.adapter(Types.newParameterizedType(ArrayList::class.java, RefundItem::class.java),
            emptySet(), "RefundList")

    private val nullableArrayListOfFeedbackBonusAdapter: JsonAdapter<ArrayList<FeedbackBonus>?> =
            moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
            FeedbackBonus::class.java), emptySet(), "FeedBackList")

    /**
     * Unlike intAdapter, it is built from the boxed Integer type, so BelveRenBalance can be read
     * and written as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "BelveRenBalance")

    /**
     * The defaults constructor is looked up lazily the first time it is needed. If two threads
     * race, both may look it up, and each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ResGetTransactionDetail_Refund>? = null

    override fun fromJson(reader: JsonReader): ResGetTransactionDetail_Refund {
        // Each local starts as null, so after the loop a null means the key never appeared. For
        // non-nullable keys nothing else can leave a null, because an explicit JSON null throws at
        // once.
        var tradeAmount: Int? = null
        var discountBonusList: ArrayList<DiscountBonus>? = null
        var paymentType: Int? = null
        var paymentTypeDesc: String? = null
        var payAmount: Int? = null
        var merchantName: String? = null
        var refundDesc: String? = null
        var refundList: ArrayList<RefundItem>? = null
        var feedbackBonusList: ArrayList<FeedbackBonus>? = null
        var payFeeRemark: String? = null
        var belveRenBalance: Int? = null
        // A separate flag is needed because BelveRenBalance may legitimately be null. An explicit
        // JSON null must overwrite the property, but an absent key must leave the constructed
        // value alone.
        var belveRenBalanceSet = false
        var plusTradeNo: String? = null
        var transactionDate: String? = null
        var transactionStatus: Int? = null
        var transactionType: Int? = null
        var transactionTypeName: String? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        // Each set bit tells the defaults constructor to use the declared default for the
        // parameter at that position. Starting from -1 marks every parameter as defaulted until
        // its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here with unexpectedNull. An absent key is only
                    // reported later, as missingProperty, when the object is built.
                    tradeAmount = this.intAdapter.fromJson(reader) 
                            ?: throw Util.unexpectedNull("TradeAmount", "TradeAmount", reader)
                }
                1 -> {
                    discountBonusList = this.arrayListOfDiscountBonusAdapter.fromJson(reader) 
                            ?: throw Util.unexpectedNull("DiscountBonusList",
                            "DiscountBonusList", reader)
                }
                2 -> {
                    paymentType = this.intAdapter.fromJson(reader) 
                            ?: throw Util.unexpectedNull("PaymentType", "PaymentType", reader)
                }
                3 -> {
                    paymentTypeDesc = this.stringAdapter.fromJson(reader) 
                            ?: throw Util.unexpectedNull("PaymentTypeDesc", "PaymentTypeDesc",
                            reader)
                }
                4 -> {
                    payAmount = this.intAdapter.fromJson(reader) 
                            ?: throw Util.unexpectedNull("PayAmount", "PayAmount", reader)
                }
                5 -> {
                    merchantName = this.stringAdapter.fromJson(reader) 
                            ?: throw Util.unexpectedNull("MerchantName", "MerchantName", reader)
                }
                // A JSON null and an absent key both leave refundDesc null, and either way that
                // null is passed to the constructor.
                6 -> refundDesc = this.nullableStringAdapter.fromJson(reader)
                7 -> {
                    refundList = this.arrayListOfRefundItemAdapter.fromJson(reader) 
                            ?: throw Util.unexpectedNull("RefundList", "RefundList", reader)
                }
                8 -> {
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the default and only an absent key keeps it.
                    feedbackBonusList =
                            this.nullableArrayListOfFeedbackBonusAdapter.fromJson(reader)
                    // Clear the bit of the defaulted FeedBackList parameter
                    mask0 = mask0 and 0x100.inv() 
                }
                // Reading payFeeRemark touches no mask bit, so the value is passed to the
                // constructor as read, or as null when the key is absent.
                9 -> payFeeRemark = this.nullableStringAdapter.fromJson(reader)
                10 -> {
                    belveRenBalance = this.nullableIntAdapter.fromJson(reader)
                    belveRenBalanceSet = true
                }
                11 -> {
                    // A JSON null is rejected, but an absent key is not an error, because this
                    // value is applied after construction only when it is present.
                    plusTradeNo = this.stringAdapter.fromJson(reader) 
                            ?: throw Util.unexpectedNull("PlusTradeNo", "PlusTradeNo", reader)
                }
                12 -> {
                    transactionDate = this.stringAdapter.fromJson(reader) 
                            ?: throw Util.unexpectedNull("TransactionDate", "TransactionDate",
                            reader)
                }
                13 -> {
                    transactionStatus = this.intAdapter.fromJson(reader) 
                            ?: throw Util.unexpectedNull("TransactionStatus",
                            "TransactionStatus", reader)
                }
                14 -> {
                    transactionType = this.intAdapter.fromJson(reader) 
                            ?: throw Util.unexpectedNull("TransactionType", "TransactionType",
                            reader)
                }
                15 -> {
                    transactionTypeName = this.stringAdapter.fromJson(reader) 
                            ?: throw Util.unexpectedNull("TransactionTypeName",
                            "TransactionTypeName", reader)
                }
                16 -> {
                    rtnCode = this.intAdapter.fromJson(reader) 
                            ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                }
                17 -> {
                    rtnMsg = this.stringAdapter.fromJson(reader) 
                            ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                }
            }
        }
        reader.endObject()
        val result: ResGetTransactionDetail_Refund
        // Worked number: -1 with bit 8 (0x100) cleared is 0xFFFFFEFF, which is -257 as an Int. So
        // this branch runs exactly when FeedBackList appeared in the input, whether its value was
        // null or not.
        if (mask0 == -257) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            result = ResGetTransactionDetail_Refund(
                TradeAmount = tradeAmount ?: throw Util.missingProperty("TradeAmount",
                        "TradeAmount", reader),
                DiscountBonusList = discountBonusList ?: throw
                        Util.missingProperty("DiscountBonusList", "DiscountBonusList", reader),
                PaymentType = paymentType ?: throw Util.missingProperty("PaymentType",
                        "PaymentType", reader),
                PaymentTypeDesc = paymentTypeDesc ?: throw
                        Util.missingProperty("PaymentTypeDesc", "PaymentTypeDesc", reader),
                PayAmount = payAmount ?: throw Util.missingProperty("PayAmount", "PayAmount",
                        reader),
                MerchantName = merchantName ?: throw Util.missingProperty("MerchantName",
                        "MerchantName", reader) ,
                RefundDesc = refundDesc,
                RefundList = refundList ?: throw Util.missingProperty("RefundList", "RefundList",
                        reader),
                FeedBackList = feedbackBonusList,
                payFeeRemark = payFeeRemark
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") 
            val localConstructor: Constructor<ResGetTransactionDetail_Refund> =
                constructorRef ?: ResGetTransactionDetail_Refund::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    ArrayList::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    ArrayList::class.java,
                    ArrayList::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Arguments follow the constructor's parameter order, then mask0, then null for the
            // marker parameter. A missing required key still throws missingProperty before the
            // call, and any exception thrown inside the constructor arrives wrapped in
            // InvocationTargetException.
            result = localConstructor.newInstance(
                tradeAmount ?: throw Util.missingProperty("TradeAmount", "TradeAmount", reader),
                discountBonusList ?: throw Util.missingProperty("DiscountBonusList",
                        "DiscountBonusList", reader),
                paymentType ?: throw Util.missingProperty("PaymentType", "PaymentType", reader),
                paymentTypeDesc ?: throw Util.missingProperty("PaymentTypeDesc",
                        "PaymentTypeDesc", reader),
                payAmount ?: throw Util.missingProperty("PayAmount", "PayAmount", reader),
                merchantName ?: throw Util.missingProperty("MerchantName", "MerchantName", reader),
                refundDesc,
                refundList ?: throw Util.missingProperty("RefundList", "RefundList", reader),
                feedbackBonusList,
                payFeeRemark,
                mask0,
                null
            )
        }
        // Relies on the flag, so an explicit null clears the balance while an absent key keeps the
        // value the constructor gave it.
        if (belveRenBalanceSet) { result.BelveRenBalance = belveRenBalance }
        // Only a non-null value overwrites, so an absent key leaves whatever the constructed
        // object already holds.
        plusTradeNo?.let { result.PlusTradeNo = it }
        transactionDate?.let { result.TransactionDate = it }
        // Same rule as the let calls, written as a self-assignment when the key was absent.
        result.TransactionStatus = transactionStatus ?: result.TransactionStatus
        result.TransactionType = transactionType ?: result.TransactionType
        transactionTypeName?.let { result.TransactionTypeName = it }
        // The property is rtnCode, but the key it came from is RtnCode.
        result.rtnCode = rtnCode ?: result.rtnCode
        result.rtnMsg = rtnMsg ?: result.rtnMsg
        return result
    }

    override fun toJson(writer: JsonWriter, value: ResGetTransactionDetail_Refund?) {
        // Writing a null value is refused; callers that need null output must wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and the nullable properties are always
        // handed to their adapters. Whether a null actually appears in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("TradeAmount")
        this.intAdapter.toJson(writer, value.TradeAmount)
        writer.name("DiscountBonusList")
        this.arrayListOfDiscountBonusAdapter.toJson(writer, value.DiscountBonusList)
        writer.name("PaymentType")
        this.intAdapter.toJson(writer, value.PaymentType)
        writer.name("PaymentTypeDesc")
        this.stringAdapter.toJson(writer, value.PaymentTypeDesc)
        writer.name("PayAmount")
        this.intAdapter.toJson(writer, value.PayAmount)
        writer.name("MerchantName")
        this.stringAdapter.toJson(writer, value.MerchantName)
        writer.name("RefundDesc")
        this.nullableStringAdapter.toJson(writer, value.RefundDesc)
        writer.name("RefundList")
        this.arrayListOfRefundItemAdapter.toJson(writer, value.RefundList)
        writer.name("FeedBackList")
        this.nullableArrayListOfFeedbackBonusAdapter.toJson(writer, value.FeedBackList)
        writer.name("payFeeRemark")
        this.nullableStringAdapter.toJson(writer, value.payFeeRemark)
        writer.name("BelveRenBalance")
        // A null balance goes through the boxed adapter, so writing it does not fail the way a
        // null passed to intAdapter would.
        this.nullableIntAdapter.toJson(writer, value.BelveRenBalance)
        writer.name("PlusTradeNo")
        this.stringAdapter.toJson(writer, value.PlusTradeNo)
        writer.name("TransactionDate")
        this.stringAdapter.toJson(writer, value.TransactionDate)
        writer.name("TransactionStatus")
        this.intAdapter.toJson(writer, value.TransactionStatus)
        writer.name("TransactionType")
        this.intAdapter.toJson(writer, value.TransactionType)
        writer.name("TransactionTypeName")
        this.stringAdapter.toJson(writer, value.TransactionTypeName)
        // Written under the capitalised key so that the output reads back through index 16 of
        // options.
        writer.name("RtnCode")
        this.intAdapter.toJson(writer, value.rtnCode)
        writer.name("RtnMsg")
        this.stringAdapter.toJson(writer, value.rtnMsg)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, which is useful when inspecting the adapters
     * Moshi has resolved.
     */
    override fun toString(): String = ("GeneratedJsonAdapter(" +
            "ResGetTransactionDetail_Refund)")
}
