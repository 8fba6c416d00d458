/*
 * Converts ReqAuthForeigner to and from JSON objects with Moshi, one key per property. fromJson
 * reads keys in any order into local variables, then builds the object in one of two ways. If all
 * four defaulted constructor parameters were read, it calls the constructor directly. Otherwise it
 * calls a reflective constructor with a bit mask marking the missing ones. Both paths then set the
 * remaining properties only when their keys appeared. toJson writes all 25 keys in a fixed order,
 * and the shared adapters and options table are built once per adapter instance.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import tw.com.belveren.core.api.res.model.Question

/**
 * Moshi `JsonAdapter` for [ReqAuthForeigner].
 */
public class ReqAuthForeignerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReqAuthForeigner>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order. Reordering or inserting a name without renumbering those
   * branches would assign values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("UniformType", "NationalityID",
      "UniformID", "CName", "BirthDay", "UniformIssueDate", "UniformNumber", "FrontImgID",
      "ReverseImgID", "Email", "QuestionID", "Answer", "QuestionList", "LegalRepData",
      "UniformExpireDate", "AppName", "DeviceInfo", "IsSimulator", "Language", "OS", "OSVersion",
      "SessionID", "Timestamp", "UUID", "Vers")

  /**
   * Shared by UniformType and IsSimulator; the third argument only names the field in error
   * messages. This adapter yields a non-null Int, so a JSON null for either key is rejected.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "UniformType")

  /**
   * One non-null String adapter serves every required or non-nullable String key, from
   * NationalityID through Vers.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "NationalityID")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "QuestionID")

  /**
   * Built as ArrayList<Question> rather than List because the constructor parameter and the
   * reflective lookup both use ArrayList.
   */
  private val arrayListOfQuestionAdapter: JsonAdapter<ArrayList<Question>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, Question::class.java),
      emptySet(), "QuestionList")

  /**
   * Nullable, so a JSON null for LegalRepData is accepted and stored as null rather than rejected.
   */
  private val nullableListOfLegalRepDataAdapter: JsonAdapter<List<LegalRepData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LegalRepData::class.java),
      emptySet(), "LegalRepData")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "UniformExpireDate")

  /**
   * Uses the boxed Integer type so that OS can be read as null; intAdapter uses the primitive type
   * and rejects null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "OS")

  @Volatile
  private var constructorRef: Constructor<ReqAuthForeigner>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ReqAuthForeigner").append(')') }

  /**
   * Rejects an explicit JSON null for every non-nullable key. Required keys that are absent fail
   * only after the whole object has been read. If a key appears twice, the later value replaces
   * the earlier one.
   */
  public override fun fromJson(reader: JsonReader): ReqAuthForeigner {
    var uniformType: Int? = null
    var nationalityID: String? = null
    var uniformID: String? = null
    var cname: String? = null
    var birthDay: String? = null
    var uniformIssueDate: String? = null
    var uniformNumber: String? = null
    var frontImgID: String? = null
    var reverseImgID: String? = null
    var email: String? = null
    // Starts at 0L rather than null because it is passed to a primitive long parameter on the
    // reflective path, where null would fail. When the key is absent, the still-set mask bit makes
    // the constructor use its own default instead.
    var questionID: Long? = 0L
    var answer: String? = null
    var questionList: ArrayList<Question>? = null
    var legalRepData: List<LegalRepData>? = null
    // For nullable properties, these flags separate "key absent" from "key present with null", so
    // an explicit null can overwrite the property's default.
    var legalRepData_set = false
    var uniformExpireDate: String? = null
    var uniformExpireDate_set = false
    var appName: String? = null
    var deviceInfo: String? = null
    var isSimulator: Int? = null
    var language: String? = null
    var os: Int? = null
    var os_set = false
    var osVersion: String? = null
    var sessionID: String? = null
    var sessionID_set = false
    var timestamp: String? = null
    var uuid: String? = null
    var vers: String? = null
    // All bits start set. Bits 9 to 12 match the constructor positions of Email, QuestionID,
    // Answer and QuestionList, and each bit is cleared when its key is read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Matches the current name against options; -1 means the name is not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values, including nested objects or arrays, are consumed and
          // ignored, so extra fields do not break parsing.
          reader.skipValue()
        }
        // Required keys 0 through 8 carry no mask bit; their absence is caught later by
        // missingProperty.
        0 -> {
          uniformType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UniformType",
              "UniformType", reader)
        }
        1 -> {
          nationalityID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("NationalityID",
              "NationalityID", reader)
        }
        2 -> {
          uniformID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UniformID",
              "UniformID", reader)
        }
        3 -> {
          cname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CName", "CName",
              reader)
        }
        4 -> {
          birthDay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BirthDay",
              "BirthDay", reader)
        }
        5 -> {
          uniformIssueDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UniformIssueDate",
              "UniformIssueDate", reader)
        }
        6 -> {
          uniformNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UniformNumber",
              "UniformNumber", reader)
        }
        7 -> {
          frontImgID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("FrontImgID",
              "FrontImgID", reader)
        }
        8 -> {
          reverseImgID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ReverseImgID",
              "ReverseImgID", reader)
        }
        9 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Email", "Email",
              reader)
          // Parameter has a default value; clear its bit in the mask.
          mask = mask and 0x200.inv()
        }
        10 -> {
          questionID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("QuestionID",
              "QuestionID", reader)
          // 0x400 is bit 10, QuestionID's constructor position. For example, if only QuestionID is
          // present, the mask ends as -1 with bit 10 cleared, which still differs from the
          // fast-path value.
          mask = mask and 0x400.inv()
        }
        11 -> {
          answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Answer", "Answer",
              reader)
          mask = mask and 0x800.inv()
        }
        12 -> {
          questionList = arrayListOfQuestionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("QuestionList", "QuestionList", reader)
          mask = mask and 0x1000.inv()
        }
        13 -> {
          // No null check here; the flag records that the key was present even when its value is
          // null.
          legalRepData = nullableListOfLegalRepDataAdapter.fromJson(reader)
          legalRepData_set = true
        }
        14 -> {
          uniformExpireDate = nullableStringAdapter.fromJson(reader)
          uniformExpireDate_set = true
        }
        15 -> {
          appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AppName", "AppName",
              reader)
        }
        16 -> {
          deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DeviceInfo",
              "DeviceInfo", reader)
        }
        17 -> {
          isSimulator = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsSimulator",
              "IsSimulator", reader)
        }
        18 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Language",
              "Language", reader)
        }
        19 -> {
          // Like LegalRepData, OS may be set to null explicitly, and os_set keeps that distinct
          // from absence.
          os = nullableIntAdapter.fromJson(reader)
          os_set = true
        }
        20 -> {
          osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("OSVersion",
              "OSVersion", reader)
        }
        21 -> {
          sessionID = nullableStringAdapter.fromJson(reader)
          sessionID_set = true
        }
        22 -> {
          timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Timestamp",
              "Timestamp", reader)
        }
        23 -> {
          uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UUID", "UUID",
              reader)
        }
        24 -> {
          vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Vers", "Vers",
              reader)
        }
      }
    }
    // Must run before building the object so the reader is positioned after the closing brace even
    // if construction then throws.
    reader.endObject()
    // All defaulted parameters were present: call the primary constructor directly.
    if (mask == 0x1e00.inv()) {
      // The mask equals ~0x1e00 (bits 9, 10, 11 and 12 cleared) only when Email, QuestionID,
      // Answer and QuestionList were all read. Their branches reject null, so the unchecked casts
      // hold on this path.
      @Suppress("UNCHECKED_CAST", "USELESS_CAST")
      return ReqAuthForeigner(
        UniformType = uniformType ?: throw Util.missingProperty("UniformType", "UniformType",
              reader),
        NationalityID = nationalityID ?: throw Util.missingProperty("NationalityID",
              "NationalityID", reader),
        UniformID = uniformID ?: throw Util.missingProperty("UniformID", "UniformID", reader),
        CName = cname ?: throw Util.missingProperty("CName", "CName", reader),
        BirthDay = birthDay ?: throw Util.missingProperty("BirthDay", "BirthDay", reader),
        UniformIssueDate = uniformIssueDate ?: throw Util.missingProperty("UniformIssueDate",
              "UniformIssueDate", reader),
        UniformNumber = uniformNumber ?: throw Util.missingProperty("UniformNumber",
              "UniformNumber", reader),
        FrontImgID = frontImgID ?: throw Util.missingProperty("FrontImgID", "FrontImgID", reader),
        ReverseImgID = reverseImgID ?: throw Util.missingProperty("ReverseImgID", "ReverseImgID",
              reader),
        Email = email as String,
        QuestionID = questionID as Long,
        Answer = answer as String,
        QuestionList = questionList as ArrayList<Question>
      ).apply {
          // Properties outside the constructor are applied after construction, and each keeps its
          // initial value when its key was absent.
          this.LegalRepData = if (legalRepData_set) legalRepData else this.LegalRepData
          this.UniformExpireDate = if (uniformExpireDate_set) uniformExpireDate else
              this.UniformExpireDate
          // Non-nullable properties use the elvis form: their locals are null only when the key
          // was absent, because a present null already threw.
          this.AppName = appName ?: this.AppName
          this.DeviceInfo = deviceInfo ?: this.DeviceInfo
          this.IsSimulator = isSimulator ?: this.IsSimulator
          this.Language = language ?: this.Language
          this.OS = if (os_set) os else this.OS
          this.OSVersion = osVersion ?: this.OSVersion
          this.SessionID = if (sessionID_set) sessionID else this.SessionID
          this.Timestamp = timestamp ?: this.Timestamp
          this.UUID = uuid ?: this.UUID
          this.Vers = vers ?: this.Vers
      }
    }
    // Looks up the constructor that takes the 14 regular parameters plus an Int mask and a marker.
    // The parameter classes listed must match the ReqAuthForeigner constructor exactly, or the
    // lookup fails.
    val localConstructor: Constructor<ReqAuthForeigner> = this.constructorRef ?:
        ReqAuthForeigner::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Long::class.javaPrimitiveType, String::class.java,
        ArrayList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Missing defaulted values are passed as null (or 0L), and the mask's set bits tell the
    // constructor to use its defaults for them. The final null fills the marker parameter.
    return localConstructor.newInstance(
        uniformType ?: throw Util.missingProperty("UniformType", "UniformType", reader),
        nationalityID ?: throw Util.missingProperty("NationalityID", "NationalityID", reader),
        uniformID ?: throw Util.missingProperty("UniformID", "UniformID", reader),
        cname ?: throw Util.missingProperty("CName", "CName", reader),
        birthDay ?: throw Util.missingProperty("BirthDay", "BirthDay", reader),
        uniformIssueDate ?: throw Util.missingProperty("UniformIssueDate", "UniformIssueDate",
            reader),
        uniformNumber ?: throw Util.missingProperty("UniformNumber", "UniformNumber", reader),
        frontImgID ?: throw Util.missingProperty("FrontImgID", "FrontImgID", reader),
        reverseImgID ?: throw Util.missingProperty("ReverseImgID", "ReverseImgID", reader),
        email,
        questionID,
        answer,
        questionList,
        mask,
        null
    ).apply {
      // Repeats the post-construction assignments of the direct path, so both paths produce the
      // same property values.
      this.LegalRepData = if (legalRepData_set) legalRepData else this.LegalRepData
      this.UniformExpireDate = if (uniformExpireDate_set) uniformExpireDate else
          this.UniformExpireDate
      this.AppName = appName ?: this.AppName
      this.DeviceInfo = deviceInfo ?: this.DeviceInfo
      this.IsSimulator = isSimulator ?: this.IsSimulator
      this.Language = language ?: this.Language
      this.OS = if (os_set) os else this.OS
      this.OSVersion = osVersion ?: this.OSVersion
      this.SessionID = if (sessionID_set) sessionID else this.SessionID
      this.Timestamp = timestamp ?: this.Timestamp
      this.UUID = uuid ?: this.UUID
      this.Vers = vers ?: this.Vers
    }
  }

  /**
   * Writes every property, including nullable ones whose value is null, in the same key order as
   * options.
   */
  public override fun toJson(writer: JsonWriter, value: ReqAuthForeigner?) {
    // A null value is rejected outright; callers needing null output must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("UniformType")
    intAdapter.toJson(writer, value.UniformType)
    writer.name("NationalityID")
    stringAdapter.toJson(writer, value.NationalityID)
    writer.name("UniformID")
    stringAdapter.toJson(writer, value.UniformID)
    writer.name("CName")
    stringAdapter.toJson(writer, value.CName)
    writer.name("BirthDay")
    stringAdapter.toJson(writer, value.BirthDay)
    writer.name("UniformIssueDate")
    stringAdapter.toJson(writer, value.UniformIssueDate)
    writer.name("UniformNumber")
    stringAdapter.toJson(writer, value.UniformNumber)
    writer.name("FrontImgID")
    stringAdapter.toJson(writer, value.FrontImgID)
    writer.name("ReverseImgID")
    stringAdapter.toJson(writer, value.ReverseImgID)
    writer.name("Email")
    stringAdapter.toJson(writer, value.Email)
    writer.name("QuestionID")
    longAdapter.toJson(writer, value.QuestionID)
    writer.name("Answer")
    stringAdapter.toJson(writer, value.Answer)
    writer.name("QuestionList")
    arrayListOfQuestionAdapter.toJson(writer, value.QuestionList)
    writer.name("LegalRepData")
    // The nullable adapters emit a JSON null for a null property instead of throwing.
    nullableListOfLegalRepDataAdapter.toJson(writer, value.LegalRepData)
    writer.name("UniformExpireDate")
    nullableStringAdapter.toJson(writer, value.UniformExpireDate)
    writer.name("AppName")
    stringAdapter.toJson(writer, value.AppName)
    writer.name("DeviceInfo")
    stringAdapter.toJson(writer, value.DeviceInfo)
    writer.name("IsSimulator")
    intAdapter.toJson(writer, value.IsSimulator)
    writer.name("Language")
    stringAdapter.toJson(writer, value.Language)
    writer.name("OS")
    nullableIntAdapter.toJson(writer, value.OS)
    writer.name("OSVersion")
    stringAdapter.toJson(writer, value.OSVersion)
    writer.name("SessionID")
    nullableStringAdapter.toJson(writer, value.SessionID)
    writer.name("Timestamp")
    stringAdapter.toJson(writer, value.Timestamp)
    writer.name("UUID")
    stringAdapter.toJson(writer, value.UUID)
    writer.name("Vers")
    stringAdapter.toJson(writer, value.Vers)
    writer.endObject()
  }
}
