/*
 * Holds a required LastUpdateTime string on top of the BaseRequest fields.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqUpdateFriendList (
    var LastUpdateTime : String
) : BaseRequest()
