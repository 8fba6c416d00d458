/*
 * Holds the list of terms that ServiceTermsListAdapter shows.
 */
package tw.com.belveren.core.main.model

import tw.com.belveren.core.api.res.model.item.Term

/** The terms listed. */
class ServiceTermsListModel {
    /**
     * Replacing this list doesn't reach an adapter built on the old one.
     */
    var termsDataList = ArrayList<Term>()
}
