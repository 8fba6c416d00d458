package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * Written from ResGetLoginInfoJsonAdapter: the fields it reads and writes.
 */
@JsonClass(generateAdapter = true)
class ResGetLoginInfo(
    var mid: Long = 0L,
    var belveRenAccount: String = "",
    var cName: String = "",
    var cellPhone: String = "",
    var eMail: String = "",
    var idno: String = "",
    var isOverSea: Boolean = false,
    var isMinor: Boolean = false,
    var uniformId: String = "",
    var carrierNum: String = "",
    var areaId: String = "",
    var address: String? = null,
    var levelId: Int = 0,
    var memberClass: String = "",
    var nickName: String = "",
    var proPic: String? = null,
    var fingerPrintPwd: String? = null,
    var graphicLockStatus: Boolean = false,
    var isExistsSetGraphicLock: Boolean = false,
    var familyMember: String? = null,
    var secPayTool: Boolean = false,
    var isCarbonAllowlist: Boolean? = null,
    var fmBindTime: String? = null
) : BaseResponse()
