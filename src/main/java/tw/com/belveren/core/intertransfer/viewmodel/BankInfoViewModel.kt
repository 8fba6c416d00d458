/*
 * Fetches the bank list, keeps the full copy in mCompleteList and publishes either that list or a
 * keyword-filtered subset through mBankList. When a bank is chosen, the repository's
 * inter-transfer payment tool and email check runs first. If the check fails, a navigation action
 * id is posted; otherwise the chosen bank is emitted through mClickItem. Searches filter the
 * stored list, so getList must have completed for them to return anything.
 */
package tw.com.belveren.core.intertransfer.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import java.util.ArrayList

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.config.fixed.model.BankInfo
import tw.com.belveren.core.intertransfer.repositroy.BankInfoRepository
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.core.user.isEmailExist

class BankInfoViewModel(private val repository: BankInfoRepository = BankInfoRepository()) : BaseViewModel(repository) {
    var mBankList = MutableLiveData<List<BankInfo>>()
    val mClickItem = SingleLiveEvent<BankInfo>()
    val mKeyword = MutableLiveData<String>()
    val actionIdNextPageSettingInterTrans = SingleLiveEvent<Int>()

    /** 主要給Filter 另外給一個dataList*/
    private var mCompleteList = arrayListOf<BankInfo>()

    fun onBankItemClick(info: BankInfo) {
        launchProgressVM {
            // A failed check sends the user to a setup screen instead of passing the chosen bank
            // on.
            if (!checkSecPayToolAndEmail()) {
                navigateToSettingTrans()
            } else {
                mClickItem.postValue(info)
            }
        }
    }

    private fun navigateToSettingTrans() {
        // A user with an email goes to the transfer condition setting; a user without one goes to
        // email entry first.
        actionIdNextPageSettingInterTrans.postValue(
            if (repository.userInfo?.isEmailExist() == true)
                R.id.actionToSettingInterTransConditionFromBank
            else
                R.id.actionToKeyInEmailFromBank)
    }

    private fun checkSecPayToolAndEmail(): Boolean{
        return repository.checkInterTransSecPayToolAndEmail()
    }

    fun searchBank(searchKeyword: String?) {
        val keyword = searchKeyword ?: ""
        mKeyword.postValue(keyword)
        // The original argument is tested, so both null and "" restore the full list, while
        // mKeyword receives "" for null.
        if(TextUtils.isEmpty(searchKeyword)) {
            mBankList.postValue(mCompleteList)
        } else {
            val keyWordList = ArrayList<BankInfo>()
            val lowerKeyword = keyword.lowercase()
            keyWordList.addAll(mCompleteList.filter {
                // Only the keyword is lowercased. For example, "08" matches any bank whose code
                // contains "08".
                return@filter (it.code.isNotEmpty() && it.code.contains(lowerKeyword)) ||
                        (it.name.isNotEmpty() && it.name.contains(lowerKeyword))
            })
            mBankList.postValue(keyWordList)
        }
    }

    /** 清空 */
    fun cleanKeyword() {
        mKeyword.postValue("")
    }

    fun getList() {
      launchProgressVM {
          // Copying into a new ArrayList keeps mCompleteList separate from the list object the
          // repository returned.
          val res = ArrayList(repository.getBankList())
          // The stored list is replaced rather than appended to, so repeated loads do not
          // duplicate banks.
          mCompleteList = res
          mBankList.postValue(res)
      }
    }

}
