/*
 * Reads a top-up transaction detail from JSON with Moshi. The first eight keys fill the subclass
 * constructor, and the next eight fill inherited base fields. fromJson matches each key against
 * options by index and decodes it with one of five adapters built once when the adapter is
 * created. It holds each result in a nullable local until the object closes. Required top-up keys
 * throw when missing, while base-class keys overwrite the constructed object's values only when
 * present. Writing and toString are handed to native calls on JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 交易明細 (加值)
 */
class ResGetTransactionDetail_TopUpJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResGetTransactionDetail_TopUp>() {

    /**
     * Each name's position is the index selectName returns, so the when branches below depend on
     * this order. For example, a "RtnCode" key yields 14 and lands in rtnCode. Inserting or
     * reordering a name without renumbering the branches would store values in the wrong variable.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "TopUpType",
            "TopUpAccount",
            "TopUpChannel",
            "TopUpAmount",
            "IsCancelTopUp",
            "TopUpBarcode",
            "TopUpQRcode",
            "TopUpRemark",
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
     * This single adapter also decodes TopUpAmount, TransactionStatus, TransactionType and
     * RtnCode, not only TopUpType.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "TopUpType")

    /**
     * Shared by the five optional text keys. A JSON null and a missing key both leave the local
     * null, so the two cases cannot be told apart afterwards.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "TopUpAccount")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "IsCancelTopUp")

    /**
     * Boxed Int type, so a JSON null for BelveRenBalance becomes null instead of failing like the
     * primitive int adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "BelveRenBalance")

    /**
     * Used for PlusTradeNo, TransactionDate, TransactionTypeName and RtnMsg. A JSON null on any of
     * them ends in Util.unexpectedNull instead of a null value.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "PlusTradeNo")

    /**
     * Expects the reader at the start of an object and consumes it through endObject. Every local
     * starts null so that an absent key can be detected after the loop. A key repeated in the
     * object simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ResGetTransactionDetail_TopUp {
        var topupType: Int? = null
        var topupAccount: String? = null
        var topupChannel: String? = null
        var topupAmount: Int? = null
        var isCancelTopup: Boolean? = null
        var topupBarcode: String? = null
        var topupQrcode: String? = null
        var topupRemark: String? = null
        var belveRenBalanceInThisTransaction: Int? = null
        var plusTradeNo: String? = null
        var transactionDate: String? = null
        var transactionStatus: Int? = null
        var transactionType: Int? = null
        var transactionTypeName: String? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        // BelveRenBalance may legitimately be null, so this flag records whether the key appeared
        // at all.
        var belveRenBalanceSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {           // Unknown name, skip
                    // Skipping both the name and its whole value, including any nested object or
                    // array, keeps the reader aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                // Rejecting a JSON null here keeps a null topupType meaning only that the key was
                // absent when the constructor arguments are checked.
                0 -> topupType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "TopUpType",
                        "TopUpType",
                        reader
                    )

                1 -> topupAccount = nullableStringAdapter.fromJson(reader)
                2 -> topupChannel = nullableStringAdapter.fromJson(reader)
                3 -> topupAmount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "TopUpAmount",
                        "TopUpAmount",
                        reader
                    )

                4 -> isCancelTopup = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "IsCancelTopUp",
                        "IsCancelTopUp",
                        reader
                    )

                5 -> topupBarcode = nullableStringAdapter.fromJson(reader)
                6 -> topupQrcode = nullableStringAdapter.fromJson(reader)
                7 -> topupRemark = nullableStringAdapter.fromJson(reader)
                // The flag is set even when the decoded value is null, which is what separates an
                // explicit null from a missing key.
                8 -> {
                    belveRenBalanceInThisTransaction = nullableIntAdapter.fromJson(reader)
                    belveRenBalanceSet = true
                }

                // Because null is rejected here, a non-null plusTradeNo after the loop always
                // means the key was present.
                9 -> plusTradeNo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "PlusTradeNo",
                        "PlusTradeNo",
                        reader
                    )

                10 -> transactionDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "TransactionDate",
                        "TransactionDate",
                        reader
                    )

                11 -> transactionStatus = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "TransactionStatus",
                        "TransactionStatus",
                        reader
                    )

                12 -> transactionType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "TransactionType",
                        "TransactionType",
                        reader
                    )

                13 -> transactionTypeName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "TransactionTypeName",
                        "TransactionTypeName",
                        reader
                    )

                14 -> rtnCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "RtnCode",
                        "RtnCode",
                        reader
                    )

                15 -> rtnMsg = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "RtnMsg",
                        "RtnMsg",
                        reader
                    )
            }
        }
        // Required keys are checked only after the whole object is read, so a missing TopUpType is
        // reported after the last key has been consumed.
        reader.endObject()

        // Arguments are evaluated left to right, so for {"TopUpAmount":100,"IsCancelTopUp":false}
        // the missingProperty error names TopUpType, even though the other two required keys are
        // fine.
        val message = ResGetTransactionDetail_TopUp(
            topupType ?: throw Util.missingProperty("TopUpType", "TopUpType", reader),
            topupAccount,
            topupChannel,
            topupAmount ?: throw Util.missingProperty("TopUpAmount", "TopUpAmount", reader),
            isCancelTopup ?: throw Util.missingProperty(
                "IsCancelTopUp",
                "IsCancelTopUp",
                reader
            ),
            topupBarcode,
            topupQrcode,
            topupRemark
        )

        // Base-class fields absent from the JSON keep their current values
        if (belveRenBalanceSet) {
            // Only an explicit BelveRenBalance key, including an explicit null, overrides the base
            // default.
            message.BelveRenBalance = belveRenBalanceInThisTransaction
        }
        // plusTradeNo is null only when the key was absent, so let skips the assignment in exactly
        // that case and leaves the base value untouched.
        plusTradeNo?.let { message.PlusTradeNo = it }
        transactionDate?.let { message.TransactionDate = it }
        // When the key was absent, the Elvis form writes the existing value back, which has the
        // same effect as the let form above.
        message.TransactionStatus = transactionStatus ?: message.TransactionStatus
        message.TransactionType = transactionType ?: message.TransactionType
        transactionTypeName?.let { message.TransactionTypeName = it }
        message.RtnCode = rtnCode ?: message.RtnCode
        message.RtnMsg = rtnMsg ?: message.RtnMsg

        return message
    }

    /**
     * Serialization is delegated to a native method, which receives this adapter, the writer, the
     * value and a fixed integer argument.
     */
    override fun toJson(writer: JsonWriter, value: ResGetTransactionDetail_TopUp?) {
        JniLib1708582744.cV(
            this,
            writer,
            value,
            1664
        )
    }

    /**
     * The result of the native call is cast with as String, which throws if the returned object is
     * not a String.
     */
    override fun toString(): String {
        return (JniLib1708582744.cL(this, 1665) as String)
    }

}
