package tw.com.eldevan.www.familymark.api.family.request

// 記帳
data class BookkeepingReq(
        val Src : String,
        val DEVICE_ID : String,
        val OS_TYPE : String,
        val MODE: String,
        val MEMBER_CODE: String,//會員編號
        val AAID : String,
        val IDFA : String,
        val PAGE : String
)
