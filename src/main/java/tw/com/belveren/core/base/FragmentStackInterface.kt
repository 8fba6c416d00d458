/*
 * Extends BaseFragmentListener with a setter for a fragment tag name.
 */
package tw.com.belveren.core.base

interface FragmentStackInterface: BaseFragmentListener {

    fun setTagName(tagName: String)
}
