/*
 * Carries the token, app, source and type fields of a binding-list request.
 */
package tw.com.eldevan.www.familymark.api.pay.request

data class GetBindingListReq(
    var TOKEN: String?,
    var APP_ID: String?,
    var FROM_TYPE: String?,
    var TYPE: String?,
    var SOURCEKEY: String?
)
