/*
 * A contact-list friend row: the select-friend item plus the way the friend was found, which
 * setData receives together with the friend.
 */
package tw.com.belveren.core.intertransfer.model

import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.api.constant.ApiFriendAddWay
import tw.com.belveren.core.api.res.model.item.Friend

class AddFriendFromContactsItemModel : SelectFriendItemModel() {
    var addWay: ApiFriendAddWay? = null

    // 實作由原生層提供
    fun setData(data: Friend?, addWay: ApiFriendAddWay?) {
        JniLib1708582744.cV(this, data, addWay, 3344)
    }
}
