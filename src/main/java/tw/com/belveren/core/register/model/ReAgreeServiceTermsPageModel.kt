/*
 * Holds a member terms version ID and a terms type. Both are lateinit and must be assigned before
 * use.
 */
package tw.com.belveren.core.register.model

import tw.com.belveren.core.register.TermsType

class ReAgreeServiceTermsPageModel {
    /** 會員條款版本號ID */
    lateinit var memberTermsVer:String
    lateinit var termsType:TermsType
}
