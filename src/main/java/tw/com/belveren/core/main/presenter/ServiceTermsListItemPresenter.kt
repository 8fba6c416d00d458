/*
 * Each row keeps its Term and forwards its tap to the shared list presenter, which asks the view
 * to open that term.
 */
package tw.com.belveren.core.main.presenter

import tw.com.belveren.core.api.res.model.item.Term

/** The presenter of one row of the terms list. */
class ServiceTermsListItemPresenter(private val listPresenter: ServiceTermsListPresenter, private val term: Term) {
    fun onClickItem() = listPresenter.onClickTerm(term)
}
