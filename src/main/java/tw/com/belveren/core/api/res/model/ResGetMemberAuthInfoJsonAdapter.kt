/*
 * Reads a JSON object into a ResGetMemberAuthInfo. The five data fields accept absence or JSON
 * null alike, and both leave the field null without error. Only RtnCode and RtnMsg reject an
 * explicit null. Unknown names are skipped. Once the object is closed, the collected locals go
 * straight into the constructor. The return code and message then overwrite the inherited values
 * only when the JSON supplied them.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tw.com.belveren.core.api.req.model.LegalRepData
import tw.com.belveren.core.api.res.field.ForeignerInfo
import tw.com.belveren.core.api.res.field.MemberInfo
import tw.com.belveren.core.api.res.model.item.QAInfo

class ResGetMemberAuthInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ResGetMemberAuthInfo>() {
  /**
   * Indexes 0 to 6 here drive the when in fromJson. Matching is exact, so "LegalRepData" with a
   * capital L would get -1 and be skipped, leaving legalRepData null.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("MemberInfo", "ForeignerInfo",
      "legalRepData", "Email", "QAInfo", "RtnCode", "RtnMsg")

  private val nullableMemberInfoAdapter: JsonAdapter<MemberInfo?> =
      moshi.adapter(MemberInfo::class.java, emptySet(), "MemberInfo")

  private val nullableForeignerInfoAdapter: JsonAdapter<ForeignerInfo?> =
      moshi.adapter(ForeignerInfo::class.java, emptySet(), "ForeignerInfo")

  private val nullableListOfLegalRepDataAdapter: JsonAdapter<List<LegalRepData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LegalRepData::class.java),
      emptySet(), "legalRepData")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "Email")

  private val nullableQAInfoAdapter: JsonAdapter<QAInfo?> = moshi.adapter(QAInfo::class.java,
      emptySet(), "QAInfo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "RtnCode")

  /**
   * This is kept apart from nullableStringAdapter because RtnMsg, unlike Email, must reject a JSON
   * null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "RtnMsg")

  override fun fromJson(reader: JsonReader): ResGetMemberAuthInfo {
    var memberInfo: MemberInfo? = null
    var foreignerInfo: ForeignerInfo? = null
    var legalRepData: List<LegalRepData>? = null
    var email: String? = null
    var qaInfo: QAInfo? = null
    var rtnCode: Int? = null
    var rtnMsg: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value simply overwrites the local, so the last one
        // wins.
        0 -> memberInfo = nullableMemberInfoAdapter.fromJson(reader)
        1 -> foreignerInfo = nullableForeignerInfoAdapter.fromJson(reader)
        2 -> legalRepData = nullableListOfLegalRepDataAdapter.fromJson(reader)
        3 -> email = nullableStringAdapter.fromJson(reader)
        4 -> qaInfo = nullableQAInfoAdapter.fromJson(reader)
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
    // No property check is needed here, because every constructor parameter is nullable and a
    // missing key just passes null.
    return ResGetMemberAuthInfo(
        MemberInfo = memberInfo,
        ForeignerInfo = foreignerInfo,
        legalRepData = legalRepData,
        Email = email,
        QAInfo = qaInfo
    ).apply {
      // With {"RtnCode":0}, rtnCode becomes 0 while rtnMsg keeps its inherited default.
      this.rtnCode = rtnCode ?: this.rtnCode
      this.rtnMsg = rtnMsg ?: this.rtnMsg
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResGetMemberAuthInfo?) {
    JniLib1708582744.cV(this, writer, value_, 1583)
  }

  override fun toString(): String = JniLib1708582744.cL(this, 1584) as String
}
