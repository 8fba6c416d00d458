/*
 * Builds a ResAddWithdrawBalance from a JSON object by hand, in one pass. fromJson matches each
 * key against the options table by position and keeps each value in a local. After the object
 * closes, it checks that the six required values arrived and passes thirteen values to the
 * constructor. RtnCode and RtnMsg are applied to the new object afterwards, and only when they
 * were present.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 提領餘額回應Moshi Adapter
 */
class ResAddWithdrawBalanceJsonAdapter(moshi: Moshi) : JsonAdapter<ResAddWithdrawBalance>() {

    /**
     * The position of each key here is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order. Inserting or removing a key shifts every later branch.
     * Keys must match the JSON exactly, including the spelling DisaplayPage.
     */
    private val options = JsonReader.Options.of(
        "Status",
        "BankCode",
        "BankAccount",
        "AccountLast5No",
        "BankName",
        "BankShortName",
        "CreateDate",
        "TransferDate",
        "HandlingCharge",
        "TotalAmount",
        "Amount",
        "BelveRenCash",
        "DisaplayPage",
        "RtnCode",
        "RtnMsg"
    )

    /**
     * One Int adapter is shared by six keys: Status, HandlingCharge, TotalAmount, Amount,
     * BelveRenCash and RtnCode.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "Status")
    /**
     * Reads the seven text fields from BankCode to TransferDate, each of which may end up null in
     * the result.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "BankCode")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "DisaplayPage")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResAddWithdrawBalance {
        // Every slot starts as null, so after the loop a null value means the key never appeared;
        // the required checks below rely on that.
        var statusInt: Int? = null
        var bankCode: String? = null
        var bankAccount: String? = null
        var accountLast5No: String? = null
        var bankName: String? = null
        var bankShortName: String? = null
        var createDate: String? = null
        var transferDate: String? = null
        var handlingCharge: Int? = null
        var totalAmount: Int? = null
        var amount: Int? = null
        var belveRenCash: Int? = null
        var displayPage: Boolean? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not in options gives -1 and falls through to the else branch.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here at once, while an absent Status is caught only
                    // after the loop.
                    statusInt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "Status", "Status", reader
                    )
                }
                // A JSON null and an absent key both leave the field null; a repeated key
                // overwrites the earlier value.
                1 -> bankCode = nullableStringAdapter.fromJson(reader)
                2 -> bankAccount = nullableStringAdapter.fromJson(reader)
                3 -> accountLast5No = nullableStringAdapter.fromJson(reader)
                4 -> bankName = nullableStringAdapter.fromJson(reader)
                5 -> bankShortName = nullableStringAdapter.fromJson(reader)
                6 -> createDate = nullableStringAdapter.fromJson(reader)
                7 -> transferDate = nullableStringAdapter.fromJson(reader)
                8 -> handlingCharge = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "HandlingCharge", "HandlingCharge", reader
                )
                9 -> totalAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "TotalAmount", "TotalAmount", reader
                )
                10 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Amount", "Amount", reader
                )
                11 -> belveRenCash = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "BelveRenCash", "BelveRenCash", reader
                )
                12 -> displayPage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "DisaplayPage", "DisaplayPage", reader
                )
                13 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "RtnCode", "RtnCode", reader
                )
                14 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "RtnMsg", "RtnMsg", reader
                )
                else -> {
                    // An unmatched name is still unread after selectName, so it is skipped before
                    // its value; for example, {"Extra":{"a":1}} skips the name and then the whole
                    // nested object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 基本欄位檢查
        val statusValue =
            statusInt ?: throw Util.missingProperty("Status", "Status", reader)
        // Status, HandlingCharge, TotalAmount, Amount, BelveRenCash and DisaplayPage must each be
        // present, or the read throws. The text fields, RtnCode and RtnMsg may be absent.
        val handingChargeValue = handlingCharge ?: throw Util.missingProperty(
            "HandlingCharge", "HandlingCharge", reader
        )
        val totalAmountValue = totalAmount ?: throw Util.missingProperty(
            "TotalAmount", "TotalAmount", reader
        )
        val amountValue = amount ?: throw Util.missingProperty("Amount", "Amount", reader)
        val belveRenCashValue = belveRenCash ?: throw Util.missingProperty(
            "BelveRenCash", "BelveRenCash", reader
        )
        val displayPageValue = displayPage ?: throw Util.missingProperty(
            "DisaplayPage", "DisaplayPage", reader
        )
        // For example, input with Status 1, HandlingCharge 15, TotalAmount 115, Amount 100,
        // BelveRenCash 0 and DisaplayPage true, but no BankCode, gives BankCode = null.
        val response = ResAddWithdrawBalance(
            Status = statusValue,
            BankCode = bankCode,
            BankAccount = bankAccount,
            AccountLast5No = accountLast5No,
            BankName = bankName,
            BankShortName = bankShortName,
            CreateDate = createDate,
            TransferDate = transferDate,
            HandlingCharge = handingChargeValue,
            TotalAmount = totalAmountValue,
            Amount = amountValue,
            BelveRenCash = belveRenCashValue,
            DisaplayPage = displayPageValue
        ).apply {
            // These are set after construction so that an absent RtnCode or RtnMsg keeps the value
            // the new object already holds instead of being overwritten with null.
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
        return response
    }

    override fun toJson(writer: JsonWriter, value: ResAddWithdrawBalance?) {
        JniLib1708582744.cV(this, writer, value, 1445)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1446) as String
    }

}
