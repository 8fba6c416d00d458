package tw.com.eldevan.www.familymark.api.family.request

/** 會員資料修改 **/
data class MemberEditReq(
        val Src : String,
        val Barcode : String
)
