/*
 * Converts ResOnlineOrder to and from JSON through Moshi. fromJson maps each of thirteen keys by
 * index to a local and skips unknown keys. The eleven order fields accept JSON null and stay null
 * when absent. RtnCode and RtnMsg throw on null and are set after construction only if present.
 * toJson writes all thirteen keys in the same order as the options list, passing the nullable
 * order fields to nullable adapters.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResOnlineOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResOnlineOrder>() {

    /**
     * Position in this list is the index selectName returns, so branches 0 to 12 below must keep
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "PayTypeInfo",
        "MerchantName",
        "BonusID",
        "FeedBackBonus",
        "IsEscrow",
        "TransferTime",
        "RealAmount",
        "TradeAmount",
        "DiscountAmt",
        "StoreConfirmUrl",
        "RealBonus",
        "RtnCode",
        "RtnMsg"
    )

    // 注意 moshi.adapter(Type, Set<Annotation>, propertyName)
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "PayTypeInfo")

    /**
     * Boxed javaObjectType classes are used for Long, Int and Boolean so these adapters can yield
     * and accept null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "BonusID")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "FeedBackBonus")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "IsEscrow")

    /**
     * Non-null adapters for the base fields; in fromJson a JSON null for either key throws
     * unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "RtnCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): ResOnlineOrder {
        var PayTypeInfo: String? = null
        var MerchantName: String? = null
        var BonusID: Long? = null
        var FeedBackBonus: Int? = null
        var IsEscrow: Boolean? = null
        var TransferTime: String? = null
        var RealAmount: Int? = null
        var TradeAmount: Int? = null
        var DiscountAmt: Int? = null
        var StoreConfirmUrl: String? = null
        var RealBonus: Int? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and a missing key both leave the order field null, so the two cases
                // cannot be told apart afterwards.
                0 -> PayTypeInfo = nullableStringAdapter.fromJson(reader)
                1 -> MerchantName = nullableStringAdapter.fromJson(reader)
                2 -> BonusID = nullableLongAdapter.fromJson(reader)
                3 -> FeedBackBonus = nullableIntAdapter.fromJson(reader)
                4 -> IsEscrow = nullableBooleanAdapter.fromJson(reader)
                5 -> TransferTime = nullableStringAdapter.fromJson(reader)
                6 -> RealAmount = nullableIntAdapter.fromJson(reader)
                7 -> TradeAmount = nullableIntAdapter.fromJson(reader)
                8 -> DiscountAmt = nullableIntAdapter.fromJson(reader)
                9 -> StoreConfirmUrl = nullableStringAdapter.fromJson(reader)
                10 -> RealBonus = nullableIntAdapter.fromJson(reader)
                // 基底類別欄位
                11 -> rtnCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                // Unlike the order fields, RtnCode and RtnMsg reject JSON null instead of storing
                // it.
                12 -> rtnMsg = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)

                -1 -> {
                    // 忽略未知欄位
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        // No key is required, so an empty object builds an order with every order field null.
        reader.endObject()

        // Named arguments tie each local to its parameter, so reordering the constructor
        // parameters cannot swap values.
        val result = ResOnlineOrder(
            PayTypeInfo = PayTypeInfo,
            MerchantName = MerchantName,
            BonusID = BonusID,
            FeedBackBonus = FeedBackBonus,
            IsEscrow = IsEscrow,
            TransferTime = TransferTime,
            RealAmount = RealAmount,
            TradeAmount = TradeAmount,
            DiscountAmt = DiscountAmt,
            StoreConfirmUrl = StoreConfirmUrl,
            RealBonus = RealBonus
        )

        // 將 BaseResponse 欄位補上，缺少時維持預設
        result.rtnCode = rtnCode ?: result.rtnCode
        // Like rtnCode just above, rtnMsg is overwritten only when its key was read; otherwise the
        // object's existing value stays.
        result.rtnMsg = rtnMsg ?: result.rtnMsg

        return result
    }

    override fun toJson(writer: JsonWriter, value: ResOnlineOrder?) {
        // Null values are rejected; wrap the adapter with nullSafe() to emit JSON null instead.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("PayTypeInfo"); nullableStringAdapter.toJson(writer, value.PayTypeInfo)
        writer.name("MerchantName"); nullableStringAdapter.toJson(writer, value.MerchantName)
        writer.name("BonusID"); nullableLongAdapter.toJson(writer, value.BonusID)
        writer.name("FeedBackBonus"); nullableIntAdapter.toJson(writer, value.FeedBackBonus)
        writer.name("IsEscrow"); nullableBooleanAdapter.toJson(writer, value.IsEscrow)
        writer.name("TransferTime"); nullableStringAdapter.toJson(writer, value.TransferTime)
        writer.name("RealAmount"); nullableIntAdapter.toJson(writer, value.RealAmount)
        writer.name("TradeAmount"); nullableIntAdapter.toJson(writer, value.TradeAmount)
        writer.name("DiscountAmt"); nullableIntAdapter.toJson(writer, value.DiscountAmt)
        writer.name("StoreConfirmUrl"); nullableStringAdapter.toJson(writer, value.StoreConfirmUrl)
        writer.name("RealBonus"); nullableIntAdapter.toJson(writer, value.RealBonus)
        // 基底欄位（依來源物件用屬性存取）
        writer.name("RtnCode"); intAdapter.toJson(writer, value.rtnCode)
        // The base fields are written last, after the eleven order fields, through the non-null
        // adapters.
        writer.name("RtnMsg"); stringAdapter.toJson(writer, value.rtnMsg)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResOnlineOrder)"
}
