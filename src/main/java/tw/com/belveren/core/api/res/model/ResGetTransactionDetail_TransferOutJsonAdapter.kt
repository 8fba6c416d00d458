/*
 * Reads a JSON object into a ResGetTransactionDetail_TransferOut using four value adapters taken
 * from the Moshi instance given to the constructor. fromJson matches each key by its position in a
 * fixed name list. It holds each value in a local variable and rejects an explicit null for a
 * required field as soon as it reads it. Keys not in the list are skipped. After the object
 * closes, six fields go through the constructor and the rest are assigned to the result as mutable
 * properties.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetTransactionDetail_TransferOutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResGetTransactionDetail_TransferOut>() {
    /**
     * selectName returns a name's index in this list, and the when branches in fromJson depend on
     * that order, so inserting a name here shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TransferOutAccount",
        "TransferOutAccountName", "TransferInAccount", "TransferInAccountName", "TransferAmount",
        "TransferRemark", "BelveRenBalance", "PlusTradeNo", "TransactionDate", "TransactionStatus",
        "TransactionType", "TransactionTypeName", "RtnCode", "RtnMsg")

    /**
     * One String adapter serves every non-null String field; the trailing name only labels errors
     * from the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "TransferOutAccount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "TransferAmount")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "TransferRemark")

    /**
     * Asks for the boxed Integer rather than primitive int, so an explicit JSON null decodes to
     * null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "BelveRenBalance")

    override fun fromJson(reader: JsonReader): ResGetTransactionDetail_TransferOut {
        // Each local starts as null to mean the key has not been seen yet; for required fields,
        // null after the loop means the key was absent.
        var transferOutAccount: String? = null
        var transferOutAccountName: String? = null
        var transferInAccount: String? = null
        var transferInAccountName: String? = null
        var transferAmount: Int? = null
        var transferRemark: String? = null
        var belveRenBalance: Int? = null
        // A separate flag is needed because null is a valid value here: it tells an explicit
        // "BelveRenBalance": null apart from a missing key.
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
                // An explicit null for a required key fails here with unexpectedNull. An absent
                // key instead fails later with missingProperty, so the two errors tell these cases
                // apart.
                0 -> transferOutAccount = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("TransferOutAccount",
                                "TransferOutAccount", reader)
                1 -> transferOutAccountName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("TransferOutAccountName",
                                "TransferOutAccountName", reader)
                2 -> transferInAccount = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("TransferInAccount",
                                "TransferInAccount", reader)
                3 -> transferInAccountName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("TransferInAccountName",
                                "TransferInAccountName", reader)
                4 -> transferAmount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("TransferAmount", "TransferAmount", reader)
                // TransferRemark accepts null, so an explicit null and a missing key both give
                // null to the constructor.
                5 -> transferRemark = nullableStringAdapter.fromJson(reader)
                6 -> {
                    belveRenBalance = nullableIntAdapter.fromJson(reader)
                    belveRenBalanceSet = true
                }
                7 -> plusTradeNo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("PlusTradeNo", "PlusTradeNo", reader)
                8 -> transactionDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("TransactionDate", "TransactionDate", reader)
                9 -> transactionStatus = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("TransactionStatus",
                                "TransactionStatus", reader)
                10 -> transactionType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("TransactionType", "TransactionType", reader)
                11 -> transactionTypeName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("TransactionTypeName",
                                "TransactionTypeName", reader)
                12 -> rtnCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                13 -> rtnMsg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes a nested object or array as a whole, which keeps the
                    // reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only these six values go through the constructor. If several required keys are missing,
        // the first one checked in this order is the one reported.
        val result = ResGetTransactionDetail_TransferOut(
                TransferOutAccount = transferOutAccount ?: throw Util.missingProperty(
                        "TransferOutAccount", "TransferOutAccount", reader),
                TransferOutAccountName = transferOutAccountName ?: throw Util.missingProperty(
                        "TransferOutAccountName", "TransferOutAccountName", reader),
                TransferInAccount = transferInAccount ?: throw Util.missingProperty(
                        "TransferInAccount", "TransferInAccount", reader),
                TransferInAccountName = transferInAccountName ?: throw Util.missingProperty(
                        "TransferInAccountName", "TransferInAccountName", reader),
                TransferAmount = transferAmount ?: throw Util.missingProperty("TransferAmount",
                        "TransferAmount", reader),
                TransferRemark = transferRemark
        )

        // The remaining fields are assigned after construction. For example, if the JSON has no
        // "RtnCode", rtnCode stays null and RtnCode keeps the value the object already had,
        // instead of being set to null.
        return result.apply {
            // The flag lets an explicit "BelveRenBalance": null overwrite the property, while an
            // absent key leaves it unchanged.
            if (belveRenBalanceSet) {
                this.BelveRenBalance = belveRenBalance
            }
            // A null here can only mean the key was absent, because an explicit null for these
            // keys already threw inside the loop.
            this.PlusTradeNo = plusTradeNo ?: this.PlusTradeNo
            this.TransactionDate = transactionDate ?: this.TransactionDate
            this.TransactionStatus = transactionStatus ?: this.TransactionStatus
            this.TransactionType = transactionType ?: this.TransactionType
            this.TransactionTypeName = transactionTypeName ?: this.TransactionTypeName
            this.RtnCode = rtnCode ?: this.RtnCode
            this.RtnMsg = rtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value: ResGetTransactionDetail_TransferOut?) {
        JniLib1708582744.cV(this, writer, value, 1668)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1669) as String
    }
}
