/*
 * A selectable friend row with a display name, a picture and the Friend it came from; subclasses
 * add fields and their own setData overloads.
 */
package tw.com.belveren.core.intertransfer.model

import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.api.res.model.item.Friend

open class SelectFriendItemModel {
    // setter 與 setData 的實作由原生層提供
    var accountName: String = ""
        set(value) {
            JniLib1708582744.cV(this, value, 3342)
        }
    var profilePicture: String? = null
    var raw: Friend? = null

    fun setData(data: Friend?) {
        JniLib1708582744.cV(this, data, 3343)
    }
}
