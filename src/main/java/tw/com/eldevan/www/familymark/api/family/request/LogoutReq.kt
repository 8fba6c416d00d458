package tw.com.eldevan.www.familymark.api.family.request

/** 登出 (member/Logout) */
data class LogoutReq(
        val deviceId: String,
        val memberCode: String
)
