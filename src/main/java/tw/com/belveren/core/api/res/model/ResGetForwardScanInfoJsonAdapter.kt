/*
 * Parses a JSON object into ResGetForwardScanInfo. Each of the sixteen known keys is matched by
 * its position in options, and its value goes to a per-type adapter built once from the shared
 * Moshi instance. fromJson gathers every value into local nullable variables and skips unknown
 * keys. After endObject it checks the four required fields and builds the object from ten
 * constructor values. It then assigns AcctLinkList, CreditCardList, DefaultPayInfo, BelveRenInfo,
 * rtnCode and rtnMsg as properties. Writing and toString hand off to JniLib1708582744 with fixed
 * numbers.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.util.ArrayList

class ResGetForwardScanInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetForwardScanInfo>() {
    /**
     * selectName returns a name's index in this list, from 0 for PayToken to 15 for RtnMsg. The
     * when branches in fromJson are keyed by those indexes, so inserting or reordering a name
     * shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PayToken", "MerchantName", "MerchantImg", "MerchantBelveRen", "BarCodeType", "TradeAmount", "BonusTypeList", "IsEscrow", "IsTWQR", "FiscProductInfo", "AcctLinkList", "CreditCardList", "DefaultPayInfo", "BelveRenInfo", "RtnCode", "RtnMsg")

    /**
     * Shared by PayToken, MerchantName and MerchantImg, whose branches store whatever it returns,
     * null included, without a check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "PayToken")

    /**
     * Non-null adapter for MerchantBelveRen and RtnMsg: a JSON null for either ends in an exception
     * rather than a null value.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(),
            "MerchantBelveRen")

    /**
     * Shared by BarCodeType, TradeAmount and RtnCode; each of those branches treats a null result
     * as an error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet<Annotation>(), "BarCodeType")

    /**
     * Its branch rejects a null result, so BonusTypeList must be present and non-null, though an
     * empty array passes.
     */
    private val arrayListOfBonusTypeListAdapter: JsonAdapter<ArrayList<BonusTypeList>> = moshi.adapter<ArrayList<BonusTypeList>>(Types.newParameterizedType(ArrayList::class.java, BonusTypeList::class.java), emptySet<Annotation>(), "BonusTypeList")

    /**
     * javaObjectType selects the boxed Boolean so the adapter can yield null; IsEscrow and IsTWQR
     * both use it and accept null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet<Annotation>(), "IsEscrow")

    private val nullableFiscProductInfoModelAdapter: JsonAdapter<FiscProductInfoModel?> = moshi.adapter<FiscProductInfoModel?>(FiscProductInfoModel::class.java, emptySet<Annotation>(), "FiscProductInfo")

    private val nullableArrayListOfAcctLinkListAdapter: JsonAdapter<ArrayList<AcctLinkList>?> = moshi.adapter<ArrayList<AcctLinkList>?>(Types.newParameterizedType(ArrayList::class.java, AcctLinkList::class.java), emptySet<Annotation>(), "AcctLinkList")

    private val nullableArrayListOfCreditCardListAdapter: JsonAdapter<ArrayList<CreditCardList>?> = moshi.adapter<ArrayList<CreditCardList>?>(Types.newParameterizedType(ArrayList::class.java, CreditCardList::class.java), emptySet<Annotation>(), "CreditCardList")

    private val nullableDefaultPayInfoAdapter: JsonAdapter<DefaultPayInfo?> = moshi.adapter<DefaultPayInfo?>(DefaultPayInfo::class.java, emptySet<Annotation>(), "DefaultPayInfo")

    private val nullableBelveRenInfoAdapter: JsonAdapter<BelveRenInfo?> = moshi.adapter<BelveRenInfo?>(BelveRenInfo::class.java, emptySet<Annotation>(), "BelveRenInfo")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ResGetForwardScanInfo {
        reader.beginObject()

        // rtnCode and rtnMsg stay null when their keys are absent, which later tells the code to
        // keep the values the object holds after construction.
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        var nullableMemberPayToken: String? = null
        var nullableMemberMerchantName: String? = null
        var nullableMemberMerchantImg: String? = null
        var nullableMemberMerchantBelveRen: String? = null
        var nullableMemberBarCodeType: Int? = null
        var nullableMemberTradeAmount: Int? = null
        var nullableMemberBonusTypeList: ArrayList<BonusTypeList>? = null
        var nullableMemberIsEscrow: Boolean? = null
        var nullableMemberIsTWQR: Boolean? = null
        var nullableMemberFiscProductInfo: FiscProductInfoModel? = null
        var nullableMemberAcctLinkList: ArrayList<AcctLinkList>? = null
        // The isSet flags record that the key appeared even if its value was JSON null. An
        // explicit null is then assigned to the property, while an absent key leaves the property
        // untouched.
        var isSetAcctLinkList = false
        var nullableMemberCreditCardList: ArrayList<CreditCardList>? = null
        var isSetCreditCardList = false
        var nullableMemberDefaultPayInfo: DefaultPayInfo? = null
        var isSetDefaultPayInfo = false
        var nullableMemberBelveRenInfo: BelveRenInfo? = null
        var isSetBelveRenInfo = false

        // Keys may come in any order; a repeated key overwrites the earlier value, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> nullableMemberPayToken = this.nullableStringAdapter.fromJson(reader)
                1 -> nullableMemberMerchantName = this.nullableStringAdapter.fromJson(reader)
                2 -> nullableMemberMerchantImg = this.nullableStringAdapter.fromJson(reader)
                3 -> {
                    // Unlike the three merchant fields above, this value must be a non-null
                    // string.
                    nullableMemberMerchantBelveRen = this.stringAdapter.fromJson(reader)
                    if (nullableMemberMerchantBelveRen == null) {
                        throw Util.unexpectedNull("MerchantBelveRen", "MerchantBelveRen", reader)
                    }
                }
                4 -> {
                    nullableMemberBarCodeType = this.intAdapter.fromJson(reader)
                    if (nullableMemberBarCodeType == null) {
                        throw Util.unexpectedNull("BarCodeType", "BarCodeType", reader)
                    }
                }
                5 -> {
                    nullableMemberTradeAmount = this.intAdapter.fromJson(reader)
                    if (nullableMemberTradeAmount == null) {
                        throw Util.unexpectedNull("TradeAmount", "TradeAmount", reader)
                    }
                }
                6 -> {
                    // An explicit null fails here at once, while a missing key is caught only
                    // after the loop by missingProperty.
                    nullableMemberBonusTypeList = this.arrayListOfBonusTypeListAdapter.fromJson(reader)
                    if (nullableMemberBonusTypeList == null) {
                        throw Util.unexpectedNull("BonusTypeList", "BonusTypeList", reader)
                    }
                }
                7 -> nullableMemberIsEscrow = this.nullableBooleanAdapter.fromJson(reader)
                8 -> nullableMemberIsTWQR = this.nullableBooleanAdapter.fromJson(reader)
                9 -> nullableMemberFiscProductInfo = this.nullableFiscProductInfoModelAdapter.fromJson(reader)
                10 -> {
                    nullableMemberAcctLinkList = this.nullableArrayListOfAcctLinkListAdapter.fromJson(reader)
                    isSetAcctLinkList = true
                }
                11 -> {
                    nullableMemberCreditCardList = this.nullableArrayListOfCreditCardListAdapter.fromJson(reader)
                    isSetCreditCardList = true
                }
                12 -> {
                    nullableMemberDefaultPayInfo = this.nullableDefaultPayInfoAdapter.fromJson(reader)
                    isSetDefaultPayInfo = true
                }
                13 -> {
                    nullableMemberBelveRenInfo = this.nullableBelveRenInfoAdapter.fromJson(reader)
                    isSetBelveRenInfo = true
                }
                14 -> {
                    rtnCode = intAdapter.fromJson(reader)
                    if (rtnCode == null) {
                        throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                    }
                }
                15 -> {
                    rtnMsg = stringAdapter.fromJson(reader)
                    if (rtnMsg == null) {
                        throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                    }
                }
                -1 -> {
                    // selectName did not consume an unknown name, so skipName drops it and
                    // skipValue discards its whole value, nested arrays and objects included,
                    // letting extra keys pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so the reader leaves the object before the required-field
        // checks run.
        reader.endObject()

        // The checks run in this order, so when several required keys are missing, only the first
        // of MerchantBelveRen, BarCodeType, TradeAmount and BonusTypeList is reported.
        if (nullableMemberMerchantBelveRen == null) {
            throw Util.missingProperty("MerchantBelveRen", "MerchantBelveRen", reader)
        } else if (nullableMemberBarCodeType == null) {
            throw Util.missingProperty("BarCodeType", "BarCodeType", reader)
        } else if (nullableMemberTradeAmount == null) {
            throw Util.missingProperty("TradeAmount", "TradeAmount", reader)
        } else if (nullableMemberBonusTypeList == null) {
            throw Util.missingProperty("BonusTypeList", "BonusTypeList", reader)
        } else {
            // Reached only when all four checks above passed, so these unwraps cannot throw.
            val nullableMemberBarCodeTypeInt: Int = nullableMemberBarCodeType!!
            val nullableMemberTradeAmountInt: Int = nullableMemberTradeAmount!!
            // For example,
            // {"MerchantBelveRen":"Y","BarCodeType":1,"TradeAmount":100,"BonusTypeList":[]} yields
            // null PayToken, MerchantName, MerchantImg, IsEscrow, IsTWQR and FiscProductInfo.
            val result = ResGetForwardScanInfo(nullableMemberPayToken, nullableMemberMerchantName, nullableMemberMerchantImg, nullableMemberMerchantBelveRen, nullableMemberBarCodeTypeInt, nullableMemberTradeAmountInt, nullableMemberBonusTypeList!!, nullableMemberIsEscrow, nullableMemberIsTWQR, nullableMemberFiscProductInfo)
            // These four fields are not constructor parameters; they are assigned only when their
            // key appeared, as the isSet flags record.
            if (isSetAcctLinkList) {
                result.AcctLinkList = nullableMemberAcctLinkList
            }
            if (isSetCreditCardList) {
                result.CreditCardList = nullableMemberCreditCardList
            }
            if (isSetDefaultPayInfo) {
                result.DefaultPayInfo = nullableMemberDefaultPayInfo
            }
            if (isSetBelveRenInfo) {
                result.BelveRenInfo = nullableMemberBelveRenInfo
            }
            // A JSON null for RtnCode already threw in its branch, so a null here means the key
            // was absent and the current rtnCode is kept; for example, "RtnCode":0 sets it to 0.
            result.rtnCode = rtnCode ?: result.rtnCode
            // Assigns rtnMsg only when the key was present; otherwise the object's current value
            // stays.
            rtnMsg?.let { result.rtnMsg = it }
            return result
        }
    }

    /**
     * Serialization is done by the native cV call, which receives this adapter, the writer, the
     * value and 1569; no Kotlin writing logic runs here.
     */
    override fun toJson(writer: JsonWriter, value: ResGetForwardScanInfo?) {
        JniLib1708582744.cV(this,writer,value,1569)
    }

    /**
     * The result of cL is cast to String, so any other return type throws ClassCastException.
     */
    override fun toString() = JniLib1708582744.cL(this, 1570) as String
}
