/*
 * Loads the user's contacts from the repository and keeps every returned friend in
 * mCompleteContactsList. It shows either that list or a keyword-filtered subset through dataList,
 * with isListEmpty updated alongside it. Searches only filter the stored list, so loadContacts
 * must finish first, or each search yields an empty result. Item clicks and add-friend success
 * messages reach the view as one-shot SingleLiveEvent values.
 */
package tw.com.belveren.core.intertransfer.viewmodel

import androidx.lifecycle.MutableLiveData

import com.belveren.trackingsdk.tag

import java.util.ArrayList

import tw.com.belveren.core.R
import tw.com.belveren.core.api.constant.ApiFriendAddWay
import tw.com.belveren.core.api.res.model.item.Friend
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.intertransfer.repositroy.AddTransFromContactsRepository
import tw.com.belveren.core.ui.event.SingleLiveEvent

import v1.Beagle

/**
 * Desc: 由通訊錄添加交易
 *
 */
class AddTransFromContactsViewModel(private val repository: AddTransFromContactsRepository = AddTransFromContactsRepository()) :
    BaseViewModel(repository) {

    /**
     * Only cleanKeyword writes this value; searchStrangeInContacts takes its keyword as a
     * parameter instead of reading it.
     */
    val keyword = MutableLiveData("")
    val dataList = MutableLiveData<ArrayList<Friend>>()
    val isListEmpty = MutableLiveData(false)

    fun loadContacts() {
        launchProgressVM(false) {
            val phone = repository.loadContactsAndFetchStranger().getOrThrow()
            // Clearing before addAll keeps a reload from duplicating entries in the master list.
            mCompleteContactsList.clear()
            mCompleteContactsList.addAll(phone.FriendList)
            updateDataList(phone.FriendList)
        }
    }

    val itemClick = SingleLiveEvent<Friend>()
    fun onFriendClick(data: Friend) {
        itemClick.postValue(data)
    }

    val showToast = SingleLiveEvent<Int>()

    fun addFriend(data: Friend, index: Int) {
        launchProgressVM {
            repository.fetchAddFriend(data.FriendMID, ApiFriendAddWay.Cellphone.type).getOrThrow()
            updateContactItem(data, index)
            showToast.postValue(R.string.text_has_added_as_friend_success_toast_msg)
        }
        // The tag call sits outside the launched block, so it is recorded when addFriend is called
        // rather than after the request completes.
        tag(Beagle.ActionTag.A4079)
    }

    private fun updateContactItem(data: Friend, index: Int) {
        // The index must point into the list currently shown, which may be a filtered subset, not
        // into the full contact list.
        dataList.value?.get(index)?.let {
            // The Friend object is shared with mCompleteContactsList, so the new IsFriend value
            // also appears in later searches.
            it.IsFriend = data.IsFriend
            // Reassigning the same list notifies observers, which editing an item in place would
            // not do.
            dataList.value = dataList.value
        }
    }

    /** 主要給Filter 另外給一個dataList*/
    private val mCompleteContactsList = arrayListOf<Friend>()

    fun searchStrangeInContacts(searchKeyword: String) {
        updateDataList(searchFriends(searchKeyword))
    }

    private fun searchFriends(searchKeyword: String): ArrayList<Friend> {
        val keyWordList = ArrayList<Friend>()
        // Only the keyword is lowercased, not the fields. For example, "Ann" becomes "ann" and
        // matches a nickname containing "ann". An empty keyword matches every friend with at least
        // one non-empty field.
        val keyword = searchKeyword.lowercase()
        keyWordList.addAll(mCompleteContactsList.filter {
            return@filter (it.FriendCName.isNotEmpty() && it.FriendCName.contains(keyword)) ||
                    (it.FriendNickName.isNotEmpty() && it.FriendNickName.contains(keyword)) ||
                    (!it.CellPhone.isNullOrEmpty() && it.CellPhone!!.contains(keyword)) ||
                    (it.FriendBelveRenAccount.isNotEmpty() && it.FriendBelveRenAccount.contains(keyword))
        })
        return keyWordList
    }

    /** 清空 */
    fun cleanKeyword() {
        keyword.postValue("")
    }

    /** 重新整理Data List Model*/
    private fun updateDataList(list: ArrayList<Friend>) {
        // The empty flag is set before the list, so observers of both see a consistent state once
        // dataList changes.
        isListEmpty.value = list.isEmpty()
        dataList.value = list
    }
}
