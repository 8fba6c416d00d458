/*
 * Backs the transfer form: it tracks the chosen institution, recipient friend, account, amount and
 * memo, validates them for the next-step button, and on confirmation fills an InterTransModel for
 * the next screen. The form can be filled from a friend pick, a scanned code or a transfer
 * shortcut. A non-388 institution is accepted only when the user has a security payment tool and
 * an email; otherwise a setup navigation action is posted. clickNextStep checks the amount against
 * the loaded balance, then the maintenance status, then fetches a transfer token, each step in its
 * own progress coroutine.
 */
package tw.com.belveren.core.intertransfer.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import tw.com.belveren.core.R
import tw.com.belveren.core.api.req.model.ReqSentTransferMsg
import tw.com.belveren.core.api.res.field.MaintainItem
import tw.com.belveren.core.api.res.field.MaintainStatus
import tw.com.belveren.core.api.res.model.BarCodeDetail
import tw.com.belveren.core.api.res.model.ResGetTransferToken
import tw.com.belveren.core.api.res.model.item.Friend
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.config.dynamic.SystemSwitchId
import tw.com.belveren.core.config.fixed.model.BankInfo
import tw.com.belveren.core.intertransfer.FISCApproveAppFactory
import tw.com.belveren.core.intertransfer.FriendInfoHelper
import tw.com.belveren.core.intertransfer.model.InterTransModel
import tw.com.belveren.core.intertransfer.model.ReqTransferShortcut
import tw.com.belveren.core.intertransfer.repositroy.InterTransFormRepository
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.core.ui.model.AlertDialogModel
import tw.com.belveren.core.user.isEmailExist
import tw.com.belveren.core.util.AmountUtil
import tw.com.belveren.core.util.log.LogUtil

class InterTransFormViewModel(private val mRepository: InterTransFormRepository = InterTransFormRepository()) : BaseViewModel(mRepository = mRepository) {

    val myAccountId = MutableLiveData<String>()
    val myBalances = MutableLiveData<String>("")
    val isShowBalances = MutableLiveData<Boolean>(true)
    val isShowOverLimit = MutableLiveData<Boolean>(false)
    val postHintMsg = MutableLiveData<String>("")
    val isAllowInterTransferApp = MutableLiveData<Boolean>(false)

    /**
     * Starts on the 388 institution, matching the default mBankInfo; setBankInfo keeps both in
     * step as "code name".
     */
    val transInstitution = MutableLiveData<String>("388 全盈支付")
    val transFriendAccount = MutableLiveData<String>()
    val transBankAccount = MutableLiveData<String>()
    val transAmountErrorMsg = MutableLiveData<String>("")
    val transMemo = MutableLiveData<String>("")
    val transMemoLength = MutableLiveData<String>("0/20")

    val isShowTransAmountErrorMsg = SingleLiveEvent<Boolean>()
    val launchVerifySecurityPage = SingleLiveEvent<Boolean>()

    val transAmount = MutableLiveData<String>()
    val isNextStepBtnEnable = MutableLiveData<Boolean>()
    val toNextStepModel = SingleLiveEvent<InterTransModel>()
    val actionIdNextPageSettingInterTrans = SingleLiveEvent<Int>()

    var isFromTransferShortcut = false

    /**
     * One instance is mutated through the whole flow: enterMode and inputType are written early,
     * prepareTransModel fills the rest, and the same object is posted.
     */
    private val mInterTransModel = InterTransModel()

    /**
     * Recipient used only for code 388; checkTransModel requires its FriendBelveRenAccount.
     */
    var mFriend: Friend? = null

    private val mUserInfo = mRepository.userInfo
    /**
     * Its code decides internal versus inter-bank handling in validation, maintenance checks, the
     * token request and model building.
     */
    var mBankInfo: BankInfo = BankInfo("388", "全盈支付")
    /**
     * Stays 0 until fetchMyBalances succeeds, so clickNextStep rejects any positive amount before
     * then.
     */
    var mMyBalances = 0L
    var mTransAmount = 0

    init {
        myAccountId.postValue(mUserInfo?.belveRenAccount)
    }

    /**
     * 設定進入模式
     * @param mode 進入模式
     */
    fun setEnterMode(mode: Int) {
        mInterTransModel.enterMode = mode
    }

    /**
     * 是否需要Email
     */
    fun isNeedEmail(): Boolean {
        val userInfo = mRepository.userInfo
        // True only when user info exists and has no email; a null user gives false.
        return userInfo?.let { !it.isEmailExist() } ?: false
    }

    /**
     * 取得餘額
     */
    fun fetchMyBalances() {
        // If the user has already hidden the balance, the mask is posted while mMyBalances still
        // keeps the real figure for later toggling; a null flag counts as shown.
        launchProgressVM(false) {
            val balances = mRepository.fetchGetAccountLimit().getOrThrow()
            mMyBalances = balances.belveRenCash
            myBalances.postValue(
                if (isShowBalances.value ?: true) {
                    AmountUtil.addComma(mMyBalances)
                } else {
                    "**********"
                }
            )
        }
    }

    /**
     * 點選月亮是否顯示餘額
     */
    fun clickBalancesVisible() {
        // Shown (or null) becomes the mask with the flag set false; hidden restores the formatted
        // mMyBalances with the flag set true.
        myBalances.postValue(
            if (isShowBalances.value ?: true) {
                "**********"
            } else {
                AmountUtil.addComma(mMyBalances)
            }
        )
        isShowBalances.postValue(!(isShowBalances.value ?: true))
    }

    /**
     * 是否允許跨行
     * @param context Context
     */
    fun setIsAllowInterTransfer(context: Context) {
        // Only ever turns the flag on; a failed check leaves the false default.
        if (FISCApproveAppFactory.checkAppApprove(context)) {
            isAllowInterTransferApp.postValue(true)
        }
    }

    /**
     * 選擇匯入金融機構
     * @param info 金融機構資料
     */
    fun setSelectInstitution(info: BankInfo) {
        // A blocked non-388 pick leaves mBankInfo unchanged and only posts the setup navigation.
        if (info.code != "388" && !hasSecPayToolAndEmail()) {
            navigateToSettingTrans()
        } else {
            setBankInfo(info)
        }
    }

    /**
     * A 388 account is handed, with this view model, to the repository inside a progress
     * coroutine; any other code, or a null account, posts the text directly, with null becoming
     * "".
     */
    private fun setSelectTransferAccount(bankCode: String?, bankAccountId: String?) {
        if (bankCode.equals("388") && bankAccountId != null) {
            launchProgressVM(true) {
                mRepository.transferAccountBlock(bankAccountId, this@InterTransFormViewModel)
            }
        } else {
            setBankAccountId(bankAccountId ?: "")
        }
    }

    // 是否有安控且有Email
    private fun hasSecPayToolAndEmail(): Boolean {
        // Elvis binds tighter than &&, so this is true only when secPayTool is true and an email
        // exists; a null user gives false.
        return mRepository.userInfo?.secPayTool ?: false && mRepository.userInfo?.isEmailExist() ?: false
    }

    // 前往設定跨行頁面
    private fun navigateToSettingTrans() {
        val userInfo = mRepository.userInfo
        actionIdNextPageSettingInterTrans.postValue(
            userInfo?.let {
                // With no email, and also with no user info, the email entry screen is chosen.
                if (it.isEmailExist()) R.id.actionToSettingInterTransConditionFragment else R.id.actionToKeyInEmail
            } ?: run {
                R.id.actionToKeyInEmail
            }
        )
    }

    private fun setBankInfo(bankInfo: BankInfo) {
        mBankInfo = bankInfo
        transInstitution.postValue("${bankInfo.code} ${bankInfo.name}")
    }

    /**
     * 設定轉帳對象
     * @param friend 轉帳對象
     */
    fun setSelectFriend(friend: Friend?) {
        mFriend = friend
        mFriend?.let {
            setFriendName(FriendInfoHelper.getContactFriendDisplayName(it))
        } ?: setFriendName("")
    }

    // 設定轉賬賬號
    fun setBankAccountId(accountId: String) {
        transBankAccount.postValue(accountId)
    }

    // 設定轉帳對象名稱
    fun setFriendName(friendName: String) {
        transFriendAccount.postValue(friendName)
    }

    // 設定訊息
    private fun setMemo(memo: String?) {
        transMemo.postValue(memo ?: "")
    }

    /**
     * 關閉超出限制提示
     */
    fun closeOverLimitHint() {
        isShowOverLimit.postValue(false)
    }

    /**
     * 設定轉帳金額
     * @param transAmount 轉帳金額
     */
    fun setAmount(transAmount: Int) {
        mTransAmount = transAmount
    }

    /**
     * 設定"下一步"按鈕狀態
     * @param enable 是否可點
     */
    fun setNextStepStatus(enable: Boolean) {
        isNextStepBtnEnable.postValue(enable)
    }

    /**
     * 按下下一步驟
     */
    fun clickNextStep() {
        // Int-to-Long comparison: with balance 1000, amount 1500 posts the error event and stops,
        // while 800 continues to the maintenance check.
        if (mTransAmount > mMyBalances) {
            isShowTransAmountErrorMsg.postValue(true)
        } else {
            launchProgressVM(true) {
                val maintainStatus = mRepository.fetchMaintainStatus().getOrThrow()
                if (checkTransMaintainStatus(maintainStatus.ItemList)) getTransferToken()
            }
        }
    }

    /**
     * 取得轉帳Token
     */
    fun getTransferToken() {
        launchProgressVM(true) {
            val isInterTransfer = mBankInfo.code != "388"
            val resGetTransferToken = mRepository.fetchGetTransferToken(isInterTransfer, mTransAmount).getOrThrow()
            prepareTransModel(resGetTransferToken)
        }
    }

    /**
     * 設定掃碼的詳細
     * @param barCodeDetail 掃碼的詳細資料
     */
    fun setBarCodeDetail(barCodeDetail: BarCodeDetail) {
        // Clears the previous recipient and account first; the institution step may post setup
        // navigation instead of setting the bank, and the account is applied last.
        setSelectFriend(null)
        setBankAccountId("")
        mInterTransModel.inputType = ReqSentTransferMsg.FISCInputType.QRCode.inputType
        setSelectInstitution(mRepository.getBankInfoByBankCode(barCodeDetail.TransfereeBank))
        setMemo(barCodeDetail.Notes)
        transAmount.postValue(barCodeDetail.TransferAmount?.toInt()?.toString() ?: "")
        setSelectTransferAccount(barCodeDetail.TransfereeBank, barCodeDetail.TransfereeAccount)
    }

    /**
     * 設定轉帳捷徑的詳細
     * @param transferShortcutData 轉帳捷徑詳細資料
     */
    fun setTransferShortcutDetail(transferShortcutData: ReqTransferShortcut) {
        setSelectFriend(null)
        setBankAccountId("")
        mInterTransModel.inputType = ReqSentTransferMsg.FISCInputType.Manual.inputType
        isFromTransferShortcut = true
        setBankAccountId(transferShortcutData.bankAccount)

        // 在BankInfo清單找不到代碼時帶入空的BankInfo
        val savedBank = mRepository.getBankInfoOrNullByBankCode(transferShortcutData.bankCode)
        // A known bank is applied directly, bypassing setSelectInstitution's check; an unknown one
        // passes a blank BankInfo, which either posts setup navigation or leaves a blank code that
        // checkTransModel rejects.
        if (savedBank != null) {
            setBankInfo(savedBank)
        } else {
            setSelectInstitution(BankInfo("", ""))
        }

        transferShortcutData.message?.let { setMemo(it) }

        // Zero is kept and shown as "0"; negative or out-of-range amounts leave the field
        // untouched.
        transferShortcutData.amount.toPositiveIntOrNull()?.let {
            transAmount.postValue(it.toString())
        }

        // Applies the tool-and-email requirement whatever bank was loaded, 388 included.
        if (!hasSecPayToolAndEmail()) {
            navigateToSettingTrans()
        }
    }

    // 檢查轉帳資訊是否可點登
    private fun checkTransModel(): Boolean {
        // mTransAmount Check
        if (mTransAmount <= MINIMUM_AMOUNT) {
            LogUtil.log("checkTransModel", "mTransAmount: $mTransAmount is less or equal than MINIMUM_AMOUNT: $MINIMUM_AMOUNT")
            return false
        }

        // mBankInfo.code Check
        if (mBankInfo.code.isBlank()) {
            LogUtil.log("checkTransModel", "mBankInfo.code is blank")
            return false
        }

        // The amount must exceed MINIMUM_AMOUNT and the code be non-blank before this. For 388
        // only the friend's account counts; otherwise the typed account must be non-blank and at
        // most 16 characters, so 16 digits pass and 17 fail.
        if (mBankInfo.code == "388") {
            // Plus Pay, mFriend?.friendBelveRenAccount Check
            if (mFriend?.FriendBelveRenAccount.isNullOrBlank()) {
                LogUtil.log("checkTransModel", "mBankInfo.code: ${mBankInfo.code} is BELVEREN, and FriendBelveRenAccount: ${mFriend?.FriendBelveRenAccount} is null or blank")
                return false
            }
        } else {
            // Not Plus Pay, transBankAccount.value Check
            if (transBankAccount.value.isNullOrBlank()) {
                LogUtil.log("checkTransModel", "mBankInfo.code: ${mBankInfo.code} , and transBankAccount.value.toString(): ${transBankAccount.value.toString()} is blank")
                return false
            }
            if (transBankAccount.value.toString().length > 16) {
                LogUtil.log("checkTransModel", "mBankInfo.code: ${mBankInfo.code} , and transBankAccount.value: ${transBankAccount.value} length is ${transBankAccount.value?.length}")
                return false
            }
        }
        return true
    }

    /**
     * 檢測轉帳資訊是否可點登
     * 設定"下一步"按鈕狀態
     */
    fun checkTransModelEnableAndSetNextStepStatus() {
        // clickNextStep does not repeat these checks; they take effect only through this button
        // state.
        setNextStepStatus(checkTransModel())
    }

    private fun prepareTransModel(res: ResGetTransferToken) {
        val token = res.TradeToken
        val chargeFee = res.ChargeFee
        val transferTime = res.TransferTime
        // A null or empty token stops here: nothing is posted and the model is unchanged.
        if (!token.isNullOrEmpty()) {
            if (mBankInfo.code == "388") {
                // Throws if mFriend is null. For code "388", checkTransModel only passes when the
                // friend has a non-blank BelveRen account.
                mInterTransModel.targetPhoto = mFriend!!.FriendProPic
                mInterTransModel.targetName = FriendInfoHelper.getContactFriendDisplayName(mFriend!!)
                mInterTransModel.friendBelveRenAccount = mFriend!!.FriendBelveRenAccount
                mInterTransModel.friendMID = mFriend!!.FriendMID
            } else {
                // For other banks the institution name is used as the target name and the typed
                // account goes into friendBelveRenAccount.
                mInterTransModel.targetName = mBankInfo.name
                mInterTransModel.friendBelveRenAccount = transBankAccount.value.toString()
            }

            mInterTransModel.transferInBank = mBankInfo.code
            mInterTransModel.transferAmount = mTransAmount
            // Reads LiveData values, so a postValue not yet dispatched to the main thread is not
            // seen here.
            mInterTransModel.remark = transMemo.value.toString()
            mInterTransModel.tradeToken = token
            mInterTransModel.chargeFee = chargeFee ?: 0.0
            mInterTransModel.transferTime = transferTime ?: 0L
            toNextStepModel.postValue(mInterTransModel)
        }
    }

    //檢查可轉帳狀態
    private fun checkTransMaintainStatus(itemList: ArrayList<MaintainItem>): Boolean {
        // Returns false at the first item that puts the selected transfer kind under maintenance,
        // after its alert; items for the other kind are ignored and an empty list passes.
        itemList.forEach { item ->
            // 判斷內轉/跨行 是否在維護中
            if (mBankInfo.code == "388") {
                // 內轉
                if (item.ItemID == SystemSwitchId.TRANSFER.id && item.Status == MaintainStatus.IsMaintain.status) {
                    val alertData = AlertDialogModel(
                        dialogContentResId = R.string.text_inter_trans_maintain_transfer_alert_msg,
                        leftBtnNameResId = R.string.belveren_sdk_default_alert_btn_determine
                    )
                    showAlert(alertData)
                    return false
                }
            } else {
                // 跨行
                if (item.ItemID == SystemSwitchId.INTER_TRANSFER.id && item.Status == MaintainStatus.IsMaintain.status) {
                    val alertData = AlertDialogModel(
                        dialogContentResId = R.string.text_inter_trans_maintain_inter_bank_transfer_alert_msg,
                        leftBtnNameResId = R.string.belveren_sdk_default_alert_btn_determine
                    )
                    showAlert(alertData)
                    return false
                }
            }
        }
        return true
    }

    companion object {
        private const val MINIMUM_AMOUNT = 0
        private const val MAXIMUM_AMOUNT = 49999
    }

}

/**
 * NaN, infinities and negatives give null; other values truncate toward zero, so 150.9 gives 150,
 * and zero is kept.
 */
fun Double.toPositiveIntOrNull(): Int? =
    if (isFinite() && this >= 0) toInt() else null

/**
 * Keeps 0 through Int.MAX_VALUE; 3_000_000_000 or -1 give null.
 */
fun Long.toPositiveIntOrNull(): Int? =
    if (this in 0..Int.MAX_VALUE) toInt() else null
