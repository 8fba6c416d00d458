/*
 * Backs a screen for choosing a transfer recipient. It keeps the full friend list in memory,
 * filters it by a typed keyword, and looks up non-friends by phone or account through the
 * repository. Keyword input flows through searchStrangerOrFriends, which resets the stranger card
 * and empty message, then chooses a phone lookup, an account lookup or a local filter using regex
 * checks. Results reach the UI only through LiveData posts and SingleLiveEvents. initViewModel
 * must run before the first non-empty search, because the lazy field checker reads regExpFactory
 * when it is first used.
 */
package tw.com.belveren.core.intertransfer.viewmodel

import androidx.lifecycle.MutableLiveData
import com.belveren.trackingsdk.tag
import tw.com.belveren.core.R
import tw.com.belveren.core.api.constant.ApiFriendAddWay
import tw.com.belveren.core.api.res.model.ResSearchMemberByInput
import tw.com.belveren.core.api.res.model.item.Friend
import tw.com.belveren.core.base.BaseViewModel
import tw.com.belveren.core.base.getOrConsume
import tw.com.belveren.core.intertransfer.model.AddFriendFromContactsItemModel
import tw.com.belveren.core.intertransfer.repositroy.SelectTransFriendRepository
import tw.com.belveren.core.ui.event.SingleLiveEvent
import tw.com.belveren.core.user.data.UserInfo
import tw.com.belveren.core.util.field.FieldCheckUtil
import tw.com.belveren.core.util.field.FieldType
import tw.com.belveren.core.util.field.factory.RegExpFactory
import v1.Beagle
import java.util.Locale

class SelectTransFriendViewModel(
    private val repository: SelectTransFriendRepository = SelectTransFriendRepository()
) : BaseViewModel(repository) {
    /**
     * Reading this before initViewModel runs throws UninitializedPropertyAccessException.
     */
    lateinit var regExpFactory: RegExpFactory
    fun initViewModel(reg: RegExpFactory){
        this.regExpFactory = reg
    }
    val mKeyword = MutableLiveData("")
    /**
     * Unfiltered cache of friends. dataList shows either all of it or a filtered copy, and add and
     * delete edit this cache so later searches need no refetch.
     */
    private val mFriendCompleteList = arrayListOf<Friend>()
    val dataList = MutableLiveData<ArrayList<Friend>>()
    val searchEmptyMsgKeyword = MutableLiveData("")
    val searchEmptyMsg = MutableLiveData(R.string.text_empty)
    val hasFriend = MutableLiveData(false)
    val showStranger = MutableLiveData(false)
    val strangerModel = MutableLiveData(AddFriendFromContactsItemModel())
    val itemClick = SingleLiveEvent<Friend>()
    val longClick = SingleLiveEvent<Friend>()
    val strangerClick = SingleLiveEvent<Friend>()
    val showToast = SingleLiveEvent<Int>()

    /**
     * Built on its first check, so it keeps whichever factory was set at that moment; a later
     * initViewModel call does not replace it.
     */
    private val checkFieldUtil by lazy {
        FieldCheckUtil(regExpFactory)
    }
    private var mUserInfo: UserInfo? = null

    /**
     * Read once at construction and used for the self-lookup checks in searchByCellPhone and
     * searchByAccount.
     */
    init {
        mUserInfo = repository.userInfo
    }

    fun cleanKeyword() {
        mKeyword.postValue("")
    }

    /**
     * Refetches the list, drops deleted entries, then reapplies the current keyword so a refresh
     * keeps an active search instead of showing everything.
     */
    fun getFriendList() {
        launchProgressVM(true) {
            val response = repository.fetchGetAllFriendList().getOrThrow()

            mFriendCompleteList.clear()
            mFriendCompleteList.addAll(filterIsDelete(response.FriendList))

            hasFriend.postValue(mFriendCompleteList.size > 0)

            // postValue is applied asynchronously, so this reads the last keyword already
            // delivered, not one posted moments ago.
            mKeyword.value?.let {
                if (it.isNotEmpty()) {
                    searchStrangerOrFriends(it)
                    return@launchProgressVM
                }
            }

            updateFriendListView(mFriendCompleteList)
        }
    }

    fun searchStrangerOrFriends(str: String) {
        mKeyword.postValue(str)

        // The message and stranger card are reset first so results from the previous keyword never
        // linger.
        clearSearchEmptyMsg()
        updateStrangerView(null, null)
        if (str.isEmpty()) {
            updateFriendListView(mFriendCompleteList)
            return
        }

        // The list is emptied before any async lookup so old matches don't show while the request
        // runs.
        updateFriendListView(null)

        // The phone check runs first, so a string matching both patterns is treated as a phone
        // number.
        if (checkFieldUtil.check(FieldType.Cellphone, str)) {
            searchByCellPhone(str)
        } else if (checkFieldUtil.check(FieldType.PPMid, str)) {
            searchByAccount(str)
        } else {
            // not a phone number or account: search the friend list,
            // show the empty message if nothing matches
            val searchResult = searchFriends(str)
            updateFriendListView(searchResult)
            if (searchResult.isEmpty()) {
                updateSearchEmptyMsg(str)
            }
        }
    }

    private fun clearSearchEmptyMsg() {
        searchEmptyMsgKeyword.postValue("")
        searchEmptyMsg.postValue(R.string.text_empty)
    }

    private fun searchByCellPhone(phone: String) {
        // Searching your own number shows the "is yourself" message with no request, since
        // updateSearchEmptyMsg sees a match with cellPhone.
        if (phone == mUserInfo?.cellPhone) {
            updateSearchEmptyMsg(phone)
            return
        }

        launchProgressVM(true) {
            val response =
                getOrConsume(repository.fetchSearchMemberByInputPhone(phone)) {
                    searchFriendsIfNoStranger(null, phone)
                    true
                } as ResSearchMemberByInput

            // Only the first returned member is shown as the stranger.
            val stranger = if (response.friendList.isNullOrEmpty()) null else response.friendList!![0]
            updateStrangerView(stranger, ApiFriendAddWay.Cellphone)
            // When a stranger is found, the friend list stays empty; otherwise the local list is
            // searched.
            searchFriendsIfNoStranger(stranger, phone)
        }
    }

    private fun searchByAccount(account: String) {
        if (account == mUserInfo?.belveRenAccount) {
            updateSearchEmptyMsg(account)
            return
        }
        launchProgressVM(true) {
            val response =
                getOrConsume(repository.fetchSearchMemberByInputMid(account)) {
                    searchFriendsIfNoStranger(null, account)
                    true
                } as ResSearchMemberByInput
            val stranger = if (response.friendList.isNullOrEmpty()) null else response.friendList!![0]
            // A member found by account is recorded with the QRCode add way.
            updateStrangerView(stranger, ApiFriendAddWay.QRCode)
            searchFriendsIfNoStranger(stranger, account)
        }
    }

    /**
     * Runs the local filter only when the remote lookup found nobody, and shows the empty message
     * if that filter also matches nothing.
     */
    private fun searchFriendsIfNoStranger(stranger: Friend?, keyword: String) {
        if (stranger != null) {
            return
        }

        val searchResult = searchFriends(keyword)
        updateFriendListView(searchResult)
        if (searchResult.isEmpty()) {
            updateSearchEmptyMsg(keyword)
        }
    }

    private fun updateFriendListView(friendList: ArrayList<Friend>?) {
        dataList.postValue(
            if (friendList == null) arrayListOf() else friendList
        )
    }

    /**
     * The model is replaced only when both arguments are present. On a null stranger, the old
     * model stays and is only hidden, so onStrangeClick can still read its raw.
     */
    private fun updateStrangerView(stranger: Friend?, addWay: ApiFriendAddWay?) {
        if (stranger != null && addWay != null) {
            AddFriendFromContactsItemModel().apply {
                this.setData(stranger, addWay)
                strangerModel.postValue(this)
            }
        }

        showStranger.postValue(stranger != null)
    }

    /**
     * Both branches wrap the keyword in curly quotes; only the message resource differs.
     */
    private fun updateSearchEmptyMsg(keyword: String) {
        val user = repository.userInfo
        if (keyword == user?.cellPhone || keyword == user?.belveRenAccount) {
            searchEmptyMsgKeyword.postValue("“$keyword”")
            searchEmptyMsg.postValue(R.string.belveren_sdk_scan_transfer_qr_code_error_is_yourself)
        } else {
            searchEmptyMsgKeyword.postValue("“$keyword”")
            searchEmptyMsg.postValue(R.string.text_inter_trans_select_target_has_not_joined)
        }
    }

    fun onFriendClick(data: Friend) {
        itemClick.postValue(data)
    }

    fun onStrangeClick() {
        // Posts null when the model has no raw friend set.
        strangerClick.postValue(strangerModel.value?.raw)
    }

    /**
     * The tracking tag below fires right away, before the add request completes and whether or not
     * it succeeds.
     */
    fun addFriend(data: Friend, addWay: ApiFriendAddWay) {
        launchProgressVM {
            repository.fetchAddFriend(data.FriendMID).getOrThrow()
            updateAddFriendItemInList(data, addWay)
            showToast.postValue(R.string.text_has_added_as_friend_success_toast_msg)
        }

        // beagle
        tag(Beagle.ActionTag.A4079)
    }

    fun onFriendLongClick(data: Friend) {
        longClick.postValue(data)
    }

    /**
     * After a delete succeeds, the friend is removed from the cache and the current keyword is
     * reapplied, as in getFriendList.
     */
    fun deleteFriend(data: Friend) {
        launchProgressVM {
            repository.fetchDeleteFriend(data.FriendMID).getOrThrow()
            removeItemInList(data.FriendMID)
            mKeyword.value?.let {
                if (it.isNotEmpty()) {
                    searchStrangerOrFriends(it)
                    return@launchProgressVM
                }
            }
            updateFriendListView(mFriendCompleteList)
        }
    }

    /**
     * Empty fields are skipped. For example, the keyword "ANN" is lowercased to "ann" and matches
     * the name "Anna", because contains also ignores case.
     */
    private fun searchFriends(searchKeyword: String): ArrayList<Friend> {
        // matches name, nickname, cell phone or account
        val keyword = searchKeyword.lowercase(Locale.ROOT)
        val filter = mFriendCompleteList.filter {
            (it.FriendCName.isNotEmpty() && it.FriendCName.contains(keyword, ignoreCase = true))
                .or(it.FriendNickName.isNotEmpty() && it.FriendNickName.contains(keyword, ignoreCase = true))
                .or(!it.CellPhone.isNullOrEmpty() && it.CellPhone!!.contains(keyword, ignoreCase = true))
                .or(it.FriendBelveRenAccount.isNotEmpty() && it.FriendBelveRenAccount.contains(keyword, ignoreCase = true))
        }
        return arrayListOf<Friend>().also {
            it.addAll(filter)
        }
    }

    /**
     * Edits the passed list in place and returns that same list. Only IsDelFriend == 1 removes an
     * entry; null or any other value keeps it.
     */
    private fun filterIsDelete(list: ArrayList<Friend>): ArrayList<Friend> {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val friend = iterator.next()
            friend.IsDelFriend?.let {
                if (it == 1) {
                    iterator.remove()
                }
            }
        }
        return list
    }

    /**
     * Removes only the first entry with this FriendMID.
     */
    private fun removeItemInList(id: Long) {
        val iterator = mFriendCompleteList.iterator()
        while (iterator.hasNext()) {
            val friend = iterator.next()
            if (friend.FriendMID == id) {
                iterator.remove()
                break
            }
        }
    }

    /**
     * Re-posts the stranger card with IsFriend set so it shows as added. The friend is then
     * appended to the cache, so a later local search can find it.
     */
    private fun updateAddFriendItemInList(data: Friend, addWay: ApiFriendAddWay) {
        AddFriendFromContactsItemModel().apply {
            this.setData(data, addWay)
            this.raw!!.IsFriend = true
            strangerModel.postValue(this)
            showStranger.postValue(true)
        }
        mFriendCompleteList.add(data)
    }
}
