/*
 * Converts between JSON objects and ResConfirmSubscription with Moshi, matching keys by their
 * exact capitalized names. Reading walks the object once and maps each key through the options
 * table to a branch index. Each branch fills one local variable, and then the object is built and
 * RtnCode and RtnMsg are copied onto it afterwards. Required strings throw if they arrive as null
 * or never appear, while HashDigest, MonthExpendLimit, OrderAmount, OrderAmountDesc and
 * PaymentCycleDesc may be null or absent. Writing emits the fields in a fixed order that differs
 * from the read table.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResConfirmSubscriptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResConfirmSubscription>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this order; for example "SID" is index 9 and "RtnCode" is 17, and inserting a name
     * shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "BuyerPaymentType", "HashDigest", "MerchantName",
        "MonthExpendLimit", "OrderAmount", "OrderAmountDesc",
        "PaymentCycle", "PaymentCycleDesc", "PlatformLogo",
        "SID", "StoreID", "StoreResultUrl",
        "SubscriptionCommodity", "SubscriptionCommodityDesc",
        "SubscriptionDT", "SubscriptionID", "UseBonus",
        "RtnCode", "RtnMsg"
    )

    /**
     * One non-null String adapter serves every required string field, not only BuyerPaymentType;
     * the last argument only labels the field in Moshi's messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "BuyerPaymentType")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "HashDigest")
    /**
     * Resolved from the boxed Int type, so a JSON null reads as Kotlin null for MonthExpendLimit
     * and OrderAmount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "MonthExpendLimit")
    /**
     * Used only for RtnCode, both when reading and when writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "RtnCode")

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value, so the last
     * occurrence wins.
     */
    override fun fromJson(reader: JsonReader): ResConfirmSubscription {
        reader.beginObject()
        var buyerPaymentType: String? = null
        var hashDigest: String? = null
        var merchantName: String? = null
        var monthExpendLimit: Int? = null
        var orderAmount: Int? = null
        var orderAmountDesc: String? = null
        var paymentCycle: String? = null
        var paymentCycleDesc: String? = null
        var platformLogo: String? = null
        var sid: String? = null
        var storeID: String? = null
        var storeResultUrl: String? = null
        var subscriptionCommodity: String? = null
        var subscriptionCommodityDesc: String? = null
        var subscriptionDT: String? = null
        var subscriptionID: String? = null
        var useBonus: String? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        // Each pass consumes one name and its value; a name outside the table makes selectName
        // return -1, and that name and its whole value are skipped, so extra fields have no
        // effect.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required field: an explicit JSON null throws here at once, while a missing key
                // is only caught after the loop.
                0 -> buyerPaymentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BuyerPaymentType", "BuyerPaymentType", reader)
                // Nullable field: a JSON null and an absent key both leave null.
                1 -> hashDigest = nullableStringAdapter.fromJson(reader)
                2 -> merchantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MerchantName", "MerchantName", reader)
                3 -> monthExpendLimit = nullableIntAdapter.fromJson(reader)
                4 -> orderAmount = nullableIntAdapter.fromJson(reader)
                5 -> orderAmountDesc = nullableStringAdapter.fromJson(reader)
                6 -> paymentCycle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PaymentCycle", "PaymentCycle", reader)
                7 -> paymentCycleDesc = nullableStringAdapter.fromJson(reader)
                8 -> platformLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PlatformLogo", "PlatformLogo", reader)
                9 -> sid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("SID", "SID", reader)
                10 -> storeID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("StoreID", "StoreID", reader)
                11 -> storeResultUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("StoreResultUrl", "StoreResultUrl", reader)
                12 -> subscriptionCommodity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("SubscriptionCommodity", "SubscriptionCommodity", reader)
                13 -> subscriptionCommodityDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("SubscriptionCommodityDesc", "SubscriptionCommodityDesc", reader)
                14 -> subscriptionDT = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("SubscriptionDT", "SubscriptionDT", reader)
                15 -> subscriptionID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("SubscriptionID", "SubscriptionID", reader)
                16 -> useBonus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UseBonus", "UseBonus", reader)
                // RtnCode rejects an explicit null like the required strings, but an absent key
                // raises no error and falls through to the default kept on the built object.
                17 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                18 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> reader.apply { skipName(); skipValue() }
            }
        }
        // Closes the object before the required fields are checked, so every key has been seen by
        // then.
        reader.endObject()
        // Arguments are positional and must follow the parameter order of ResConfirmSubscription's
        // constructor; RtnCode and RtnMsg are not among them and are set on the built object
        // instead. For example, JSON that is valid except for lacking "StoreID" throws the
        // missingProperty error for StoreID here.
        return ResConfirmSubscription(
            buyerPaymentType ?: throw Util.missingProperty("BuyerPaymentType", "BuyerPaymentType", reader),
            hashDigest,
            merchantName ?: throw Util.missingProperty("MerchantName", "MerchantName", reader),
            monthExpendLimit,
            orderAmount,
            orderAmountDesc,
            paymentCycle ?: throw Util.missingProperty("PaymentCycle", "PaymentCycle", reader),
            paymentCycleDesc,
            platformLogo ?: throw Util.missingProperty("PlatformLogo", "PlatformLogo", reader),
            sid ?: throw Util.missingProperty("SID", "SID", reader),
            storeID ?: throw Util.missingProperty("StoreID", "StoreID", reader),
            storeResultUrl ?: throw Util.missingProperty("StoreResultUrl", "StoreResultUrl", reader),
            subscriptionCommodity ?: throw Util.missingProperty("SubscriptionCommodity", "SubscriptionCommodity", reader),
            subscriptionCommodityDesc ?: throw Util.missingProperty("SubscriptionCommodityDesc", "SubscriptionCommodityDesc", reader),
            subscriptionDT ?: throw Util.missingProperty("SubscriptionDT", "SubscriptionDT", reader),
            subscriptionID ?: throw Util.missingProperty("SubscriptionID", "SubscriptionID", reader),
            useBonus ?: throw Util.missingProperty("UseBonus", "UseBonus", reader)
        ).apply {
            // If RtnCode was absent, rtnCode is null here and the property keeps whatever value
            // the new object already held.
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    /**
     * Writes all nineteen keys: the twelve required strings first, then RtnMsg and RtnCode, then
     * the five nullable fields. A nullable field holding null writes a JSON null, which Moshi
     * drops together with its name unless the writer is set to serialize nulls.
     */
    override fun toJson(writer: JsonWriter, value: ResConfirmSubscription?) {
        writer.run {
            // A null root value is refused rather than written; callers that need null output must
            // wrap the adapter with nullSafe.
            if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            beginObject()
            // Each let ignores the writer that name returns and only pairs the name with a value
            // written through the matching adapter.
            name("BuyerPaymentType").let { stringAdapter.toJson(writer, value.BuyerPaymentType) }
            name("MerchantName").let { stringAdapter.toJson(writer, value.MerchantName) }
            name("PaymentCycle").let { stringAdapter.toJson(writer, value.PaymentCycle) }
            name("PlatformLogo").let { stringAdapter.toJson(writer, value.PlatformLogo) }
            name("SID").let { stringAdapter.toJson(writer, value.SID) }
            name("StoreID").let { stringAdapter.toJson(writer, value.StoreID) }
            name("StoreResultUrl").let { stringAdapter.toJson(writer, value.StoreResultUrl) }
            name("SubscriptionCommodity").let { stringAdapter.toJson(writer, value.SubscriptionCommodity) }
            name("SubscriptionCommodityDesc").let { stringAdapter.toJson(writer, value.SubscriptionCommodityDesc) }
            name("SubscriptionDT").let { stringAdapter.toJson(writer, value.SubscriptionDT) }
            name("SubscriptionID").let { stringAdapter.toJson(writer, value.SubscriptionID) }
            name("UseBonus").let { stringAdapter.toJson(writer, value.UseBonus) }
            name("RtnMsg").let { stringAdapter.toJson(writer, value.rtnMsg) }
            name("RtnCode").let { intAdapter.toJson(writer, value.rtnCode) }
            name("HashDigest").let { nullableStringAdapter.toJson(writer, value.HashDigest) }
            name("MonthExpendLimit").let { nullableIntAdapter.toJson(writer, value.MonthExpendLimit) }
            name("OrderAmount").let { nullableIntAdapter.toJson(writer, value.OrderAmount) }
            name("OrderAmountDesc").let { nullableStringAdapter.toJson(writer, value.OrderAmountDesc) }
            name("PaymentCycleDesc").let { nullableStringAdapter.toJson(writer, value.PaymentCycleDesc) }
            endObject()
        }
    }

    /**
     * Label returned when the adapter is printed or logged.
     */
    override fun toString() = "GeneratedJsonAdapter(ResConfirmSubscription)"
}
