// Screens of the shell that the first commit starts but does not hold (written from their callers, which only
// start them or call the members below): each is the base screen; what else they showed is not in the tree.
package app.ui

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import tw.com.eldevan.www.familymark.view.CommonDialog
import tw.com.eldevan.www.familymark.util.User
import tw.com.eldevan.www.familymark.login.LoginActivity
import tw.com.eldevan.www.familymark.adapter.HomeAdapter

/** The wallet's home screen: its dialogs go through one CommonDialog. */
class HomeActivity : BaseActivity2() {
    /**
     * Created on first access and reused afterwards, so accessCommonDialog and the screen itself
     * share one dialog.
     */
    val dialog: CommonDialog by lazy { CommonDialog(this) }

    companion object {
        /**
         * Static accessor for outside callers; the first call is what creates the dialog.
         */
        @JvmStatic fun accessCommonDialog(activity: HomeActivity): CommonDialog = activity.dialog
    }
}

/** The home screen NewsListCallback answers: the news list goes to its adapter (by a hidden name); a failed list closes it. */
class HomeActivity2 : BaseActivity2() {
    /**
     * Built together with the activity, one per screen instance; createAdapter returns this
     * instance, not a new one.
     */
    private val adapter = HomeAdapter()

    companion object {
        @JvmStatic fun createAdapter(activity: HomeActivity2): HomeAdapter = activity.adapter
    }
}

/** Where FlowActivity sends a finished flow. */
class ResultActivity : BaseActivity2()

/** LaunchActivity3's machine-serial page. */
class LoadMachineSerialActivity : BaseActivity2()

/** The confirm and dismiss answers of a session dialog (WebPageActivity2 hands itself to Utils as one). */
interface SessionCallback {
    /**
     * Implementers supply both; which one runs depends on the answer the session dialog reports.
     */
    fun onConfirm()
    fun onDismiss()
}

/** What a URL dialog does on its buttons: the positive one opens [url] outside the app. */
class DialogAction(private val owner: AuthPayloadEncoder, private val url: String) : CommonDialog.OnClick {
    override fun onCommonDialogClick(event: Int, dialog: Dialog) {
        // Every button dismisses the dialog first; only Dialog.BUTTON_POSITIVE then asks owner to
        // start an ACTION_VIEW intent.
        dialog.dismiss()
        // Uri.parse accepts any string without checking it, so url is passed on as given.
        if (event == Dialog.BUTTON_POSITIVE) owner.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

/** The URL dialog FamilyWebViewClient builds from (context, DialogAction) is the store's CommonDialog. */
typealias UrlDialog = CommonDialog

/** WebViewActivity2's client (made from the screen by a hidden name) is FamilyWebViewClient. */
typealias ErrorAwareWebViewClient = FamilyWebViewClient

/** The confirm dialogs DialogActivity builds from (context, listener) are the store's CommonDialog. */
typealias ConfirmDialog = CommonDialog

/** Hands out the dialog LogoutDialogListener shows (its getter and factory are hidden names). */
class DialogProvider {
    companion object
}

/** A launcher screen; [flag] is what its dialog's negative answer clears. */
class LaunchActivity2 : BaseActivity2() {
    /**
     * Starts true; the private setter means only this class, including setFlag in its companion,
     * can change it.
     */
    var flag = true
        private set

    companion object {
        /**
         * Writes the flag directly and triggers nothing else; code reading flag sees the new value
         * next time it reads it.
         */
        @JvmStatic fun setFlag(activity: LaunchActivity2, value: Boolean) {
            activity.flag = value
        }
    }
}

/**
 * The shell's start screen: after the card SDK has answered (SdkListener) or the log-out has gone through
 * (LogoutDialogListener) it goes on to the home screen.
 */
class StartupActivity : BaseActivity2() {
    /** The dialog the start-up callbacks show their messages in. */
    private val dialog: CommonDialog by lazy { CommonDialog(this) }

    private fun refresh() {
        // BannerLoader is started before this screen finishes, so back from there does not return
        // to the start screen.
        startActivity(Intent(this, BannerLoader::class.java))
        finish()
    }

    companion object {
        /**
         * This and the next four entry points all run the same refresh; calling more than one of
         * them starts BannerLoader more than once.
         */
        @JvmStatic fun callRefresh(activity: StartupActivity) = activity.refresh()
        @JvmStatic fun callClearState(activity: StartupActivity) = activity.refresh()
        @JvmStatic fun proceed(activity: StartupActivity) = activity.refresh()
        @JvmStatic fun callRelease(activity: StartupActivity) = activity.refresh()
        @JvmStatic fun callDispose(activity: StartupActivity) = activity.refresh()
        /**
         * dialogOf and fetchHomeNavigator return the same lazily created dialog.
         */
        @JvmStatic fun dialogOf(activity: StartupActivity): CommonDialog = activity.dialog
        @JvmStatic fun fetchHomeNavigator(activity: StartupActivity): CommonDialog = activity.dialog
    }
}

// The account menu's destinations (ActionDispatcher starts each with an intent and nothing more).
class PermissionActivity : BaseActivity2()
class ChildActivity : BaseActivity2()
class GatedActivity : BaseActivity2()
class SettingsActivity : BaseActivity2()
class HistoryActivity : BaseActivity2()
class ProfileActivity : BaseActivity2()
class MessageActivity : BaseActivity2()
class CouponActivity : BaseActivity2()
class PointsActivity : BaseActivity2()
class ShortcutActivity : BaseActivity2()
class EntryShortcutActivity : BaseActivity2()
class LaunchShortcutActivity : BaseActivity2()
class DetailActivity : BaseActivity2()
class AboutActivity : BaseActivity2()
class FeedbackActivity : BaseActivity2()

/** How the home screen's log-out ends (ApiResponseCallback builds one around the loader): back to log-in, or the loader's dialog. */
class LogoutHandler(private val loader: BannerLoader) : User.LogoutListener {
    override fun onSuccess() {
        // On success the log-in screen is started from the loader and the loader then finishes, so
        // back does not return to it.
        loader.startActivity(Intent(loader, LoginActivity::class.java))
        loader.finish()
    }

    /**
     * On failure the loader stays open and shows the dialog BannerLoader.dialogOf returns for it.
     */
    override fun onFailed() = BannerLoader.dialogOf(loader).show()
}

/** Screen whose mini-program log-in answer LoginResultHandler takes. */
class MainActivity2 : BaseActivity2()

/** The article page (its dialogs close it), with its like box. */
class ArticleActivity : BaseActivity2() {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: LikeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first so the base screen is set up before its content area receives
        // the like box's root.
        super.onCreate(savedInstanceState)
        presenter = LikeBinding.inflate(layoutInflater)
        setContentLayout(presenter.root)
    }
}

/** The category page (its dialog closes it); [selectedIndex] is the category CategoryLoader shows. */
class AnalyticsTracker : BaseActivity2() {
    /**
     * Starts at 0; only invokeIntUpdate changes it, and no range check is made.
     */
    var selectedIndex = 0
        private set

    companion object {
        @JvmStatic fun invokeIntUpdate(activity: AnalyticsTracker, index: Int) {
            // Only stores the index; nothing reloads here, so the value matters when it is next
            // read.
            activity.selectedIndex = index
        }
    }
}
