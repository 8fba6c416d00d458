package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

/**
 * Moshi finds ReqAddFriendsJsonAdapter for this type by its class name.
 */
@JsonClass(generateAdapter = true)
data class ReqAddFriends(
    var FriendMID: Long,
    var AddWay: Int
): BaseRequest() {
    // Keeps the inherited string form instead of the generated one
    override fun toString(): String = super.toString()
}
