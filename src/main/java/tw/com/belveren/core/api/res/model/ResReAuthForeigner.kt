package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

/**
 * The answer to ReAuthForeigner: the base fields only, as ResReAuthIDNO.
 */
@JsonClass(generateAdapter = true)
class ResReAuthForeigner : BaseResponse()
