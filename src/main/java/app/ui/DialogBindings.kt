// View bindings of the shell's dialogs and payment page (missing from the first commit; written from the fields their users read), with their layouts.
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** appui_payment_task: the payment page (DialogActivity). */
class PaymentTask private constructor(
    private val rootView: ScrollView,
    val contentLayout: RelativeLayout,
    val optionalView: View,
) : ViewBinding {
    /**
     * Narrows the ViewBinding root to ScrollView, so callers get the page's scroll container
     * without a cast.
     */
    override fun getRoot(): ScrollView = rootView

    companion object {
        /**
         * Inflates detached: with a null parent, the root's layout params are not resolved against
         * any container, and nothing is added anywhere.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater): PaymentTask = inflate(inflater, null, false)

        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PaymentTask {
            // Always inflates with attachToRoot false and attaches by hand below. This way the
            // view passed to bind is the layout's own root, not the parent that an attaching
            // inflate would return.
            val root = inflater.inflate(R.layout.appui_payment_task, parent, false)
            // When attachToParent is true, parent must be non-null; a null parent throws
            // NullPointerException here, after inflation has already run.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * Casts the given view itself to the root type, so bind throws ClassCastException for a
         * view that is not this layout's ScrollView root. The children are looked up by id through
         * required.
         */
        @JvmStatic fun bind(view: View) = PaymentTask(
            view as ScrollView,
            view.required(R.id.contentLayout),
            view.required(R.id.optionalView),
        )
    }
}

/** appui_dismiss_dialog: DismissDialog's page with its close button. */
class DismissDialogBinding private constructor(
    private val rootView: ConstraintLayout,
    val dismiss: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater): DismissDialogBinding = inflate(inflater, null, false)

        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DismissDialogBinding {
            val root = inflater.inflate(R.layout.appui_dismiss_dialog, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * Only the dismiss TextView is bound, and the root must be a ConstraintLayout or the cast
         * fails.
         */
        @JvmStatic fun bind(view: View) = DismissDialogBinding(
            view as ConstraintLayout,
            view.required(R.id.dismiss),
        )
    }
}

/** appui_dialog_list: RecyclerDialog's list and close button. */
class DialogBinding private constructor(
    private val rootView: RelativeLayout,
    val recycler: RecyclerView,
    val dismissButton: TextView,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater): DialogBinding = inflate(inflater, null, false)

        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogBinding {
            val root = inflater.inflate(R.layout.appui_dialog_list, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * Binds the list and its close button; the cast requires the layout root to be a
         * RelativeLayout.
         */
        @JvmStatic fun bind(view: View) = DialogBinding(
            view as RelativeLayout,
            view.required(R.id.recycler),
            view.required(R.id.dismissButton),
        )
    }
}
