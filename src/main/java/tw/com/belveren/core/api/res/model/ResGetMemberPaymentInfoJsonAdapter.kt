/*
 * Reads a JSON object into a ResGetMemberPaymentInfo. BonusTypeList is required and must not be
 * null. Four optional fields each carry a Set flag, so an explicit JSON null replaces the
 * inherited value with null, while a missing key leaves that value untouched. RtnCode and RtnMsg
 * overwrite the inherited values only when a non-null value was read. Unknown names are skipped.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ResGetMemberPaymentInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResGetMemberPaymentInfo>() {
  /**
   * The order of these names fixes the branch indexes 0 to 6 used below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BonusTypeList", "AcctLinkList",
      "CreditCardList", "DefaultPayInfo", "BelveRenInfo", "RtnCode", "RtnMsg")

  /**
   * This adapter is non-nullable, unlike the four that follow, which matches BonusTypeList being
   * the one required constructor argument.
   */
  private val arrayListOfBonusTypeListAdapter: JsonAdapter<ArrayList<BonusTypeList>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, BonusTypeList::class.java),
      emptySet(), "BonusTypeList")

  private val nullableArrayListOfAcctLinkListAdapter: JsonAdapter<ArrayList<AcctLinkList>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, AcctLinkList::class.java),
      emptySet(), "AcctLinkList")

  private val nullableArrayListOfCreditCardListAdapter: JsonAdapter<ArrayList<CreditCardList>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, CreditCardList::class.java),
      emptySet(), "CreditCardList")

  private val nullableDefaultPayInfoAdapter: JsonAdapter<DefaultPayInfo?> =
      moshi.adapter(DefaultPayInfo::class.java, emptySet(), "DefaultPayInfo")

  private val nullableBelveRenInfoAdapter: JsonAdapter<BelveRenInfo?> =
      moshi.adapter(BelveRenInfo::class.java, emptySet(), "BelveRenInfo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "RtnCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "RtnMsg")

  override fun fromJson(reader: JsonReader): ResGetMemberPaymentInfo {
    var bonusTypeList: ArrayList<BonusTypeList>? = null
    var acctLinkList: ArrayList<AcctLinkList>? = null
    // Both "key absent" and "key present with null" leave acctLinkList null, so only this flag can
    // tell them apart when the instance is built.
    var acctLinkListSet = false
    var creditCardList: ArrayList<CreditCardList>? = null
    var creditCardListSet = false
    var defaultPayInfo: DefaultPayInfo? = null
    var defaultPayInfoSet = false
    var belveRenInfo: BelveRenInfo? = null
    var belveRenInfoSet = false
    var rtnCode: Int? = null
    var rtnMsg: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here while reading, without waiting for the object to end.
        0 -> bonusTypeList = arrayListOfBonusTypeListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("BonusTypeList", "BonusTypeList", reader)
        1 -> {
          acctLinkList = nullableArrayListOfAcctLinkListAdapter.fromJson(reader)
          acctLinkListSet = true
        }
        2 -> {
          creditCardList = nullableArrayListOfCreditCardListAdapter.fromJson(reader)
          creditCardListSet = true
        }
        3 -> {
          defaultPayInfo = nullableDefaultPayInfoAdapter.fromJson(reader)
          defaultPayInfoSet = true
        }
        4 -> {
          belveRenInfo = nullableBelveRenInfoAdapter.fromJson(reader)
          belveRenInfoSet = true
        }
        5 -> rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode",
            "RtnCode", reader)
        6 -> rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg",
            "RtnMsg", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing BonusTypeList throws missingProperty only after the whole object has been
    // consumed.
    return ResGetMemberPaymentInfo(
        BonusTypeList = bonusTypeList ?: throw Util.missingProperty("BonusTypeList",
            "BonusTypeList", reader)
    ).apply {
      // For {"BonusTypeList":[],"AcctLinkList":null}, AcctLinkList is set to null. Leave the key
      // out, and whatever the base class initialised stays.
      if (acctLinkListSet) {
        this.AcctLinkList = acctLinkList
      }
      if (creditCardListSet) {
        this.CreditCardList = creditCardList
      }
      if (defaultPayInfoSet) {
        this.DefaultPayInfo = defaultPayInfo
      }
      if (belveRenInfoSet) {
        this.BelveRenInfo = belveRenInfo
      }
      // RtnCode, like RtnMsg on the next line, keeps its existing value when the JSON had no such
      // key.
      this.RtnCode = rtnCode ?: this.RtnCode
      rtnMsg?.let { this.RtnMsg = it }
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResGetMemberPaymentInfo?) {
    JniLib1708582744.cV(this, writer, value_, 1586)
  }

  override fun toString(): String = JniLib1708582744.cL(this, 1587) as String
}
