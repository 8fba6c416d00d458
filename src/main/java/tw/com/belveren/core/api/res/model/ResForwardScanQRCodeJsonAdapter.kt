/*
 * Reads one JSON object into a ResForwardScanQRCode using Moshi. fromJson matches each key against
 * the options table, hands the value to a typed adapter and keeps the result in a local. Once the
 * object is closed, it builds the model and throws if any of the eight required values never
 * arrived. RtnCode and RtnMsg are set on the built instance afterwards, not passed to the
 * constructor. Writing JSON and toString are delegated to JniLib1708582744 calls.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResForwardScanQRCodeJsonAdapter(moshi: Moshi) : JsonAdapter<ResForwardScanQRCode>() {

    /**
     * Each name's position here is the case number in fromJson's when, so reordering or inserting
     * names shifts every mapping; for example, "BonusID" is index 4 and goes to longAdapter.
     */
    private val options = JsonReader.Options.of(
        "MerchantName", "PayTypeInfo", "RealAmount", "TransferTime", "BonusID",
        "FeedBackBonus", "TradeAmount", "DiscountAmt", "IsEscrow", "StoreConfirmUrl", "RealBonus",
        "RtnCode", "RtnMsg",
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "MerchantName")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "RealAmount")
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "BonusID")
    /**
     * The boxed javaObjectType gets Moshi's null-safe Boolean adapter, so a JSON null yields null
     * instead of failing as a primitive would.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "IsEscrow")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "StoreConfirmUrl")
    private val nullableIntAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "RealBonus")

    override fun fromJson(reader: JsonReader): ResForwardScanQRCode {
        reader.beginObject()

        var MerchantName: String? = null
        var PayTypeInfo: String? = null
        var RealAmount: Int? = null
        var TransferTime: String? = null
        var BonusID: Long? = null
        var FeedBackBonus: Int? = null
        var TradeAmount: Int? = null
        var DiscountAmt: Int? = null
        var IsEscrow: Boolean? = null
        var StoreConfirmUrl: String? = null
        var RealBonus: Int? = null
        var RtnCode: Int? = null
        var RtnMsg: String? = null

        // Keys may come in any order, and a repeated key overwrites the earlier value, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, which falls through to the skip
            // branch.
            when (reader.selectName(options)) {
                0 -> {
                    MerchantName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("MerchantName", "MerchantName", reader)
                }

                1 -> {
                    PayTypeInfo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("PayTypeInfo", "PayTypeInfo", reader)
                }

                2 -> {
                    RealAmount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("RealAmount", "RealAmount", reader)
                }

                3 -> {
                    TransferTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("TransferTime", "TransferTime", reader)
                }

                4 -> {
                    BonusID = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("BonusID", "BonusID", reader)
                }
                5 -> {
                    FeedBackBonus = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("FeedBackBonus", "FeedBackBonus", reader)
                }

                6 -> {
                    TradeAmount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("TradeAmount", "TradeAmount", reader)
                }

                7-> {
                    DiscountAmt = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("DiscountAmt", "DiscountAmt", reader)
                }
                // These three are optional: an explicit JSON null and an absent key both leave the
                // local null, and it is passed on unchanged.
                8 -> IsEscrow = nullableBooleanAdapter.fromJson(reader)
                9 -> StoreConfirmUrl = nullableStringAdapter.fromJson(reader)
                10 -> RealBonus = nullableIntAdapter.fromJson(reader)
                11-> {
                    // RtnCode is not required: if the key is absent the local stays null and the
                    // apply block below keeps the instance's own value.
                    RtnCode = intAdapter.fromJson(reader)?: throw Util.unexpectedNull("RtnCode","RtnCode",reader)
                }
                12-> {
                    RtnMsg = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("RtnMsg","RtnMsg",reader)
                }
                -1 -> {
                    // Unknown keys are consumed name and value together, so extra server fields
                    // never break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The object is closed before the required checks, so a missing field is reported only
        // after the whole object has been read.
        reader.endObject()
        // For example, JSON lacking "BonusID" but with every other required key throws
        // missingProperty for BonusID here, not inside the loop.
        return ResForwardScanQRCode(
            MerchantName = MerchantName ?: throw Util.missingProperty("MerchantName", "MerchantName", reader),
            PayTypeInfo = PayTypeInfo ?: throw Util.missingProperty("PayTypeInfo", "PayTypeInfo", reader),
            RealAmount = RealAmount ?: throw Util.missingProperty("RealAmount", "RealAmount", reader),
            TransferTime = TransferTime ?: throw Util.missingProperty("TransferTime", "TransferTime", reader),
            BonusID = BonusID ?: throw Util.missingProperty("BonusID", "BonusID", reader),
            FeedBackBonus = FeedBackBonus ?: throw Util.missingProperty("FeedBackBonus","FeedBackBonus", reader),
            TradeAmount = TradeAmount ?: throw Util.missingProperty("TradeAmount","TradeAmount", reader),
            DiscountAmt = DiscountAmt ?: throw Util.missingProperty("DiscountAmt","DiscountAmt", reader),
            IsEscrow = IsEscrow,
            StoreConfirmUrl = StoreConfirmUrl,
            RealBonus = RealBonus,
        ).apply {
            // Inherited response fields keep their defaults unless present in the JSON
            this.RtnCode = RtnCode ?: this.RtnCode
            this.RtnMsg = RtnMsg ?: this.RtnMsg
        }
    }

    // Implemented natively
    override fun toJson(writer: JsonWriter, qrCode: ResForwardScanQRCode?) {
        JniLib1708582744.cV(this, writer, qrCode, 1512)
    }

    override fun toString(): String {
        // The native result is cast to String, so any other return type throws ClassCastException.
        return JniLib1708582744.cL(this, 1513) as String
    }
}
