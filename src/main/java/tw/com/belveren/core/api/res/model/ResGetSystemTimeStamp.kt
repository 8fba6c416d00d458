/*
 * Response type holding a Long TimeStamp, with a Moshi adapter generated for it.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.res.BaseDefaultResponse

@JsonClass(generateAdapter = true)
class ResGetSystemTimeStamp(var TimeStamp: Long) : BaseDefaultResponse()
