/*
 * Reads a SubscriptInfo from one JSON object by matching each key against a fixed name list,
 * keeping the last value seen for each key, then builds the object after the closing brace. The
 * three required strings fail on an explicit null as soon as it is read, and fail again after the
 * loop if the key never appeared. The other three fields accept null or absence, and unknown keys
 * are skipped. Writing and toString hand their work to JniLib1708582744 calls instead of doing it
 * here.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptInfo>() {

    /**
     * The position of each name here gives the index that selectName returns in fromJson, from 0
     * for SubscriptionCommodity to 5 for OrderAmountDesc, so reordering the names means changing
     * the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "SubscriptionCommodity", "SubscriptionCommodityDesc", "PaymentCycle",
        "PaymentCycleDesc", "OrderAmount", "OrderAmountDesc"
    )

    /**
     * One adapter serves all three required string fields. A null it returns is turned into an
     * error by fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "SubscriptionCommodity"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "PaymentCycleDesc"
    )

    /**
     * The boxed Integer type lets a JSON null come back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "OrderAmount"
    )

    override fun fromJson(reader: JsonReader): SubscriptInfo {
        var SubscriptionCommodity: String? = null
        var SubscriptionCommodityDesc: String? = null
        var PaymentCycle: String? = null
        var PaymentCycleDesc: String? = null
        var OrderAmount: Int? = null
        var OrderAmountDesc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options without consuming it, so that
            // branch skips both the name and its value to keep the reader aligned.
            when (reader.selectName(options)) {
                0 -> SubscriptionCommodity = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "SubscriptionCommodity",
                        "SubscriptionCommodity",
                        reader
                    )
                1 -> SubscriptionCommodityDesc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "SubscriptionCommodityDesc",
                        "SubscriptionCommodityDesc", reader
                    )
                2 -> PaymentCycle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "PaymentCycle",
                    "PaymentCycle",
                    reader
                )
                3 -> PaymentCycleDesc = nullableStringAdapter.fromJson(reader)
                4 -> OrderAmount = nullableIntAdapter.fromJson(reader)
                5 -> OrderAmountDesc = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order. For example,
        // {"PaymentCycle":"X","SubscriptionCommodityDesc":"d"} gets here with
        // SubscriptionCommodity still null, so missingProperty is thrown for that field before the
        // others are looked at.
        return SubscriptInfo(
            SubscriptionCommodity = SubscriptionCommodity ?: throw Util.missingProperty(
                "SubscriptionCommodity",
                "SubscriptionCommodity",
                reader
            ),
            SubscriptionCommodityDesc = SubscriptionCommodityDesc ?: throw Util.missingProperty(
                "SubscriptionCommodityDesc",
                "SubscriptionCommodityDesc",
                reader
            ),
            PaymentCycle = PaymentCycle ?: throw Util.missingProperty(
                "PaymentCycle",
                "PaymentCycle",
                reader
            ),
            PaymentCycleDesc = PaymentCycleDesc,
            OrderAmount = OrderAmount,
            OrderAmountDesc = OrderAmountDesc
        )
    }

    override fun toJson(writer: JsonWriter, subscriptInfo: SubscriptInfo?) {
        JniLib1708582744.cV(this, writer, subscriptInfo, 1744)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1745) as String
    }
}
