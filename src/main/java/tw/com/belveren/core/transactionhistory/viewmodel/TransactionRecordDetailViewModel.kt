/*
 * Loads one transaction's detail record and turns it into observable values for a detail screen. A
 * caller passes a trade number and type code to init, which fetches the record through the
 * repository inside launchProgressVM and stores it in mData. The record's own TransactionType then
 * picks one formatter. That formatter posts the status title and its colour, the amount title and
 * text, the counterpart name and account, the optional action button and the info rows the
 * repository builds. The formatters read mData and mApiTransactionStatus, so they only run after
 * the fetch has set both.
 */
package tw.com.belveren.core.transactionhistory.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import tw.com.belveren.core.R
import tw.com.belveren.core.api.constant.ApiTransactionStatus
import tw.com.belveren.core.api.constant.ApiTransactionType
import tw.com.belveren.core.api.res.model.ResGetTransactionDetail
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.transactionhistory.model.RecordDetailInfoItem
import tw.com.belveren.core.transactionhistory.repository.TransactionRecordDetailRepository
import tw.com.belveren.core.util.formatter.MoneyFormatter

class TransactionRecordDetailViewModel(private val repository: TransactionRecordDetailRepository =
                                               TransactionRecordDetailRepository()) :
    BaseViewModel(repository) {
    /**
     * Trade number given to init and sent with the fetch; empty until init is called.
     */
    private var mTradeNo = ""
    /**
     * Type code given to init and sent with the fetch; -1 until init runs. It does not choose the
     * formatter, which comes from the fetched record's own TransactionType.
     */
    private var mTransactionType = -1
    /**
     * Status resolved from the fetched record. Every formatter dereferences it with !!, so it has
     * to be set before any formatter runs.
     */
    private var mApiTransactionStatus: ApiTransactionStatus? = null
    /**
     * Last fetched record, public so other code can read it once loading finishes; null before the
     * first fetch completes.
     */
    var mData: ResGetTransactionDetail? = null
    /**
     * Unit text that, followed by one space, goes into every formatted amount. Set it before init,
     * because amounts are formatted only once, when the data arrives.
     */
    var unit: String = ""

    /**
     * Starting title and colour shown before data arrives; each formatter except the cancel one
     * overwrites both.
     */
    var transactionStatusTitleRes =
        MutableLiveData<Int>(R.string.belveren_sdk_home_item_transfer)
    var transactionStatusTitleBackgroundColorRes =
        MutableLiveData<Int>(R.color.belveren_sdk_gray_FAFAFA)

    var transAmountTitleRes =
        MutableLiveData<Int>(R.string.text_record_trans_amount_title)
    var transAmount = MutableLiveData<String>()

    var tradeBarcode = MutableLiveData<String>()

    var targetName = MutableLiveData<String>()
    var targetAccount = MutableLiveData<String>()
    var targetPhoto = MutableLiveData<String>()

    /**
     * The action button starts hidden. Only transfer out, transfer in and receive set its label
     * and make it visible.
     */
    var functionBtnRes =
        MutableLiveData<Int>(R.string.text_trans_record_detail_transfer_to_someone_btn)
    var functionBtnVisible =
        MutableLiveData<Int>(View.GONE)

    /**
     * Starts as an empty list so observers never receive null; formatters that don't post rows
     * leave it unchanged.
     */
    var infoItemList = MutableLiveData<ArrayList<RecordDetailInfoItem>>(ArrayList())

    /**
     * Each call stores its arguments and fetches again, so every value is reposted from the new
     * record.
     */
    fun init(tradeNo: String, transactionType: Int) {
        mTradeNo = tradeNo
        mTransactionType = transactionType
        getTransactionDetailData()
    }

    private fun getTransactionDetailData() {
        launchProgressVM {
            // getOrThrow makes a failed result throw here, so nothing after it runs and no
            // LiveData is updated by this fetch.
            mData = repository.getTransactionDetail(mTradeNo, mTransactionType).getOrThrow()
            mApiTransactionStatus = ApiTransactionStatus.getByStatus(mData!!.TransactionStatus)
            // A type code that matches no branch posts nothing, so the screen keeps its defaults.
            when (mData!!.TransactionType) {
                ApiTransactionType.Payment.type -> formatPaymentInfo()
                ApiTransactionType.Refund.type -> formatRefundInfo()
                ApiTransactionType.TopUp.type -> formatTopUpInfo()
                ApiTransactionType.TransferOut.type -> formatTransferOutInfo()
                ApiTransactionType.TransferIn.type -> formatTransferInInfo()
                ApiTransactionType.Withdrawal.type -> formatWithdrawalInfo()
                ApiTransactionType.Receive.type -> formatReceiveInfo()
                ApiTransactionType.CanCel.type -> formatCancelInfo()
            }
        }
    }

    private fun formatPaymentInfo() {
        // The payment status bar is orange when isSuccess() is true and dark gray otherwise.
        // Transfer out and withdrawal use the same pair, while refund, top-up, transfer in and
        // receive use green in place of orange.
        transactionStatusTitleBackgroundColorRes.postValue(if (mApiTransactionStatus!!.isSuccess()) R.color.belveren_sdk_orange_FF4600 else R.color.belveren_sdk_gray_4D4D4D)
        transactionStatusTitleRes.postValue(mApiTransactionStatus!!.resIdLabel)

        transAmountTitleRes.postValue(R.string.belveren_sdk_transaction_detail_pay_amount)
        // A payment record without MerchantName or PayAmount throws at these !! calls. The values
        // posted above still reach observers, because postValue has already queued them.
        targetName.postValue(mData!!.MerchantName!!)
        transAmount.postValue(MoneyFormatter.format(mData!!.PayAmount!!, "$unit ", ""))
        // Only payments post a barcode value; for other types tradeBarcode keeps whatever it held
        // before.
        tradeBarcode.postValue(mData!!.PlusTradeNo)

        infoItemList.postValue(repository.getPaymentInfoList())
    }

    private fun formatRefundInfo() {
        transactionStatusTitleBackgroundColorRes.postValue(if (mApiTransactionStatus!!.isSuccess()) R.color.belveren_sdk_green_00B347 else R.color.belveren_sdk_gray_4D4D4D)
        transactionStatusTitleRes.postValue(mApiTransactionStatus!!.resIdLabel)

        transAmountTitleRes.postValue(R.string.belveren_sdk_transaction_detail_refund_amount)
        targetName.postValue(mData!!.MerchantName!!)
        transAmount.postValue(MoneyFormatter.format(mData!!.PayAmount!!, "$unit ", ""))

        infoItemList.postValue(repository.getRefundInfoList())
    }

    private fun formatTopUpInfo() {
        transactionStatusTitleBackgroundColorRes.postValue(if (mApiTransactionStatus!!.isSuccess()) R.color.belveren_sdk_green_00B347 else R.color.belveren_sdk_gray_4D4D4D)
        transactionStatusTitleRes.postValue(mApiTransactionStatus!!.resIdLabel)

        transAmountTitleRes.postValue(R.string.belveren_sdk_transaction_detail_top_up_amount)
        // Top-up posts neither an account, a button nor info rows, so those keep their earlier
        // values. TopUpChannel is shown in the name slot.
        transAmount.postValue(MoneyFormatter.format(mData!!.TopUpAmount!!, "$unit ", ""))
        targetName.postValue(mData!!.TopUpChannel!!)
    }

    private fun formatTransferOutInfo() {
        transactionStatusTitleBackgroundColorRes.postValue(if (mApiTransactionStatus!!.isSuccess()) R.color.belveren_sdk_orange_FF4600 else R.color.belveren_sdk_gray_4D4D4D)
        transactionStatusTitleRes.postValue(mApiTransactionStatus!!.resIdLabel)

        transAmountTitleRes.postValue(R.string.belveren_sdk_transaction_detail_transfer_amount)
        // For an outgoing transfer, the counterpart shown is the receiving account and its holder.
        targetName.postValue(mData!!.TransferInAccountName!!)
        targetAccount.postValue(mData!!.TransferInAccount!!)
        transAmount.postValue(MoneyFormatter.format(mData!!.TransferAmount!!, "$unit ", ""))

        // Both transfer directions use the same button label; receive uses the refund label
        // instead.
        functionBtnRes.postValue(R.string.text_trans_record_detail_transfer_to_someone_btn)
        functionBtnVisible.postValue(View.VISIBLE)

        infoItemList.postValue(repository.getTransferOutInfoList())
    }

    private fun formatTransferInInfo() {
        transactionStatusTitleBackgroundColorRes.postValue(if (mApiTransactionStatus!!.isSuccess()) R.color.belveren_sdk_green_00B347 else R.color.belveren_sdk_gray_4D4D4D)
        transactionStatusTitleRes.postValue(mApiTransactionStatus!!.resIdLabel)

        transAmountTitleRes.postValue(R.string.belveren_sdk_transaction_detail_transfer_amount)
        // For an incoming transfer, the counterpart shown is the sending account and its holder.
        targetName.postValue(mData!!.TransferOutAccountName!!)
        targetAccount.postValue(mData!!.TransferOutAccount!!)
        transAmount.postValue(MoneyFormatter.format(mData!!.TransferAmount!!, "$unit ", ""))

        functionBtnRes.postValue(R.string.text_trans_record_detail_transfer_to_someone_btn)
        functionBtnVisible.postValue(View.VISIBLE)

        infoItemList.postValue(repository.getTransferInInfoList())
    }

    private fun formatWithdrawalInfo() {
        transactionStatusTitleBackgroundColorRes.postValue(if (mApiTransactionStatus!!.isSuccess()) R.color.belveren_sdk_orange_FF4600 else R.color.belveren_sdk_gray_4D4D4D)
        transactionStatusTitleRes.postValue(mApiTransactionStatus!!.resIdLabel)

        transAmountTitleRes.postValue(R.string.belveren_sdk_transaction_detail_withdrawal_amount)
        targetName.postValue(mData!!.WithdrawAccount!!)
        targetAccount.postValue(mData!!.WithdrawAccount!!)
        transAmount.postValue(MoneyFormatter.format(mData!!.WithdrawAmount!!, "$unit ", ""))

        infoItemList.postValue(repository.getWithdrawalInfoList())
    }

    private fun formatReceiveInfo() {
        transactionStatusTitleBackgroundColorRes.postValue(if (mApiTransactionStatus!!.isSuccess()) R.color.belveren_sdk_green_00B347 else R.color.belveren_sdk_gray_4D4D4D)
        transactionStatusTitleRes.postValue(mApiTransactionStatus!!.resIdLabel)

        transAmountTitleRes.postValue(R.string.belveren_sdk_transaction_detail_receive_amount)
        // For a receive record, the counterpart shown is the customer who paid.
        targetName.postValue(mData!!.CustomerName!!)
        targetAccount.postValue(mData!!.CustomerAccount!!)
        transAmount.postValue(MoneyFormatter.format(mData!!.ReceiveAmount!!, "$unit ", ""))

        functionBtnRes.postValue(R.string.text_trans_record_detail_refund_to_someone_btn)
        functionBtnVisible.postValue(View.VISIBLE)

        infoItemList.postValue(repository.getReceiveInfoList())
    }

    private fun formatCancelInfo() {

    }

    fun onCheckOriginalOrderClick() {

    }

    fun onFunctionBtnClick() {
    }

}
