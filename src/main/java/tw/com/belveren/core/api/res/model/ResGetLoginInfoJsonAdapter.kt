/*
 * Turns a JSON object of login details into a ResGetLoginInfo. In fromJson, each key is matched
 * against the options list to get an index, and that index chooses the typed adapter that reads
 * the value. Keys it does not know are skipped, and an explicit null in a required field fails at
 * once. Once the object is closed, any required field that never appeared is reported, and the
 * object is built. RtnCode and RtnMsg are then set on the result rather than passed to the
 * constructor. Writing and toString go through JniLib1708582744 with their own integer arguments.
 */
package tw.com.belveren.core.api.res.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResGetLoginInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResGetLoginInfo>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the when
     * branches in fromJson. For example, "Address" is index 11, which goes to the address branch.
     * Adding a key in the middle would shift every later index. Matching is exact, so a key
     * spelled "Mid" gives -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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
        "SecPayTool",
        "IsCarbonAllowlist",
        "FMBindTime",
        "RtnCode",
        "RtnMsg"
    )

    /**
     * Each adapter is looked up once per instance and shared by every field of its type.
     * stringAdapter, for example, also reads CName, EMail and RtnMsg, even though it is labelled
     * with BelveRenAccount.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "MID")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "BelveRenAccount")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(), "IsOverSea")
    /**
     * This is built from the same String class as stringAdapter. Only its declared nullable type
     * differs, which lets optional fields take a JSON null without a check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "Address")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "LevelID")
    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can come back as null here.
     * booleanAdapter is built from the primitive class instead.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, setOf(), "IsCarbonAllowlist")

    override fun fromJson(reader: JsonReader): ResGetLoginInfo {
        reader.beginObject()

        // Every local starts as null, meaning "not seen yet". The checks after endObject rely on
        // this to tell a missing key from a present one.
        var mid: Long? = null
        var belveRenAccount: String? = null
        var cName: String? = null
        var cellPhone: String? = null
        var eMail: String? = null
        var idno: String? = null
        var isOverSea: Boolean? = null
        var isMinor: Boolean? = null
        var uniformId: String? = null
        var carrierNum: String? = null
        var areaId: String? = null
        var address: String? = null
        var levelId: Int? = null
        var memberClass: String? = null
        var nickName: String? = null
        var proPic: String? = null
        var fingerPrintPwd: String? = null
        var graphicLockStatus: Boolean? = null
        var isExistsSetGraphicLock: Boolean? = null
        var familyMember: String? = null
        var secPayTool: Boolean? = null
        var isCarbonAllowlist: Boolean? = null
        var fmBindTime: String? = null

        // rtnCode and rtnMsg stay out of the constructor call and are applied to the built object
        // afterwards.
        var rtnCode: Int? = null

        var rtnMsg: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required field sent as an explicit null throws unexpectedNull here. For
                // example, {"MID": null} fails during the loop, not in the missing-property
                // checks.
                0 -> mid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MID", "MID", reader)
                1 -> belveRenAccount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("BelveRenAccount", "BelveRenAccount", reader)
                2 -> cName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CName", "CName", reader)
                3 -> cellPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CellPhone", "CellPhone", reader)
                4 -> eMail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("EMail", "EMail", reader)
                5 -> idno = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Idno", "Idno", reader)
                6 -> isOverSea = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsOverSea", "IsOverSea", reader)
                7 -> isMinor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsMinor", "IsMinor", reader)
                8 -> uniformId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("UniformID", "UniformID", reader)
                9 -> carrierNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("CarrierNum", "CarrierNum", reader)
                10 -> areaId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("AreaID", "AreaID", reader)
                // Optional fields take whatever the adapter returns. If the key is absent or null,
                // address stays null and is passed through.
                11 -> address = nullableStringAdapter.fromJson(reader)
                12 -> levelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("LevelID", "LevelID", reader)
                13 -> memberClass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("MemberClass", "MemberClass", reader)
                14 -> nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("NickName", "NickName", reader)
                15 -> proPic = nullableStringAdapter.fromJson(reader)
                16 -> fingerPrintPwd = nullableStringAdapter.fromJson(reader)
                17 -> graphicLockStatus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("GraphicLockStatus", "GraphicLockStatus", reader)
                18 -> isExistsSetGraphicLock = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("IsExistsSetGraphicLock", "IsExistsSetGraphicLock", reader)
                19 -> familyMember = nullableStringAdapter.fromJson(reader)
                20 -> secPayTool = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("SecPayTool", "SecPayTool", reader)
                21 -> isCarbonAllowlist = nullableBooleanAdapter.fromJson(reader)
                22 -> fmBindTime = nullableStringAdapter.fromJson(reader)
                // If a key appears twice, the later value overwrites the earlier one, because
                // every branch plainly assigns.
                23 -> {
                    rtnCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnCode", "RtnCode", reader)
                }
                24 -> {
                    rtnMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("RtnMsg", "RtnMsg", reader)
                }
                -1 -> {
                    // selectName returns -1 without consuming the name, so both skips are needed.
                    // Without them, the next selectName would read the value as if it were a name.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }

        reader.endObject()

        // The checks run in this order, so when several fields are missing, the first in this list
        // is the one reported. A body with neither MID nor CName reports MID.
        if (mid == null) throw Util.missingProperty("MID", "MID", reader)
        if (belveRenAccount == null) throw Util.missingProperty("BelveRenAccount", "BelveRenAccount", reader)
        if (cName == null) throw Util.missingProperty("CName", "CName", reader)
        if (cellPhone == null) throw Util.missingProperty("CellPhone", "CellPhone", reader)
        if (eMail == null) throw Util.missingProperty("EMail", "EMail", reader)
        if (idno == null) throw Util.missingProperty("Idno", "Idno", reader)
        if (isOverSea == null) throw Util.missingProperty("IsOverSea", "IsOverSea", reader)
        if (isMinor == null) throw Util.missingProperty("IsMinor", "IsMinor", reader)
        if (uniformId == null) throw Util.missingProperty("UniformID", "UniformID", reader)
        if (carrierNum == null) throw Util.missingProperty("CarrierNum", "CarrierNum", reader)
        if (areaId == null) throw Util.missingProperty("AreaID", "AreaID", reader)
        if (levelId == null) throw Util.missingProperty("LevelID", "LevelID", reader)
        if (memberClass == null) throw Util.missingProperty("MemberClass", "MemberClass", reader)
        if (nickName == null) throw Util.missingProperty("NickName", "NickName", reader)
        if (graphicLockStatus == null) throw Util.missingProperty("GraphicLockStatus", "GraphicLockStatus", reader)
        if (isExistsSetGraphicLock == null) throw Util.missingProperty("IsExistsSetGraphicLock", "IsExistsSetGraphicLock", reader)
        if (secPayTool == null) throw Util.missingProperty("SecPayTool", "SecPayTool", reader)

        // The arguments are positional, so their order must follow the ResGetLoginInfo constructor
        // parameters.
        val result = ResGetLoginInfo(
            mid,
            belveRenAccount,
            cName,
            cellPhone,
            eMail,
            idno,
            isOverSea,
            isMinor,
            uniformId,
            carrierNum,
            areaId,
            address,
            levelId,
            memberClass,
            nickName,
            proPic,
            fingerPrintPwd,
            graphicLockStatus,
            isExistsSetGraphicLock,
            familyMember,
            secPayTool,
            isCarbonAllowlist,
            fmBindTime
        )

        // Assign after construction
        result.RtnCode = rtnCode ?: result.RtnCode
        // If the key was absent, the property is reassigned its own current value, so the value
        // the object was built with is kept. A body without RtnMsg leaves result.RtnMsg unchanged.
        result.RtnMsg = rtnMsg ?: result.RtnMsg
        return result

    }

    /**
     * Fields are not written here. The writer and value go to JniLib1708582744.cV together with
     * this adapter and the integer 1577.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ResGetLoginInfo?
    ) {
        return JniLib1708582744.cV(this, writer, value, 1577)
    }

    /**
     * The string comes from JniLib1708582744.cL, called with this adapter and 1578, and is cast to
     * String.
     */
    override fun toString(): String {
        return JniLib1708582744.cL(this, 1578) as String
    }

}
