/*
 * Response model with one nullable preference-option list, parsed by
 * ResGetMemberPreferencesJsonAdapter.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.req.model.item.MemberPreferenceOption

@JsonClass(generateAdapter = true)
data class ResGetMemberPreferences (

    var Options         : ArrayList<MemberPreferenceOption>?

) : BaseResponse()
