package tw.com.belveren.core.user.data

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter, and property names are the JSON keys. BelveRenAccount is the only
 * non-null field, so a missing or null value fails parsing.
 */
@JsonClass(generateAdapter = true)
data class UserInfo(
    var MID: Long?,
    var BelveRenAccount: String,
    var CName: String?,
    var CellPhone: String?,
    var EMail: String?,
    var Idno: String?,
    var IsOverSea: Boolean?,
    var IsMinor: Boolean?,
    var UniformID: String?,
    var CarrierNum: String?,
    var AreaID: String?,
    var Address: String?,
    var LevelID: Int?,
    var MemberClass: String?,
    var NickName: String?,
    var ProPic: String?,
    var FingerPrintPwd: String?,
    var GraphicLockStatus: Boolean?,
    var IsExistsSetGraphicLock: Boolean?,
    var FamiMember: String?,
    var BirthDay: String?,
    var SecPayTool: Boolean?,
    var IsCarbonAllowlist: Boolean?,
    val FMBindTime: String?,
)
