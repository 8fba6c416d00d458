/*
 * Turns one JSON object into a ResGetTransactionDetail by streaming its members. The constructor
 * resolves one adapter per value type from the given Moshi instance. fromJson matches each member
 * name against options, reads the value with the matching adapter into a local variable, and
 * builds the result only after endObject. Five transaction fields are required, and a null or
 * absent value for any of them throws instead of producing a partial object. RtnCode and RtnMsg
 * are not constructor arguments and are copied onto the built object afterwards, while toJson
 * hands the work on in a single call.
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
import tw.com.belveren.core.api.res.model.item.RefundItem

/**
 * Keeps no per-call state in fields, so one instance can be reused for every response.
 * Constructing it resolves all nine value adapters from moshi up front.
 */
class ResGetTransactionDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResGetTransactionDetail>() {

    /**
     * selectName returns a name's position in this list, and the when branches in fromJson are
     * keyed by those positions. Inserting or reordering a name shifts indexes 0 through 58 and
     * sends values to the wrong variable. "BelverenBankCode" and "BelveRenAccount" differ in case
     * and are matched exactly as written.
     */
    private val options = JsonReader.Options.of(
        "PlusTradeNo",
        "TransactionType",
        "TransactionTypeName",
        "TransactionStatus",
        "TransactionDate",
        "TradeAmount",
        "DiscountBonusList",
        "PaymentType",
        "PaymentTypeDesc",
        "PayAmount",
        "IsEscrow",
        "MerchantName",
        "BranchName",
        "FeedBackList",
        "TopUpType",
        "TopUpAccount",
        "TopUpChannel",
        "TopUpAmount",
        "IsCancelTopUp",
        "TopUpBarcode",
        "TopUpQRcode",
        "TransferOutBankCode",
        "TransferOutAccount",
        "TransferOutAccountName",
        "TransferInBankCode",
        "TransferInAccount",
        "TransferInAccountName",
        "TransferAmount",
        "TransferRemark",
        "ChargeFee",
        "RefundDesc",
        "RefundList",
        "WithdrawDate",
        "BelveRenAccount",
        "WithdrawBankCode",
        "WithdrawBankName",
        "WithdrawAccount",
        "WithdrawAmount",
        "WithdrawHandlingFee",
        "PaymentHandlingFee",
        "ReceiveAmount",
        "EscrowStatus",
        "IsRefund",
        "AppropriationDate",
        "CustomerAccount",
        "CustomerName",
        "TopUpRemark",
        "AgencyPaymentUBN",
        "BelveRenBalance",
        "AgencyPaymentOrgName",
        "AgencyPaymentAccount",
        "AgencyPaymentAmount",
        "AgencyPaymentRemark",
        "BelverenBankCode",
        "AvailableBalance",
        "Remark",
        "PayFeeRemark",
        "RtnCode",
        "RtnMsg"
    )

    /**
     * Shared by the required text members PlusTradeNo, TransactionTypeName, TransactionDate and
     * RtnMsg. The third argument only labels the lookup in Moshi's error messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "PlusTradeNo")

    /**
     * Used for TransactionType, TransactionStatus and RtnCode, whose branches reject a null
     * result. The one instance serves all three even though it was requested under the name
     * TransactionType.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "TransactionType")

    /**
     * Boxed Int type, so a JSON null decodes to a Kotlin null. It serves every optional
     * whole-number member. A fractional value such as 12.5 is not rounded; it makes the read fail.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "TradeAmount")

    /**
     * The parameterized ArrayList type is what lets Moshi choose an element adapter for
     * DiscountBonus entries.
     */
    private val nullableArrayListOfDiscountBonusAdapter = moshi.adapter<ArrayList<DiscountBonus>?>(
        Types.newParameterizedType(ArrayList::class.java, DiscountBonus::class.java),
        emptySet(), "DiscountBonusList"
    )

    /**
     * Used by every optional text member. A JSON number given where text is expected, such as
     * "PaymentHandlingFee": 10, is read as the string "10".
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "PaymentTypeDesc")

    /**
     * Boxed Boolean, so an absent or null IsEscrow, IsCancelTopUp or IsRefund stays null rather
     * than becoming false.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "IsEscrow")

    private val nullableArrayListOfFeedbackBonusAdapter =
        moshi.adapter<ArrayList<FeedbackBonus>?>(
            Types.newParameterizedType(ArrayList::class.java, FeedbackBonus::class.java),
            emptySet(), "FeedBackList"
        )

    /**
     * Serves ChargeFee and AvailableBalance, the only members decoded as Double, so they accept
     * fractions that the Int members reject.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "ChargeFee")

    private val nullableArrayListOfRefundItemAdapter = moshi.adapter<ArrayList<RefundItem>?>(
        Types.newParameterizedType(ArrayList::class.java, RefundItem::class.java),
        emptySet(), "RefundList"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ResGetTransactionDetail)"

    /**
     * Builds a new object on each call and never returns null. It throws on a required member that
     * is null or missing, and on success leaves the reader just past the closing brace.
     */
    override fun fromJson(reader: JsonReader): ResGetTransactionDetail? {

        // Every local starts null, meaning the member has not been seen yet. If a name appears
        // twice the later value wins, so {"TradeAmount":5,"TradeAmount":null} ends with
        // tradeAmount null.
        var plusTradeNo: String? = null
        var transactionType: Int? = null
        var transactionTypeName: String? = null
        var transactionStatus: Int? = null
        var transactionDate: String? = null
        var tradeAmount: Int? = null
        var discountBonusList: ArrayList<DiscountBonus>? = null
        var paymentType: Int? = null
        var paymentTypeDesc: String? = null
        var payAmount: Int? = null
        var isEscrow: Boolean? = null
        var merchantName: String? = null
        var branchName: String? = null
        var feedbackBonusList: ArrayList<FeedbackBonus>? = null
        var topUpType: Int? = null
        var topUpAccount: String? = null
        var topUpChannel: String? = null
        var topUpAmount: Int? = null
        var isCancelTopUp: Boolean? = null
        var topUpBarcode: String? = null
        var topUpQRcode: String? = null
        var transferOutBankCode: String? = null
        var transferOutAccount: String? = null
        var transferOutAccountName: String? = null
        var transferInBankCode: String? = null
        var transferInAccount: String? = null
        var transferInAccountName: String? = null
        var transferAmount: Int? = null
        var transferRemark: String? = null
        var chargeFee: Double? = null
        var refundDesc: String? = null
        var refundList: ArrayList<RefundItem>? = null
        var withdrawDate: String? = null
        var belveRenAccount: String? = null
        var withdrawBankCode: String? = null
        var withdrawBankName: String? = null
        var withdrawAccount: String? = null
        var withdrawAmount: Int? = null
        var withdrawHandlingFee: Int? = null
        var paymentHandlingFee: String? = null
        var receiveAmount: Int? = null
        var escrowStatus: Int? = null
        var isRefund: Boolean? = null
        var appropriationDate: String? = null
        var customerAccount: String? = null
        var customerName: String? = null
        var topUpRemark: String? = null
        var agencyPaymentUBN: String? = null
        var belveRenBalance: Int? = null
        var agencyPaymentOrgName: String? = null
        var agencyPaymentAccount: String? = null
        var agencyPaymentAmount: Int? = null
        var agencyPaymentRemark: String? = null
        var belverenBankCode: String? = null
        var availableBalance: Double? = null
        var remark: String? = null
        var payFeeRemark: String? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        // Fails unless the next token opens an object, so an array or bare value is rejected
        // before any member is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name only when it matches an entry in options and returns
            // that entry's index. Otherwise it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                // Required members are checked at once, so a JSON null is reported against the
                // exact field name here rather than later as a missing property.
                0 -> {
                    plusTradeNo = stringAdapter.fromJson(reader)
                    if (plusTradeNo == null) {
                        throw Util.unexpectedNull("PlusTradeNo", "PlusTradeNo", reader)
                    }
                }
                1 -> {
                    transactionType = intAdapter.fromJson(reader)
                    if (transactionType == null) {
                        throw Util.unexpectedNull("TransactionType", "TransactionType", reader)
                    }
                }
                2 -> {
                    transactionTypeName = stringAdapter.fromJson(reader)
                    if (transactionTypeName == null) {
                        throw Util.unexpectedNull("TransactionTypeName", "TransactionTypeName", reader)
                    }
                }
                3 -> {
                    transactionStatus = intAdapter.fromJson(reader)
                    if (transactionStatus == null) {
                        throw Util.unexpectedNull("TransactionStatus", "TransactionStatus", reader)
                    }
                }
                4 -> {
                    transactionDate = stringAdapter.fromJson(reader)
                    if (transactionDate == null) {
                        throw Util.unexpectedNull("TransactionDate", "TransactionDate", reader)
                    }
                }
                // From here through branch 56 every member is optional: a JSON null and an absent
                // key both leave the variable null, and it reaches the constructor unchanged.
                5 -> tradeAmount = nullableIntAdapter.fromJson(reader)
                6 -> discountBonusList = nullableArrayListOfDiscountBonusAdapter.fromJson(reader)
                7 -> paymentType = nullableIntAdapter.fromJson(reader)
                8 -> paymentTypeDesc = nullableStringAdapter.fromJson(reader)
                9 -> payAmount = nullableIntAdapter.fromJson(reader)
                10 -> isEscrow = nullableBooleanAdapter.fromJson(reader)
                11 -> merchantName = nullableStringAdapter.fromJson(reader)
                12 -> branchName = nullableStringAdapter.fromJson(reader)
                13 -> feedbackBonusList = nullableArrayListOfFeedbackBonusAdapter.fromJson(reader)
                14 -> topUpType = nullableIntAdapter.fromJson(reader)
                15 -> topUpAccount = nullableStringAdapter.fromJson(reader)
                16 -> topUpChannel = nullableStringAdapter.fromJson(reader)
                17 -> topUpAmount = nullableIntAdapter.fromJson(reader)
                18 -> isCancelTopUp = nullableBooleanAdapter.fromJson(reader)
                19 -> topUpBarcode = nullableStringAdapter.fromJson(reader)
                20 -> topUpQRcode = nullableStringAdapter.fromJson(reader)
                21 -> transferOutBankCode = nullableStringAdapter.fromJson(reader)
                22 -> transferOutAccount = nullableStringAdapter.fromJson(reader)
                23 -> transferOutAccountName = nullableStringAdapter.fromJson(reader)
                24 -> transferInBankCode = nullableStringAdapter.fromJson(reader)
                25 -> transferInAccount = nullableStringAdapter.fromJson(reader)
                26 -> transferInAccountName = nullableStringAdapter.fromJson(reader)
                27 -> transferAmount = nullableIntAdapter.fromJson(reader)
                28 -> transferRemark = nullableStringAdapter.fromJson(reader)
                29 -> chargeFee = nullableDoubleAdapter.fromJson(reader)
                30 -> refundDesc = nullableStringAdapter.fromJson(reader)
                31 -> refundList = nullableArrayListOfRefundItemAdapter.fromJson(reader)
                32 -> withdrawDate = nullableStringAdapter.fromJson(reader)
                33 -> belveRenAccount = nullableStringAdapter.fromJson(reader)
                34 -> withdrawBankCode = nullableStringAdapter.fromJson(reader)
                35 -> withdrawBankName = nullableStringAdapter.fromJson(reader)
                36 -> withdrawAccount = nullableStringAdapter.fromJson(reader)
                37 -> withdrawAmount = nullableIntAdapter.fromJson(reader)
                38 -> withdrawHandlingFee = nullableIntAdapter.fromJson(reader)
                // PaymentHandlingFee is read as text, while WithdrawHandlingFee just above is read
                // as Int, so the two fees do not share a type.
                39 -> paymentHandlingFee = nullableStringAdapter.fromJson(reader)
                40 -> receiveAmount = nullableIntAdapter.fromJson(reader)
                41 -> escrowStatus = nullableIntAdapter.fromJson(reader)
                42 -> isRefund = nullableBooleanAdapter.fromJson(reader)
                43 -> appropriationDate = nullableStringAdapter.fromJson(reader)
                44 -> customerAccount = nullableStringAdapter.fromJson(reader)
                45 -> customerName = nullableStringAdapter.fromJson(reader)
                46 -> topUpRemark = nullableStringAdapter.fromJson(reader)
                47 -> agencyPaymentUBN = nullableStringAdapter.fromJson(reader)
                48 -> belveRenBalance = nullableIntAdapter.fromJson(reader)
                49 -> agencyPaymentOrgName = nullableStringAdapter.fromJson(reader)
                50 -> agencyPaymentAccount = nullableStringAdapter.fromJson(reader)
                51 -> agencyPaymentAmount = nullableIntAdapter.fromJson(reader)
                52 -> agencyPaymentRemark = nullableStringAdapter.fromJson(reader)
                53 -> belverenBankCode = nullableStringAdapter.fromJson(reader)
                54 -> availableBalance = nullableDoubleAdapter.fromJson(reader)
                55 -> remark = nullableStringAdapter.fromJson(reader)
                56 -> payFeeRemark = nullableStringAdapter.fromJson(reader)
                // RtnCode and RtnMsg reject an explicit null just like the required members, but
                // their absence is tolerated when the object is built.
                57 -> {
                    rtnCode = intAdapter.fromJson(reader)
                    if (rtnCode == null) {
                        throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                    }
                }
                58 -> {
                    rtnMsg = stringAdapter.fromJson(reader)
                    if (rtnMsg == null) {
                        throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                    }
                }
                -1 -> {
                    // skipName is needed because selectName left the unmatched name unread.
                    // skipValue then discards the whole value, including nested objects and
                    // arrays, so unknown members are ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Runs only after hasNext reports no more members and confirms the object is closed.
        reader.endObject()

        // Only the first five arguments are checked for absence; every other argument may be null.
        return ResGetTransactionDetail(
            PlusTradeNo = plusTradeNo ?: run {
                // Reached only when the PlusTradeNo key never appeared, because a present null was
                // already rejected in branch 0. The same split between null and absent holds for
                // the next four checks.
                throw Util.missingProperty(
                    "PlusTradeNo",
                    "PlusTradeNo",
                    reader
                )
            },
            TransactionType = transactionType ?: run {
                throw Util.missingProperty(
                    "TransactionType",
                    "TransactionType",
                    reader
                )
            },
            TransactionTypeName = transactionTypeName ?: run {
                throw Util.missingProperty(
                    "TransactionTypeName",
                    "TransactionTypeName",
                    reader
                )
            },
            TransactionStatus = transactionStatus ?: run {
                throw Util.missingProperty(
                    "TransactionStatus",
                    "TransactionStatus",
                    reader
                )
            },
            TransactionDate = transactionDate ?: run {
                throw Util.missingProperty(
                    "TransactionDate",
                    "TransactionDate",
                    reader
                )
            },
            TradeAmount = tradeAmount,
            DiscountBonusList = discountBonusList,
            PaymentType = paymentType,
            PaymentTypeDesc = paymentTypeDesc,
            PayAmount = payAmount,
            IsEscrow = isEscrow,
            MerchantName = merchantName,
            BranchName = branchName,
            FeedBackList = feedbackBonusList,
            TopUpType = topUpType,
            TopUpAccount = topUpAccount,
            TopUpChannel = topUpChannel,
            TopUpAmount = topUpAmount,
            IsCancelTopUp = isCancelTopUp,
            TopUpBarcode = topUpBarcode,
            TopUpQRcode = topUpQRcode,
            TransferOutBankCode = transferOutBankCode,
            TransferOutAccount = transferOutAccount,
            TransferOutAccountName = transferOutAccountName,
            TransferInBankCode = transferInBankCode,
            TransferInAccount = transferInAccount,
            TransferInAccountName = transferInAccountName,
            TransferAmount = transferAmount,
            TransferRemark = transferRemark,
            ChargeFee = chargeFee,
            RefundDesc = refundDesc,
            RefundList = refundList,
            WithdrawDate = withdrawDate,
            BelveRenAccount = belveRenAccount,
            WithdrawBankCode = withdrawBankCode,
            WithdrawBankName = withdrawBankName,
            WithdrawAccount = withdrawAccount,
            WithdrawAmount = withdrawAmount,
            WithdrawHandlingFee = withdrawHandlingFee,
            PaymentHandlingFee = paymentHandlingFee,
            ReceiveAmount = receiveAmount,
            EscrowStatus = escrowStatus,
            IsRefund = isRefund,
            AppropriationDate = appropriationDate,
            CustomerAccount = customerAccount,
            CustomerName  = customerName,
            TopUpRemark = topUpRemark,
            AgencyPaymentUBN = agencyPaymentUBN,
            BelveRenBalance = belveRenBalance,
            AgencyPaymentOrgName = agencyPaymentOrgName,
            AgencyPaymentAccount = agencyPaymentAccount,
            AgencyPaymentAmount = agencyPaymentAmount,
            AgencyPaymentRemark = agencyPaymentRemark,
            BelverenBankCode = belverenBankCode,
            AvailableBalance = availableBalance,
            Remark = remark,
            PayFeeRemark = payFeeRemark
        ).apply {
            // rtnCode and rtnMsg are set after construction because they are not constructor
            // parameters. When either key was absent, the object keeps the value it already had: a
            // response without RtnMsg keeps this.rtnMsg as construction left it.
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    /**
     * Unlike fromJson, this does not walk the fields itself. It passes this adapter, the writer
     * and the possibly null value on in one call.
     */
    override fun toJson(writer: JsonWriter, value: ResGetTransactionDetail?) {
        JniLib1708582744.cV(this, writer, value, 1638)
    }
}
