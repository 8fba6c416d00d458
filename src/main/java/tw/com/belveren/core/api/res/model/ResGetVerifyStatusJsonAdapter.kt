/*
 * Converts ResGetVerifyStatus to and from JSON objects with Moshi. fromJson walks the object's
 * names once and matches each against options by index. It stores each value in a nullable local,
 * then builds the data class once the object closes, throwing if a required field was absent.
 * Every field except ReceiveAuditMsg rejects an explicit JSON null. RtnCode and RtnMsg are read
 * from the same object but assigned to the built instance afterwards, because they are not
 * constructor parameters; toJson writes the nine constructor fields in a fixed order.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetVerifyStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResGetVerifyStatus>() {
    /**
     * The position of each name here is the number matched in fromJson's when branches, so
     * reordering or inserting a name means renumbering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BankAuthStatus",
            "CreditAuthStatus", "IsGoodsTypeSetted", "ReceiveAuditStatus", "LevelID",
            "MemberClass", "WithdrawBalanceStatus", "ReceiveAuditMsg", "IsMerchantApply",
            "RtnCode", "RtnMsg")

    /**
     * A single adapter per value type is shared by every field of that type, RtnCode included.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "BankAuthStatus")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "IsGoodsTypeSetted")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "MemberClass")

    /**
     * Kept apart from stringAdapter because ReceiveAuditMsg is the one field whose JSON null is
     * accepted rather than thrown on.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "ReceiveAuditMsg")

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("ResGetVerifyStatus").append(')') }

    override fun fromJson(reader: JsonReader): ResGetVerifyStatus {
        // Locals start null so that after the loop null means the name never appeared; a repeated
        // name simply overwrites the earlier value.
        var bankAuthStatus: Int? = null
        var creditAuthStatus: Int? = null
        var isGoodsTypeSetted: Boolean? = null
        var receiveAuditStatus: Int? = null
        var lEVELID: Int? = null
        var memberClass: String? = null
        var withdrawBalanceStatus: Int? = null
        var receiveAuditMsg: String? = null
        var isMerchantApply: Boolean? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index in options, or -1 when the name is not listed.
            when (reader.selectName(options)) {
                0 -> bankAuthStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BankAuthStatus", "BankAuthStatus", reader)
                1 -> creditAuthStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CreditAuthStatus", "CreditAuthStatus", reader)
                2 -> isGoodsTypeSetted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsGoodsTypeSetted", "IsGoodsTypeSetted", reader)
                3 -> receiveAuditStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ReceiveAuditStatus", "ReceiveAuditStatus", reader)
                4 -> lEVELID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("LevelID", "LevelID", reader)
                5 -> memberClass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MemberClass", "MemberClass", reader)
                6 -> withdrawBalanceStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("WithdrawBalanceStatus", "WithdrawBalanceStatus", reader)
                // No null check here: {"ReceiveAuditMsg": null} leaves the local null and the
                // object is still built.
                7 -> receiveAuditMsg = nullableStringAdapter.fromJson(reader)
                8 -> isMerchantApply = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsMerchantApply", "IsMerchantApply", reader)
                9 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                10 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unknown key and skipValue its
                    // whole value, nested objects included, so the next loop pass starts at a
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in constructor order, so with both BankAuthStatus and
        // LevelID absent the error names BankAuthStatus. A missing ReceiveAuditMsg passes through
        // as null.
        return ResGetVerifyStatus(bankAuthStatus ?: throw Util.missingProperty("BankAuthStatus", "BankAuthStatus", reader), creditAuthStatus ?: throw Util.missingProperty("CreditAuthStatus", "CreditAuthStatus", reader), isGoodsTypeSetted ?: throw Util.missingProperty("IsGoodsTypeSetted", "IsGoodsTypeSetted", reader), receiveAuditStatus ?: throw Util.missingProperty("ReceiveAuditStatus", "ReceiveAuditStatus", reader), lEVELID ?: throw Util.missingProperty("LevelID", "LevelID", reader), memberClass ?: throw Util.missingProperty("MemberClass", "MemberClass", reader), withdrawBalanceStatus ?: throw Util.missingProperty("WithdrawBalanceStatus", "WithdrawBalanceStatus", reader), receiveAuditMsg, isMerchantApply ?: throw Util.missingProperty("IsMerchantApply", "IsMerchantApply", reader)).apply {
                // When the JSON lacks RtnCode the instance keeps the value it already holds
                // instead of taking null.
                RtnCode = rtnCode ?: this.RtnCode
                RtnMsg = rtnMsg ?: this.RtnMsg
            }
    }

    override fun toJson(writer: JsonWriter, value: ResGetVerifyStatus?) {
        // A null value throws instead of writing a JSON null; callers who need null output must
        // wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BankAuthStatus")
        intAdapter.toJson(writer, value.BankAuthStatus)
        writer.name("CreditAuthStatus")
        intAdapter.toJson(writer, value.CreditAuthStatus)
        writer.name("IsGoodsTypeSetted")
        booleanAdapter.toJson(writer, value.IsGoodsTypeSetted)
        writer.name("ReceiveAuditStatus")
        intAdapter.toJson(writer, value.ReceiveAuditStatus)
        writer.name("LevelID")
        intAdapter.toJson(writer, value.LevelID)
        writer.name("MemberClass")
        stringAdapter.toJson(writer, value.MemberClass)
        writer.name("WithdrawBalanceStatus")
        intAdapter.toJson(writer, value.WithdrawBalanceStatus)
        writer.name("ReceiveAuditMsg")
        nullableStringAdapter.toJson(writer, value.ReceiveAuditMsg)
        writer.name("IsMerchantApply")
        booleanAdapter.toJson(writer, value.IsMerchantApply)
        writer.endObject()
    }
}
