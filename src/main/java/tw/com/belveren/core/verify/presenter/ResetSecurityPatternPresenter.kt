/*
 * Holds a flag fixed at construction and exposes it through isFirstSet.
 */
package tw.com.belveren.core.verify.presenter

class ResetSecurityPatternPresenter(
    private val isFirstSet: Boolean
) {

    fun isFirstSet(): Boolean {
        return isFirstSet
    }

}
