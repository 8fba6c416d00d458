/*
 * Turns a JSON object into a ResChangeMemberPaymentInfo by matching each key against a fixed name
 * list and passing its value to a Moshi adapter for that field's type. Four values (MerchantName,
 * MerchantBelveRen, TradeAmount, BonusTypeList) must be present and non-null, and they go to the
 * constructor. The other values are applied after construction, so a key that is absent keeps the
 * object's own default. Writing and toString are handed to JniLib1708582744.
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
 * 修改會員支付資訊 - Response
 */
class ResChangeMemberPaymentInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResChangeMemberPaymentInfo>() {

    /**
     * The position of each name is the index that selectName returns (0 to 11), and the when
     * branches in fromJson depend on it; reordering or inserting a name shifts every later branch
     * onto the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("MerchantName",
        "MerchantImg",
        "MerchantBelveRen",
        "TradeAmount",
        "BonusTypeList",
        "IsEscrow",
        "AcctLinkList",
        "CreditCardList",
        "DefaultPayInfo",
        "BelveRenInfo",
        "RtnCode",
        "RtnMsg")

    /**
     * Shared by MerchantName, MerchantBelveRen and RtnMsg. A JSON null comes back as null, and
     * each caller turns that into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "MerchantName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "MerchantImg")

    /**
     * Shared by TradeAmount and RtnCode; as with strings, a JSON null is rejected at the call
     * site.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "TradeAmount")

    private val arrayListOfBonusTypeListAdapter: JsonAdapter<ArrayList<BonusTypeList>> =
        moshi.adapter(Types.newParameterizedType(
            ArrayList::class.java, BonusTypeList::class.java),
            emptySet(), "BonusTypeList")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be stored as null instead of
     * failing as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "IsEscrow")

    private val nullableArrayListOfAcctLinkListAdapter: JsonAdapter<ArrayList<AcctLinkList>?> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, AcctLinkList::class.java),
            emptySet(), "AcctLinkList")

    private val nullableArrayListOfCreditCardListAdapter: JsonAdapter<ArrayList<CreditCardList>?>
            = moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
        CreditCardList::class.java), emptySet(), "CreditCardList")

    private val nullableDefaultPayInfoAdapter: JsonAdapter<DefaultPayInfo?> =
        moshi.adapter(DefaultPayInfo::class.java, emptySet(), "DefaultPayInfo")

    private val nullableBelveRenInfoAdapter: JsonAdapter<BelveRenInfo?> =
        moshi.adapter(BelveRenInfo::class.java, emptySet(), "BelveRenInfo")

    override fun fromJson(reader: JsonReader): ResChangeMemberPaymentInfo {
        reader.beginObject()

        // Every local starts as null, which means "key not seen yet"; for the required fields this
        // is what the missingProperty checks test after the loop.
        var merchantName: String? = null
        var merchantImg: String? = null
        var merchantBelveRen: String? = null
        var tradeAmount: Int? = null

        var bonusTypeList: ArrayList<BonusTypeList>? = null
        var isEscrow: Boolean? = null
        var acctLinkList: ArrayList<AcctLinkList>? = null
        var creditCardList: ArrayList<CreditCardList>? = null
        var defaultPayInfo: DefaultPayInfo? = null
        var belveRenInfo: BelveRenInfo? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        // These flags record that a key appeared even when its value was null, so an explicit null
        // can still overwrite a default.
        var hasAcctLinkListSetter = false
        var hasCreditCardListSetter = false
        var hasDefaultPayInfoSetter = false
        var hasBelveRenInfoSetter = false

        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, because each
            // branch simply reassigns its local.
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its whole value must be consumed;
                    // otherwise the reader would be left inside the value and the next hasNext or
                    // selectName would fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a null value fails here with unexpectedNull,
                    // which is a different error from the missingProperty raised after the loop
                    // for an absent key.
                    merchantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "MerchantName", "MerchantName", reader)
                }
                // MerchantImg may be null or absent; either way the constructor receives null.
                1 -> merchantImg = nullableStringAdapter.fromJson(reader)
                2 -> {
                    merchantBelveRen = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "MerchantBelveRen", "MerchantBelveRen", reader)
                }
                3 -> {
                    tradeAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "TradeAmount", "TradeAmount", reader)
                }
                4 -> {
                    bonusTypeList = arrayListOfBonusTypeListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("BonusTypeList", "BonusTypeList", reader)
                }
                // A JSON null leaves isEscrow null, the same result as an absent key.
                5 -> isEscrow = nullableBooleanAdapter.fromJson(reader)
                6 -> {
                    // The adapter may return null, and that null is kept; the flag below makes
                    // sure it still replaces the default.
                    acctLinkList = nullableArrayListOfAcctLinkListAdapter.fromJson(reader)
                    hasAcctLinkListSetter = true
                }
                7 -> {
                    creditCardList = nullableArrayListOfCreditCardListAdapter.fromJson(reader)
                    hasCreditCardListSetter = true
                }
                8 -> {
                    defaultPayInfo = nullableDefaultPayInfoAdapter.fromJson(reader)
                    hasDefaultPayInfoSetter = true
                }
                9 -> {
                    belveRenInfo = nullableBelveRenInfoAdapter.fromJson(reader)
                    hasBelveRenInfoSetter = true
                }
                // A non-null result here means RtnCode stays null only when the key was absent,
                // and the apply block relies on that to keep the default.
                10 -> rtnCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                11 -> rtnMsg = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
            }
        }
        // endObject is called before the required checks, so a missing field is reported only
        // after the whole object has been read.
        reader.endObject()

        // The checks run in this order. For example, {"MerchantName":"a","TradeAmount":5} fails on
        // MerchantBelveRen before TradeAmount or BonusTypeList is checked.
        if (merchantName == null) throw Util.missingProperty(
            "MerchantName", "MerchantName", reader)
        if (merchantBelveRen == null) throw Util.missingProperty(
            "MerchantBelveRen", "MerchantBelveRen", reader)
        if (tradeAmount == null) throw Util.missingProperty(
            "TradeAmount", "TradeAmount", reader)
        if (bonusTypeList == null) throw Util.missingProperty(
            "BonusTypeList", "BonusTypeList", reader)

        return ResChangeMemberPaymentInfo(
            MerchantName = merchantName,
            MerchantImg = merchantImg,
            MerchantBelveRen = merchantBelveRen,
            TradeAmount = tradeAmount,
            BonusTypeList = bonusTypeList,
            IsEscrow = isEscrow).apply {
            // For example, {"AcctLinkList":null} sets the property to null, while an object with
            // no AcctLinkList key leaves the value set by the constructor unchanged.
            if (hasAcctLinkListSetter) this.AcctLinkList = acctLinkList
            if (hasCreditCardListSetter) this.CreditCardList = creditCardList
            if (hasDefaultPayInfoSetter) this.DefaultPayInfo = defaultPayInfo
            if (hasBelveRenInfoSetter) this.BelveRenInfo = belveRenInfo
            // Falls back to the value the object already holds when the key was absent.
            this.RtnCode = rtnCode ?: this.RtnCode
            // let writes only a non-null rtnMsg, so an absent key keeps the existing RtnMsg, the
            // same effect as the line above.
            rtnMsg?.let { this.RtnMsg = it }
        }
    }

    override fun toJson(writer: JsonWriter, value: ResChangeMemberPaymentInfo?) {
        // Serialization is done entirely by JniLib1708582744.cV; this method reads no field of
        // value itself.
        JniLib1708582744.cV(this, writer, value, 1461)
    }

    /**
     * The text is whatever JniLib1708582744.cL returns, cast to String.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1462) as String
}
