/*
 * Holds eight device and push-token strings, all required, none given default values.
 */
package tw.com.eldevan.www.familymark.api.family.request

data class PushTokenReq(
    val device_id: String,
    val member_code: String,
    val os: String,
    val token: String,
    val app_version: String,
    val mobile_brand: String,
    val mobile_brand_version: String,
    val os_version: String
)
