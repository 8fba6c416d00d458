/*
 * Reads a transaction-detail JSON object into ResGetTransactionDetail_Receive with Moshi. fromJson
 * walks the object once. It matches each key against the options table by position, decodes the
 * value with one of the per-type adapters built at construction, and holds it in a local. After
 * the object closes, twelve keys must have appeared, and they feed the constructor. The remaining
 * eight keys are copied onto the built object only when present, so absent ones keep the
 * constructor's values. Writing and toString are delegated to JniLib1708582744.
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

/**
 * Moshi is used only to look up the delegate adapters once, at construction; fromJson keeps its
 * working values in locals, so no state carries from one read to the next.
 */
class ResGetTransactionDetail_ReceiveJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResGetTransactionDetail_Receive>() {
    /**
     * Order matters: selectName returns the position of the matched name, and the when branches in
     * fromJson key off those positions, e.g. "IsRefund" is 7 and "RtnMsg" is 19. Inserting or
     * reordering a name here shifts every later branch. Matching is on the exact key text, so a
     * key differing only in case falls to the -1 branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "TradeAmount",
        "DiscountBonusList",
        "PaymentType",
        "PaymentTypeDesc",
        "PaymentHandlingFee",
        "ReceiveAmount",
        "EscrowStatus",
        "IsRefund",
        "AppropriationDate",
        "CustomerAccount",
        "CustomerName",
        "RefundList",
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
     * One adapter serves all seven Int fields, and the last argument names only the first of them;
     * being for the primitive int type, it is paired with unexpectedNull checks at each use.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "TradeAmount")
    private val arrayListOfDiscountBonusAdapter =
        moshi.adapter<ArrayList<DiscountBonus>>(Types.newParameterizedType(ArrayList::class.java, DiscountBonus::class.java), emptySet(), "DiscountBonusList")
    /**
     * Shared by all nine String fields, required and optional alike.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "PaymentTypeDesc")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "IsRefund")
    private val arrayListOfRefundItemAdapter =
        moshi.adapter<ArrayList<RefundItem>>(Types.newParameterizedType(ArrayList::class.java, RefundItem::class.java), emptySet(), "RefundList")
    /**
     * Uses the boxed Integer type so that a JSON null reads back as null instead of being rejected
     * the way the primitive intAdapter would.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "BelveRenBalance")

    override fun fromJson(reader: JsonReader): ResGetTransactionDetail_Receive {
        // Every local starts null, meaning not yet seen. The non-null branches below never store
        // null, so a null left after the loop always means the key was absent.
        var tradeAmount: Int? = null
        var discountBonusList: ArrayList<DiscountBonus>? = null
        var paymentType: Int? = null
        var paymentTypeDesc: String? = null
        var paymentHandlingFee: String? = null
        var receiveAmount: Int? = null
        var escrowStatus: Int? = null
        var isRefund: Boolean? = null
        var appropriationDate: String? = null
        var customerAccount: String? = null
        var customerName: String? = null
        var refundList: ArrayList<RefundItem>? = null
        var belveRenBalance: Int? = null
        // BelveRenBalance may legitimately be null, so presence is tracked separately
        var belveRenBalanceSet = false
        var plusTradeNo: String? = null
        var transactionDate: String? = null
        var transactionStatus: Int? = null
        var transactionType: Int? = null
        var transactionTypeName: String? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For unknown keys, skipName consumes the name and skipValue consumes the
                    // whole value, nested arrays or objects included, so the reader is left on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a required field fails here with unexpectedNull as soon as
                    // it is read. A key repeated in the object simply overwrites the earlier
                    // value.
                    tradeAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "TradeAmount",
                        "TradeAmount",
                        reader
                    )
                }

                1 -> {
                    // The list adapters decode each element through the DiscountBonus or
                    // RefundItem adapter; an empty JSON array gives an empty list and counts as
                    // present.
                    discountBonusList = arrayListOfDiscountBonusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("DiscountBonusList", "DiscountBonusList", reader)
                }

                2 -> {
                    paymentType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "PaymentType",
                        "PaymentType",
                        reader
                    )
                }

                3 -> {
                    paymentTypeDesc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("PaymentTypeDesc", "PaymentTypeDesc", reader)
                }

                4 -> {
                    paymentHandlingFee = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("PaymentHandlingFee", "PaymentHandlingFee", reader)
                }

                5 -> {
                    receiveAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ReceiveAmount",
                        "ReceiveAmount",
                        reader
                    )
                }

                6 -> {
                    escrowStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "EscrowStatus",
                        "EscrowStatus",
                        reader
                    )
                }

                7 -> {
                    isRefund = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "IsRefund",
                        "IsRefund",
                        reader
                    )
                }

                8 -> {
                    appropriationDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "AppropriationDate",
                        "AppropriationDate",
                        reader
                    )
                }

                9 -> {
                    customerAccount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "CustomerAccount",
                        "CustomerAccount",
                        reader
                    )
                }

                10 -> {
                    customerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "CustomerName",
                        "CustomerName",
                        reader
                    )
                }

                11 -> {
                    refundList = arrayListOfRefundItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RefundList", "RefundList", reader)
                }

                12 -> {
                    belveRenBalance = nullableIntAdapter.fromJson(reader)
                    belveRenBalanceSet = true
                }

                13 -> {
                    // PlusTradeNo and the keys after it may be missing, but a JSON null for any of
                    // them still throws here, exactly as for a required field.
                    plusTradeNo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("PlusTradeNo", "PlusTradeNo", reader)
                }

                14 -> {
                    transactionDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("TransactionDate", "TransactionDate", reader)
                }

                15 -> {
                    transactionStatus = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("TransactionStatus", "TransactionStatus", reader)
                }

                16 -> {
                    transactionType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "TransactionType",
                        "TransactionType",
                        reader
                    )
                }

                17 -> {
                    transactionTypeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "TransactionTypeName",
                        "TransactionTypeName",
                        reader
                    )
                }

                18 -> {
                    rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "RtnCode",
                        "RtnCode",
                        reader
                    )
                }

                19 -> {
                    rtnMsg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                }
            }
        }
        // Missing-property checks run only after the whole object has been consumed, so a missing
        // key is reported after all other values have been read.
        reader.endObject()

        // Required values are checked in argument order, so when several are missing the error
        // names the first in this list, e.g. missing both PaymentType and RefundList reports
        // PaymentType.
        val result = ResGetTransactionDetail_Receive(
            TradeAmount = tradeAmount ?: throw Util.missingProperty("TradeAmount", "TradeAmount", reader),
            DiscountBonusList = discountBonusList ?: throw Util.missingProperty("DiscountBonusList", "DiscountBonusList", reader),
            PaymentType = paymentType ?: throw Util.missingProperty("PaymentType", "PaymentType", reader),
            PaymentTypeDesc = paymentTypeDesc ?: throw Util.missingProperty("PaymentTypeDesc", "PaymentTypeDesc", reader),
            PaymentHandlingFee = paymentHandlingFee ?: throw Util.missingProperty("PaymentHandlingFee", "PaymentHandlingFee", reader),
            ReceiveAmount = receiveAmount ?: throw Util.missingProperty("ReceiveAmount", "ReceiveAmount", reader),
            EscrowStatus = escrowStatus ?: throw Util.missingProperty("EscrowStatus", "EscrowStatus", reader),
            IsRefund = isRefund ?: throw Util.missingProperty("IsRefund", "IsRefund", reader),
            AppropriationDate = appropriationDate ?: throw Util.missingProperty("AppropriationDate", "AppropriationDate", reader),
            CustomerAccount = customerAccount ?: throw Util.missingProperty("CustomerAccount", "CustomerAccount", reader),
            CustomerName = customerName ?: throw Util.missingProperty("CustomerName", "CustomerName", reader),
            RefundList = refundList ?: throw Util.missingProperty("RefundList", "RefundList", reader)
        )
        // BelveRenBalance is assigned only when its key appeared. An explicit null overwrites the
        // default, while an absent key leaves whatever the constructor set.
        if (belveRenBalanceSet) result.BelveRenBalance = belveRenBalance
        // Both the let forms and the elvis forms leave the constructor's value untouched when a
        // key was absent, e.g. a response without RtnCode keeps whatever rtnCode the constructor
        // set.
        plusTradeNo?.let { result.PlusTradeNo = it }
        transactionDate?.let { result.TransactionDate = it }
        result.TransactionStatus = transactionStatus ?: result.TransactionStatus
        result.TransactionType = transactionType ?: result.TransactionType
        transactionTypeName?.let { result.TransactionTypeName = it }
        result.rtnCode = rtnCode ?: result.rtnCode
        result.rtnMsg = rtnMsg ?: result.rtnMsg

        return result
    }

    /**
     * value_ is nullable per the JsonAdapter contract, and it is passed on unchanged together with
     * this adapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: ResGetTransactionDetail_Receive?) =
        JniLib1708582744.cV(this, writer, value_, 1658)

    override fun toString(): String = JniLib1708582744.cL(this, 1659) as String
}
