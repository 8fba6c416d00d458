/*
 * Reads every phone number from the device contacts, strips formatting from it, and asks the
 * member service which numbers belong to members. It also sends add-friend requests for a chosen
 * member. The contact map and phone list live on the instance and are cleared and rebuilt on each
 * load.
 */
package tw.com.belveren.core.intertransfer.repositroy

import android.content.ContentResolver
import android.provider.ContactsContract
import tw.com.belveren.core.api.req.model.ReqAddFriends
import tw.com.belveren.core.api.req.model.ReqSearchMemberByAllCellPhone
import tw.com.belveren.core.api.res.model.ResAddFriends
import tw.com.belveren.core.api.res.model.ResSearchMemberByAllCellPhone
import tw.com.belveren.core.api.res.model.item.Friend
import tw.com.belveren.core.base.BaseRepository

class AddTransFromContactsRepository : BaseRepository() {

    /**
     * Key is the cleaned phone number, value the display name. Duplicate numbers collapse to one
     * key, and the last row read wins: "0912-345-678" under Amy and "0912345678" under Bob end as
     * one entry, 0912345678 → Bob.
     */
    private val contacts = HashMap<String, String>()
    private val contactPhoneList = ArrayList<String>()
    private val mCompleteList = ArrayList<Friend>()

    suspend fun loadContactsAndFetchStranger(): Result<ResSearchMemberByAllCellPhone> {
        contacts.clear()
        contactPhoneList.clear()
        mCompleteList.clear()
        val cr: ContentResolver = mApplication.contentResolver
        val columns = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,  // 取聯絡人名字
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        // Rows are sorted by display name ascending, and this order decides which name a shared
        // number keeps.
        val cur = cr.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns, null, null,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )
        try {
            val c = cur!!
            val indexName = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val indexPhone = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            while (c.moveToNext()) {
                val contactName = c.getString(indexName)
                var phone = c.getString(indexPhone)
                // 去除號碼中的空白、連字號與括號
                phone = phone.replace("[ \\-()]".toRegex(), "")
                contacts[phone] = contactName
            }
        } finally {
            cur!!.close()
        }
        // The list takes its numbers from the HashMap keys, so their order is not the name order
        // of the query.
        contactPhoneList.addAll(contacts.keys)
        return memberApiService.searchMemberByAllCellPhone(ReqSearchMemberByAllCellPhone(contactPhoneList))
    }

    suspend fun fetchAddFriend(mId: Long, addWayType: Int): Result<ResAddFriends> {
        val result = memberApiService.addFriends(
            ReqAddFriends(
                mId,
                addWayType
            )
        )
        // Rebuilds a result with the same outcome as the service call: a success keeps its value
        // and a failure keeps its exception, replacing this placeholder in both cases.
        var resultData: Result<ResAddFriends> = Result.failure(Exception())
        if (result.isSuccess) resultData = Result.success(result.getOrThrow())
        result.exceptionOrNull()?.let { resultData = Result.failure(it) }
        return resultData
    }
}
