/*
 * Reads a ReqAuthIDNO from a JSON object with Moshi. Each key is matched against a fixed table of
 * names and decoded with a typed sub-adapter built once from the Moshi instance. Values are
 * gathered into locals in one pass. The object is then built in one of two ways: the plain
 * eight-argument constructor when all four defaulted constructor values appeared, or a reflected
 * defaults constructor driven by a bitmask. The remaining properties are then assigned onto the
 * built object, which keeps its own values wherever keys were absent.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import tw.com.belveren.core.api.res.model.Question

class ReqAuthIDNOJsonAdapter(moshi: Moshi) : JsonAdapter<ReqAuthIDNO>() {
    /**
     * The order of names is the contract with fromJson: selectName returns the position in this
     * list, so index 0 is NationalityID and 23 is Vers. Inserting a name shifts every later case
     * in the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "NationalityID",
        "Idno",
        "CName",
        "BirthDay",
        "Email",
        "QuestionID",
        "Answer",
        "QuestionList",
        "FrontImgID",
        "IssueDate",
        "IssueLoc",
        "IssueType",
        "LegalRepData",
        "ReverseImgID",
        "AppName",
        "DeviceInfo",
        "IsSimulator",
        "Language",
        "OS",
        "OSVersion",
        "SessionID",
        "Timestamp",
        "UUID",
        "Vers"
    )

    /**
     * Shared by every non-null string key. The third argument only names the property in error
     * messages, so reusing this adapter for Idno, CName and the others does not change decoding.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "NationalityID")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "QuestionID")

    private val arrayListOfQuestionAdapter: JsonAdapter<ArrayList<Question>> =
        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, Question::class.java), emptySet(),
            "QuestionList")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "FrontImgID")

    private val nullableListOfLegalRepDataAdapter: JsonAdapter<List<LegalRepData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LegalRepData::class.java), emptySet(),
            "LegalRepData")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "IsSimulator")
    /**
     * Built for the boxed Int type so OS can come back as null, unlike intAdapter, which
     * IsSimulator uses.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "OS")

    @Volatile
    private var constructorRef: Constructor<ReqAuthIDNO>? = null

    override fun fromJson(reader: JsonReader): ReqAuthIDNO {
        var NationalityID: String? = null
        var Idno:String? = null
        var CName:String? = null
        var BirthDay:String? = null
        var Email:String? = null
        // Starts at 0L rather than null, so when the key is absent the defaults constructor still
        // receives a boxed 0L in slot 5. That value is ignored because its mask bit stays set.
        var QuestionID:Long? = 0L
        var Answer: String? = null
        var QuestionList: ArrayList<Question>? = null
        var FrontImgID: String? = null
        var IssueDate: String? = null
        var IssueLoc: String? = null
        var IssueType: String? = null
        var LegalRepData: List<LegalRepData>? = null
        var ReverseImgID: String? = null
        var AppName:String? = null
        var DeviceInfo:String? = null
        var IsSimulator: Int? = null
        var Language:String? = null
        var OS: Int? = null
        var OSVersion:String? = null
        var SessionID: String? = null
        var Timestamp:String? = null
        var UUID:String? = null
        var Vers:String? = null
        // Bitmask for the defaults constructor, where a set bit means use that parameter's
        // default. Bits 4 to 7 stand for Email, QuestionID, Answer and QuestionList and are
        // cleared as each is read. No other bit is ever cleared.
        var mask = -1
        // Track which nullable properties were present so explicit nulls are applied
        var FrontImgIDSet = false
        var IssueDateSet = false
        var IssueLocSet = false
        var IssueTypeSet = false
        var LegalRepDataSet = false
        var ReverseImgIDSet = false
        var OSSet = false
        var SessionIDSet = false
        reader.beginObject()
        // An explicit JSON null for any non-null key throws unexpectedNull at once, naming the
        // property and the reader's path. A repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    NationalityID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "NationalityID", "NationalityID",
                        reader
                    )
                }
                1 -> {
                    Idno = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "Idno", "Idno",
                        reader
                    )
                }
                2 -> {
                    CName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "CName", "CName",
                        reader
                    )
                }
                3 -> {
                    BirthDay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "BirthDay", "BirthDay",
                        reader
                    )
                }
                4 -> {
                    Email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "Email", "Email",
                        reader
                    )
                    // 0xffffffef clears only bit 4 (value 16), marking Email as supplied.
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    QuestionID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "QuestionID" ,"QuestionID",
                        reader
                    )
                    // Clears bit 5 (value 32), marking QuestionID as supplied.
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    Answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "Answer", "Answer",
                        reader
                    )
                    mask = mask and 64.inv()
                }
                7 -> {
                    QuestionList = arrayListOfQuestionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "QuestionList", "QuestionList",
                        reader
                    )
                    mask = mask and 128.inv()
                }
                8 -> {
                    // A JSON null is kept here, and the flag makes it overwrite the constructor's
                    // value after construction.
                    FrontImgID = nullableStringAdapter.fromJson(reader)
                    FrontImgIDSet = true
                }
                9 -> {
                    IssueDate = nullableStringAdapter.fromJson(reader)
                    IssueDateSet = true
                }
                10 -> {
                    IssueLoc = nullableStringAdapter.fromJson(reader)
                    IssueLocSet = true
                }
                11 -> {
                    IssueType = nullableStringAdapter.fromJson(reader)
                    IssueTypeSet = true
                }
                12 -> {
                    LegalRepData = nullableListOfLegalRepDataAdapter.fromJson(reader)
                    LegalRepDataSet = true
                }
                13 -> {
                    ReverseImgID = nullableStringAdapter.fromJson(reader)
                    ReverseImgIDSet = true
                }
                14 -> {
                    AppName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "AppName", "AppName",
                        reader
                    )
                }
                15 -> {
                    DeviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "DeviceInfo", "DeviceInfo",
                        reader
                    )
                }
                16 -> {
                    IsSimulator = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "IsSimulator", "IsSimulator",
                            reader
                        )
                }
                17 -> {
                    Language = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "Language", "Language",
                            reader
                        )
                }
                18 -> {
                    OS = nullableIntAdapter.fromJson(reader)
                    OSSet = true
                }
                19 -> {
                    OSVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "OSVersion", "OSVersion",
                            reader
                        )
                }
                20 -> {
                    SessionID = nullableStringAdapter.fromJson(reader)
                    SessionIDSet = true
                }
                21 -> {
                    Timestamp = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "Timestamp", "Timestamp",
                            reader
                        )
                }
                22 -> {
                    UUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "UUID", "UUID",
                        reader
                    )
                }
                23 -> {
                    Vers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "Vers", "Vers",
                        reader
                    )
                }
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name and
                    // its value are skipped separately; skipValue also skips any nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val ReqAuthIDNO1: ReqAuthIDNO
        // -241 is -1 with bits 4 to 7 cleared (16+32+64+128 = 240). Reaching it means Email,
        // QuestionID, Answer and QuestionList were all read, so no defaults are needed and the
        // plain constructor is called.
        if (mask == -241) {
            // The four required keys are checked only after the whole object is read, so a missing
            // key throws missingProperty rather than unexpectedNull.
            if(NationalityID == null) {
                throw Util.missingProperty("NationalityID"
                    , "NationalityID", reader)
            }
            if(Idno == null) {
                throw Util.missingProperty("Idno"
                    , "Idno", reader)
            }
            if(CName == null) {
                throw Util.missingProperty("CName"
                    , "CName", reader)
            }
            if(BirthDay == null) {
                throw Util.missingProperty("BirthDay"
                    , "BirthDay", reader)
            }
            // The !! assertions hold because this branch is reached only when each of the four was
            // read through a branch that rejects null.
            ReqAuthIDNO1 = ReqAuthIDNO(NationalityID, Idno, CName, BirthDay, Email!!, QuestionID!!, Answer!!, QuestionList!!)
        } else {
            // The parameter list is the eight constructor values, then an int mask, then the
            // marker type, matching the ten slots filled below.
            val localConstructor: Constructor<ReqAuthIDNO> = this.constructorRef ?: ReqAuthIDNO::class.java.getDeclaredConstructor(
                String::class.java
                , String::class.java
                , String::class.java
                , String::class.java
                , String::class.java
                , Long::class.java
                , String::class.java
                , ArrayList::class.java
                , Int::class.java
                , Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // Example: with only Email and Answer present, mask is -1 & ~16 & ~64 = -81. Bits 5
            // and 7 stay set, so the constructor's defaults replace the 0L and null passed for
            // QuestionID and QuestionList.
            val objectArray = arrayOfNulls<Any>(10)
            if(NationalityID == null) {
                throw Util.missingProperty("NationalityID"
                    , "NationalityID", reader)
            }
            objectArray[0] = NationalityID
            if(Idno == null) {
                throw Util.missingProperty("Idno"
                    , "Idno", reader)
            }
            objectArray[1] = Idno
            if(CName == null) {
                throw Util.missingProperty("CName"
                    , "CName", reader)
            }
            objectArray[2] = CName
            if(BirthDay == null) {
                throw Util.missingProperty("BirthDay"
                    , "BirthDay", reader)
            }
            objectArray[3] = BirthDay
            objectArray[4] = Email
            objectArray[5] = QuestionID
            objectArray[6] = Answer
            objectArray[7] = QuestionList
            objectArray[8] = mask
            // The last slot fills the marker parameter and is passed as null.
            objectArray[9] = null
            ReqAuthIDNO1 = localConstructor.newInstance(*objectArray)
        }
        // Nullable properties are assigned only when their key appeared. An absent key keeps the
        // value the constructor set, while an explicit JSON null clears it.
        if(FrontImgIDSet) {
            ReqAuthIDNO1.FrontImgID = FrontImgID
        }

        if(IssueDateSet) {
            ReqAuthIDNO1.IssueDate = IssueDate
        }
        if(IssueLocSet) {
            ReqAuthIDNO1.IssueLoc = IssueLoc
        }
        if(IssueTypeSet) {
            ReqAuthIDNO1.IssueType = IssueType
        }
        if(LegalRepDataSet) {
            ReqAuthIDNO1.LegalRepData = LegalRepData
        }
        if(ReverseImgIDSet) {
            ReqAuthIDNO1.ReverseImgID = ReverseImgID
        }

        // When AppName was absent, the object's own current value is read back and reassigned, so
        // the property keeps its initial value. The same fallback follows for DeviceInfo,
        // IsSimulator, Language, OSVersion, Timestamp, UUID and Vers.
        if(AppName == null)
            AppName = ReqAuthIDNO1!!.AppName
        ReqAuthIDNO1.AppName = AppName

        if(DeviceInfo == null)
            DeviceInfo = ReqAuthIDNO1!!.DeviceInfo
        ReqAuthIDNO1.DeviceInfo = DeviceInfo

        if(IsSimulator == null) {
            IsSimulator = ReqAuthIDNO1!!.IsSimulator
        }
        ReqAuthIDNO1.IsSimulator = IsSimulator!!

        if(Language == null)
            Language = ReqAuthIDNO1!!.Language
        ReqAuthIDNO1.Language = Language!!


        // OS follows the same present-or-keep rule as the other nullable properties, so a JSON
        // null clears it.
        if(OSSet) {
            ReqAuthIDNO1.OS = OS
        }


        // Elvis form of the same fallback: an absent OSVersion leaves the object's value in place.
        ReqAuthIDNO1.OSVersion = OSVersion ?: ReqAuthIDNO1.OSVersion

        if(SessionIDSet) {
            ReqAuthIDNO1.SessionID = SessionID
        }

        if(Timestamp == null) {
            Timestamp = ReqAuthIDNO1.Timestamp
        }
        ReqAuthIDNO1.Timestamp = Timestamp!!

        if(UUID == null) {
            UUID = ReqAuthIDNO1.UUID
        }
        ReqAuthIDNO1.UUID = UUID!!

        if(Vers == null) {
            Vers = ReqAuthIDNO1.Vers
        }
        ReqAuthIDNO1.Vers = Vers!!

        return ReqAuthIDNO1
    }

    override fun toJson(writer: JsonWriter, value_: ReqAuthIDNO?) {
        JniLib1708582744.cV(this, writer, value_, 933)
    }

    override fun toString(): String = JniLib1708582744.cL(this, 934) as String
}
