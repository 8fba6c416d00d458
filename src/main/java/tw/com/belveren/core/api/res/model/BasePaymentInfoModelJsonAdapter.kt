/*
 * Reads and writes BasePaymentInfoModel as a JSON object with six keys: the four optional parts
 * plus the RtnCode and RtnMsg pair from BaseResponse. fromJson gathers values into locals, then
 * builds a no-arg instance and copies over only what was present. Absent keys keep the instance
 * defaults: null parts, RtnCode -1 and an unset RtnMsg. toJson always writes all six keys in the
 * same fixed order.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BasePaymentInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<BasePaymentInfoModel>() {

    /**
     * Index order must match the when branches in fromJson: 0 is AcctLinkList through to 5 for
     * RtnMsg.
     */
    private val options =
            JsonReader.Options.of("AcctLinkList", "CreditCardList", "DefaultPayInfo", "BelveRenInfo", "RtnCode", "RtnMsg")

    /**
     * Built from a parameterized ArrayList type, so each element is decoded by Moshi's adapter for
     * the element class.
     */
    private val nullableArrayListOfAcctLinkListAdapter = moshi.adapter<ArrayList<AcctLinkList>>(
            Types.newParameterizedType(ArrayList::class.java, AcctLinkList::class.java),
            emptySet(), "AcctLinkList"
    )

    private val nullableArrayListOfCreditCardListAdapter = moshi.adapter<ArrayList<CreditCardList>>(
            Types.newParameterizedType(ArrayList::class.java, CreditCardList::class.java),
            emptySet(),"CreditCardList"
    )

    private val nullableDefaultPayInfoAdapter = moshi.adapter<DefaultPayInfo?>(DefaultPayInfo::class.java,
            emptySet(), "DefaultPayInfo")

    private val nullableBelveRenInfoAdapter = moshi.adapter<BelveRenInfo?>(BelveRenInfo::class.java,
            emptySet(),"BelveRenInfo")

    /**
     * Int::class.java is the primitive int class, unlike the boxed types in
     * BarCodeDetailJsonAdapter. RtnCode and RtnMsg are treated as non-nullable, and fromJson
     * throws rather than storing a null for either.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java,
            emptySet(), "RtnCode")

    private val stringAdapter = moshi.adapter<String>(String::class.java,
            emptySet(), "RtnMsg")

    override fun fromJson(reader: JsonReader): BasePaymentInfoModel {
        // A part's flag is set whenever its key appears, even with a JSON null value, and only
        // flagged parts are copied onto the result.
        var AcctLinkList_isSet = false
        var CreditCardList_isSet = false
        var DefaultPayInfo_isSet = false
        var BelveRenInfo_isSet = false

        var AcctLinkList: ArrayList<AcctLinkList>? = null
        var CreditCardList: ArrayList<CreditCardList>? = null
        var DefaultPayInfo: DefaultPayInfo? = null
        var BelveRenInfo: BelveRenInfo? = null
        // These two have no flag: null here can only mean the key was absent, because a present
        // null throws.
        var RtnCode: Int? = null
        var RtnMsg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    AcctLinkList = nullableArrayListOfAcctLinkListAdapter.fromJson(reader)
                    AcctLinkList_isSet = true
                }
                1 -> {
                    CreditCardList = nullableArrayListOfCreditCardListAdapter.fromJson(reader)
                    CreditCardList_isSet = true
                }
                2 -> {
                    DefaultPayInfo = nullableDefaultPayInfoAdapter.fromJson(reader)
                    DefaultPayInfo_isSet = true
                }
                3 -> {
                    BelveRenInfo = nullableBelveRenInfoAdapter.fromJson(reader)
                    BelveRenInfo_isSet = true
                }
                4 -> {
                    RtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                }
                5 -> {
                    RtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The no-arg constructor sets RtnCode to -1 and leaves the lateinit RtnMsg unset.
        val result = BasePaymentInfoModel()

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
        // An absent RtnCode keeps -1, so isSuccess() is false for a response that lacks it.
        result.RtnCode = RtnCode ?: result.RtnCode
        // An absent RtnMsg stays uninitialized, and any later read of it throws
        // UninitializedPropertyAccessException.
        RtnMsg?.let { result.RtnMsg = it }
        return result
    }

    override fun toJson(writer: JsonWriter, value: BasePaymentInfoModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options, including parts that are null.
        writer.beginObject()
        writer.name("AcctLinkList")
        nullableArrayListOfAcctLinkListAdapter.toJson(writer, value.AcctLinkList)
        writer.name("CreditCardList")
        nullableArrayListOfCreditCardListAdapter.toJson(writer, value.CreditCardList)
        writer.name("DefaultPayInfo")
        nullableDefaultPayInfoAdapter.toJson(writer, value.DefaultPayInfo)
        writer.name("BelveRenInfo")
        nullableBelveRenInfoAdapter.toJson(writer, value.BelveRenInfo)
        writer.name("RtnCode")
        intAdapter.toJson(writer, value.RtnCode)
        writer.name("RtnMsg")
        // Reading value.RtnMsg throws here if it was never assigned, for example after decoding
        // JSON with no RtnMsg key.
        stringAdapter.toJson(writer, value.RtnMsg)
        writer.endObject()
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1402) as String
    }
}
