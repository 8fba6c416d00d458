/*
 * Holds a financial service's URL, title, terms URL, action codes, optional term and item id. It
 * is Serializable, so it can be passed in an Intent or Bundle.
 */
package tw.com.belveren.core.other

import java.io.Serializable

import tw.com.belveren.core.api.res.model.item.Term

class FinanceServiceData(
    var url: String,
    var title: String,
    var termsURL: String,
    var action: Int,
    var termAction: Int,
    var termDetail: Term?,
    var itemId: String?
) : Serializable
