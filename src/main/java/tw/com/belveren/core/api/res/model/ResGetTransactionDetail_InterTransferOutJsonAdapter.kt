/*
 * Reads one JSON object into a ResGetTransactionDetail_InterTransferOut in a single pass. Keys are
 * matched against a fixed name table, and each value is decoded by one of five shared Moshi
 * adapters. Values are held in local variables until the object ends. Then five required fields
 * are checked and the first nine values go to the constructor. The rest are assigned onto the
 * built object only when they were read, so an absent key leaves the object's own value in place.
 * Writing and toString are passed to JniLib1708582744 rather than done here.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetTransactionDetail_InterTransferOutJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResGetTransactionDetail_InterTransferOut>() {
    /**
     * Each name's position is the index selectName returns and the when branch it lands in.
     * Reordering or inserting names here means renumbering every branch in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "TransferOutBankCode", "TransferOutAccount", "TransferOutAccountName", "TransferInBankCode",
            "TransferInAccount", "TransferInAccountName", "TransferAmount", "TransferRemark", "ChargeFee", "BelveRenBalance",
            "PlusTradeNo", "TransactionDate", "TransactionStatus", "TransactionType", "TransactionTypeName", "RtnCode", "RtnMsg"
        )
    /**
     * Each adapter serves every field of its type, not only the field named in the call. This one
     * reads TransferOutBankCode, TransferInBankCode and TransferRemark.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "TransferOutBankCode")
    /**
     * Shared by the eight non-nullable string fields. Its result is still checked for null at each
     * use, because a JSON null comes back as null rather than failing here.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "TransferOutAccount")
    /**
     * Uses the primitive int type for the four required integer fields. The boxed Int? adapter
     * below is used only for BelveRenBalance, and the Double? one only for ChargeFee.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "TransferAmount")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "ChargeFee")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "BelveRenBalance")

    override fun fromJson(reader: JsonReader): ResGetTransactionDetail_InterTransferOut {
        // Every local starts as null, meaning not yet read. For non-nullable fields, that null is
        // how the checks after the loop and the apply block detect an absent key.
        var TransferOutBankCode: String? = null
        var TransferOutAccount: String? = null
        var TransferOutAccountName: String? = null
        var TransferInBankCode: String? = null
        var TransferInAccount: String? = null
        var TransferInAccountName: String? = null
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

        // Tells an absent BelveRenBalance apart from an explicit null. When the key is absent the
        // object keeps its own value; when it is null, that null overwrites it.
        var localmutableBelveRenBalanceisSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown key. Both the name and
                    // its value must be skipped, or the next read would start on the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> TransferOutBankCode = nullableStringAdapter.fromJson(reader)
                1 -> {
                    TransferOutAccount = stringAdapter.fromJson(reader)
                    // A JSON null for a non-nullable field fails at once with a JsonDataException
                    // naming the field, instead of being treated as absent.
                    if (TransferOutAccount == null) {
                        throw Util.unexpectedNull(
                            "TransferOutAccount", "TransferOutAccount", reader
                        )
                    }
                }
                2 -> {
                    TransferOutAccountName = stringAdapter.fromJson(reader)
                    if (TransferOutAccountName == null) {
                        throw Util.unexpectedNull(
                            "TransferOutAccountName", "TransferOutAccountName", reader
                        )
                    }
                }
                3 -> TransferInBankCode = nullableStringAdapter.fromJson(reader)
                4 -> {
                    TransferInAccount = stringAdapter.fromJson(reader)
                    if (TransferInAccount == null) {
                        throw Util.unexpectedNull(
                            "TransferInAccount", "TransferInAccount", reader
                        )
                    }
                }
                5 -> {
                    TransferInAccountName = stringAdapter.fromJson(reader)
                    if (TransferInAccountName == null) {
                        throw Util.unexpectedNull(
                            "TransferInAccountName", "TransferInAccountName", reader
                        )
                    }
                }
                6 -> {
                    TransferAmount = intAdapter.fromJson(reader)
                    if (TransferAmount == null) {
                        throw Util.unexpectedNull(
                            "TransferAmount", "TransferAmount", reader
                        )
                    }
                }
                7 -> TransferRemark = nullableStringAdapter.fromJson(reader)
                8 -> ChargeFee = nullableDoubleAdapter.fromJson(reader)
                9 -> {
                    // Unlike the other fields, a null here is accepted and still counts as the key
                    // being present.
                    BelveRenBalance = nullableIntAdapter.fromJson(reader)
                    localmutableBelveRenBalanceisSet = true
                }
                10 -> {
                    // PlusTradeNo and the non-nullable fields after it reject an explicit null
                    // here, but the checks after the loop do not require them. If they are absent,
                    // the object keeps whatever it already holds.
                    PlusTradeNo = stringAdapter.fromJson(reader)
                    if (PlusTradeNo == null) {
                        throw Util.unexpectedNull(
                            "PlusTradeNo", "PlusTradeNo", reader
                        )
                    }
                }
                11 -> {
                    TransactionDate = stringAdapter.fromJson(reader)
                    if (TransactionDate == null) {
                        throw Util.unexpectedNull(
                            "TransactionDate", "TransactionDate", reader
                        )
                    }
                }
                12 -> {
                    TransactionStatus = intAdapter.fromJson(reader)
                    if (TransactionStatus == null) {
                        throw Util.unexpectedNull(
                            "TransactionStatus", "TransactionStatus", reader
                        )
                    }
                }
                13 -> {
                    TransactionType = intAdapter.fromJson(reader)
                    if (TransactionType == null) {
                        throw Util.unexpectedNull(
                            "TransactionType", "TransactionType", reader
                        )
                    }
                }
                14 -> {
                    TransactionTypeName = stringAdapter.fromJson(reader)
                    if (TransactionTypeName == null) {
                        throw Util.unexpectedNull(
                            "TransactionTypeName", "TransactionTypeName", reader
                        )
                    }
                }
                15 -> {
                    RtnCode = intAdapter.fromJson(reader)
                    if (RtnCode == null) {
                        throw Util.unexpectedNull(
                            "RtnCode", "RtnCode", reader
                        )
                    }
                }
                16 -> {
                    RtnMsg = stringAdapter.fromJson(reader)
                    if (RtnMsg == null) {
                        throw Util.unexpectedNull(
                            "RtnMsg", "RtnMsg", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Only these five fields are required. For example, an object holding just the four
        // account strings and TransferAmount 100 builds with null bank codes, a null remark and a
        // null fee.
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
        // Only the first nine fields go through the constructor. BelveRenBalance and the fields
        // after it are set on the built object.
        val result =
            ResGetTransactionDetail_InterTransferOut(
                TransferOutBankCode,
                TransferOutAccount,
                TransferOutAccountName,
                TransferInBankCode,
                TransferInAccount,
                TransferInAccountName,
                TransferAmount,
                TransferRemark,
                ChargeFee
            )
        if (localmutableBelveRenBalanceisSet) {
            result.BelveRenBalance = BelveRenBalance
        }
        // A null local here can only mean the key was absent, because an explicit null would
        // already have thrown. So each read value replaces the object's own value, and each absent
        // key leaves it unchanged.
        return result.apply {
            PlusTradeNo?.let { this.PlusTradeNo = it }
            TransactionDate?.let { this.TransactionDate = it }
            this.TransactionStatus = TransactionStatus ?: this.TransactionStatus
            this.TransactionType = TransactionType ?: this.TransactionType
            TransactionTypeName?.let { this.TransactionTypeName = it }
            this.RtnCode = RtnCode ?: this.RtnCode
            this.RtnMsg = RtnMsg ?: this.RtnMsg
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ResGetTransactionDetail_InterTransferOut?
    ) {
        // Writing is not done in this class: the adapter, writer and value are passed to
        // JniLib1708582744 together with a fixed number.
        JniLib1708582744.cV(this, writer, value, 1652)
    }

    /**
     * The string is likewise obtained from JniLib1708582744 and cast to String.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1653) as String
}
