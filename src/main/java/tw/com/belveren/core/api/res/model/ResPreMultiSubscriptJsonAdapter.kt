/*
 * Reads a ResPreMultiSubscript from a JSON object with Moshi. fromJson matches each key against a
 * fixed list of sixteen names and decodes the value with a delegate adapter built once in the
 * constructor. After the object is read, it checks that every required value arrived and then
 * builds the result. SubscriptInfo and MonthExpendLimit may be absent or null, and RtnCode and
 * RtnMsg are set on the built object only when present. toJson and toString hand their work to
 * JniLib1708582744 and do not do it here.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResPreMultiSubscriptJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResPreMultiSubscript>() {

    /**
     * selectName returns the position of the matched key in this list, and the when branches in
     * fromJson use those positions. Inserting or reordering a name here therefore shifts every
     * branch after it; for example, RtnCode is index 14.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "StoreID",
        "MerchantName",
        "SubscriptInfo",
        "MonthExpendLimit",
        "CanUseBonus",
        "PlatformLogo",
        "TermsType",
        "BelveRenInfo",
        "CreditCardList",
        "AcctLinkList",
        "DefaultPayInfo",
        "BonusTypeList",
        "PayToken",
        "GeneralTradeAmount",
        "RtnCode",
        "RtnMsg",
    )

    /**
     * One String adapter serves every string key: StoreID, MerchantName, CanUseBonus,
     * PlatformLogo, PayToken and RtnMsg.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "StoreID",
    )

    private val nullableArrayListOfSubscriptInfoAdapter: JsonAdapter<ArrayList<SubscriptInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(ArrayList::class.java, SubscriptInfo::class.java),
            emptySet(),
            "SubscriptInfo",
        )

    /**
     * The boxed Int type lets a JSON null decode to null. Only MonthExpendLimit uses it;
     * TermsType, GeneralTradeAmount and RtnCode go through intAdapter, whose result fromJson
     * rejects when null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "MonthExpendLimit",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "TermsType",
    )

    /**
     * Nested objects and lists are looked up as non-null types, and fromJson turns a null result
     * for them into an error.
     */
    private val belveRenInfoAdapter: JsonAdapter<BelveRenInfo> = moshi.adapter(
        BelveRenInfo::class.java,
        emptySet(),
        "BelveRenInfo",
    )

    private val arrayListOfCreditCardListAdapter: JsonAdapter<ArrayList<CreditCardList>> = moshi.adapter(
        Types.newParameterizedType(ArrayList::class.java, CreditCardList::class.java),
        emptySet(),
        "CreditCardList",
    )

    private val arrayListOfAcctLinkListAdapter: JsonAdapter<ArrayList<AcctLinkList>> = moshi.adapter(
        Types.newParameterizedType(ArrayList::class.java, AcctLinkList::class.java),
        emptySet(),
        "AcctLinkList",
    )

    private val defaultPayInfoAdapter: JsonAdapter<DefaultPayInfo> = moshi.adapter(
        DefaultPayInfo::class.java,
        emptySet(),
        "DefaultPayInfo",
    )

    private val arrayListOfBonusTypeListAdapter: JsonAdapter<ArrayList<BonusTypeList>> = moshi.adapter(
        Types.newParameterizedType(ArrayList::class.java, BonusTypeList::class.java),
        emptySet(),
        "BonusTypeList",
    )

    /**
     * Every local starts as null, meaning the key has not been seen yet. A later duplicate key
     * simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ResPreMultiSubscript {
        var storeID: String? = null
        var merchantName: String? = null
        var subscriptInfo: ArrayList<SubscriptInfo>? = null
        var monthExpendLimit: Int? = null
        var canUseBonus: String? = null
        var platformLogo: String? = null
        var termsType: Int? = null
        var belveRenInfo: BelveRenInfo? = null
        var creditCardList: ArrayList<CreditCardList>? = null
        var acctLinkList: ArrayList<AcctLinkList>? = null
        var defaultPayInfo: DefaultPayInfo? = null
        var bonusTypeList: ArrayList<BonusTypeList>? = null
        var payToken: String? = null
        var generalTradeAmount: Int? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null

        // beginObject fails if the next value is not a JSON object. endObject after the loop
        // consumes the closing brace.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key that is present with JSON null fails at once with unexpectedNull,
                // before the rest of the object is read.
                0 -> storeID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("StoreID", "StoreID", reader)
                1 -> merchantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MerchantName", "MerchantName", reader)
                // There is no null check here, so SubscriptInfo and MonthExpendLimit end up null
                // whether the value is null or the key never appears.
                2 -> subscriptInfo = nullableArrayListOfSubscriptInfoAdapter.fromJson(reader)
                3 -> monthExpendLimit = nullableIntAdapter.fromJson(reader)
                4 -> canUseBonus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CanUseBonus", "CanUseBonus", reader)
                5 -> platformLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PlatformLogo", "PlatformLogo", reader)
                6 -> termsType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TermsType", "TermsType", reader)
                // The first argument is the property name and the second is the JSON key, so an
                // error can name both, such as BelveRenInfo_ and BelveRenInfo.
                7 -> belveRenInfo = belveRenInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BelveRenInfo_", "BelveRenInfo", reader)
                8 -> creditCardList = arrayListOfCreditCardListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CreditCardList", "CreditCardList", reader)
                9 -> acctLinkList = arrayListOfAcctLinkListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AcctLinkList", "AcctLinkList", reader)
                10 -> defaultPayInfo = defaultPayInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DefaultPayInfo_", "DefaultPayInfo", reader)
                11 -> bonusTypeList = arrayListOfBonusTypeListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BonusTypeList", "BonusTypeList", reader)
                12 -> payToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PayToken", "PayToken", reader)
                13 -> generalTradeAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("GeneralTradeAmount", "GeneralTradeAmount", reader)
                14 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                15 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested arrays and objects included, so a
                    // key such as "Extra":{"a":1} is passed over.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent required keys are checked only after endObject, in this order, so the first
        // absent one in the list is reported. For example, an object lacking both CanUseBonus and
        // PayToken fails on CanUseBonus. RtnCode and RtnMsg are not required.
        val requiredStoreID = storeID ?: throw Util.missingProperty("StoreID", "StoreID", reader)
        val requiredMerchantName = merchantName ?: throw Util.missingProperty("MerchantName", "MerchantName", reader)
        val requiredCanUseBonus = canUseBonus ?: throw Util.missingProperty("CanUseBonus", "CanUseBonus", reader)
        val requiredPlatformLogo = platformLogo ?: throw Util.missingProperty("PlatformLogo", "PlatformLogo", reader)
        val requiredTermsType = termsType ?: throw Util.missingProperty("TermsType", "TermsType", reader)
        val requiredBelveRenInfo = belveRenInfo ?: throw Util.missingProperty("BelveRenInfo_", "BelveRenInfo", reader)
        val requiredCreditCardList = creditCardList ?: throw Util.missingProperty("CreditCardList", "CreditCardList", reader)
        val requiredAcctLinkList = acctLinkList ?: throw Util.missingProperty("AcctLinkList", "AcctLinkList", reader)

        val requiredDefaultPayInfo = defaultPayInfo ?: throw Util.missingProperty("DefaultPayInfo_", "DefaultPayInfo", reader)
        val requiredBonusTypeList = bonusTypeList ?: throw Util.missingProperty("BonusTypeList", "BonusTypeList", reader)
        val requiredPayToken = payToken ?: throw Util.missingProperty("PayToken", "PayToken", reader)
        val requiredGeneralTradeAmount = generalTradeAmount ?: throw Util.missingProperty("GeneralTradeAmount", "GeneralTradeAmount", reader)

        // The arguments are positional, so their order has to follow the parameters of the
        // ResPreMultiSubscript constructor. RtnCode and RtnMsg are not passed here.
        val result = ResPreMultiSubscript(
            requiredStoreID,
            requiredMerchantName,
            subscriptInfo,
            monthExpendLimit,
            requiredCanUseBonus,
            requiredPlatformLogo,
            requiredTermsType,
            requiredBelveRenInfo,
            requiredCreditCardList,
            requiredAcctLinkList,
            requiredDefaultPayInfo,
            requiredBonusTypeList,
            requiredPayToken,
            requiredGeneralTradeAmount,
        )

        // The elvis keeps the object's own value when the key was absent. With no RtnCode in the
        // JSON, rtnCode stays whatever ResPreMultiSubscript starts with; with "RtnCode":0 it
        // becomes 0.
        return result.apply {
            this.rtnCode = rtnCode ?: this.rtnCode
            this.rtnMsg = rtnMsg ?: this.rtnMsg
        }
    }

    /**
     * No JSON is written by code in this class. The call goes to JniLib1708582744.cV with this
     * adapter, the writer, the value and the constant 1697.
     */
    override fun toJson(writer: JsonWriter, value_: ResPreMultiSubscript?) {
        JniLib1708582744.cV(this, writer, value_, 1697)
    }

    /**
     * As with toJson, the text comes from JniLib1708582744 and is cast to String.
     */
    override fun toString(): String = JniLib1708582744.cL(this, 1698) as String

}
