/*
 * Maps transaction status codes 0 to 19 to label resources and classifies them. getByStatus turns
 * a raw code into an entry, falling back to Unknown. The instance checks then report whether that
 * status counts as success, is Unknown, or is TransactionFail.
 */
package tw.com.belveren.core.api.constant

import androidx.annotation.StringRes
import tw.com.belveren.core.R

enum class ApiTransactionStatus(val status: Int, @StringRes val resIdLabel: Int) {
    Unknown(0, R.string.belveren_sdk_transaction_status_unknown),//未知
    TransactionSuccess(1, R.string.belveren_sdk_transaction_status_transaction_success),//交易成功
    TransactionFail(2, R.string.belveren_sdk_transaction_status_transaction_fail),//交易失敗
    TopUpSuccess(3, R.string.belveren_sdk_transaction_status_top_up_success),//儲值成功
    TopUpFail(4, R.string.belveren_sdk_transaction_status_top_up_fail),//儲值失敗
    TopUpCancel(5, R.string.belveren_sdk_transaction_status_top_up_cancel),//儲值取消
    TopUpRevoke(6, R.string.belveren_sdk_transaction_status_top_up_revoke),//儲值撤銷
    TransferOutSuccess(7, R.string.belveren_sdk_transaction_status_transfer_out_success),//轉出成功
    TransferOutFail(8, R.string.belveren_sdk_transaction_status_transfer_out_fail),//轉出失敗
    TransferInSuccess(9, R.string.belveren_sdk_transaction_status_transfer_in_success),//轉入成功
    TransferInFail(10, R.string.belveren_sdk_transaction_status_transfer_in_fail),//轉入失敗
    WithdrawalSuccess(11,R.string.belveren_sdk_transaction_status_withdrawal_success),//提領成功
    WithdrawalFail(12,R.string.belveren_sdk_transaction_status_withdrawal_fail),//提領失敗
    ReceiveSuccess(13, R.string.belveren_sdk_transaction_status_receive_success),//收款成功
    ReceiveFail(14, R.string.belveren_sdk_transaction_status_receive_fail),//收款失敗
    RefundSuccess(15, R.string.belveren_sdk_transaction_status_refund_success),//退款成功
    RefundFail(16, R.string.belveren_sdk_transaction_status_refund_fail),//退款失敗
    RefundPartFinish(17, R.string.belveren_sdk_transaction_status_refund_part_finish),//部分退款成功
    WithdrawalProcessing(18, R.string.belveren_sdk_transaction_status_withdrawal_processing),//提領中
    CancelPayment(19,R.string.belveren_sdk_transaction_status_cancel_payment);

    /**
     * RefundPartFinish and CancelPayment count as successes alongside the Success entries. Every
     * Fail entry, plus Unknown, TopUpCancel, TopUpRevoke and WithdrawalProcessing, gives false.
     */
    fun isSuccess(): Boolean {
        return when (this) {
            TransactionSuccess,
            TopUpSuccess,
            TransferOutSuccess,
            TransferInSuccess,
            WithdrawalSuccess,
            ReceiveSuccess,
            RefundSuccess,
            RefundPartFinish,
            CancelPayment
                 -> true
            else -> false

        }
    }

    fun isUnknown(): Boolean {
        return (this == Unknown)
    }

    /**
     * Matches only TransactionFail, so TopUpFail and the other failure states return false.
     */
    fun isTransactionFail(): Boolean {
        return (this == TransactionFail)
    }

    companion object {
        /**
         * Codes that do not match, such as 20 or -1, map to Unknown instead of null, so the result
         * can be passed straight to isSuccess.
         */
        fun getByStatus(status: Int): ApiTransactionStatus {
            var result: ApiTransactionStatus = Unknown
            for (item in values())
                if (item.status == status) {
                    result = item
                    break
                }

            return result
        }
    }
}
