/*
 * Page state with a nullable Term, which stays null until set, and a lateinit terms type.
 */
package tw.com.belveren.core.register.model

import tw.com.belveren.core.api.res.model.item.Term
import tw.com.belveren.core.register.TermsType

class ServiceTermsPageModel {

    var term: Term? = null
    lateinit var termsType: TermsType
}
