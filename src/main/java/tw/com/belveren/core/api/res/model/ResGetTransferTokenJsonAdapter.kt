/*
 * Builds a ResGetTransferToken from a JSON object. It collects the keys in any order into local
 * holders and builds the object after the closing brace. TradeToken, ChargeFee and TransferTime
 * are all optional: a missing key or a JSON null leaves that property null, so building the object
 * itself never fails. RtnCode and RtnMsg may be missing but not null, and they are set on the new
 * instance afterwards.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ResGetTransferTokenJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResGetTransferToken>() {
    /**
     * Each name's position in this list is the index selectName returns, and the branches in
     * fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TradeToken",
        "ChargeFee",
        "TransferTime",
        "RtnCode",
        "RtnMsg")
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "TradeToken")
    /**
     * javaObjectType requests the boxed Double, so this adapter can return null for a JSON null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "ChargeFee")
    private val nullableLongAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "TransferTime")
    /**
     * Unlike the three adapters above, this one and the String adapter below reject a JSON null
     * with an exception.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "RtnCode")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "RtnMsg")

    /**
     *
     * @param reader JsonReader
     * @return ResGetTransferToken
     */
    override fun fromJson(reader: JsonReader): ResGetTransferToken {
        var tradeToken: String? = null
        var chargeFee: Double? = null
        var transferTime: Long? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so {"TradeToken":null} and a missing TradeToken
                // both end up as null.
                0 -> tradeToken = nullableStringAdapter.fromJson(reader)
                1 -> chargeFee = nullableDoubleAdapter.fromJson(reader)
                2 -> transferTime = nullableLongAdapter.fromJson(reader)
                3 -> rtnCode = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("RtnCode", "RtnCode", reader)
                4 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra keys in the body are dropped without error, so new fields do not break
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"ChargeFee":15.0,"RtnCode":0} gives TradeToken null, ChargeFee 15.0,
        // TransferTime null and RtnCode 0.
        return ResGetTransferToken(
            tradeToken,
            chargeFee,
            transferTime
        ).apply {
            // If RtnCode or RtnMsg is missing, the instance keeps its existing value for that
            // field.
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    /**
     *
     * @param writer JsonWriter
     * @param value ResGetTransferToken?
     */
    override fun toJson(writer: JsonWriter, value: ResGetTransferToken?) {
        // Implemented in native code.
        JniLib1708582744.cV(this, writer, value, 1676)
    }

    /**
     *
     * @return String
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1677) as String
}
