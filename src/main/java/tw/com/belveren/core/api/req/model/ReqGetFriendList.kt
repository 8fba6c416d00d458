/*
 * Holds friend-list paging values on the shared request base; equality and hashing come from
 * JniLib1708582744, not the data-class defaults.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqGetFriendList(
    var PageNo: Int,
    var PageSize: Int
) : BaseRequest() {
    override fun equals(other: Any?) = com.appGuard.andJni.JniLib1708582744.cZ(this, other, 1123)
    override fun hashCode() = com.appGuard.andJni.JniLib1708582744.cI(this, 1124)
}
