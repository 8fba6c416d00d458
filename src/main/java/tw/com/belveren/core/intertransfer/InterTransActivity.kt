/*
 * Hosts the inter-transfer navigation graph and decides which screen it opens from the launch
 * intent. The companion `startActivity` overloads pack a mode, a transfer shortcut, an action-id
 * array with a start destination, or a scanned `BarCodeDetail` into extras. `onCreate` reads the
 * mode first, then sets up the layout, app bar and UI. `setStartDestination` runs last and chooses
 * the first screen: a replayed action sequence, the transfer form with arguments, or the QR code
 * screen. `finish` adds a matching exit animation.
 */
package tw.com.belveren.core.intertransfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.res.model.BarCodeDetail
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.ActivityInterTransBinding
import tw.com.belveren.core.intertransfer.fragment.InterTransFormFragmentArgs
import tw.com.belveren.core.intertransfer.model.ReqTransferShortcut
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.web.WebViewInterface

class InterTransActivity: BaseActivity(), WebViewInterface, BaseFragmentListener {

    companion object {
        const val FROM_INTER_TRANS_ACTIVITY = "FROM_INTER_TRANS_ACTIVITY"

        const val MODE_ENTRANCE = 998
        const val MODE_SCAN_TRANSFER = 999

        const val FIELD_MODE = "FIELD_MODE"

        const val FIELD_ENTRANCE_SHORTCUT = "FIELD_ENTRANCE_SHORTCUT"
        const val MODE_ENTRANCE_SHORTCUT = 997
        const val FIELD_ACTION_ID_ARRAY = "FIELD_ACTION_ID_ARRAY"
        const val FIELD_START_DISTINATION = "FIELD_START_DISTINATION"

        const val FIELD_BAR_CODE_DETAIL = "FIELD_BAR_CODE_DETAIL"

        /**
         * The two flags make an instance already on top of the task receive the intent instead of
         * stacking a new copy. When `activityResultLauncher` is given, the result returns to that
         * launcher rather than being dropped. A default mode of 0 matches none of the mode
         * branches in `setStartDestination`.
         */
        fun startActivity(activity: Activity, mode: Int = 0, reqTransferShortcut: ReqTransferShortcut? = null, activityResultLauncher: ActivityResultLauncher<Intent>? = null) {
            Intent(activity, InterTransActivity::class.java).apply {
                putExtra(FIELD_MODE, mode)
                putExtra(FIELD_ENTRANCE_SHORTCUT, reqTransferShortcut)

                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

                if (activityResultLauncher != null)
                    activityResultLauncher.launch(this)
                else
                    activity.startActivity(this)
            }
        }

        /**
         * Unlike the activity overload, this one carries no shortcut and no result launcher.
         */
        fun startActivity(fragment: Fragment, mode: Int = 0) {
            Intent(fragment.context, InterTransActivity::class.java).apply {
                putExtra(FIELD_MODE, mode)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                fragment.startActivity(this)
            }
        }

        /**
         * Opens the graph at [startDestination] and then performs each action in [actionIdArray].
         */
        fun startActivity(startDestination: Int, actionIdArray: IntArray, fragment: Fragment? = null, activity: Activity? = null) {
            // When both `fragment` and `activity` are given, the fragment's context wins.
            val context = fragment?.requireContext() ?: activity
            // No `FIELD_MODE` extra is put here, so `onCreate` reads a mode of 0, and only
            // `FLAG_ACTIVITY_CLEAR_TOP` is added.
            Intent(context, InterTransActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(FIELD_ACTION_ID_ARRAY, actionIdArray)
                putExtra(FIELD_START_DISTINATION, startDestination)
                context?.startActivity(this)
            }
        }


        /**
         * Always launches in `MODE_SCAN_TRANSFER`. `onCreate` reads the detail back as a
         * Serializable.
         */
        fun startActivity(detail: BarCodeDetail, fragment: Fragment? = null, activity: Activity? = null) {
            val context = fragment?.requireContext() ?: activity
            Intent(context, InterTransActivity::class.java).apply {
                putExtra(FIELD_MODE, MODE_SCAN_TRANSFER)
                putExtra(FIELD_BAR_CODE_DETAIL, detail)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context?.startActivity(this)
            }
        }

    }
    private var appBarUpdater: AppBarUpdaterI? = null

    private val mTransferShortcutDelegate: Lazy<ReqTransferShortcut?> = lazy(object : () -> ReqTransferShortcut? {
        override fun invoke(): ReqTransferShortcut? = JniLib1708582744.cL(this, 3316) as ReqTransferShortcut?
    })
    private val mTransferShortcut: ReqTransferShortcut?
        get() = JniLib1708582744.cL(this, 3321) as ReqTransferShortcut?

    private val mActionIdArrayDelegate: Lazy<IntArray?> = lazy(object : () -> IntArray? {
        override fun invoke(): IntArray? = JniLib1708582744.cL(this, 3314) as IntArray?
    })
    val mActionIdArray: IntArray?
        get() = JniLib1708582744.cL(this, 3318) as IntArray?

    private val mStartDestinationDelegate: Lazy<Int?> = lazy(object : () -> Int? {
        override fun invoke(): Int? = JniLib1708582744.cL(this, 3315) as Int?
    })
    val mStartDestination: Int
        get() = JniLib1708582744.cI(this, 3319)

    /**
     * Stays 0 when the intent has no mode extra.
     */
    private var mode = 0

    private var mBarCodeDetail: BarCodeDetail? = null

    /**
     * Assigned in `onCreate` before `initUIComponents`. Reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var mBinding: ActivityInterTransBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        mode = intent.getIntExtra(FIELD_MODE, 0)
        if (mode == MODE_SCAN_TRANSFER) {
            // This is called before `super.onCreate`, so the slide-up opening animation is applied
            // to this launch in scan mode only.
            overridePendingTransition(
                R.anim.slide_up,
                R.anim.no_change
            );
        }
        super.onCreate(savedInstanceState)

        // The layout must be inflated before `setStartDestination`, which looks up its
        // `navHostFragment`.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_inter_trans)

        // The cast is done only when the extra exists. Without it `mBarCodeDetail` stays null, and
        // scan mode falls through to the QR code screen.
        if (intent.getSerializableExtra(FIELD_BAR_CODE_DETAIL) != null) {
            mBarCodeDetail = intent.getSerializableExtra(FIELD_BAR_CODE_DETAIL) as BarCodeDetail
        }

        initAppBar()
        initUIComponents()

        setStartDestination()
    }

    /**
     * The branches are checked in a fixed order: action replay, entrance, shortcut, scan, then QR
     * code. For example, mode 999 with no bar code detail matches no earlier branch and opens
     * `interTransQRCodeFragment`.
     */
    private fun setStartDestination() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.nav_inter_trans_graph)

        // A start destination of -1 means none was supplied, so the replay branch is skipped even
        // when an action array exists.
        if(mActionIdArray != null && mStartDestination != -1) {
            graph.setStartDestination(mStartDestination)
            // The graph must be set before the `navigate` calls, because each action id is
            // resolved against the current destination.
            navController.graph = graph
            try {
                // In scan mode the form action also receives the scanned bar code
                mActionIdArray?.forEach {
                        // Actions run in array order, and each starts from the destination the
                        // previous one reached. If an action is invalid from the current
                        // destination, navigation throws. The catch below logs it and skips the
                        // remaining actions.
                        if (mode == MODE_SCAN_TRANSFER && it == R.id.actionToTransForm) navController.navigate(it, InterTransFormFragmentArgs(mBarCodeDetail).toBundle()) else navController.navigate(it)
                }
            } catch (e: Exception) {
                logger.exceptionLog(e)
            }
        }else if(mode == MODE_ENTRANCE) {
            graph.setStartDestination(R.id.interTransFormFragment)
            // `setGraph` hands this bundle to the start destination as its arguments. The bar code
            // is null and only the mode is passed.
            navController.setGraph(graph, InterTransFormFragmentArgs(null, mode).toBundle() )
        }else if(mode == MODE_ENTRANCE_SHORTCUT && mTransferShortcut != null) {
            graph.setStartDestination(R.id.interTransFormFragment)
            navController.setGraph(graph, InterTransFormFragmentArgs(null, mode, mTransferShortcut).toBundle() )
        }else if (mode == MODE_SCAN_TRANSFER && mBarCodeDetail != null)  {
            graph.setStartDestination(R.id.interTransFormFragment)
            navController.setGraph(graph, InterTransFormFragmentArgs(mBarCodeDetail, mode).toBundle() )
        }
        else {
            graph.setStartDestination(R.id.interTransQRCodeFragment)
            navController.graph = graph
        }
    }

    override fun aquireNetworkApiProcess(): NetworkApiProcess = networkApiProcess

    override fun finish() {
        // The exit animation is overridden after `super.finish()` so it applies to this close. An
        // enter value of 0 gives the revealed screen no animation.
        super.finish()
        overridePendingTransition(0, R.anim.slide_out_from_left_to_right)
    }

    private fun initUIComponents() = JniLib1708582744.cV(this, 3322);

    override fun getAppBarUpdater(): AppBarUpdaterI? = JniLib1708582744.cL(this, 3317) as AppBarUpdaterI?;

    override fun onPageWebView(title: String?, url: String?, html: String?) = JniLib1708582744.cV(this, title, url, html, 3320)
}
