package tw.com.eldevan.www.familymark.api.family.request

/** Oauth API Req 傳資料內容 **/
data class OauthTicketReq(
        val app_version : String,
        val device_id : String,
        val mobile_brand : String,
        val mobile_brand_version : String,
        val os : String,
        val os_version : String
)
