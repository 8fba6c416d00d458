/*
 * Turns a verify-status response into a CollectionInfo by matching its ReceiveAuditStatus against
 * the status codes in CollectionStatus, one branch per known code.
 */
package tw.com.belveren.core.collection

import android.text.TextUtils

import tw.com.belveren.core.api.res.model.ResGetVerifyStatus

class CollectionUtil {
    companion object{
        //檢查審核狀態
        fun checkCollectionStatus(getVerifyStatus: ResGetVerifyStatus):CollectionInfo{
            // Kept when IsGoodsTypeSetted is false: NOT_APPLIED with an empty message, whatever
            // ReceiveAuditStatus holds.
            var info = CollectionInfo(CollectionStatus.NOT_APPLIED,"")
              // run lets the response fields below be read without qualifying them.
              getVerifyStatus.run {
                  if (IsGoodsTypeSetted){
                      //審核中
                      if (ReceiveAuditStatus == CollectionStatus.REVIEW_WAIT.status) {
                          // Each branch builds a fresh CollectionInfo, so the status setter's flag
                          // carry-over never runs here.
                          info = CollectionInfo(CollectionStatus.REVIEW_WAIT, "")
                      } else
                      //審核成功
                          if (ReceiveAuditStatus == CollectionStatus.SUCCESS.status){
                              info = CollectionInfo(CollectionStatus.SUCCESS, "")
                          }else
                      //審核失敗
                          if (ReceiveAuditStatus == CollectionStatus.FAIL.status) {
                              // Only FAIL and REFUSE keep the response message; TextUtils.isEmpty
                              // is true for null or empty text, so the non-null assertion is
                              // reached only with non-empty text.
                              info = CollectionInfo(CollectionStatus.FAIL,if (TextUtils.isEmpty(ReceiveAuditMsg)) "" else ReceiveAuditMsg!!)
                          } else
                      //審核成功等待人工覆核中
                          if (ReceiveAuditStatus == CollectionStatus.SUCCESS_REVIEW.status){
                              info = CollectionInfo(CollectionStatus.SUCCESS_REVIEW, "")
                          }else
                      //審核失敗等待人工覆核中
                          if (ReceiveAuditStatus == CollectionStatus.FAIL_REVIEW.status){
                              info = CollectionInfo(CollectionStatus.FAIL_REVIEW, "")
                          }else
                      //帳號不合法
                          if (ReceiveAuditStatus == CollectionStatus.REFUSE.status){
                              info = CollectionInfo(CollectionStatus.REFUSE, if (TextUtils.isEmpty(ReceiveAuditMsg)) "" else ReceiveAuditMsg!!)
                          }else {
                              // Any other code ends up here, including -1: with IsGoodsTypeSetted
                              // true, a status of -1 gives UNKNOWN, not NOT_APPLIED.
                              info = CollectionInfo(CollectionStatus.UNKNOWN, "")
                          }
                  }
              }
            return info
        }
    }
}
