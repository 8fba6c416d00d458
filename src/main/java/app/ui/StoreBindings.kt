// View binding of a store row (missing from the first commit; written from the fields StoreListAdapter reads), with its layout.
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** appui_store_item: a store's name, address and phone. */
class ConstraintItem private constructor(
    private val rootView: ConstraintLayout,
    val nameView: TextView,
    val addressView: TextView,
    val phoneView: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Inflates with no parent and without attaching, so layout_* attributes on the row's root
         * are ignored.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater): ConstraintItem = inflate(inflater, null, false)

        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ConstraintItem {
            // A parent here gives the root layout params for that parent without adding it;
            // attaching happens before bind and needs a non-null parent.
            val root = inflater.inflate(R.layout.appui_store_item, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * All three text views must sit under a ConstraintLayout root, or bind throws before any
         * binding is made.
         */
        @JvmStatic fun bind(view: View) = ConstraintItem(
            view as ConstraintLayout,
            view.required(R.id.nameView),
            view.required(R.id.addressView),
            view.required(R.id.phoneView),
        )
    }
}
