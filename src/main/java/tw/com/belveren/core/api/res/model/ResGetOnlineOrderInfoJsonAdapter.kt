/*
 * Builds a ResGetOnlineOrderInfo from one JSON object in a single pass. Each key is matched to an
 * index in the options table and decoded into a local variable. Only after endObject are the
 * required values checked, the constructor called and the remaining properties assigned. Four
 * optional object-valued keys carry an isSet flag, so an explicit null can be told apart from an
 * absent key. RtnCode and RtnMsg fall back to whatever the constructed object already holds.
 * toJson and toString pass through JniLib1708582744 with fixed numbers.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads a ResGetOnlineOrderInfo. PayToken, MerchantName, MerchantBelveRen, TradeAmount and
 * BonusTypeList are required; every other key is optional.
 */
class ResGetOnlineOrderInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetOnlineOrderInfo>() {
    /**
     * Indexes 0 to 12 follow this order and must match the when branches in fromJson. Names are
     * matched exactly, so a key spelled "paytoken" is treated as unknown.
     */
    private val options = JsonReader.Options.of("PayToken", "MerchantName", "MerchantImg", "MerchantBelveRen",
        "TradeAmount", "BonusTypeList", "IsEscrow", "AcctLinkList", "CreditCardList",
        "DefaultPayInfo", "BelveRenInfo", "RtnCode", "RtnMsg")
    /**
     * One String adapter serves PayToken, MerchantName, MerchantBelveRen and RtnMsg. One Int
     * adapter serves TradeAmount and RtnCode.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "PayToken")
    /**
     * Used only for MerchantImg; unlike stringAdapter, its result may be null without the caller
     * throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "MerchantImg")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "TradeAmount")
    /**
     * The element type is passed through Types.newParameterizedType so Moshi can pick the
     * BonusTypeList adapter for each element. A plain ArrayList class would lose the element type
     * to erasure.
     */
    private val arrayListOfBonusTypeListAdapter: JsonAdapter<ArrayList<BonusTypeList>> =
        moshi.adapter<ArrayList<BonusTypeList>>(
            Types.newParameterizedType(ArrayList::class.java,
            BonusTypeList::class.java), emptySet(), "BonusTypeList")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
        emptySet(), "IsEscrow")
    /**
     * This adapter and the three below feed the properties that are assigned after construction
     * rather than passed to the constructor.
     */
    private val nullableArrayListOfAcctLinkListAdapter: JsonAdapter<ArrayList<AcctLinkList>?> =
        moshi.adapter<ArrayList<AcctLinkList>?>(Types.newParameterizedType(ArrayList::class.java,
            AcctLinkList::class.java), emptySet(), "AcctLinkList")
    private val nullableArrayListOfCreditCardListAdapter: JsonAdapter<ArrayList<CreditCardList>?> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, CreditCardList::class.java),
            emptySet(), "CreditCardList")
    private val nullableDefaultPayInfoAdapter: JsonAdapter<DefaultPayInfo?> =
        moshi.adapter(DefaultPayInfo::class.java, emptySet(), "DefaultPayInfo")
    private val nullableBelveRenInfoAdapter: JsonAdapter<BelveRenInfo?> =
        moshi.adapter(BelveRenInfo::class.java, emptySet(), "BelveRenInfo")

    override fun fromJson(reader: JsonReader): ResGetOnlineOrderInfo {
        // Each local starts as null to mean "not yet seen". Required values are checked after the
        // loop, so the order of keys in the JSON does not matter.
        var PayToken: String? = null
        var MerchantName: String? = null
        var MerchantImg: String? = null
        var MerchantBelveRen: String? = null
        var TradeAmount: Int? = null
        var BonusTypeList: ArrayList<BonusTypeList>? = null
        var IsEscrow: Boolean? = null
        var AcctLinkList: ArrayList<AcctLinkList>? = null
        var CreditCardList: ArrayList<CreditCardList>? = null
        var DefaultPayInfo: DefaultPayInfo? = null
        var BelveRenInfo: BelveRenInfo? = null
        var RtnCode: Int? = null
        var RtnMsg: String? = null
        // These flags record that a key was present even when its value was null. Without them,
        // "AcctLinkList": null and a missing AcctLinkList would look the same.
        var AcctLinkList_isSet = false
        var CreditCardList_isSet = false
        var DefaultPayInfo_isSet = false
        var BelveRenInfo_isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    PayToken = stringAdapter.fromJson(reader)
                    if (PayToken == null) {
                        throw Util.unexpectedNull("PayToken", "PayToken", reader)
                    }
                }
                1 -> {
                    MerchantName = stringAdapter.fromJson(reader)
                    if (MerchantName == null) {
                        throw Util.unexpectedNull("MerchantName", "MerchantName", reader)
                    }
                }
                2 -> {
                    // A null MerchantImg and an absent one both reach the constructor as null.
                    MerchantImg = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    MerchantBelveRen = stringAdapter.fromJson(reader)
                    if (MerchantBelveRen == null) {
                        throw Util.unexpectedNull("MerchantBelveRen", "MerchantBelveRen", reader)
                    }
                }
                4 -> {
                    TradeAmount = intAdapter.fromJson(reader)
                    if (TradeAmount == null) {
                        throw Util.unexpectedNull("TradeAmount", "TradeAmount", reader)
                    }
                }
                5 -> {
                    BonusTypeList = arrayListOfBonusTypeListAdapter.fromJson(reader)
                    if (BonusTypeList == null) {
                        throw Util.unexpectedNull("BonusTypeList", "BonusTypeList", reader)
                    }
                }
                6 -> {
                    IsEscrow = nullableBooleanAdapter.fromJson(reader)
                }
                7 -> {
                    // There is no null check here: a JSON null is stored, and the flag makes it
                    // overwrite the property later.
                    AcctLinkList = nullableArrayListOfAcctLinkListAdapter.fromJson(reader)
                    AcctLinkList_isSet = true
                }
                8 -> {
                    CreditCardList = nullableArrayListOfCreditCardListAdapter.fromJson(reader)
                    CreditCardList_isSet = true
                }
                9 -> {
                    DefaultPayInfo = nullableDefaultPayInfoAdapter.fromJson(reader)
                    DefaultPayInfo_isSet = true
                }
                10 -> {
                    BelveRenInfo = nullableBelveRenInfoAdapter.fromJson(reader)
                    BelveRenInfo_isSet = true
                }
                11 -> {
                    RtnCode = intAdapter.fromJson(reader)
                    if (RtnCode == null) {
                        throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                    }
                }
                12 -> {
                    RtnMsg = stringAdapter.fromJson(reader)
                    if (RtnMsg == null) {
                        throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The missing-value checks run in constructor-parameter order. An object lacking both
        // MerchantName and TradeAmount therefore reports MerchantName.
        if (PayToken == null) {
            throw Util.missingProperty("PayToken", "PayToken", reader)
        }
        if (MerchantName == null) {
            throw Util.missingProperty("MerchantName", "MerchantName", reader)
        }
        if (MerchantBelveRen == null) {
            throw Util.missingProperty("MerchantBelveRen", "MerchantBelveRen", reader)
        }
        if (TradeAmount == null) {
            throw Util.missingProperty("TradeAmount", "TradeAmount", reader)
        }
        if (BonusTypeList == null) {
            throw Util.missingProperty("BonusTypeList", "BonusTypeList", reader)
        }
        // Only the seven constructor values go here; the rest are set on the built object below.
        val result = ResGetOnlineOrderInfo(
            PayToken = PayToken,
            MerchantName = MerchantName,
            MerchantImg = MerchantImg,
            MerchantBelveRen = MerchantBelveRen,
            TradeAmount = TradeAmount,
            BonusTypeList = BonusTypeList,
            IsEscrow = IsEscrow
        )
        // The property is assigned only when the key appeared. An absent key leaves it as the
        // constructed object set it, while a JSON null clears it.
        if (AcctLinkList_isSet) {
            result.AcctLinkList = AcctLinkList
        }
        if (CreditCardList_isSet) {
            result.CreditCardList = CreditCardList
        }
        if (DefaultPayInfo_isSet) {
            result.DefaultPayInfo = DefaultPayInfo
        }
        if (BelveRenInfo_isSet) {
            result.BelveRenInfo = BelveRenInfo
        }
        // An absent RtnCode keeps the existing value. A present one is never null here, because
        // branch 11 throws on null; RtnMsg follows the same rule.
        result.RtnCode = RtnCode ?: result.RtnCode
        RtnMsg?.let { result.RtnMsg = it }
        return result
    }

    /**
     * Serialization is handed to JniLib1708582744.cV with the writer, the value and the fixed
     * number 1606; no JSON is written in Kotlin here.
     */
    override fun toJson(writer: JsonWriter, value: ResGetOnlineOrderInfo?) {
        JniLib1708582744.cV(this, writer, value, 1606)
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1607) as String
    }
}
