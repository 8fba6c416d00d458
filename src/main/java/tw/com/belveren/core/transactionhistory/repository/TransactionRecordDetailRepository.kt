/*
 * Fetches one transaction's detail from the payment API and keeps the last successful response. It
 * then turns that response into ordered title/value rows for a detail screen, with one builder per
 * transaction kind. getTransactionDetail must succeed before any builder is called; until then the
 * cached response is null and every builder returns an empty list. All builders read the same
 * cached response and format amounts with the currency label, which is loaded once. Optional rows
 * are added only when their data passes a check.
 */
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
 * One instance carries state from the fetch to the builders, so the fetch and the builder calls
 * must use the same instance.
 */
class TransactionRecordDetailRepository : BaseRepository() {
    /**
     * Set only on a successful fetch and never cleared, so after a later failed fetch the builders
     * still show the earlier transaction.
     */
    private var mData: ResGetTransactionDetail? = null

    /**
     * Resolved once at construction from application resources; each amount uses this label plus a
     * space as its prefix and an empty suffix.
     */
    private val unit = mApplication.resources.getString(CurrencyType.TWD.resId)

    /**
     * Returns the API body on success and caches it for the builders; on failure it passes the
     * API's exception through unchanged.
     */
    suspend fun getTransactionDetail(tradeNo: String, transactionType: Int): Result<ResGetTransactionDetail> {
        // Remains the result only if neither branch below runs, for example when the API result
        // yields no non-null value and no exception.
        var sResult: Result<ResGetTransactionDetail> = Result.failure(Exception())
        paymentApiService.getTransactionDetailV1(
            ReqGetTransactionDetail(tradeNo, transactionType)
        ).let { data ->
            data.getOrNull()?.let {
                // Caching happens only on this success path, which is what lets the builders below
                // see any data at all.
                sResult = Result.success(it)
                mData = it
            }
            // A Result holds either a value or an exception, so at most one of these two branches
            // assigns sResult.
            data.exceptionOrNull()?.let {
                sResult = Result.failure(it)
            }
        }
        return sResult
    }

    /**
     * Builds payment rows in a fixed order: type, payer account, paid amount, optional coupon row,
     * optional feedback row, date, and trade number. Both bonus lookups run before any row is
     * added, so their values are ready when their rows come after the amount. PayAmount is
     * asserted with !!, so it must be non-null in the cached response.
     */
    fun getPaymentInfoList(): ArrayList<RecordDetailInfoItem> {
        val result = ArrayList<RecordDetailInfoItem>()
        mData?.let { data ->
            // 優惠券折抵
            var couponValue: Long = 0
            // Stays empty with couponValue 0 when no matching bonus exists, so the coupon row
            // below is then skipped.
            var couponText = ""
            val discountBonusList = data.DiscountBonusList
            // Only the first entry whose BonusID equals BonusId_Family is used; any other entries
            // are ignored.
            if (discountBonusList.isNullOrEmpty().not()) {
                discountBonusList?.find { item ->
                    item.BonusID == ResGetTransactionDetail.BonusId_Family
                }?.let { bonus ->
                    couponValue = bonus.Bonus
                    // couponValue keeps the raw Bonus count, while couponText holds DiscountAmount
                    // formatted as money with the currency prefix. Both are passed together into
                    // one format string later.
                    couponText = MoneyFormatter.format(bonus.DiscountAmount, "$unit ", "")
                }
            }

            // 回饋金
            var feedbackBonus = 0
            val feedBackList = data.FeedBackList
            // Same lookup as the coupon: only the first BonusId_Family entry counts, and
            // feedbackBonus stays 0 when there is none.
            if (feedBackList.isNullOrEmpty().not()) {
                feedBackList?.find { item ->
                    item.BonusID == ResGetTransactionDetail.BonusId_Family
                }?.let { bonus ->
                    feedbackBonus = bonus.FeedBackBonus
                }
            }

            // 交易類型
            result.add(RecordDetailInfoItem(
                R.string.belveren_sdk_transaction_detail_transaction_type,
                data.TransactionTypeName, infoMajorMsgColorRes = R.color.belveren_sdk_black_000000)
            )

            // 付款帳號
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_payment_type,
                infoMajorMsg = "電支帳號",
                infoMinorMsg = "(588)1110000568")
            )

            // 交易金額
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_trade_amount,
                infoMajorMsg = MoneyFormatter.format(data.PayAmount!!, "$unit ", "")
            ))

            // 優惠券折抵
            if (couponValue > 0) {
                // Added only when the matched Bonus is above 0. A null or empty list, no family
                // entry, or a Bonus of 0 all skip this row. The format string receives couponValue
                // as its first argument and couponText as its second.
                result.add(RecordDetailInfoItem(
                    infoTitleRes = R.string.belveren_sdk_transaction_detail_discount_bonus,
                    infoMajorMsg = String.format(mApplication.getString(R.string.belveren_sdk_transaction_detail_discount_bonus_value), couponValue, couponText))
                )
            }

            // 回饋金
            if (feedbackBonus > 0) {
                // Shown in green only when feedbackBonus is positive; the format string takes the
                // integer bonus as its only argument.
                result.add(RecordDetailInfoItem(
                    infoTitleRes = R.string.belveren_sdk_transaction_detail_feedback_bonus,
                    infoMajorMsg = String.format(mApplication.getString(R.string.belveren_sdk_transaction_detail_bonus_unit_with_sign), feedbackBonus),
                    infoMajorMsgColorRes = R.color.belveren_sdk_green_36ad1b
                ))
            }

            // 扣款時間
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_transaction_date,
                infoMajorMsg =  data.TransactionDate)
            )

            // PLUS Pay 交易編號
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_trade_no,
                infoMajorMsg = data.PlusTradeNo))
        }
        // Empty when nothing has been cached yet, so callers get no rows rather than an error.
        return result
    }

    /**
     * Builds transfer-out rows: type, account, fee, date, trade number, and an optional remark.
     * The account name falls back to an empty string when null. The fee row formats the fixed
     * value -15 with the currency prefix instead of reading a field from the response.
     */
    fun getTransferOutInfoList(): ArrayList<RecordDetailInfoItem> {
        val result = ArrayList<RecordDetailInfoItem>()
        mData?.let { data ->
            // 交易類型
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_transaction_type,
                infoMajorMsg = data.TransactionTypeName, infoMajorMsgColorRes = R.color.belveren_sdk_black_000000)
            )

            // 轉出帳號
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_transfer_out_account,
                infoMajorMsg =  data.TransferOutAccountName ?: "",
                infoMinorMsg = "(588)1110000568"))

            // 手續費
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.text_trans_record_detail_transfer_fee,
                infoMajorMsg = MoneyFormatter.format(-15, "$unit ", ""))
            )

            // 轉出時間
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.text_trans_record_detail_transfer_date,
                infoMajorMsg =  data.TransactionDate)
            )

            // PLUS Pay 交易編號
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_trade_no,
                infoMajorMsg = data.PlusTradeNo))

            // 轉出備註(非必要)
            if (TextUtils.isEmpty(data.TransferRemark).not()) {
                // Appended last, and only when TransferRemark is neither null nor empty; that
                // check is what keeps the !! assertion from throwing.
                result.add(RecordDetailInfoItem(
                    infoTitleRes = R.string.text_trans_record_detail_transfer_remark,
                    infoMajorMsg = data.TransferRemark!!)
                )
            }
        }
        // Empty list when no response is cached.
        return result
    }

    /**
     * Uses the same rows and order as the transfer-out builder, with only a different title on the
     * account row. That includes the fixed fee value and the optional trailing remark.
     */
    fun getTransferInInfoList(): ArrayList<RecordDetailInfoItem> {
        val result = ArrayList<RecordDetailInfoItem>()
        mData?.let { data ->
            // 交易類型
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_transaction_type,
                infoMajorMsg = data.TransactionTypeName, infoMajorMsgColorRes = R.color.belveren_sdk_black_000000)
            )

            // 轉入帳號
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_transfer_in_account,
                infoMajorMsg =  data.TransferOutAccountName ?: "",
                infoMinorMsg = "(588)1110000568"))

            // 手續費
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.text_trans_record_detail_transfer_fee,
                infoMajorMsg = MoneyFormatter.format(-15, "$unit ", ""))
            )

            // 轉出時間
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.text_trans_record_detail_transfer_date,
                infoMajorMsg =  data.TransactionDate)
            )

            // PLUS Pay 交易編號
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_trade_no,
                infoMajorMsg = data.PlusTradeNo))

            //轉出備註(非必要)
            if (TextUtils.isEmpty(data.TransferRemark).not()) {
                // The same null-or-empty guard as the transfer-out builder protects the !! on
                // TransferRemark.
                result.add(RecordDetailInfoItem(
                    infoTitleRes = R.string.text_trans_record_detail_transfer_remark,
                    infoMajorMsg = data.TransferRemark!!)
                )
            }
        }
        return result
    }

    /**
     * Builds receive rows: gross trade amount, handling fee, net received amount, date, trade
     * number, optional escrow status, and appropriation date. TradeAmount, ReceiveAmount and
     * AppropriationDate are asserted with !!. The fee is printed raw with a leading minus and no
     * currency prefix; for example, a PaymentHandlingFee of 30 shows as -30.
     */
    fun getReceiveInfoList(): ArrayList<RecordDetailInfoItem> {
        val result = ArrayList<RecordDetailInfoItem>()
        mData?.let { data ->
            // 交易類型
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_transaction_type,
                infoMajorMsg = data.TransactionTypeName, infoMajorMsgColorRes = R.color.belveren_sdk_black_000000)
            )

            // 付款帳號
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_customer_payment_type,
                infoMajorMsg = "電支帳號",
                infoMinorMsg = "(588)1110000568")
            )

            // 交易金額
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_trade_amount,
                infoMajorMsg = MoneyFormatter.format(data.TradeAmount!!, "$unit ", "")
            ))

            // 手續費
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.text_trans_record_detail_payment_handling_fee,
                infoMajorMsg = "-${data.PaymentHandlingFee}")
            )

            // 入帳金額
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.text_trans_record_detail_payment_appropriation_amount,
                infoMajorMsg = MoneyFormatter.format(data.ReceiveAmount!!, "$unit ", ""),
                infoMajorMsgColorRes = R.color.belveren_sdk_green_36ad1b
            ))

            // 收款時間
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_transaction_date,
                infoMajorMsg =  data.TransactionDate)
            )

            // PLUS Pay 交易編號
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_trade_no,
                infoMajorMsg = data.PlusTradeNo))

            // 款項狀態(非必要)
            if (data.EscrowStatus != null && data.EscrowStatus!! >= 0) {
                // Added only when EscrowStatus is present and at least 0. The status must also map
                // to an ApiEscrowStatus entry, because the lookup result is asserted non-null
                // before its label resource is read. The row sits between the trade number and the
                // appropriation date.
                result.add(RecordDetailInfoItem(
                    infoTitleRes = R.string.text_trans_record_detail_payment_escrow_status,
                    infoMajorMsg = mApplication.getString(ApiEscrowStatus.getByStatus(data.EscrowStatus!!)!!.resIdLabel))
                )
            }

            // 入帳日期
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_receive_appropriation_date,
                infoMajorMsg =  data.AppropriationDate!!)
            )
        }
        // Empty list when no response is cached.
        return result
    }

    /**
     * Builds withdrawal rows: type, account with fixed text, handling fee, apply date, withdraw
     * date and trade number. WithdrawHandlingFee is asserted with !!. The withdraw date is shown
     * in green and becomes an empty string when absent.
     */
    fun getWithdrawalInfoList(): ArrayList<RecordDetailInfoItem> {
        val result = ArrayList<RecordDetailInfoItem>()
        mData?.let { data ->
            // 交易類型
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_transaction_type,
                infoMajorMsg = data.TransactionTypeName, infoMajorMsgColorRes = R.color.belveren_sdk_black_000000)
            )

            // 轉帳帳號
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_transfer_out_account,
                infoMajorMsg =  "Jane Doe",
                infoMinorMsg = "(588)1110000568")
            )

            // 手續費
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_accountlink_withdraw_handling_charge,
                infoMajorMsg = MoneyFormatter.format(data.WithdrawHandlingFee!!, "$unit ", ""))
            )

            // 轉出申請日期
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_withdrawal_apply_date,
                infoMajorMsg =  data.TransactionDate)
            )

            // 轉出日期
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_withdrawal_date,
                infoMajorMsg = data.WithdrawDate ?: "",
                infoMajorMsgColorRes = R.color.belveren_sdk_green_36ad1b))

            // PLUS Pay 交易編號
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_trade_no,
                infoMajorMsg = data.PlusTradeNo))
        }
        // Empty list when no response is cached.
        return result
    }

    /**
     * Builds refund rows. The amount row reuses the trade amount title with TradeAmount, which is
     * asserted with !!. RefundDesc falls back to an empty string, and the final row carries only a
     * title with an empty value.
     */
    fun getRefundInfoList(): ArrayList<RecordDetailInfoItem> {
        val result = ArrayList<RecordDetailInfoItem>()
        mData?.let { data ->
            // 交易類型
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_transaction_type,
                infoMajorMsg = data.TransactionTypeName, infoMajorMsgColorRes = R.color.belveren_sdk_black_000000)
            )

            // 付款帳號
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_payment_type,
                infoMajorMsg = "電支帳號",
                infoMinorMsg = "(588)1110000568")
            )

            // 退款至
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.text_trans_record_detail_refund_to,
                infoMajorMsg =  data.RefundDesc ?: ""
            ))

            // 退款金額
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.belveren_sdk_transaction_detail_trade_amount,
                infoMajorMsg = MoneyFormatter.format(data.TradeAmount!!, "$unit ", "")
            ))

            // 退款時間
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.text_trans_record_detail_refund_date,
                infoMajorMsg =  data.TransactionDate)
            )

            // 查看原始訂單明細
            result.add(RecordDetailInfoItem(
                infoTitleRes = R.string.text_trans_record_detail_check_original_order_detail,
                infoMajorMsg =  "")
            )
        }
        // Empty list when no response is cached.
        return result
    }
}
