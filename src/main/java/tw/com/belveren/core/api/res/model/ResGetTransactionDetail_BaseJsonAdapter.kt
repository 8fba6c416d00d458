/*
 * Decodes a JSON object into a ResGetTransactionDetail_Base with Moshi. Each key is matched
 * against the options table by index, and its value is read with one of three shared adapters.
 * Every field except BelveRenBalance rejects JSON null with an exception. After the object closes,
 * a default instance is built and only the fields actually read are overwritten, with a separate
 * flag so that an explicit null balance still counts as present.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetTransactionDetail_BaseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResGetTransactionDetail_Base>() {
    /**
     * The order of names here fixes the index that selectName returns, and the when branches below
     * rely on it, so inserting or reordering a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BelveRenBalance",
            "PlusTradeNo", "TransactionDate", "TransactionStatus", "TransactionType",
            "TransactionTypeName", "RtnCode", "RtnMsg")

    /**
     * The only adapter here that lets JSON null through, and it is used only for BelveRenBalance.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "BelveRenBalance")

    /**
     * One instance serves all four String fields, even though it was created with the PlusTradeNo
     * name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "PlusTradeNo")

    /**
     * One instance serves TransactionStatus, TransactionType and RtnCode.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "TransactionStatus")

    override fun fromJson(reader: JsonReader): ResGetTransactionDetail_Base {
        var BelveRenBalance: Int? = null
        // Tracks whether BelveRenBalance was present, since null is a valid value for it.
        var BelveRenBalanceSet: Boolean = false
        // These locals stay null until their key is read, so null after the loop means the key was
        // absent and the instance's default should be kept.
        var PlusTradeNo: String? = null
        var TransactionDate: String? = null
        var TransactionStatus: Int? = null
        var TransactionType: Int? = null
        var TransactionTypeName: String? = null
        var RtnCode: Int? = null
        var RtnMsg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is stored here as null instead of being rejected as it is in the
                    // other branches.
                    BelveRenBalance = nullableIntAdapter.fromJson(reader)
                    BelveRenBalanceSet = true
                }
                1 -> {
                    // For example, "PlusTradeNo": null throws a JsonDataException that names the
                    // field and the reader's current path.
                    PlusTradeNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "PlusTradeNo", "PlusTradeNo", reader)
                }
                2 -> {
                    TransactionDate = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("TransactionDate", "TransactionDate", reader)
                }
                3 -> {
                    TransactionStatus = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("TransactionStatus", "TransactionStatus", reader)
                }
                4 -> {
                    TransactionType = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("TransactionType", "TransactionType", reader)
                }
                5 -> {
                    TransactionTypeName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("TransactionTypeName", "TransactionTypeName", reader)
                }
                6 -> {
                    RtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode",
                            "RtnCode", reader)
                }
                7 -> {
                    RtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg",
                            "RtnMsg", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The no-argument constructor supplies the defaults that any key missing from the JSON
        // leaves in place.
        val result = ResGetTransactionDetail_Base()
        // For example, {"BelveRenBalance": null} sets the property to null, while a JSON object
        // without that key keeps the default.
        if (BelveRenBalanceSet) {
            result.BelveRenBalance = BelveRenBalance
        }
        if (PlusTradeNo != null) result.PlusTradeNo = PlusTradeNo
        if (TransactionDate != null) result.TransactionDate = TransactionDate
        // The elvis fallback reassigns the current value when the key was absent, which has the
        // same effect as the if checks used for the strings.
        result.TransactionStatus = TransactionStatus ?: result.TransactionStatus
        result.TransactionType = TransactionType ?: result.TransactionType
        if (TransactionTypeName != null) result.TransactionTypeName = TransactionTypeName
        result.RtnCode = RtnCode ?: result.RtnCode
        result.RtnMsg = RtnMsg ?: result.RtnMsg
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ResGetTransactionDetail_Base?) {
        JniLib1708582744.cV(this, writer, value_, 1646)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1647) as String
}
