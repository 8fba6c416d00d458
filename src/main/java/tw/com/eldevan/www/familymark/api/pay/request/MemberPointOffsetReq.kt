/*
 * Carries the token, bank, barcode, bonus and amount fields of a member point offset request.
 */
package tw.com.eldevan.www.familymark.api.pay.request

data class MemberPointOffsetReq(
    var TOKEN : String?,
    var APP_ID: String?,
    var FROM_TYPE: String?,
    var SOURCEKEY: String?,
    var BANK_ID: String?,
    var BARCODE: String?,
    var BONUS_USE: String?,
    var AMT: String?
)
