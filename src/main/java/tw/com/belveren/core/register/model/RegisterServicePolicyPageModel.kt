/*
 * Page state whose defaults are never null: an empty Term and empty strings until the caller fills
 * them.
 */
package tw.com.belveren.core.register.model

import tw.com.belveren.core.api.res.model.item.Term

class RegisterServicePolicyPageModel {

    var term: Term = Term.getEmptyTerm()
    /** 會員條款版本號ID */
    var memberTermsVer:String = ""
    /**手機號碼*/
    var cellphone = ""
}
