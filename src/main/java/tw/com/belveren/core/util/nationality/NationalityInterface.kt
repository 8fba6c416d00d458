/*
 * Lets the nationality page ask its host activity to load the nationalities the page shows.
 */
package tw.com.belveren.core.util.nationality

/**
 * The host of the nationality page: loads the list the page shows (NationalityPagePresenter.initView).
 */
interface NationalityInterface {
    fun getNationalityListRequest()
}
