/*
 * One expandable group of product sub-types, whose title and item list go to
 * MultiCheckExpandableGroup, which tracks the checked state of its children.
 */
package tw.com.belveren.collection

import com.appGuard.andJni.JniLib1708582744
import com.thoughtbot.expandablecheckrecyclerview.models.MultiCheckExpandableGroup

class MultiCheckGenre(title2: String, items: ArrayList<ProductSubTypeItemData>) :
    MultiCheckExpandableGroup(title2, items) {

    // Setters below are implemented in the native protection library.
    var title2: String = title2
        set(value) {
            JniLib1708582744.cV(this, value, 398)
        }

    /**
     * Starts as the same list the superclass received.
     */
    var items: ArrayList<ProductSubTypeItemData> = items
        set(value) {
            JniLib1708582744.cV(this, value, 397)
        }

}
