package tw.com.belveren.core.subscribemanage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.ActivitySubscribeManageBinding
import tw.com.belveren.core.subscribemanage.fragment.SubscriptionActiveDetailFragmentArgs
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI

class SubscribeManageActivity: BaseActivity(), BaseFragmentListener {
    companion object {
        const val FIELD_SUBSCRIPTION_ID: String = "FIELD_SUBSCRIPTION_ID"

        /**
         * subscriptionId may be null, in which case the extra is stored as null.
         */
        fun startActivityToDetail(activity: Activity, subscriptionId: String? = null) {
            val intent = Intent(activity, SubscribeManageActivity::class.java)
            intent.putExtra(FIELD_SUBSCRIPTION_ID, subscriptionId)
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance on top of the stack. That
            // instance gets onNewIntent and is not created again.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
        }
    }

    var mBinding: ActivitySubscribeManageBinding
        get() = JniLib1708582744.cL(this, 4449) as ActivitySubscribeManageBinding
        set(value) {
            JniLib1708582744.cV(this, value, 4450)
        }

    private var appBarUpdater: AppBarUpdaterI? = null

    /**
     * This is read from the current intent on each read in setStartDestination.
     */
    private val mSubscriptionId: String?
        get() = JniLib1708582744.cL(this, 4447) as String?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the next steps, since setStartDestination looks up
        // nav_host_fragment inside it.
        mBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_subscribe_manage)
        initAppBar()
        initUIComponents()
        setStartDestination()
    }

    // Opens the detail screen directly when a subscription id was passed in
    private fun setStartDestination() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // The graph is inflated by hand so the start destination can be changed before setGraph.
        // Setting it from XML first would open the default screen.
        val graph = navController.navInflater.inflate(R.navigation.nav_subscribe_manage_graph)
        if (mSubscriptionId != null) {
            graph.setStartDestination(R.id.subscriptionActiveDetailFragment)
            // The arguments go with setGraph so the detail start screen receives the id and title.
            // Both reads see the same intent, so the value checked above is the one passed here.
            navController.setGraph(
                graph,
                SubscriptionActiveDetailFragmentArgs(
                    mSubscriptionId!!,
                    getString(R.string.subscription_by_amount_title)
                ).toBundle()
            )
        } else {
            // Without a subscription id, the manager list is the first screen.
            graph.setStartDestination(R.id.debitManagerFragment)
            navController.graph = graph
        }
    }

    // A reused instance (CLEAR_TOP with SINGLE_TOP) shows the page for the id it is opened with now.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        setStartDestination()
    }

    override fun aquireNetworkApiProcess(): NetworkApiProcess {
        return networkApiProcess
    }

    override fun getAppBarUpdater(): AppBarUpdaterI {
        return JniLib1708582744.cL(this, 4448) as AppBarUpdaterI
    }

    private fun initUIComponents() {
        JniLib1708582744.cV(this, 4452)
    }
}
