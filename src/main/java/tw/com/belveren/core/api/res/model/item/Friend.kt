/*
 * Holds one friend entry parsed from JSON. Its status and deletability codes can be compared with
 * the constants in the companion object.
 */
package tw.com.belveren.core.api.res.model.item

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * IsFriend is the only parameter with a default, which is false. As a data class, equals, hashCode
 * and copy cover all nine properties.
 */
@JsonClass(generateAdapter = true)
data class Friend(
    /**
     * 好友會員識別碼
     */
    var FriendMID: Long,
    /**
     * 好友PlusPay帳號
     */
    var FriendBelveRenAccount: String,
    /**
     * 好友大頭貼網址
     */
    var FriendProPic: String?,
    /**
     * 好友中文姓名
     */
    var FriendCName: String,
    /**
     * 好友暱稱
     */
    var FriendNickName: String,
    /**
     * 好友狀態
     * (1.正常 2.暫停 3.終止)
     */
    var FriendStatus: Int?,
    /**
     * 手機號碼
     */
    var CellPhone: String?,

    /**
     * 是否加為我的朋友
     */
    var IsFriend:Boolean = false,

    /**
     * 是否可刪除
     * 0:否 1:是
     */
    var IsDelFriend:Int?
): Serializable {
    /**
     * FriendStatus codes are 1, 2 or 3, and IsDelFriend codes are 0 or 1. IsFriend_Yes and
     * IsFriend_No are Int values, while the IsFriend property is a Boolean.
     */
    companion object {
        /**
         * 正常
         */
        const val FriendStatus_Normal = 1

        /**
         * 暫停
         */
        const val FriendStatus_Suspend = 2

        /**
         * 終止
         */
        const val FriendStatus_Settle = 3

        /**
         * 是
         */
        const val IsFriend_Yes = 1

        /**
         * 否
         */
        const val IsFriend_No = 0

        /**
         * 是
         */
        const val IsDelFriend_Yes = 1

        /**
         * 否
         */
        const val IsDelFriend_No = 0
    }


}
