/*
 * Reads a SubscriptionResult from a JSON object with Moshi. fromJson walks the object's keys once,
 * matches each key by index against the options table, and stores the value in a local. It then
 * checks the two required fields and builds the record. All three delegate adapters are fetched
 * from the Moshi instance during construction, so that instance must already be able to supply
 * String and Int adapters. Writing and toString are handed to an external native call.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionResult>() {

    /**
     * This order fixes the indexes in fromJson's when, where 7 is PaymentCycle and 13 is UseBonus.
     * Reordering or inserting a name without renumbering those branches sends values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "StoreID",
        "MerchantName",
        "Status",
        "SubscriptionDT",
        "SubscriptionID",
        "SubscriptionCommodity",
        "SubscriptionCommodityDesc",
        "PaymentCycle",
        "PaymentCycleDesc",
        "OrderAmount",
        "OrderAmountDesc",
        "MonthExpendLimit",
        "BuyerPaymentType",
        "UseBonus",
        "PlatformLogo",
        "CancelDT"
    )

    /**
     * This one instance decodes all twelve nullable string keys, so passing "StoreID" does not
     * limit it to that key.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet<Annotation>(), "StoreID"
    )

    /**
     * This adapter serves only PaymentCycle and UseBonus, and fromJson turns a JSON null from it
     * into an error instead of accepting it.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet<Annotation>(), "PaymentCycle"
    )

    /**
     * javaObjectType yields java.lang.Integer, so a JSON null can come back as null rather than
     * failing as a primitive int would.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet<Annotation>(), "OrderAmount"
    )

    /**
     * Every local starts as null, so a key absent from the JSON leaves its field null. If a key
     * appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): SubscriptionResult {
        reader.beginObject()

        var storeId: String? = null
        var merchantName: String? = null
        var status: String? = null
        var subscriptionDt: String? = null
        var subscriptionId: String? = null
        var subscriptionCommodity: String? = null
        var subscriptionCommodityDesc: String? = null
        var paymentCycle: String? = null
        var paymentCycleDesc: String? = null
        var orderAmount: Int? = null
        var orderAmountDesc: String? = null
        var monthExpendLimit: Int? = null
        var buyerPaymentType: String? = null
        var useBonus: String? = null
        var platformLogo: String? = null
        var cancelDt: String? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                0 -> storeId = nullableStringAdapter.fromJson(reader)
                1 -> merchantName = nullableStringAdapter.fromJson(reader)
                2 -> status = nullableStringAdapter.fromJson(reader)
                3 -> subscriptionDt = nullableStringAdapter.fromJson(reader)
                4 -> subscriptionId = nullableStringAdapter.fromJson(reader)
                5 -> subscriptionCommodity = nullableStringAdapter.fromJson(reader)
                6 -> subscriptionCommodityDesc = nullableStringAdapter.fromJson(reader)
                // A key that is present but null, such as {"PaymentCycle":null}, fails here with
                // unexpectedNull, which is a separate error from the missing-key check after the
                // loop.
                7 -> paymentCycle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("PaymentCycle", "PaymentCycle", reader)
                8 -> paymentCycleDesc = nullableStringAdapter.fromJson(reader)
                9 -> orderAmount = nullableIntAdapter.fromJson(reader)
                10 -> orderAmountDesc = nullableStringAdapter.fromJson(reader)
                11 -> monthExpendLimit = nullableIntAdapter.fromJson(reader)
                12 -> buyerPaymentType = nullableStringAdapter.fromJson(reader)
                13 -> useBonus = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("UseBonus", "UseBonus", reader)
                14 -> platformLogo = nullableStringAdapter.fromJson(reader)
                15 -> cancelDt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key's name and then its value are both skipped, including a whole
                    // nested value, so the reader ends up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks fire only when the key never appeared, and they smart-cast both locals to
        // String for the constructor.
        paymentCycle ?: throw Util.missingProperty("PaymentCycle", "PaymentCycle", reader)
        useBonus ?: throw Util.missingProperty("UseBonus", "UseBonus", reader)

        // The arguments are positional and must match the constructor's parameter order exactly.
        return SubscriptionResult(
            storeId,
            merchantName,
            status,
            subscriptionDt,
            subscriptionId,
            subscriptionCommodity,
            subscriptionCommodityDesc,
            paymentCycle,
            paymentCycleDesc,
            orderAmount,
            orderAmountDesc,
            monthExpendLimit,
            buyerPaymentType,
            useBonus,
            platformLogo,
            cancelDt
        )
    }

    // Serialization is delegated to the native protection library
    override fun toJson(writer: JsonWriter, value: SubscriptionResult?) {
        // The JSON that gets written, including how a null value is handled, depends entirely on
        // this call and not on any Kotlin code here.
        JniLib1708582744.cV(this, writer, value, 1746)
    }

    override fun toString(): String {
        // The result is cast with as String, so any other result type throws ClassCastException.
        return JniLib1708582744.cL(this, 1747) as String
    }

}
