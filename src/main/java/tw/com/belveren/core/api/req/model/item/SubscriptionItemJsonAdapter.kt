/*
 * Builds a SubscriptionItem from a JSON object by matching each key against a fixed name table and
 * decoding its value with a shared nullable String or Int adapter. The name table and both
 * delegate adapters are created once per adapter instance from the given Moshi, so fromJson only
 * dispatches on indices. Unknown keys are skipped, absent keys stay null, and the item is built
 * only after the closing brace has been consumed.
 */
package tw.com.belveren.core.api.req.model.item

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionItemJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionItem>() {

    /**
     * The order of these names must match the when branches in fromJson, because selectName
     * returns a name's position: "OrderAmount" gives 8. Reordering one without the other would put
     * values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
                "StoreID",
                "MerchantName",
                "Status",
                "SubscriptionID",
                "SubscriptionCommodity",
                "SubscriptionCommodityDesc",
                "PaymentCycle",
                "PaymentCycleDesc",
                "OrderAmount",
                "OrderAmountDesc",
                "PlatformLogo"
        )

    /**
     * One adapter serves all ten String properties; Moshi uses the field name argument only to
     * label errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "StoreID")

    /**
     * javaObjectType requests the boxed Integer adapter so that a JSON null yields null. A
     * fractional or out-of-range number still throws.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, setOf(), "OrderAmount")

    /**
     * Locals start as null so missing keys stay null; a repeated key overwrites the earlier value
     * with its last one.
     */
    override fun fromJson(reader: JsonReader): SubscriptionItem {
        var StoreID: String? = null
        var MerchantName: String? = null
        var Status: String? = null
        var SubscriptionID: String? = null
        var SubscriptionCommodity: String? = null
        var SubscriptionCommodityDesc: String? = null
        var PaymentCycle: String? = null
        var PaymentCycleDesc: String? = null
        var OrderAmount: Int? = null
        var OrderAmountDesc: String? = null
        var PlatformLogo: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> StoreID = nullableStringAdapter.fromJson(reader)
                1 -> MerchantName = nullableStringAdapter.fromJson(reader)
                2 -> Status = nullableStringAdapter.fromJson(reader)
                3 -> SubscriptionID = nullableStringAdapter.fromJson(reader)
                4 -> SubscriptionCommodity = nullableStringAdapter.fromJson(reader)
                5 -> SubscriptionCommodityDesc = nullableStringAdapter.fromJson(reader)
                6 -> PaymentCycle = nullableStringAdapter.fromJson(reader)
                7 -> PaymentCycleDesc = nullableStringAdapter.fromJson(reader)
                8 -> OrderAmount = nullableIntAdapter.fromJson(reader)
                9 -> OrderAmountDesc = nullableStringAdapter.fromJson(reader)
                10 -> PlatformLogo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value must be skipped to keep the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace leaves an enclosing reader, such as an array, positioned
        // after this object.
        reader.endObject()
        return SubscriptionItem(
                StoreID = StoreID,
                MerchantName = MerchantName,
                Status = Status,
                SubscriptionID = SubscriptionID,
                SubscriptionCommodity = SubscriptionCommodity,
                SubscriptionCommodityDesc = SubscriptionCommodityDesc,
                PaymentCycle = PaymentCycle,
                PaymentCycleDesc = PaymentCycleDesc,
                OrderAmount = OrderAmount,
                OrderAmountDesc = OrderAmountDesc,
                PlatformLogo = PlatformLogo
        )
    }

    // Implemented in the native protection library
    override fun toString(): String = JniLib1708582744.cL(this, 1349) as String

    // Serialization is implemented in the native protection library
    override fun toJson(writer: JsonWriter, value: SubscriptionItem?) {
        JniLib1708582744.cV(this, writer, value, 1348)
    }
}
