/*
 * Parses a JSON object into ResGetRefundInfo. The loop maps each key to its index in the name
 * table, reads the value with the shared Int or String adapter, and stores it in a nullable local.
 * After the object closes, all four refund fields must be set or construction fails. RtnCode and
 * RtnMsg are applied afterwards, and only if they appeared. toJson and toString defer to external
 * calls.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetRefundInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetRefundInfo>() {
    /**
     * Indexes 0 to 3 are the constructor fields and 4 to 5 are the inherited ones; for example,
     * RefundAmount selects 3 and RtnCode selects 4.
     */
    private val options = JsonReader.Options.of("TradeAmount", "PlusTradeNo", "AccountCash", "RefundAmount", "RtnCode", "RtnMsg")
    /**
     * One Int adapter serves TradeAmount, AccountCash, RefundAmount and RtnCode, and one String
     * adapter serves both PlusTradeNo and RtnMsg.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "TradeAmount")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "PlusTradeNo")

    override fun fromJson(reader: JsonReader): ResGetRefundInfo {
        reader.beginObject()
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        var tradeAmount: Int? = null
        var plusTradeNo: String? = null
        var accountCash: Int? = null
        var refundAmount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tradeAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TradeAmount", "TradeAmount", reader)
                1 -> plusTradeNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PlusTradeNo", "PlusTradeNo", reader)
                2 -> accountCash = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AccountCash", "AccountCash", reader)
                3 -> refundAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RefundAmount", "RefundAmount", reader)
                4 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                5 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked in argument order, so if both TradeAmount and AccountCash are
        // absent, the error names TradeAmount.
        return ResGetRefundInfo(tradeAmount ?: throw Util.missingProperty("TradeAmount", "TradeAmount", reader), plusTradeNo ?: throw Util.missingProperty("PlusTradeNo", "PlusTradeNo", reader), accountCash ?: throw Util.missingProperty("AccountCash", "AccountCash", reader), refundAmount ?: throw Util.missingProperty("RefundAmount", "RefundAmount", reader)).apply {
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResGetRefundInfo?) {
        JniLib1708582744.cV(this, writer, value_, 1613)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1614) as kotlin.String
}
