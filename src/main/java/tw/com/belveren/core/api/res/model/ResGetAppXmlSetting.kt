/*
 * Response model carrying a single xml string plus inherited RtnCode and RtnMsg.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResGetAppXmlSetting constructor(
        var xml: String
): BaseResponse() {
}
