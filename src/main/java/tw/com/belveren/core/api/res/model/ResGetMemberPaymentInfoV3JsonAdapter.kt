/*
 * Turns a JSON object into a ResGetMemberPaymentInfoV3 by reading its eight known keys into
 * locals, then building the instance and setting mutable properties on it. BonusTypeList and
 * LatestTransactionRecordList go through a constructor, and a bit mask that records whether the
 * list key was seen picks which one. The four nested fields are assigned only if their key
 * appeared, so an absent key leaves the class's own value and an explicit null clears it. RtnCode
 * and RtnMsg may be missing but never JSON null. Nested adapters come from Moshi once in init and
 * are reused on every parse.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResGetMemberPaymentInfoV3JsonAdapter(moshi: Moshi) : JsonAdapter<ResGetMemberPaymentInfoV3>() {
    private val arrayListOfBonusTypeListAdapter: JsonAdapter<ArrayList<BonusTypeList>>
    /**
     * Reflective handle to the default-arguments constructor, looked up on first need and kept for
     * later parses; two threads racing may each look it up, and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<ResGetMemberPaymentInfoV3>? = null
    private val intAdapter: JsonAdapter<Int>
    private val nullableArrayListOfAcctLinkListAdapter: JsonAdapter<ArrayList<AcctLinkList>?>
    private val nullableArrayListOfCreditCardListAdapter: JsonAdapter<ArrayList<CreditCardList>?>
    private val nullableDefaultPayInfoAdapter: JsonAdapter<DefaultPayInfo?>
    private val nullableListOfLatestTransactionRecordAdapter: JsonAdapter<List<LatestTransactionRecord>?>
    private val nullableBelveRenInfoAdapter: JsonAdapter<BelveRenInfo?>
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>

    init {
        // Positions in this list are the indices selectName returns in fromJson, so reordering
        // these names means renumbering every branch there.
        this.options = JsonReader.Options.of("BonusTypeList", "LatestTransactionRecordList", "AcctLinkList", "CreditCardList", "DefaultPayInfo", "BelveRenInfo", "RtnCode", "RtnMsg")
        this.arrayListOfBonusTypeListAdapter = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, BonusTypeList::class.java), emptySet(), "BonusTypeList")
        this.nullableListOfLatestTransactionRecordAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, LatestTransactionRecord::class.java), emptySet(), "LatestTransactionRecordList")
        this.nullableArrayListOfAcctLinkListAdapter = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, AcctLinkList::class.java), emptySet(), "AcctLinkList")
        this.nullableArrayListOfCreditCardListAdapter = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, CreditCardList::class.java), emptySet(), "CreditCardList")
        this.nullableDefaultPayInfoAdapter = moshi.adapter(DefaultPayInfo::class.java, emptySet(), "DefaultPayInfo")
        this.nullableBelveRenInfoAdapter = moshi.adapter(BelveRenInfo::class.java, emptySet(), "BelveRenInfo")
        this.intAdapter = moshi.adapter(Int::class.java, emptySet(), "RtnCode")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "RtnMsg")
    }

    override fun toString(): String {
        return JniLib1708582744.cL(this, 1589) as String
    }

    override fun fromJson(reader: JsonReader): ResGetMemberPaymentInfoV3 {
        reader.beginObject()
        var latestTransactionRecordList: List<LatestTransactionRecord>? = null
        var acctLinkList: ArrayList<AcctLinkList>? = null
        var bonusTypeList: ArrayList<BonusTypeList>? = null
        var creditCardList: ArrayList<CreditCardList>? = null
        var defaultPayInfo: DefaultPayInfo? = null
        var belveRenInfo: BelveRenInfo? = null
        var rtnCode: Int? = null
        var rtnMsg: String? = null
        // Bit mask for the synthetic constructor: -1 sets every bit, meaning use each default;
        // clearing bit 1 (value 2) marks the second parameter as supplied, which turns -1 into -3.
        var mask0 = -1
        // These flags tell an absent key from an explicit JSON null, since both leave the matching
        // local at null.
        var acctLinkListSet = 0
        var creditCardListSet = 0
        var defaultPayInfoSet = 0
        var belveRenInfoSet = 0
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bonusTypeList = this.arrayListOfBonusTypeListAdapter.fromJson(reader)
                    // A JSON null fails here at once, while a missing key is caught later when the
                    // constructor argument is built; a repeated key simply overwrites the earlier
                    // value.
                    if (bonusTypeList == null) {
                        throw Util.unexpectedNull("BonusTypeList", "BonusTypeList", reader)
                    }
                }
                1 -> {
                    // Even an explicit JSON null counts as supplied: the bit is cleared and null
                    // is passed instead of the class default.
                    latestTransactionRecordList = this.nullableListOfLatestTransactionRecordAdapter.fromJson(reader)
                    // Clear the default-argument bit of the second constructor parameter
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    acctLinkList = this.nullableArrayListOfAcctLinkListAdapter.fromJson(reader)
                    acctLinkListSet = 1
                }
                3 -> {
                    creditCardList = this.nullableArrayListOfCreditCardListAdapter.fromJson(reader)
                    creditCardListSet = 1
                }
                4 -> {
                    defaultPayInfo = this.nullableDefaultPayInfoAdapter.fromJson(reader)
                    defaultPayInfoSet = 1
                }
                5 -> {
                    belveRenInfo = this.nullableBelveRenInfoAdapter.fromJson(reader)
                    belveRenInfoSet = 1
                }
                6 -> {
                    rtnCode = this.intAdapter.fromJson(reader)
                    if (rtnCode == null) {
                        throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                    }
                }
                7 -> {
                    rtnMsg = this.stringAdapter.fromJson(reader)
                    if (rtnMsg == null) {
                        throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                    }
                }
            }
        }
        reader.endObject()
        val newInstance: ResGetMemberPaymentInfoV3
        // -3 means only the LatestTransactionRecordList bit was cleared, so both values are known
        // and the plain constructor is called directly; a body without that key leaves mask0 at -1
        // and takes the reflective path.
        if (mask0 == -3) {
            newInstance = ResGetMemberPaymentInfoV3(bonusTypeList ?: throw Util.missingProperty("BonusTypeList", "BonusTypeList", reader), latestTransactionRecordList)
        } else {
            // Use the synthetic default-arguments constructor with the parameter mask
            var declaredConstructor = this.constructorRef
            if (declaredConstructor == null) {
                // The trailing Int and DEFAULT_CONSTRUCTOR_MARKER parameters match the shape
                // Kotlin gives constructors that have default arguments.
                declaredConstructor = ResGetMemberPaymentInfoV3::class.java.getDeclaredConstructor(ArrayList::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = declaredConstructor
            }
            val args = arrayOfNulls<Any>(4)
            args[0] = bonusTypeList ?: throw Util.missingProperty("BonusTypeList", "BonusTypeList", reader)
            args[1] = latestTransactionRecordList
            // The mask fills the Int slot; the marker slot stays null as that constructor expects.
            args[2] = mask0
            args[3] = null
            newInstance = declaredConstructor!!.newInstance(*args)
        }
        // Assigned only when the key appeared, so an absent key keeps the value the constructor
        // produced while an explicit null overwrites it.
        if (acctLinkListSet != 0) {
            newInstance.AcctLinkList = acctLinkList
        }
        if (creditCardListSet != 0) {
            newInstance.CreditCardList = creditCardList
        }
        if (defaultPayInfoSet != 0) {
            newInstance.DefaultPayInfo = defaultPayInfo
        }
        if (belveRenInfoSet != 0) {
            newInstance.BelveRenInfo = belveRenInfo
        }
        // An absent RtnCode or RtnMsg keeps the instance's current value; explicit nulls were
        // already rejected in the loop.
        newInstance.RtnCode = rtnCode ?: newInstance.RtnCode
        rtnMsg?.let { newInstance.RtnMsg = it }
        return newInstance
    }

    override fun toJson(writer: JsonWriter, value_: ResGetMemberPaymentInfoV3?) {
        JniLib1708582744.cV(this, writer, value_, 1588)
    }
}
