/*
 * Response model holding the AdList array; the return code and message come from BaseResponse.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.field.AdList

@JsonClass(generateAdapter = true)
class ResGetAdList(
    val AdList: Array<AdList>
) : BaseResponse()
