/*
 * Picks the name shown for a contact. A non-empty nickname wins; otherwise a non-empty account
 * name is passed through ConfidentialDataFormatter.formatPersonName; otherwise a fallback is used.
 * The other overloads feed this three-argument version, with an empty fallback by default.
 */
package tw.com.belveren.core.intertransfer

import tw.com.belveren.core.api.res.model.item.Friend
import tw.com.belveren.core.util.formatter.ConfidentialDataFormatter

class FriendInfoHelper {
    companion object {
        fun getContactFriendDisplayName(nickName: String?, accountName: String?,
                                        defName: String
        ): String? {
            // Null and empty are treated alike at each step, so a nickname of "" falls through to
            // the account name.
            return nickName.let { nick ->
                if (!nick.isNullOrEmpty()) {
                    nick
                } else accountName.let { account ->
                    if (!account.isNullOrEmpty()) {
                        ConfidentialDataFormatter.formatPersonName(account)
                    } else {
                        defName
                    }
                }
            }
        }

        fun getContactFriendDisplayName(nickName: String?, accountName: String?): String {
            return getContactFriendDisplayName(
                nickName,
                accountName, ""
            )!!
        }

        fun getContactFriendDisplayName(friend: Friend): String {
            return getContactFriendDisplayName(
                friend.FriendNickName,
                friend.FriendCName, ""
            )!!
        }

        fun getContactFriendDisplayName(friend: Friend, defName: String): String {
            return getContactFriendDisplayName(
                friend.FriendNickName,
                friend.FriendCName,
                defName
            )!!
        }
    }
}
