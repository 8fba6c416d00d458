package tw.com.eldevan.www.familymark.api.family.request

/** 進場API 傳資料的內容 **/
data class EntryRecordReq(
        val store_id : String,//店碼
        val member_code : String,
        val guest_count : Int//人數
)
