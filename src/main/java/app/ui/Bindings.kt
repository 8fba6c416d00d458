// View bindings of app.ui's lists, pages and screens (missing from the first commit; written from the fields
// their users read, each over its appui_* layout). The shell mostly reaches them by hidden names (inflate, getRoot).
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** Inflates [layout] into [parent] (attached or not), as generated bindings do. */
internal fun <V : View> inflateLayout(inflater: LayoutInflater, layout: Int, parent: ViewGroup?, attach: Boolean): V {
    // Inflating with attach set to false still lets the parent produce the right LayoutParams, and
    // the view is added separately below. With attach true and a null parent, the !! throws
    // NullPointerException.
    val root = inflater.inflate(layout, parent, false)
    if (attach) parent!!.addView(root)
    // The cast is unchecked, so a wrong V shows up as a ClassCastException where the caller uses
    // the result, not here.
    @Suppress("UNCHECKED_CAST")
    return root as V
}

/** A binding whose users reach only its root view. */
abstract class RootBinding<V : View>(private val rootView: V) : ViewBinding {
    /**
     * The root is returned with its specific view type, which narrows ViewBinding's View return.
     */
    override fun getRoot(): V = rootView
}
