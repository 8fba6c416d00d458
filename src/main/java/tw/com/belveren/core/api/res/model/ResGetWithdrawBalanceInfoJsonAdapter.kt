/*
 * Reads a JSON object into ResGetWithdrawBalanceInfo with Moshi. Keys are matched against a fixed
 * name table, and values are decoded through four shared type adapters. Values collect in nullable
 * locals; only after the closing brace are required fields checked and the data class built.
 * RtnCode and RtnMsg are then set on the result. toJson and toString pass their work to
 * JniLib1708582744 instead of these adapters.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetWithdrawBalanceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResGetWithdrawBalanceInfo>() {
    /**
     * Each name's index here is the number of the when branch in fromJson that handles it, so
     * reordering the names without renumbering the branches would misplace values; selectName
     * gives -1 for any key not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AccountID",
        "BankType", "BankCode", "BankName", "BankShortName", "AccountLast5No", "HandlingCharge",
        "FreeBankTransferCount", "AllTotalCoins", "IsMaintain", "RtnCode", "RtnMsg")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "AccountID")

    /**
     * One adapter serves every Int property, including RtnCode, though the label passed is only
     * BankType; stringAdapter is shared the same way.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "BankType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "BankCode")

    /**
     * javaObjectType requests boxed Boolean, so a JSON null reads as Kotlin null instead of
     * failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "IsMaintain")

    /**
     * A null local means the key was not seen yet; a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ResGetWithdrawBalanceInfo {
        var AccountID: Long? = null
        var BankType: Int? = null
        var BankCode: String? = null
        var BankName: String? = null
        var BankShortName: String? = null
        var AccountLast5No: String? = null
        var HandlingCharge: Int? = null
        var FreeBankTransferCount: Int? = null
        var AllTotalCoins: Int? = null
        var IsMaintain: Boolean? = null
        var RtnCode: Int? = null
        var RtnMsg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unlisted keys are dropped with their values, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required field throws JsonDataException at once; for
                // example {"AccountID":null} stops here.
                0 -> AccountID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AccountID"
                    , "AccountID", reader)
                1 -> BankType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BankType",
                    "BankType", reader)
                2 -> BankCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BankCode",
                    "BankCode", reader)
                3 -> BankName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BankName",
                    "BankName", reader)
                4 -> BankShortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BankShortName",
                    "BankShortName", reader)
                5 -> AccountLast5No = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AccountLast5No",
                    "AccountLast5No", reader)
                6 -> HandlingCharge = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("HandlingCharge",
                    "HandlingCharge", reader)
                7 -> FreeBankTransferCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("FreeBankTransferCount",
                    "FreeBankTransferCount", reader)
                8 -> AllTotalCoins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AllTotalCoins",
                    "AllTotalCoins", reader)
                // Absent and explicit null both leave IsMaintain null, and the two cases cannot be
                // told apart afterwards.
                9 -> IsMaintain = nullableBooleanAdapter.fromJson(reader)
                10 -> RtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode"
                    , reader)
                11 -> RtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg"
                    , reader)
            }
        }
        // Consumes the closing brace; the required-field checks below run only once the whole
        // object is read.
        reader.endObject()
        // Checks run in argument order, so with BankType and BankName both missing, the error
        // names BankType.
        return ResGetWithdrawBalanceInfo(
                AccountID = AccountID ?: throw Util.missingProperty("AccountID", "AccountID", reader),
                BankType = BankType ?: throw Util.missingProperty("BankType", "BankType", reader),
                BankCode = BankCode ?: throw Util.missingProperty("BankCode", "BankCode", reader),
                BankName = BankName ?: throw Util.missingProperty("BankName", "BankName", reader),
                BankShortName = BankShortName ?: throw Util.missingProperty("BankShortName",
                    "BankShortName", reader),
                AccountLast5No = AccountLast5No ?: throw Util.missingProperty("AccountLast5No",
                    "AccountLast5No", reader),
                HandlingCharge = HandlingCharge ?: throw Util.missingProperty("HandlingCharge",
                    "HandlingCharge", reader),
                FreeBankTransferCount = FreeBankTransferCount ?: throw Util.missingProperty("FreeBankTransferCount",
                    "FreeBankTransferCount", reader),
                AllTotalCoins = AllTotalCoins ?: throw Util.missingProperty("AllTotalCoins",
                    "AllTotalCoins", reader),
                IsMaintain = IsMaintain).apply {
            // RtnCode and RtnMsg belong to BaseResponse and are set after construction
            this.RtnCode = RtnCode ?: this.RtnCode
            // For either field, a missing key keeps the value BaseResponse already holds instead
            // of overwriting it with null.
            this.RtnMsg = RtnMsg ?: this.RtnMsg
        }
    }

    /**
     * No null check or writing happens in Kotlin; the adapter, writer, value_ and a fixed number
     * are passed on.
     */
    override fun toJson(writer: JsonWriter, value_: ResGetWithdrawBalanceInfo?) {
        JniLib1708582744.cV(this, writer, value_, 1682)
    }

    /**
     * The result is cast to String, so any other type throws ClassCastException.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1683) as String
}
