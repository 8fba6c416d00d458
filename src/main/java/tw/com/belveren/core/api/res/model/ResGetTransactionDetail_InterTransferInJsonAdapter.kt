/*
 * Turns a JSON object into a ResGetTransactionDetail_InterTransferIn using Moshi. fromJson matches
 * each key against a fixed name table and decodes its value with one of five type adapters, which
 * are built once from the Moshi instance. Each decoded value is held in a local variable. After
 * the object closes, five required values are checked, the first nine values go to the
 * constructor, and the later values are set onto the new object only when the JSON supplied them.
 * toJson and toString each pass this adapter and a fixed integer to JniLib1708582744.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetTransactionDetail_InterTransferInJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResGetTransactionDetail_InterTransferIn>() {
    /**
     * selectName returns the index of the matching string in this list, and each branch of the
     * when in fromJson is keyed by that index. Inserting or reordering a name would shift every
     * later field onto the wrong branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "TransferOutBankCode", "TransferOutAccount",
            "TransferOutAccountName", "TransferInBankCode", "TransferInAccount",
            "TransferInAccountName", "TransferAmount", "TransferRemark", "ChargeFee",
            "BelveRenBalance", "PlusTradeNo", "TransactionDate", "TransactionStatus",
            "TransactionType", "TransactionTypeName", "RtnCode", "RtnMsg")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "TransferOutBankCode")

    /**
     * Shared by every required string key. Because a JSON null can still come back as null, each
     * branch that uses it checks the result itself.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "TransferOutAccount")

    /**
     * javaPrimitiveType asks for the adapter of primitive int. It is used for TransferAmount,
     * TransactionStatus, TransactionType and RtnCode.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "TransferAmount")

    /**
     * javaObjectType asks for the boxed type, so ChargeFee accepts a JSON null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "ChargeFee")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "BelveRenBalance")

    override fun fromJson(reader: JsonReader): ResGetTransactionDetail_InterTransferIn {
        var TransferOutBankCode: String? = null
        var TransferOutAccount: String? = null
        var TransferOutAccountName: String? = null
        var TransferInBankCode: String? = null
        var TransferInAccount: String? = null
        var TransferInAccountName: String? = null
        // Required Int values start as null rather than 0, so a key missing from the JSON can
        // still be told apart after the loop.
        var TransferAmount: Int? = null
        var TransferRemark: String? = null
        var ChargeFee: Double? = null
        var BelveRenBalance: Int? = null
        var PlusTradeNo: String? = null
        var TransactionDate: String? = null
        var TransactionStatus: Int? = null
        var TransactionType: Int? = null
        var TransactionTypeName: String? = null
        var RtnCode: Int? = null
        var RtnMsg: String? = null
        // Both "BelveRenBalance": null and a missing key leave BelveRenBalance as null, so this flag
        // is what tells them apart.
        var BelveRenBalance_isPresent = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> TransferOutBankCode = nullableStringAdapter.fromJson(reader)
                1 -> {
                    TransferOutAccount = stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null fails here at once with
                    // unexpectedNull. A key that is absent is caught after the loop by
                    // missingProperty instead.
                    if (TransferOutAccount == null) throw Util.unexpectedNull(
                            "TransferOutAccount", "TransferOutAccount", reader)
                }
                2 -> {
                    TransferOutAccountName = stringAdapter.fromJson(reader)
                    if (TransferOutAccountName == null) throw Util.unexpectedNull(
                            "TransferOutAccountName", "TransferOutAccountName", reader)
                }
                3 -> TransferInBankCode = nullableStringAdapter.fromJson(reader)
                4 -> {
                    TransferInAccount = stringAdapter.fromJson(reader)
                    if (TransferInAccount == null) throw Util.unexpectedNull(
                            "TransferInAccount", "TransferInAccount", reader)
                }
                5 -> {
                    TransferInAccountName = stringAdapter.fromJson(reader)
                    if (TransferInAccountName == null) throw Util.unexpectedNull(
                            "TransferInAccountName", "TransferInAccountName", reader)
                }
                6 -> {
                    TransferAmount = intAdapter.fromJson(reader)
                    if (TransferAmount == null) throw Util.unexpectedNull("TransferAmount",
                            "TransferAmount", reader)
                }
                7 -> TransferRemark = nullableStringAdapter.fromJson(reader)
                8 -> ChargeFee = nullableDoubleAdapter.fromJson(reader)
                9 -> {
                    BelveRenBalance = nullableIntAdapter.fromJson(reader)
                    BelveRenBalance_isPresent = true
                }
                10 -> {
                    // PlusTradeNo is checked for null here, but it is not checked after the loop,
                    // so the key may be absent without error.
                    PlusTradeNo = stringAdapter.fromJson(reader)
                    if (PlusTradeNo == null) throw Util.unexpectedNull("PlusTradeNo", "PlusTradeNo",
                            reader)
                }
                11 -> {
                    TransactionDate = stringAdapter.fromJson(reader)
                    if (TransactionDate == null) throw Util.unexpectedNull("TransactionDate",
                            "TransactionDate", reader)
                }
                12 -> {
                    TransactionStatus = intAdapter.fromJson(reader)
                    if (TransactionStatus == null) throw Util.unexpectedNull("TransactionStatus",
                            "TransactionStatus", reader)
                }
                13 -> {
                    TransactionType = intAdapter.fromJson(reader)
                    if (TransactionType == null) throw Util.unexpectedNull("TransactionType",
                            "TransactionType", reader)
                }
                14 -> {
                    TransactionTypeName = stringAdapter.fromJson(reader)
                    if (TransactionTypeName == null) throw Util.unexpectedNull(
                            "TransactionTypeName", "TransactionTypeName", reader)
                }
                15 -> {
                    RtnCode = intAdapter.fromJson(reader)
                    if (RtnCode == null) throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                }
                16 -> {
                    RtnMsg = stringAdapter.fromJson(reader)
                    if (RtnMsg == null) throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                }
                -1 -> {
                    // selectName returned -1 because the key is not in options. Skipping the name
                    // and then its whole value, nested objects included, lets unknown keys pass
                    // without effect.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only these five non-null values are required at the end. PlusTradeNo through RtnMsg may
        // be missing from the JSON.
        if (TransferOutAccount == null) {
            throw Util.missingProperty("TransferOutAccount", "TransferOutAccount", reader)
        }
        if (TransferOutAccountName == null) {
            throw Util.missingProperty("TransferOutAccountName", "TransferOutAccountName", reader)
        }
        if (TransferInAccount == null) {
            throw Util.missingProperty("TransferInAccount", "TransferInAccount", reader)
        }
        if (TransferInAccountName == null) {
            throw Util.missingProperty("TransferInAccountName", "TransferInAccountName", reader)
        }
        if (TransferAmount == null) {
            throw Util.missingProperty("TransferAmount", "TransferAmount", reader)
        }
        // Only the first nine values reach the constructor. If ChargeFee is absent, for example,
        // it is passed as null.
        val result = ResGetTransactionDetail_InterTransferIn(
                TransferOutBankCode, TransferOutAccount,
                TransferOutAccountName, TransferInBankCode, TransferInAccount,
                TransferInAccountName, TransferAmount, TransferRemark,
                ChargeFee)
        // BelveRenBalance is nullable, so an explicit null is only applied when the key was present
        if (BelveRenBalance_isPresent) {
            result.BelveRenBalance = BelveRenBalance
        }
        // For the remaining keys, an absent key keeps whatever value the new object already holds.
        // For instance, JSON without TransactionDate leaves result.TransactionDate as constructed.
        PlusTradeNo?.let { result.PlusTradeNo = it }
        TransactionDate?.let { result.TransactionDate = it }
        // The elvis form has the same effect as let. When TransactionStatus is absent, the
        // property is assigned its own current value.
        result.TransactionStatus = TransactionStatus ?: result.TransactionStatus
        result.TransactionType = TransactionType ?: result.TransactionType
        TransactionTypeName?.let { result.TransactionTypeName = it }
        // The RtnCode and RtnMsg keys are written to the lower-case properties rtnCode and rtnMsg.
        result.rtnCode = RtnCode ?: result.rtnCode
        result.rtnMsg = RtnMsg ?: result.rtnMsg
        return result
    }

    // Serialization is delegated to native code.
    override fun toJson(writer: JsonWriter,
            value: ResGetTransactionDetail_InterTransferIn?) {
        // The writer, the value and the integer 1650 are handed on unchanged. This method does
        // nothing else.
        JniLib1708582744.cV(this, writer, value, 1650)
    }

    override fun toString(): String {
        // The returned object is cast to String, so any other result type throws
        // ClassCastException.
        return JniLib1708582744.cL(this, 1651) as String
    }
}
