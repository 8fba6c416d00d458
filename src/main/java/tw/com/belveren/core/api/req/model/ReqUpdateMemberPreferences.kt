/*
 * A request carrying a list of MemberPreferenceOption, with a Moshi adapter generated for it.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.req.model.item.MemberPreferenceOption

@JsonClass(generateAdapter = true)
data class ReqUpdateMemberPreferences(
    var Options: ArrayList<MemberPreferenceOption>,
) : BaseRequest()
