package tw.com.eldevan.www.familymark.api.family.request

/** 登出API 傳資料的內容 **/
data class MemberLogoutReq(
        val device_id : String,
        val member_code : String
)
