/*
 * Converts a ResGetTransactionDetail_TransferIn to and from a JSON object with one fixed set of
 * keys, using Moshi's streaming reader and writer. fromJson reads the object in one pass and keeps
 * each key's value in a local. It then checks the five keys the constructor needs and builds the
 * result from six of them. Every other key is assigned onto the built object afterwards. toJson
 * writes all fourteen keys back out through the same four value adapters that reading uses.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ResGetTransactionDetail_TransferInJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResGetTransactionDetail_TransferIn>() {
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * depend on it. For example, "TransferAmount" is fifth, so it arrives as case 4. Reordering
     * this list without renumbering the branches sends values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TransferOutAccount",
        "TransferOutAccountName", "TransferInAccount", "TransferInAccountName", "TransferAmount",
        "TransferRemark", "BelveRenBalance", "PlusTradeNo", "TransactionDate", "TransactionStatus",
        "TransactionType", "TransactionTypeName", "RtnCode", "RtnMsg")

    /**
     * This adapter is shared by every non-null String key, not only TransferOutAccount.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "TransferOutAccount")

    /**
     * This adapter is built over the primitive int type and is shared by TransferAmount,
     * TransactionStatus, TransactionType and RtnCode.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "TransferAmount")

    /**
     * Only TransferRemark is read through this nullable adapter, so a JSON null there is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "TransferRemark")

    /**
     * This adapter uses the boxed Int type so that a JSON null can be read for BelveRenBalance.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "BelveRenBalance")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ResGetTransactionDetail_TransferIn {
        // Each local starts as null, meaning the key has not been seen yet. If a key appears
        // twice, the later value overwrites the earlier one.
        var TransferOutAccount1: String? = null
        var TransferOutAccountName1: String? = null
        var TransferInAccount1: String? = null
        var TransferInAccountName1: String? = null
        var TransferAmount1: Int? = null
        var TransferRemark1: String? = null
        var BelveRenBalance1: Int? = null
        var PlusTradeNo1: String? = null
        var TransactionDate1: String? = null
        var TransactionStatus1: Int? = null
        var TransactionType1: Int? = null
        var TransactionTypeName1: String? = null
        var RtnCode1: Int? = null
        var RtnMsg1: String? = null
        // Needed because a JSON null and an absent key both leave BelveRenBalance1 null, yet only
        // an explicit null may overwrite the value already on the result.
        var BelveRenBalance_isPresent: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the current key against options and returns its index, or -1 for
            // a name that is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    TransferOutAccount1 = stringAdapter.fromJson(reader)
                    if (TransferOutAccount1 == null) {
                        throw Util.unexpectedNull("TransferOutAccount",
                            "TransferOutAccount", reader)
                    }
                }
                1 -> {
                    TransferOutAccountName1 = stringAdapter.fromJson(reader)
                    if (TransferOutAccountName1 == null) {
                        throw Util.unexpectedNull("TransferOutAccountName",
                            "TransferOutAccountName", reader)
                    }
                }
                2 -> {
                    TransferInAccount1 = stringAdapter.fromJson(reader)
                    if (TransferInAccount1 == null) {
                        throw Util.unexpectedNull("TransferInAccount",
                            "TransferInAccount", reader)
                    }
                }
                3 -> {
                    TransferInAccountName1 = stringAdapter.fromJson(reader)
                    if (TransferInAccountName1 == null) {
                        throw Util.unexpectedNull("TransferInAccountName",
                            "TransferInAccountName", reader)
                    }
                }
                4 -> {
                    TransferAmount1 = intAdapter.fromJson(reader)
                    if (TransferAmount1 == null) {
                        throw Util.unexpectedNull("TransferAmount",
                            "TransferAmount", reader)
                    }
                }
                5 -> {
                    // A JSON null and an absent key both leave this local null, and either one
                    // reaches the constructor as a null remark.
                    TransferRemark1 = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    BelveRenBalance1 = nullableIntAdapter.fromJson(reader)
                    BelveRenBalance_isPresent = true
                }
                7 -> {
                    // From here on, a JSON null in a key still throws, but an absent key is
                    // allowed. The result then keeps its own value for that property, as applied
                    // after construction.
                    PlusTradeNo1 = stringAdapter.fromJson(reader)
                    if (PlusTradeNo1 == null) {
                        throw Util.unexpectedNull("PlusTradeNo",
                            "PlusTradeNo", reader)
                    }
                }
                8 -> {
                    TransactionDate1 = stringAdapter.fromJson(reader)
                    if (TransactionDate1 == null) {
                        throw Util.unexpectedNull("TransactionDate",
                            "TransactionDate", reader)
                    }
                }
                9 -> {
                    TransactionStatus1 = intAdapter.fromJson(reader)
                    if (TransactionStatus1 == null) {
                        throw Util.unexpectedNull("TransactionStatus",
                            "TransactionStatus", reader)
                    }
                }
                10 -> {
                    TransactionType1 = intAdapter.fromJson(reader)
                    if (TransactionType1 == null) {
                        throw Util.unexpectedNull("TransactionType",
                            "TransactionType", reader)
                    }
                }
                11 -> {
                    TransactionTypeName1 = stringAdapter.fromJson(reader)
                    if (TransactionTypeName1 == null) {
                        throw Util.unexpectedNull("TransactionTypeName",
                            "TransactionTypeName", reader)
                    }
                }
                12 -> {
                    RtnCode1 = intAdapter.fromJson(reader)
                    if (RtnCode1 == null) {
                        throw Util.unexpectedNull("RtnCode",
                            "RtnCode", reader)
                    }
                }
                13 -> {
                    RtnMsg1 = stringAdapter.fromJson(reader)
                    if (RtnMsg1 == null) {
                        throw Util.unexpectedNull("RtnMsg",
                            "RtnMsg", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including a nested object or array, so
                    // the reader stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the keys passed to the constructor are required. For example,
        // {"TransferOutAccount":"a"} passes this check and then fails with missingProperty at
        // TransferOutAccountName.
        if (TransferOutAccount1 == null) {
            throw Util.missingProperty("TransferOutAccount",
                "TransferOutAccount", reader)
        }
        if (TransferOutAccountName1 == null) {
            throw Util.missingProperty("TransferOutAccountName",
                "TransferOutAccountName", reader)
        }
        if (TransferInAccount1 == null) {
            throw Util.missingProperty("TransferInAccount",
                "TransferInAccount", reader)
        }
        if (TransferInAccountName1 == null) {
            throw Util.missingProperty("TransferInAccountName",
                "TransferInAccountName", reader)
        }
        if (TransferAmount1 == null) {
            throw Util.missingProperty("TransferAmount",
                "TransferAmount", reader)
        }

        // Only six values go through the constructor. The rest are assigned onto the constructed
        // object below.
        val result: ResGetTransactionDetail_TransferIn = ResGetTransactionDetail_TransferIn(
            TransferOutAccount = TransferOutAccount1,
            TransferOutAccountName = TransferOutAccountName1,
            TransferInAccount = TransferInAccount1,
            TransferInAccountName = TransferInAccountName1,
            TransferAmount = TransferAmount1,
            TransferRemark = TransferRemark1
        )
        if (BelveRenBalance_isPresent) {
            result.BelveRenBalance = BelveRenBalance1
        }
        // The elvis operator keeps the value the result already holds when the key was absent,
        // because only absence can leave this local null.
        result.PlusTradeNo = PlusTradeNo1 ?: result.PlusTradeNo
        result.TransactionDate = TransactionDate1 ?: result.TransactionDate
        result.TransactionStatus = TransactionStatus1 ?: result.TransactionStatus
        result.TransactionType = TransactionType1 ?: result.TransactionType
        result.TransactionTypeName = TransactionTypeName1 ?: result.TransactionTypeName
        result.RtnCode = RtnCode1 ?: result.RtnCode
        result.RtnMsg = RtnMsg1 ?: result.RtnMsg
        return result
    }

    /**
     * Every property is written in one fixed order. A null TransferRemark or BelveRenBalance is
     * emitted as JSON null only when the writer serializes nulls; otherwise its name is dropped.
     */
    override fun toJson(writer: JsonWriter, value_: ResGetTransactionDetail_TransferIn?) {
        // A null value is rejected rather than written, so nullable use needs the nullSafe wrapper
        // named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("TransferOutAccount")
        stringAdapter.toJson(writer, value_.TransferOutAccount)
        writer.name("TransferOutAccountName")
        stringAdapter.toJson(writer, value_.TransferOutAccountName)
        writer.name("TransferInAccount")
        stringAdapter.toJson(writer, value_.TransferInAccount)
        writer.name("TransferInAccountName")
        stringAdapter.toJson(writer, value_.TransferInAccountName)
        writer.name("TransferAmount")
        intAdapter.toJson(writer, value_.TransferAmount)
        writer.name("TransferRemark")
        nullableStringAdapter.toJson(writer, value_.TransferRemark)
        writer.name("BelveRenBalance")
        nullableIntAdapter.toJson(writer, value_.BelveRenBalance)
        writer.name("PlusTradeNo")
        stringAdapter.toJson(writer, value_.PlusTradeNo)
        writer.name("TransactionDate")
        stringAdapter.toJson(writer, value_.TransactionDate)
        writer.name("TransactionStatus")
        intAdapter.toJson(writer, value_.TransactionStatus)
        writer.name("TransactionType")
        intAdapter.toJson(writer, value_.TransactionType)
        writer.name("TransactionTypeName")
        stringAdapter.toJson(writer, value_.TransactionTypeName)
        writer.name("RtnCode")
        intAdapter.toJson(writer, value_.RtnCode)
        writer.name("RtnMsg")
        stringAdapter.toJson(writer, value_.RtnMsg)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 56 is the exact output length: 21 characters for
        // "GeneratedJsonAdapter(", 34 for the class name and 1 for the closing parenthesis.
        return buildString(56) {
            append("GeneratedJsonAdapter(").append("ResGetTransactionDetail_TransferIn")
            append(')')
        }
    }
}
