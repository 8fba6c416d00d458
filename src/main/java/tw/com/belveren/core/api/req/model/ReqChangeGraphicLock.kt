/*
 * A data request model holding NewGraphicPwd and ConfirmGraphicPwd, both required strings.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqChangeGraphicLock(var NewGraphicPwd: String, var ConfirmGraphicPwd: String) :
    BaseRequest()
