package tw.com.belveren.core.transactionhistory.repository

import android.text.TextUtils
import tw.com.belveren.core.R
import tw.com.belveren.core.api.constant.ApiEscrowStatus
import tw.com.belveren.core.api.req.model.ReqGetTransactionDetail
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail
import tw.com.belveren.core.base.BaseRepository
import tw.com.belveren.core.transactionhistory.model.RecordDetailInfoItem
import tw.com.belveren.core.util.CurrencyType
import tw.com.belveren.core.util.formatter.MoneyFormatter

/**
 * Keeps the last successfully fetched detail in mData. Each get*InfoList method builds a fresh
 * list of display rows from it, in the order they appear on screen.
 */
class TransactionRecordDetailRepository : BaseRepository() {
    private var mData: ResGetTransactionDetail? = null

    /**
     * The currency unit is read once, when the repository is constructed. Every amount is prefixed
     * with it plus a space.
     */
    private val unit = mApplication.resources.getString(CurrencyType.TWD.resId)

    suspend fun getTransactionDetail(tradeNo: String, transactionType: Int): Result<ResGetTransactionDetail> {
        // This default failure is returned if the call yields neither a non-null value nor an
        // exception.
        var sResult: Result<ResGetTransactionDetail> = Result.failure(Exception())
        paymentApiService.getTransactionDetailV1(
            ReqGetTransactionDetail(tradeNo, transactionType)
        ).let { data ->
            data.getOrNull()?.let {
                sResult = Result.success(it)
                // Only a success replaces mData. After a failure, the list builders still read
                // whatever an earlier call stored.
                mData = it
            }
            data.exceptionOrNull()?.let {
                sResult = Result.failure(it)
            }
        }
        return sResult
    }

    /**
     * Payment rows. Coupon and feedback rows are inserted after the trade amount only when their
     * values are positive.
     */
    fun getPaymentInfoList(): ArrayList<RecordDetailInfoItem> {
        val result = ArrayList<RecordDetailInfoItem>()
        // With no detail loaded, this and every other list builder returns an empty list.
        mData?.let { data ->
            // 優惠券折抵
            var couponValue: Long = 0
            var couponText = ""
            val discountBonusList = data.discountBonusList
            if (discountBonusList.isNullOrEmpty().not()) {
                // Only the first entry with the matching bonus ID counts, and later duplicates are
                // ignored. A null or empty list leaves both coupon values at their defaults, so
                // the coupon row is hidden.
                discountBonusList?.find { item ->
                    item.bonusID == ResGetTransactionDetail.BonusId_Family
                }?.let { bonus ->
                    couponValue = -bonus.bonus
                    couponText = MoneyFormatter.format(
                        value = bonus.discountAmount,
                        prefix = "$unit "
                    )
                }
            }

            // 回饋金
            var feedbackBonus = 0
            val feedBackList = data.feedBackList
            if (feedBackList.isNullOrEmpty().not()) {
                feedBackList?.find { item ->
                    item.bonusID == ResGetTransactionDetail.BonusId_Family
                }?.let { bonus ->
                    feedbackBonus = bonus.feedBackBonus
                }
            }

            // 交易類型
            result.add(RecordDetailInfoItem(
                R.string.belveren_sdk_transaction_detail_transaction_type,
                data.transactionTypeName, valueColorRes = R.color.belveren_sdk_black_000000)
            )

            // 付款帳號
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_payment_type,
                value = "電支帳號",
                valueLast5 = "(588)1110000568")
            )

            // 交易金額
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_trade_amount,
                value = MoneyFormatter.format(
                    value = data.payAmount!!,
                    prefix = "$unit ")
            ))

            // 優惠券折抵
            if (couponValue > 0) {
                // The format resource must take the coupon value first and the formatted discount
                // amount second, matching the argument order here.
                result.add(RecordDetailInfoItem(
                    labelTextRes = R.string.belveren_sdk_transaction_detail_discount_bonus,
                    value = String.format(mApplication.getString(R.string.belveren_sdk_transaction_detail_discount_bonus_value), couponValue, couponText))
                )
            }

            // 回饋金
            if (feedbackBonus > 0) {
                // A zero or negative feedback bonus hides this row. A missing matching entry
                // leaves it at 0.
                result.add(RecordDetailInfoItem(
                    labelTextRes = R.string.belveren_sdk_transaction_detail_feedback_bonus,
                    value = String.format(mApplication.getString(R.string.belveren_sdk_transaction_detail_bonus_unit_with_sign), feedbackBonus),
                    valueColorRes = R.color.belveren_sdk_green_36ad1b
                ))
            }

            // 扣款時間
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_transaction_date,
                value =  data.transactionDate)
            )

            // PLUS Pay 交易編號
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_trade_no,
                value = data.plusTradeNo))
        }
        return result
    }

    fun getTransferOutInfoList(): ArrayList<RecordDetailInfoItem> {
        val result = ArrayList<RecordDetailInfoItem>()
        mData?.let { data ->
            // 交易類型
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_transaction_type,
                value = data.transactionTypeName, valueColorRes = R.color.belveren_sdk_black_000000)
            )

            // 轉出帳號
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_transfer_out_account,
                value =  data.transferOutAccountName ?: "",
                valueLast5 = "(588)1110000568"))

            // 手續費
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.text_trans_record_detail_transfer_fee,
                value = MoneyFormatter.format(
                    value = -15,
                    prefix = "$unit "))
            )

            // 轉出時間
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.text_trans_record_detail_transfer_date,
                value =  data.transactionDate)
            )

            // PLUS Pay 交易編號
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_trade_no,
                value = data.plusTradeNo))

            // 轉出備註(非必要)
            if (TextUtils.isEmpty(data.transferRemark).not()) {
                // TextUtils.isEmpty treats null and "" alike, so the !! on transferRemark cannot
                // throw inside this branch.
                result.add(RecordDetailInfoItem(
                    labelTextRes = R.string.text_trans_record_detail_transfer_remark,
                    value = data.transferRemark!!)
                )
            }
        }
        return result
    }

    fun getTransferInInfoList(): ArrayList<RecordDetailInfoItem> {
        val result = ArrayList<RecordDetailInfoItem>()
        mData?.let { data ->
            // 交易類型
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_transaction_type,
                value = data.transactionTypeName, valueColorRes = R.color.belveren_sdk_black_000000)
            )

            // 轉入帳號
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_transfer_in_account,
                value =  data.transferOutAccountName ?: "",
                valueLast5 = "(588)1110000568"))

            // 手續費
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.text_trans_record_detail_transfer_fee,
                value = MoneyFormatter.format(
                    value = -15,
                    prefix = "$unit "))
            )

            // 轉出時間
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.text_trans_record_detail_transfer_date,
                value =  data.transactionDate)
            )

            // PLUS Pay 交易編號
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_trade_no,
                value = data.plusTradeNo))

            //轉出備註(非必要)
            if (TextUtils.isEmpty(data.transferRemark).not()) {
                // TextUtils.isEmpty treats null and "" alike, so the !! on transferRemark cannot
                // throw inside this branch.
                result.add(RecordDetailInfoItem(
                    labelTextRes = R.string.text_trans_record_detail_transfer_remark,
                    value = data.transferRemark!!)
                )
            }
        }
        return result
    }

    /**
     * Receive rows. tradeAmount, receiveAmount and appropriationDate are required, and a null in
     * any of them throws.
     */
    fun getReceiveInfoList(): ArrayList<RecordDetailInfoItem> {
        val result = ArrayList<RecordDetailInfoItem>()
        mData?.let { data ->
            // 交易類型
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_transaction_type,
                value = data.transactionTypeName, valueColorRes = R.color.belveren_sdk_black_000000)
            )

            // 付款帳號
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_customer_payment_type,
                value = "電支帳號",
                valueLast5 = "(588)1110000568")
            )

            // 交易金額
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_trade_amount,
                value = MoneyFormatter.format(
                    value = data.tradeAmount!!,
                    prefix = "$unit ")
            ))

            // 手續費
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.text_trans_record_detail_payment_handling_fee,
                value = "-${data.paymentHandlingFee}")
            )

            // 入帳金額
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.text_trans_record_detail_payment_appropriation_amount,
                value = MoneyFormatter.format(
                    value = data.receiveAmount!!,
                    prefix = "$unit "),
                valueColorRes = R.color.belveren_sdk_green_36ad1b
            ))

            // 收款時間
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_transaction_date,
                value =  data.transactionDate)
            )

            // PLUS Pay 交易編號
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_trade_no,
                value = data.plusTradeNo))

            // 款項狀態(非必要)
            if (data.escrowStatus != null && data.escrowStatus!! >= 0) {
                // When present, this row sits between the trade number and the appropriation date,
                // because rows render in insertion order.
                result.add(RecordDetailInfoItem(
                    labelTextRes = R.string.text_trans_record_detail_payment_escrow_status,
                    value = mApplication.getString(ApiEscrowStatus.getByStatus(data.escrowStatus!!)!!.resIdLabel))
                )
            }

            // 入帳日期
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_receive_appropriation_date,
                value =  data.appropriationDate!!)
            )
        }
        return result
    }

    /**
     * Withdrawal rows. withdrawHandlingFee is required, while a missing withdrawDate shows as an
     * empty value.
     */
    fun getWithdrawalInfoList(): ArrayList<RecordDetailInfoItem> {
        val result = ArrayList<RecordDetailInfoItem>()
        mData?.let { data ->
            // 交易類型
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_transaction_type,
                value = data.transactionTypeName, valueColorRes = R.color.belveren_sdk_black_000000)
            )

            // 轉帳帳號
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_transfer_out_account,
                value =  "Jane Doe",
                valueLast5 = "(588)1110000568")
            )

            // 手續費
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_accountlink_withdraw_handling_charge,
                value = MoneyFormatter.format(
                    value =  data.withdrawHandlingFee!!,
                    prefix =  "$unit "))
            )

            // 轉出申請日期
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_withdrawal_apply_date,
                value =  data.transactionDate)
            )

            // 轉出日期
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_withdrawal_date,
                value = data.withdrawDate ?: "",
                valueColorRes = R.color.belveren_sdk_green_36ad1b))

            // PLUS Pay 交易編號
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_trade_no,
                value = data.plusTradeNo))
        }
        return result
    }

    /**
     * Refund rows. A missing refundDesc shows as an empty value, and tradeAmount is required.
     */
    fun getRefundInfoList(): ArrayList<RecordDetailInfoItem> {
        val result = ArrayList<RecordDetailInfoItem>()
        mData?.let { data ->
            // 交易類型
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_transaction_type,
                value = data.transactionTypeName, valueColorRes = R.color.belveren_sdk_black_000000)
            )

            // 付款帳號
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_payment_type,
                value = "電支帳號",
                valueLast5 = "(588)1110000568")
            )

            // 退款至
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.text_trans_record_detail_refund_to,
                value =  data.refundDesc ?: ""
            ))

            // 退款金額
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.belveren_sdk_transaction_detail_trade_amount,
                value = MoneyFormatter.format(
                    value = data.tradeAmount!!,
                    prefix = "$unit ")
            ))

            // 退款時間
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.text_trans_record_detail_refund_date,
                value =  data.transactionDate)
            )

            // 查看原始訂單明細
            result.add(RecordDetailInfoItem(
                labelTextRes = R.string.text_trans_record_detail_check_original_order_detail,
                value =  "")
            )
        }
        // The final row carries only a label with an empty value.
        return result
    }
}
