/*
 * Request body carrying a mutable Email, with its JSON adapter generated by Moshi.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqEditMemberEmail(var Email: String) : BaseRequest()
