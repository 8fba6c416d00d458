/*
 * Describes one terms entry: an optional tag name, a required lateinit terms type and an optional
 * Term.
 */
package tw.com.belveren.core.register.model

import tw.com.belveren.core.api.res.model.item.Term
import tw.com.belveren.core.register.TermsType

class ServiceTermsModel {
    var tagName: String? = null
    lateinit var termsType: TermsType
    var termModel: Term? = null
}
