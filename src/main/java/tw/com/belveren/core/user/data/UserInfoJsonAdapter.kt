/*
 * Turns a JSON object into a UserInfo and back, with Moshi reading and writing each field's value.
 * fromJson walks the object key by key, finds each name's position in options, and passes the
 * value to one of four shared adapters picked by the field's type. toJson writes the same keys in
 * the same order. Only BelveRenAccount is required: fromJson throws when it is null or absent, and
 * every other field stays null when its key is missing. The adapters are built once from the given
 * Moshi and reused on every call.
 */
package tw.com.belveren.core.user.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for UserInfo. JSON keys use the server's capitalized names. BelveRenAccount is the
 * only required field; every other field may be absent or null.
 */
class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {

   /**
    * selectName returns a key's position in this list, and the when branches in fromJson are
    * numbered by that position, so adding, removing or reordering a name means renumbering those
    * branches. For example, "IsOverSea" is 6 and lands in isOverSea. Matching is exact, so "Mid"
    * counts as unknown and is skipped.
    */
   private val options: JsonReader.Options =
      JsonReader.Options.of(
         "MID",
         "BelveRenAccount",
         "CName",
         "CellPhone",
         "EMail",
         "Idno",
         "IsOverSea",
         "IsMinor",
         "UniformID",
         "CarrierNum",
         "AreaID",
         "Address",
         "LevelID",
         "MemberClass",
         "NickName",
         "ProPic",
         "FingerPrintPwd",
         "GraphicLockStatus",
         "IsExistsSetGraphicLock",
         "FamiMember",
         "BirthDay",
         "SecPayTool",
         "IsCarbonAllowlist",
         "FMBindTime"
   )

   /**
    * Used only for MID. It reads into a boxed Long, so a JSON null comes back as null.
    */
   private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "MID")

   /**
    * This adapter is only for BelveRenAccount. A JSON null still comes back as null, so the caller
    * has to reject it.
    */
   private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "BelveRenAccount")

   /**
    * One instance serves all fifteen String? fields, not just CName, for both reading and writing.
    */
   private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "CName")

   /**
    * Shared by the six Boolean? fields: IsOverSea, IsMinor, GraphicLockStatus,
    * IsExistsSetGraphicLock, SecPayTool and IsCarbonAllowlist.
    */
   private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "IsOverSea")

   /**
    * Used only for LevelID.
    */
   private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "LevelID")

   override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("UserInfo").append(')')
   }

   /**
    * Every local starts as null, so a key absent from the JSON leaves its field null. If a key
    * appears twice, the later value overwrites the earlier one. The reader must be at an object,
    * because beginObject throws on anything else.
    */
   override fun fromJson(reader: JsonReader): UserInfo {
      var mid: Long? = null
      var belveRenAccount: String? = null
      var cName: String? = null
      var cellPhone: String? = null
      var eMail: String? = null
      var idno: String? = null
      var isOverSea: Boolean? = null
      var isMinor: Boolean? = null
      var uniformID: String? = null
      var carrierNum: String? = null
      var areaID: String? = null
      var address: String? = null
      var levelID: Int? = null
      var memberClass: String? = null
      var nickName: String? = null
      var proPic: String? = null
      var fingerPrintPwd: String? = null
      var graphicLockStatus: Boolean? = null
      var isExistsSetGraphicLock: Boolean? = null
      var famiMember: String? = null
      var birthDay: String? = null
      var secPayTool: Boolean? = null
      var isCarbonAllowlist: Boolean? = null
      var fmBindTime: String? = null

      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> mid = nullableLongAdapter.fromJson(reader)
            // An explicit JSON null for the account throws here at once, with the reader's path,
            // before the missing-key check below is reached.
            1 -> belveRenAccount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
               "BelveRenAccount",
               "BelveRenAccount", reader
            )
            2 -> cName = nullableStringAdapter.fromJson(reader)
            3 -> cellPhone = nullableStringAdapter.fromJson(reader)
            4 -> eMail = nullableStringAdapter.fromJson(reader)
            5 -> idno = nullableStringAdapter.fromJson(reader)
            6 -> isOverSea = nullableBooleanAdapter.fromJson(reader)
            7 -> isMinor = nullableBooleanAdapter.fromJson(reader)
            8 -> uniformID = nullableStringAdapter.fromJson(reader)
            9 -> carrierNum = nullableStringAdapter.fromJson(reader)
            10 -> areaID = nullableStringAdapter.fromJson(reader)
            11 -> address = nullableStringAdapter.fromJson(reader)
            12 -> levelID = nullableIntAdapter.fromJson(reader)
            13 -> memberClass = nullableStringAdapter.fromJson(reader)
            14 -> nickName = nullableStringAdapter.fromJson(reader)
            15 -> proPic = nullableStringAdapter.fromJson(reader)
            16 -> fingerPrintPwd = nullableStringAdapter.fromJson(reader)
            17 -> graphicLockStatus = nullableBooleanAdapter.fromJson(reader)
            18 -> isExistsSetGraphicLock = nullableBooleanAdapter.fromJson(reader)
            19 -> famiMember = nullableStringAdapter.fromJson(reader)
            20 -> birthDay = nullableStringAdapter.fromJson(reader)
            21 -> secPayTool = nullableBooleanAdapter.fromJson(reader)
            22 -> isCarbonAllowlist = nullableBooleanAdapter.fromJson(reader)
            23 -> fmBindTime = nullableStringAdapter.fromJson(reader)
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               // skipName drops the unmatched key and skipValue drops its whole value, nested
               // objects included, so the loop resumes at the next key.
               reader.skipValue()
            }
         }
      }
      reader.endObject()

      // A null belveRenAccount here can only mean the key never appeared, because a JSON null
      // already threw inside the loop; missingProperty reports that case. The constructor
      // parameter FMBindTime is capitalized, unlike the other parameters.
      return UserInfo(
         mid = mid,
         belveRenAccount = belveRenAccount ?: throw Util.missingProperty(
            "BelveRenAccount",
            "BelveRenAccount", reader
         ),
         cName = cName,
         cellPhone = cellPhone,
         eMail = eMail,
         idno = idno,
         isOverSea = isOverSea,
         isMinor = isMinor,
         uniformID = uniformID,
         carrierNum = carrierNum,
         areaID = areaID,
         address = address,
         levelID = levelID,
         memberClass = memberClass,
         nickName = nickName,
         proPic = proPic,
         fingerPrintPwd = fingerPrintPwd,
         graphicLockStatus = graphicLockStatus,
         isExistsSetGraphicLock = isExistsSetGraphicLock,
         famiMember = famiMember,
         birthDay = birthDay,
         secPayTool = secPayTool,
         isCarbonAllowlist = isCarbonAllowlist,
         FMBindTime = fmBindTime
      )
   }

   /**
    * A null UserInfo is refused outright. Callers that may hold null must wrap this adapter with
    * nullSafe(), as the message says.
    */
   override fun toJson(writer: JsonWriter, value_: UserInfo?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Writes all 24 keys in the same order as options, whatever their values. For a null field,
      // the writer either emits null or drops the pair, depending on its serializeNulls setting.
      writer.beginObject()
      writer.name("MID")
      nullableLongAdapter.toJson(writer, value_.mid)
      writer.name("BelveRenAccount")
      stringAdapter.toJson(writer, value_.belveRenAccount)
      writer.name("CName")
      nullableStringAdapter.toJson(writer, value_.cName)
      writer.name("CellPhone")
      nullableStringAdapter.toJson(writer, value_.cellPhone)
      writer.name("EMail")
      nullableStringAdapter.toJson(writer, value_.eMail)
      writer.name("Idno")
      nullableStringAdapter.toJson(writer, value_.idno)
      writer.name("IsOverSea")
      nullableBooleanAdapter.toJson(writer, value_.isOverSea)
      writer.name("IsMinor")
      nullableBooleanAdapter.toJson(writer, value_.isMinor)
      writer.name("UniformID")
      nullableStringAdapter.toJson(writer, value_.uniformID)
      writer.name("CarrierNum")
      nullableStringAdapter.toJson(writer, value_.carrierNum)
      writer.name("AreaID")
      nullableStringAdapter.toJson(writer, value_.areaID)
      writer.name("Address")
      nullableStringAdapter.toJson(writer, value_.address)
      writer.name("LevelID")
      nullableIntAdapter.toJson(writer, value_.levelID)
      writer.name("MemberClass")
      nullableStringAdapter.toJson(writer, value_.memberClass)
      writer.name("NickName")
      nullableStringAdapter.toJson(writer, value_.nickName)
      writer.name("ProPic")
      nullableStringAdapter.toJson(writer, value_.proPic)
      writer.name("FingerPrintPwd")
      nullableStringAdapter.toJson(writer, value_.fingerPrintPwd)
      writer.name("GraphicLockStatus")
      nullableBooleanAdapter.toJson(writer, value_.graphicLockStatus)
      writer.name("IsExistsSetGraphicLock")
      nullableBooleanAdapter.toJson(writer, value_.isExistsSetGraphicLock)
      writer.name("FamiMember")
      nullableStringAdapter.toJson(writer, value_.famiMember)
      writer.name("BirthDay")
      nullableStringAdapter.toJson(writer, value_.birthDay)
      writer.name("SecPayTool")
      nullableBooleanAdapter.toJson(writer, value_.secPayTool)
      writer.name("IsCarbonAllowlist")
      nullableBooleanAdapter.toJson(writer, value_.isCarbonAllowlist)
      writer.name("FMBindTime")
      nullableStringAdapter.toJson(writer, value_.FMBindTime)
      writer.endObject()
   }
}
