/*
 * Plain holder filled by AppSchemePresenter.setBundle; tagName can be changed only through
 * setTagName.
 */
package tw.com.belveren.core.scheme.model

/**
 * The deep link being handled and the tag of the page shown for it.
 */
class AppSchemeModel {
    var schemeData: String? = null
    var tagName: String = ""
        private set

    fun setTagName(tagName: String) {
        this.tagName = tagName
    }
}
