/*
 * Backs the transfer form. It fetches account limits, a transfer token, maintenance status and
 * member search results, and looks up bank codes in the static bank list. transferAccountBlock
 * connects the member search to the form's view model and picks either a member or a plain account
 * number as the receiver.
 */
package tw.com.belveren.core.intertransfer.repositroy

import com.appGuard.andJni.JniLib1708582744
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import tw.com.belveren.core.api.res.model.ResGetAccountLimitInfo
import tw.com.belveren.core.api.res.model.ResGetMaintainStatus
import tw.com.belveren.core.api.res.model.ResGetTransferToken
import tw.com.belveren.core.api.res.model.ResSearchMemberByInput
import tw.com.belveren.core.base.BaseRepository
import tw.com.belveren.core.config.fixed.StaticFileUtil
import tw.com.belveren.core.config.fixed.model.BankInfo
import tw.com.belveren.core.intertransfer.viewmodel.InterTransFormViewModel

class InterTransFormRepository : BaseRepository() {
    // 以下 fetch 方法的實作由原生層提供
    suspend fun fetchGetAccountLimit(): Result<ResGetAccountLimitInfo> =
        suspendCoroutineUninterceptedOrReturn { continuation -> JniLib1708582744.cL(this, continuation, 3356) }
    /**
     * Every fetch here hands its continuation to the native call in the same suspend-or-return
     * way. The token request also sends the retry flag and the amount.
     */
    suspend fun fetchGetTransferToken(isRetry: Boolean, transferAmount: Int): Result<ResGetTransferToken> =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            JniLib1708582744.cL(this, isRetry, transferAmount, continuation, 3357)
        }
    suspend fun fetchMaintainStatus(): Result<ResGetMaintainStatus> =
        suspendCoroutineUninterceptedOrReturn { continuation -> JniLib1708582744.cL(this, continuation, 3358) }
    suspend fun fetchSearchMemberByInputMid(keyword: String?): Result<ResSearchMemberByInput> =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            JniLib1708582744.cL(this, keyword, continuation, 3359)
        }
    /** 找不到時回傳只含銀行代碼的 BankInfo */
    fun getBankInfoByBankCode(bankCode: String?): BankInfo {
        // The bank list is read from the static file on each call, and the first entry whose code
        // matches is returned.
        val bankList = StaticFileUtil.listBankInfo(mApplication)
        bankList.forEach {
            if (it.code == bankCode) return it
        }
        // An unknown code such as "999" comes back as BankInfo("999", ""), so this method never
        // returns null, unlike the method below.
        return BankInfo(bankCode ?: "", "")
    }

    /**
     * 根據銀行代碼取得銀行資訊
     *
     * @param bankCode 銀行代碼，代表銀行的個別編號
     * @return 一個 BankInfo 物件，其中包含了與銀行代碼相關的詳細銀行資訊，或者 null 如果找不到該銀行的資訊
     */
    fun getBankInfoOrNullByBankCode(bankCode: String): BankInfo? {
        // 從靜態檔案中取得銀行資訊列表
        val bankList = StaticFileUtil.listBankInfo(mApplication)

        // 遍歷銀行資訊列表以尋找與給定銀行代碼相匹配的銀行資訊
        for (bankInfo in bankList) {
            // 如果找到與給定銀行代碼相匹配的銀行資訊，則回傳該銀行資訊物件
            if (bankInfo.code == bankCode)
                return bankInfo
        }

        // 如果找不到與給定銀行代碼相匹配的銀行資訊，則回傳 null
        return null
    }

    /**
     * A scanned code for a wallet account (bank 388): the account's member becomes the receiver;
     * an account no member holds stays as a plain account number.
     */
    suspend fun transferAccountBlock(bankAccountId: String, viewModel: InterTransFormViewModel) {
        // getOrThrow rethrows a failed search to the caller. A null or empty friendList gives no
        // member and falls through to the account-number path.
        val member = fetchSearchMemberByInputMid(bankAccountId).getOrThrow().friendList?.firstOrNull()
        if (member != null) viewModel.setSelectFriend(member) else viewModel.setBankAccountId(bankAccountId)
    }
}
