/*
 * Maps numeric audit codes to constants that carry mutable check and retry flags; getByStatus
 * scans every constant in declaration order and falls back to UNKNOWN.
 */
package tw.com.belveren.core.collection

enum class CollectionStatus(var status:Int,var check:Boolean,var retry:Boolean){
    //未知
    UNKNOWN(-999,false,false),
    //未申請
    NOT_APPLIED(-1,false,true),
    //審核中
    REVIEW_WAIT(0,false,false),
    //審核成功
    SUCCESS(1,true,true),
    //審核失敗
    FAIL(2,false,true),
    //審核成功等待人工覆核中
    SUCCESS_REVIEW(5,true,false),
    //審核失敗等待人工覆核中
    FAIL_REVIEW(6,false,false),
    //帳號不合法
    REFUSE(8,false,false);

    companion object {
        fun getByStatus(status:Int) : CollectionStatus {
            for (collectionStatus in values()) {
                if (collectionStatus.status  == status) {
                    return collectionStatus
                }
            }
            // Codes with no constant, such as 3 or 7, land here instead of throwing.
            return UNKNOWN
        }
    }
}
