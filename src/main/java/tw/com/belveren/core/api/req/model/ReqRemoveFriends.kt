/*
 * Request with one required FriendMID, plus the fields inherited from BaseRequest.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqRemoveFriends(var FriendMID: Long) : BaseRequest()
