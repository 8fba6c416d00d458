/*
 * Decodes one JSON object into a ResGetSubscriptionDetail by matching each key against a fixed
 * name table and sending its value to a shared typed adapter. fromJson reads every key into a
 * local variable and skips keys it does not know. Only after the object is closed does it check
 * that the eleven required strings arrived, so a missing field is reported after the whole object
 * is consumed. RtnCode and RtnMsg are not constructor arguments; they are set on the built object
 * afterwards. toJson and toString hand off to JniLib1708582744 with fixed integers and do no other
 * work here.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetSubscriptionDetailJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetSubscriptionDetail>() {
    /**
     * selectName returns a key's position in this list, so this order must match the numbered
     * branches in fromJson. For example, "PaymentCycleDesc" is position 8 and lands in the
     * nullable-string branch, while "RtnCode" at 17 goes through the primitive int adapter. Adding
     * or reordering a name without renumbering the branches sends values to the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("StoreID", "MerchantName", "Status", "SubscriptionDT", "SubscriptionID", "SubscriptionCommodity", "SubscriptionCommodityDesc", "PaymentCycle", "PaymentCycleDesc", "OrderAmount", "OrderAmountDesc", "MonthExpendLimit", "BuyerPaymentType", "UseBonus", "PlatformLogo", "CancelDT", "StoreTerminateUrl", "RtnCode", "RtnMsg")

    /**
     * One instance serves every required string field; it is reused for MerchantName, RtnMsg and
     * the others even though it was requested under StoreID.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "StoreID")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "PaymentCycleDesc")

    /**
     * The boxed Integer type lets a JSON null decode to a Kotlin null instead of failing, which
     * OrderAmount and MonthExpendLimit depend on.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "OrderAmount")

    /**
     * The primitive int type is used only for RtnCode, so a JSON null there fails instead of
     * becoming null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "RtnCode")

    override fun fromJson(reader: JsonReader): ResGetSubscriptionDetail {
        // Every local starts null so that "key never seen" can be told apart from "key seen". A
        // key that appears twice overwrites its earlier value, because each branch is a plain
        // assignment.
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        var storeID: String? = null
        var merchantName: String? = null
        var status: String? = null
        var subscriptionDT: String? = null
        var subscriptionID: String? = null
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
        var cancelDT: String? = null
        var storeTerminateUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the key is not in options. The name and its whole
                    // value, including any nested object or array, are skipped, so unknown fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // Required string: an explicit JSON null throws at once with the key's name and
                // the reader's path. An absent key is caught only by the checks after endObject.
                0 -> storeID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "StoreID",
                    "StoreID",
                    reader
                )

                1 -> merchantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "MerchantName",
                    "MerchantName",
                    reader
                )

                2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Status",
                    "Status",
                    reader
                )

                3 -> subscriptionDT = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "SubscriptionDT",
                    "SubscriptionDT",
                    reader
                )

                4 ->
                    subscriptionID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "SubscriptionID",
                        "SubscriptionID",
                        reader
                    )

                5 ->
                    subscriptionCommodity =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "SubscriptionCommodity",
                            "SubscriptionCommodity",
                            reader
                        )

                6 ->
                    subscriptionCommodityDesc =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "SubscriptionCommodityDesc",
                            "SubscriptionCommodityDesc",
                            reader
                        )

                7 -> paymentCycle =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "PaymentCycle",
                        "PaymentCycle",
                        reader
                    )

                // Optional field: an absent key and an explicit null both leave the local null,
                // and it is passed to the constructor as it is.
                8 -> paymentCycleDesc = nullableStringAdapter.fromJson(reader)

                9 -> orderAmount = nullableIntAdapter.fromJson(reader)

                10 -> orderAmountDesc = nullableStringAdapter.fromJson(reader)

                11 -> monthExpendLimit = nullableIntAdapter.fromJson(reader)

                12 ->
                    buyerPaymentType =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "BuyerPaymentType",
                            "BuyerPaymentType",
                            reader
                        )

                13 -> useBonus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "UseBonus",
                    "UseBonus",
                    reader
                )

                14 ->
                    platformLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "PlatformLogo",
                        "PlatformLogo",
                        reader
                    )

                15 -> cancelDT = nullableStringAdapter.fromJson(reader)

                16 -> storeTerminateUrl = nullableStringAdapter.fromJson(reader)

                // RtnCode and RtnMsg are collected but are not required; they are applied after
                // construction rather than passed to the constructor.
                17 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "RtnCode",
                    "RtnCode",
                    reader
                )

                18 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "RtnMsg",
                    "RtnMsg",
                    reader
                )
            }
        }
        reader.endObject()

        // The checks run in this order, so if both StoreID and Status are absent, only StoreID is
        // reported.
        if (storeID == null) {
            throw Util.missingProperty("StoreID", "StoreID", reader)
        }
        if (merchantName == null) {
            throw Util.missingProperty("MerchantName", "MerchantName", reader)
        }
        if (status == null) {
            throw Util.missingProperty("Status", "Status", reader)
        }
        if (subscriptionDT == null) {
            throw Util.missingProperty("SubscriptionDT", "SubscriptionDT", reader)
        }
        if (subscriptionID == null) {
            throw Util.missingProperty("SubscriptionID", "SubscriptionID", reader)
        }
        if (subscriptionCommodity == null) {
            throw Util.missingProperty("SubscriptionCommodity", "SubscriptionCommodity", reader)
        }
        if (subscriptionCommodityDesc == null) {
            throw Util.missingProperty(
                "SubscriptionCommodityDesc",
                "SubscriptionCommodityDesc",
                reader
            )
        }
        if (paymentCycle == null) {
            throw Util.missingProperty("PaymentCycle", "PaymentCycle", reader)
        }
        if (buyerPaymentType == null) {
            throw Util.missingProperty("BuyerPaymentType", "BuyerPaymentType", reader)
        }
        if (useBonus == null) {
            throw Util.missingProperty("UseBonus", "UseBonus", reader)
        }
        if (platformLogo == null) {
            throw Util.missingProperty("PlatformLogo", "PlatformLogo", reader)
        }

        // The null checks above smart-cast the required locals, so they are passed as non-null
        // Strings.
        return ResGetSubscriptionDetail(
            StoreID = storeID,
            MerchantName = merchantName,
            Status = status,
            SubscriptionDT = subscriptionDT,
            SubscriptionID = subscriptionID,
            SubscriptionCommodity = subscriptionCommodity,
            SubscriptionCommodityDesc = subscriptionCommodityDesc,
            PaymentCycle = paymentCycle,
            PaymentCycleDesc = paymentCycleDesc,
            OrderAmount = orderAmount,
            OrderAmountDesc = orderAmountDesc,
            MonthExpendLimit = monthExpendLimit,
            BuyerPaymentType = buyerPaymentType,
            UseBonus = useBonus,
            PlatformLogo = platformLogo,
            CancelDT = cancelDT,
            StoreTerminateUrl = storeTerminateUrl
        ).apply {
            // If RtnCode or RtnMsg was absent, the elvis keeps the value the object already holds
            // instead of overwriting it with null.
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    /**
     * writer, value and the constant 1628 are passed to JniLib1708582744; no Kotlin code in this
     * class writes JSON, and a null value is passed on unchanged.
     */
    override fun toJson(writer: JsonWriter, value: ResGetSubscriptionDetail?) {
        JniLib1708582744.cV(this, writer, value, 1628)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 1629) as String
}
