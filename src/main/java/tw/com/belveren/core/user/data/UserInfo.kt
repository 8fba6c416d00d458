package tw.com.belveren.core.user.data

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter, and property names are the JSON keys. BelveRenAccount is the only
 * non-null field, so a missing or null value fails parsing.
 */
@JsonClass(generateAdapter = true)
data class UserInfo(
    var mid: Long?,
    var belveRenAccount: String,
    var cName: String?,
    var cellPhone: String?,
    var eMail: String?,
    var idno: String?,
    var isOverSea: Boolean?,
    var isMinor: Boolean?,
    var uniformID: String?,
    var carrierNum: String?,
    var areaID: String?,
    var address: String?,
    var levelID: Int?,
    var memberClass: String?,
    var nickName: String?,
    var proPic: String?,
    var fingerPrintPwd: String?,
    var graphicLockStatus: Boolean?,
    var isExistsSetGraphicLock: Boolean?,
    var famiMember: String?,
    var birthDay: String?,
    var secPayTool: Boolean?,
    var isCarbonAllowlist: Boolean?,
    val FMBindTime: String?,
)
