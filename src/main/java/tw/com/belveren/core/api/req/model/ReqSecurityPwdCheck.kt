/*
 * Declares the Moshi request body whose required fields are SecPwd and Idno.
 */
package tw.com.belveren.core.api.req.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqSecurityPwdCheck(
    /**
     * 安控密碼
     */
    var SecPwd: String,
    /**
     * 身份證號碼
     */
    var Idno: String
) : BaseRequest()
