/*
 * Common screen shell. onCreate inflates the base layout and makes it the content view. After
 * that, subclasses place their view in its container, set the toolbar's title, colour and action,
 * and wire back navigation through setupViews. baseBinding is lateinit, so every helper here may
 * be called only after onCreate has run.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/**
 * Base of the shell's screens (missing from the first commit; written from its subclasses' calls): a toolbar
 * with back, title and action, a message line, and a container that takes the screen's content layout.
 * The subclasses name the same few calls in several ways; each name below is one of them.
 */
open class BaseActivity2 : AppCompatActivity() {
    lateinit var baseBinding: BaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseBinding = BaseBinding.inflate(layoutInflater)
        setContentView(baseBinding.root)
    }

    fun baseBinding(): BaseBinding = baseBinding

    fun getController(): BaseBinding = baseBinding

    /** Shows [view] in the container, moving it there if it stands elsewhere. */
    fun setContentLayout(view: View) {
        view.visibility = View.VISIBLE
        // A view that already sits in the container or in the content root stays where it is, so
        // calling twice with the same view adds it once. Any other parent must give it up first,
        // because addView throws IllegalStateException for a child that still has a parent.
        if (view.parent !== baseBinding.container && view.parent !== baseBinding.content.root) {
            (view.parent as? ViewGroup)?.removeView(view)
            baseBinding.container.addView(view)
        }
    }

    fun attachContent(view: View) = setContentLayout(view)
    fun setRootView(view: View) = setContentLayout(view)
    fun attachLayout(view: View) = setContentLayout(view)
    fun attachView(view: View) = setContentLayout(view)
    fun addView(view: View) = setContentLayout(view)
    fun getView(view: View) = setContentLayout(view)
    fun showAndSelect(view: View) = setContentLayout(view)

    fun setupToolbarView(view: View) {
        // This only makes the view visible; unlike setContentLayout it attaches nothing.
        view.visibility = View.VISIBLE
    }

    fun initToolbar(title: String? = null) {
        baseBinding.toolbar.root.visibility = View.VISIBLE
        // A null title leaves the title that is already shown.
        if (title != null) setToolbarTitle(title)
    }

    fun setToolbarTitle(title: String) {
        baseBinding.toolbar.title.text = title
    }

    fun setPageTitle(title: String) = setToolbarTitle(title)
    /**
     * The two-argument overload also sets the colour, because it goes through showMessage rather
     * than setToolbarTitle.
     */
    fun setPageTitle(title: String, colorRes: Int) = showMessage(title, colorRes)
    fun setTextAndClick(title: String) = setToolbarTitle(title)
    fun showWarning(title: String) = setToolbarTitle(title)

    /** Title with its colour resource. */
    fun showMessage(title: String, colorRes: Int) {
        setToolbarTitle(title)
        // colorRes must be a colour resource id; an unknown id makes getColor throw
        // Resources.NotFoundException.
        baseBinding.toolbar.title.setTextColor(ContextCompat.getColor(this, colorRes))
    }

    fun showAction(title: String, colorRes: Int) = showMessage(title, colorRes)
    fun navigateTo(title: String, colorRes: Int) = showMessage(title, colorRes)

    /** The toolbar's action: [text] on the right, closing the screen. */
    fun registerAction(text: String) {
        baseBinding.toolbar.action.text = text
        baseBinding.toolbar.action.visibility = View.VISIBLE
        // This replaces any earlier click listener, including one set by setActionCallback; the
        // last call wins.
        baseBinding.toolbar.action.setOnClickListener { finish() }
    }

    fun removeAction() {
        // Only the visibility changes; the click listener stays for the next time the action is
        // shown.
        baseBinding.toolbar.action.visibility = View.GONE
    }

    /** Wires the toolbar's back button. */
    open fun setupViews(savedInstanceState: Bundle? = null) {
        // It is open, so subclasses that override it must call super or the back button stays
        // unwired.
        baseBinding.toolbar.back.setOnClickListener { onBackPressed() }
    }

    fun startSession(savedInstanceState: Bundle?) = setupViews(savedInstanceState)
    fun initViews() = setupViews(null)
    fun setupListeners() = setupViews(null)
    fun initListeners() = setupViews(null)
    fun initData() = setupViews(null)
    fun setupRecyclerView() = setupViews(null)

    /** The toolbar action's tap runs [callback]. */
    fun setActionCallback(callback: ActionCallback) {
        // This replaces the finish listener set by registerAction but does not change visibility,
        // so the action must already be visible, for example through registerAction.
        baseBinding.toolbar.action.setOnClickListener { callback.run() }
    }
}

/** The same base under the name the icon, dialog and wallet screens give it. */
typealias HomeActivity7 = BaseActivity2
