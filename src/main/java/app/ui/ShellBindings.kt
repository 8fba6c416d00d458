// View bindings of the shell's base screens (missing from the first commit; written from the fields their
// users read): appui_activity_base, appui_toolbar, appui_content and appui_web_page.
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** findViewById that fails as generated bindings do when the layout lacks the view. */
internal fun <T : View> View.required(id: Int): T =
    findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

/** An included layout whose root is a ConstraintLayout (appui_content). */
class ContentBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    // Returns the same ConstraintLayout that bind was given; the binding keeps no other state.
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Only casts the view: a root that is not a ConstraintLayout fails here with
         * ClassCastException, and no child views are looked up.
         */
        @JvmStatic fun bind(view: View) = ContentBinding(view as ConstraintLayout)
    }
}

/**
 * Wraps a ConstraintLayout root holding back, title and action text views.
 */
class ToolbarBinding private constructor(
    private val rootView: ConstraintLayout,
    val back: TextView,
    val title: TextView,
    val action: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Each id is looked up under this root; if any is absent, required throws
         * NullPointerException naming that id's resource, so a partly matching layout never yields
         * a binding.
         */
        @JvmStatic fun bind(view: View) =
            ToolbarBinding(view as ConstraintLayout, view.required(R.id.appui_back), view.required(R.id.appui_title), view.required(R.id.appui_action))
    }
}

class BaseBinding private constructor(
    private val rootView: LinearLayout,
    val toolbar: ToolbarBinding,
    val message: TextView,
    val container: FrameLayout,
    val content: ContentBinding,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Inflates with no parent and does not attach, so layout_* attributes on the layout's root
         * are not applied until a caller adds it to a container.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater): BaseBinding = bind(inflater.inflate(R.layout.appui_activity_base, null, false))

        /**
         * The toolbar and content roots are found by their include ids and bound as nested
         * bindings, so their own views must lie under those roots.
         */
        @JvmStatic fun bind(view: View) = BaseBinding(
            view as LinearLayout,
            ToolbarBinding.bind(view.required(R.id.toolbar)),
            view.required(R.id.appui_message),
            view.required(R.id.appui_container),
            ContentBinding.bind(view.required(R.id.content)),
        )
    }
}

/**
 * Binds five included ConstraintLayout sections, a WebView, a progress bar and an error text.
 */
class WebPageBinding private constructor(
    private val rootView: ConstraintLayout,
    val includeLayout: ContentBinding,
    val alternateLayout: ContentBinding,
    val defaultLayout: ContentBinding,
    val webViewHolder: ContentBinding,
    val baseUrl: ContentBinding,
    val webView: WebView,
    val progressBar: ProgressBar,
    val errorView: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
    /**
     * These getters return the same objects as alternateLayout and defaultLayout and add no state.
     */
    val alternateBinding: ContentBinding get() = alternateLayout
    val defaultBinding: ContentBinding get() = defaultLayout

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WebPageBinding {
            // Passing parent lets the inflater build the root's layout params for that parent,
            // while attaching is left to the next step.
            val root = inflater.inflate(R.layout.appui_web_page, parent, false)
            // When attachToParent is true, parent must be non-null or parent!! throws; the view is
            // added before bind, so a failed lookup leaves it attached.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic fun bind(view: View) = WebPageBinding(
            view as ConstraintLayout,
            ContentBinding.bind(view.required(R.id.includeLayout)),
            ContentBinding.bind(view.required(R.id.alternateLayout)),
            ContentBinding.bind(view.required(R.id.defaultLayout)),
            ContentBinding.bind(view.required(R.id.webViewHolder)),
            ContentBinding.bind(view.required(R.id.baseUrl)),
            view.required(R.id.webView),
            view.required(R.id.progressBar),
            view.required(R.id.errorView),
        )
    }
}

/** The same web page binding under the names its reflective users cast to. */
typealias WebViewHolder = WebPageBinding
/**
 * Both aliases name WebPageBinding itself, so a cast to either succeeds on any WebPageBinding.
 */
typealias WebViewHolder2 = WebPageBinding

/** appui_activity_deeplink: the deep-link page. */
class ActivityDeeplinkBinding private constructor(private val rootView: ConstraintLayout, val deeplinkWeb: WebView) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityDeeplinkBinding {
            // Same inflate-then-attach order as the web page binding, with the same non-null
            // parent rule when attaching.
            val root = inflater.inflate(R.layout.appui_activity_deeplink, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * Needs a ConstraintLayout root with a deeplinkWeb WebView under it.
         */
        @JvmStatic fun bind(view: View) = ActivityDeeplinkBinding(view as ConstraintLayout, view.required(R.id.deeplinkWeb))
    }
}
