/*
 * Reads one JSON object into a ResGetTransactionDetail_Withdrawal using Moshi streaming. Each key
 * is matched against a fixed list of names, and the value is parsed into a nullable local, where
 * null means the key was not seen. After the object closes, four required values plus three
 * optional strings go to the constructor. The remaining fields are assigned onto the new object
 * only when their key appeared, so absent keys keep the object's own initial values. Writing and
 * toString are handed to JniLib1708582744 calls instead of being done here.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetTransactionDetail_WithdrawalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResGetTransactionDetail_Withdrawal>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson depend on that
     * position, so the order must not change; for example, "WithdrawAmount" is index 5 and is
     * handled by branch 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "WithdrawDate", "BelveRenAccount", "WithdrawBankCode", "WithdrawBankName",
        "WithdrawAccount", "WithdrawAmount", "WithdrawHandlingFee", "BelveRenBalance",
        "PlusTradeNo", "TransactionDate", "TransactionStatus", "TransactionType",
        "TransactionTypeName", "RtnCode", "RtnMsg"
    )

    /**
     * One instance is shared by WithdrawDate, WithdrawBankCode and WithdrawBankName, which are the
     * fields allowed to be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "WithdrawDate")

    /**
     * Used for every required string; a null result from it is turned into an unexpectedNull error
     * in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "BelveRenAccount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "WithdrawAmount")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which returns null for a JSON null;
     * Int::class.java above asks for the primitive one.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "BelveRenBalance")

    /**
     * The description text comes from a JniLib1708582744 call, and the result is cast to String.
     */
    override fun toString(): String {
        return JniLib1708582744.cL(this, 1671) as String
    }

    /**
     * A required key carrying JSON null fails at once, while a required key that is absent fails
     * only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): ResGetTransactionDetail_Withdrawal {
        var withdrawDate: String? = null
        var belveRenAccount: String? = null
        var withdrawBankCode: String? = null
        var withdrawBankName: String? = null
        var withdrawAccount: String? = null
        var withdrawAmount: Int? = null
        var withdrawHandlingFee: Int? = null
        var belveRenBalance: Int? = null
        // Separates a missing BelveRenBalance key from an explicit null. When the key is missing,
        // the balance keeps whatever value the constructed object starts with.
        var isBelveRenBalanceSet = false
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
                0 -> withdrawDate = nullableStringAdapter.fromJson(reader)
                // The error names both the property and the JSON key (identical here) and takes
                // the reader for the location.
                1 -> belveRenAccount = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("BelveRenAccount",
                        "BelveRenAccount", reader)
                2 -> withdrawBankCode = nullableStringAdapter.fromJson(reader)
                3 -> withdrawBankName = nullableStringAdapter.fromJson(reader)
                4 -> withdrawAccount = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("WithdrawAccount",
                        "WithdrawAccount", reader)
                5 -> withdrawAmount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("WithdrawAmount",
                        "WithdrawAmount", reader)
                6 -> withdrawHandlingFee = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("WithdrawHandlingFee",
                        "WithdrawHandlingFee", reader)
                7 -> {
                    belveRenBalance = nullableIntAdapter.fromJson(reader)
                    isBelveRenBalanceSet = true
                }

                8 -> plusTradeNo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("PlusTradeNo", "PlusTradeNo",
                        reader)
                9 -> transactionDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TransactionDate",
                        "TransactionDate", reader)
                10 -> transactionStatus = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TransactionStatus",
                        "TransactionStatus", reader)
                11 -> transactionType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TransactionType",
                        "TransactionType", reader)
                12 -> transactionTypeName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TransactionTypeName",
                        "TransactionTypeName", reader)
                13 -> rtnCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnCode", "RtnCode",
                        reader)
                14 -> rtnMsg = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown keys are consumed name and value together, so extra fields in the
                    // response do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments are evaluated in source order, so the first missing key is the one
        // reported; for {"BelveRenAccount":"x"}, parsing fails with missingProperty for
        // WithdrawAccount.
        return ResGetTransactionDetail_Withdrawal(
            WithdrawDate = withdrawDate,
            BelveRenAccount = belveRenAccount
                ?: throw Util.missingProperty("BelveRenAccount", "BelveRenAccount", reader),
            WithdrawBankCode = withdrawBankCode,
            WithdrawBankName = withdrawBankName,
            WithdrawAccount = withdrawAccount
                ?: throw Util.missingProperty("WithdrawAccount", "WithdrawAccount",
                    reader),
            WithdrawAmount = withdrawAmount
                ?: throw Util.missingProperty("WithdrawAmount", "WithdrawAmount",
                    reader),
            WithdrawHandlingFee = withdrawHandlingFee
                ?: throw Util.missingProperty("WithdrawHandlingFee",
                    "WithdrawHandlingFee", reader)
        ).apply {
            if (isBelveRenBalanceSet) {
                // An explicit null in the JSON also overwrites the balance.
                this.BelveRenBalance = belveRenBalance
            }
            // Non-null fields set after construction are written only if their key was read,
            // because the locals hold null otherwise.
            plusTradeNo?.let { this.PlusTradeNo = it }
            transactionDate?.let { this.TransactionDate = it }
            // The elvis assigns the current value back to itself when the key was absent, which
            // leaves the field unchanged.
            this.TransactionStatus = transactionStatus ?: this.TransactionStatus
            this.TransactionType = transactionType ?: this.TransactionType
            transactionTypeName?.let { this.TransactionTypeName = it }
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    /**
     * All serialization is delegated to JniLib1708582744.cV, which receives the adapter, the
     * writer and the value.
     */
    override fun toJson(writer: JsonWriter,
                        value_: ResGetTransactionDetail_Withdrawal?) {
        JniLib1708582744.cV(this, writer, value_, 1670)
    }
}
