/*
 * Reads a top-up success notification from a JSON object into SNtfTopUpSuccess with Moshi.
 * fromJson matches each name against the options table and hands the value to a shared delegate
 * adapter for its type. Each value is kept in a nullable local, unknown names are skipped, and
 * required fields are checked only once the object is closed. StoreID, StoreName and OrderNumber
 * may be absent or null, but every other field must be present and non-null.
 */
package tw.com.belveren.core.socket.notification.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SNtfTopUpSuccessJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SNtfTopUpSuccess>() {

    /**
     * The position of each name is the index selectName returns, so the when branches below depend
     * on this order and would fill the wrong fields if it changed alone.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("MerchantID",
        "MerchantName", "StoreID", "StoreName", "OrderNumber", "TranAmount", "TotalCoins",
        "AvailableTopUp", "TopUpLimit", "CreateDate", "TradeDetailUrl", "TopUpType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "MerchantID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "MerchantName")

    /**
     * Same String type as stringAdapter but lets null through; it serves the three optional
     * fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "StoreID")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "TranAmount")

    override fun toString(): String = JniLib1708582744.cL(this, 4425) as String

    /**
     * Each local stays null until its name is read, so null afterwards means the name never
     * appeared; a repeated name overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): SNtfTopUpSuccess {
        reader.beginObject()
        var merchantId: Long? = null
        var merchantName: String? = null
        var storeId: String? = null
        var storeName: String? = null
        var orderNumber: String? = null
        var tranAmount: Int? = null
        var totalCoins: Int? = null
        var availableTopUp: Int? = null
        var topUpLimit: Int? = null
        var createDate: String? = null
        var tradeDetailUrl: String? = null
        var topUpType: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required field fails at once through unexpectedNull,
                    // naming the field, before the missing-property checks are reached.
                    merchantId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MerchantID",
                             "MerchantID", reader)
                }
                1 -> {
                    merchantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MerchantName",
                             "MerchantName", reader)
                }
                // Optional fields take null as it comes, so an explicit null and an absent name
                // both end as null in the result.
                2 -> storeId = nullableStringAdapter.fromJson(reader)
                3 -> storeName = nullableStringAdapter.fromJson(reader)
                4 -> orderNumber = nullableStringAdapter.fromJson(reader)
                5 -> {
                    tranAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TranAmount",
                             "TranAmount", reader)
                }
                6 -> {
                    totalCoins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TotalCoins",
                             "TotalCoins", reader)
                }
                7 -> {
                    availableTopUp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AvailableTopUp",
                             "AvailableTopUp", reader)
                }
                8 -> {
                    topUpLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TopUpLimit",
                             "TopUpLimit", reader)
                }
                9 -> {
                    createDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CreateDate",
                             "CreateDate", reader)
                }
                10 -> {
                    tradeDetailUrl = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("TradeDetailUrl", "TradeDetailUrl", reader)
                }
                11 -> {
                    topUpType = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("TopUpType", "TopUpType", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched name is not consumed by selectName, so skipName has to run
                    // before skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments follow the options order, so an object holding only MerchantID and
        // MerchantName fails here at TranAmount, the first required field still null.
        return SNtfTopUpSuccess(
            merchantId ?: throw Util.missingProperty("MerchantID", "MerchantID",
                    reader),
            merchantName ?: throw Util.missingProperty("MerchantName", "MerchantName",
                    reader),
            storeId,
            storeName,
            orderNumber,
            tranAmount ?: throw Util.missingProperty("TranAmount", "TranAmount", reader),
            totalCoins ?: throw Util.missingProperty("TotalCoins", "TotalCoins", reader),
            availableTopUp ?: throw Util.missingProperty("AvailableTopUp", "AvailableTopUp",
                    reader),
            topUpLimit ?: throw Util.missingProperty("TopUpLimit", "TopUpLimit", reader),
            createDate ?: throw Util.missingProperty("CreateDate", "CreateDate", reader),
            tradeDetailUrl ?: throw Util.missingProperty("TradeDetailUrl", "TradeDetailUrl",
                    reader),
            topUpType ?: throw Util.missingProperty("TopUpType", "TopUpType", reader)
        )
    }

    /**
     * The writer and value are passed on with a fixed number, and a null value is passed on
     * unchanged.
     */
    override fun toJson(writer: JsonWriter, value: SNtfTopUpSuccess?) {
        JniLib1708582744.cV(this, writer, value, 4424)
    }
}
