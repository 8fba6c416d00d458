/*
 * Holds a RecyclerView row together with a BankListAdapter and the row's TextView, which is found
 * once when the holder is built and can later be swapped through the setter.
 */
package app.ui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import tw.com.eldevan.www.familymark.adapter.BankListAdapter

class PageViewHolder(val adapter: BankListAdapter, view: View) : RecyclerView.ViewHolder(view) {
    private var textView: TextView

    init {
        // The id is a constant built by bitwise arithmetic; if the view found under it is not a
        // TextView, the cast below throws ClassCastException.
        val label: View = view.findViewById(1280006736.inv() and 0x334150eb or (859918571.inv() and 0x4c4b5a50))
        this.textView = label as TextView
    }

    fun setTextView(textView: TextView) {
        this.textView = textView
    }

    fun getTextView(): TextView {
        return textView
    }
}
