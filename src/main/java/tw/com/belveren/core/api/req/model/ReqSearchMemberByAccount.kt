/*
 * Request carrying FriendBelveRenAccount on top of BaseRequest; every assignment after
 * construction goes through a setter that calls JniLib1708582744.cV.
 */
package tw.com.belveren.core.api.req.model

import com.appGuard.andJni.JniLib1708582744
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReqSearchMemberByAccount(
    FriendBelveRenAccount: String
) : BaseRequest() {
    var FriendBelveRenAccount: String = FriendBelveRenAccount
        set(value) {
            JniLib1708582744.cV(this, value, 1247)
        }
}
