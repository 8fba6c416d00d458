/*
 * Reads a JSON object into SNtfRevokeTopUpSuccess in a single pass: selectName maps each property
 * name to its index in options, and the matching shared adapter decodes the value into a local
 * variable. After the object is closed, the constructor call checks that every required field was
 * present. MerchantID, MerchantName and the five Int fields fail at once on an explicit JSON null,
 * and fail at the end if they are absent. StoreID, StoreName, OrderNumber, CreateDate and
 * TradeDetailUrl accept null or absence. Unknown names are skipped.
 */
package tw.com.belveren.core.socket.notification.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SNtfRevokeTopUpSuccessJsonAdapter(moshi: Moshi) :
    JsonAdapter<SNtfRevokeTopUpSuccess>() {
    /**
     * selectName returns a position in this list, so the when branches depend on this order; for
     * example "TranAmount" is 5 and "TopUpType" is 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "MerchantID", "MerchantName", "StoreID", "StoreName", "OrderNumber", "TranAmount",
        "TotalCoins", "AvailableTopUp", "TopUpLimit", "CreateDate", "TradeDetailUrl",
        "TopUpType"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(), "MerchantID"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "MerchantName"
    )
    /**
     * Built from the same String type as stringAdapter; only the declared String? type and the
     * missing elvis checks below let null through.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "StoreID"
    )
    /**
     * One adapter is shared by TranAmount, TotalCoins, AvailableTopUp, TopUpLimit and TopUpType,
     * although it is looked up under "TranAmount".
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "TranAmount"
    )


    /**
     * Although the return type is nullable, every path shown either builds an object or throws.
     */
    override fun fromJson(reader: JsonReader): SNtfRevokeTopUpSuccess? {
        // Every local starts as null, so a null after the loop means the key never appeared; a
        // repeated key overwrites the earlier value.
        var MerchantID: Long? = null
        var MerchantName: String? = null
        var StoreID: String? = null
        var StoreName: String? = null
        var OrderNumber: String? = null
        var TranAmount: Int? = null
        var TotalCoins: Int? = null
        var AvailableTopUp: Int? = null
        var TopUpLimit: Int? = null
        var CreateDate: String? = null
        var TradeDetailUrl: String? = null
        var TopUpType: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
                // unexpectedNull covers a key that is present but null, while missingProperty at
                // the end covers a key that is absent.
                0 -> MerchantID = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("MerchantID", "MerchantID", reader)
                1 -> MerchantName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("MerchantName", "MerchantName", reader)
                // Assigned without a check, so an explicit null and an absent key both end up as
                // null.
                2 -> StoreID = nullableStringAdapter.fromJson(reader)
                3 -> StoreName = nullableStringAdapter.fromJson(reader)
                4 -> OrderNumber = nullableStringAdapter.fromJson(reader)
                5 -> TranAmount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TranAmount", "TranAmount", reader)
                6 -> TotalCoins = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TotalCoins", "TotalCoins", reader)
                7 -> AvailableTopUp = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("AvailableTopUp", "AvailableTopUp", reader)
                8 -> TopUpLimit = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TopUpLimit", "TopUpLimit", reader)
                9 -> CreateDate = nullableStringAdapter.fromJson(reader)
                10 -> TradeDetailUrl = nullableStringAdapter.fromJson(reader)
                11 -> TopUpType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("TopUpType", "TopUpType", reader)
                else -> {}
            }
        }

        // Consumes the closing brace so that the reader is positioned after this object for any
        // enclosing content.
        reader.endObject()

        // Arguments are positional, so their order must follow the constructor's parameters; for
        // example, input lacking only "TopUpType" passes every earlier check and throws
        // missingProperty at the last argument.
        return SNtfRevokeTopUpSuccess(
            MerchantID ?: throw Util.missingProperty("MerchantID", "MerchantID", reader),
            MerchantName ?: throw Util.missingProperty("MerchantName", "MerchantName", reader),
            StoreID,
            StoreName,
            OrderNumber,
            TranAmount ?:  throw Util.missingProperty("TranAmount", "TranAmount", reader),
            TotalCoins ?: throw Util.missingProperty("TotalCoins", "TotalCoins", reader),
            AvailableTopUp ?: throw Util.missingProperty("AvailableTopUp", "AvailableTopUp", reader),
            TopUpLimit ?: throw Util.missingProperty("TopUpLimit", "TopUpLimit", reader),
            CreateDate,
            TradeDetailUrl,
            TopUpType ?: throw Util.missingProperty("TopUpType", "TopUpType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SNtfRevokeTopUpSuccess?) {
        JniLib1708582744.cV(this, writer, value, 4418)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 4419) as String
    }
}
