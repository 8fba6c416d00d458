/*
 * Shows the transaction history screen: a ViewPager2 fed by RecordPageAdapter, with a TabLayout
 * kept in step with it by a TabLayoutMediator that labels positions 0 to 3 from string resources.
 * onCreate builds everything in a fixed order: screen tags, layout binding, app bar, pager, tabs,
 * and then bold styling for the selected tab's label. The initial styling and the tab listener
 * share one assumption about the TabLayout's child views and reach each tab's label by index. The
 * companion launcher starts the screen with no extras.
 */
package tw.com.belveren.core.transactionhistory

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.MarginPageTransformer

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.base.BaseMVVMActivity
import tw.com.belveren.core.databinding.ActivityTransactionRecordBinding
import tw.com.belveren.core.transactionhistory.viewmodel.TransactionRecordViewModel
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater

import v1.Beagle

/**
 * 消費紀錄
 */
class TransactionRecordActivity : BaseMVVMActivity<TransactionRecordViewModel>(), BaseFragmentListener {

    /**
     * Launches this screen with a plain Intent that carries no extras.
     */
    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, TransactionRecordActivity::class.java))
        }
    }

    lateinit var mBinding: ActivityTransactionRecordBinding
    private lateinit var appBarUpdater: AppBarUpdaterI

    private lateinit var mPageAdapter: RecordPageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Screen and back tags are set before super.onCreate, so they are already in place while
        // the base class's onCreate runs.
        setScreenTag(Beagle.ScreenTag.S2062S, Beagle.ScreenTag.S2062E)
        setBackTag(Beagle.ActionTag.A2141)

        super.onCreate(savedInstanceState)

        // The binding must exist before initUIComponents runs, because it reads
        // mBinding.toolbarLayout.
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_transaction_record)

        initAppBar()
        initUIComponents()

        // This must follow initUIComponents: appBarUpdater is lateinit and assigned there, so an
        // earlier call would throw UninitializedPropertyAccessException.
        appBarUpdater.setPageTitle(
            getString(R.string.belveren_sdk_transaction_history_title),
            true
        )

        // The adapter is built from the activity's fragment manager and lifecycle and assigned to
        // the pager inside apply, so mPageAdapter and the pager hold the same instance.
        mPageAdapter = RecordPageAdapter(supportFragmentManager, lifecycle).apply {
            mBinding.layViewPager.adapter = this
        }

        mBinding.layViewPager.setPageTransformer(
            MarginPageTransformer(
                resources.getDimension(R.dimen.belveren_sdk_20dp).toInt()
            )
        )

        // Keeps up to five pages on each side of the current one attached rather than recycled.
        mBinding.layViewPager.offscreenPageLimit =
            5


        // The mediator calls this block once per pager position; any position past 3 keeps an
        // empty label, since the when has no else branch.
        val tabLayoutMediator = TabLayoutMediator(
            mBinding.layTab,
            mBinding.layViewPager
        ) { tab, position ->

            when (position) {
                0 -> {
                    tab.text = getString(R.string.text_record_tab_title_7_days)
                }

                1 -> {
                    tab.text = getString(R.string.text_record_tab_title_30_days)
                }

                2 -> {
                    tab.text = getString(R.string.text_record_tab_title_60_days)
                }

                3 -> {
                    tab.text = getString(R.string.text_record_tab_title_customize)
                }
            }
        }

        // attach() creates the tabs from the adapter, and the bolding below depends on them, so it
        // has to run after this line.
        tabLayoutMediator.attach()

        mViewModel?.getTransactionTypeList()

        // Child 0 of the TabLayout is taken to be the strip holding one view per tab, and child 1
        // of a tab view its label. The casts need that structure and at least one tab, because
        // selectedTabPosition is -1 when there are none.
        val tabStrip = mBinding.layTab.getChildAt(0) as ViewGroup

        val tabLayout = tabStrip.getChildAt(mBinding.layTab.selectedTabPosition) as LinearLayout
        val tabTextView = tabLayout.getChildAt(1) as TextView
        // The starting tab is bolded here because the listener is added afterwards and does not
        // fire for the selection made during attach.
        tabTextView.setTypeface(tabTextView.typeface, Typeface.BOLD)

        mBinding.layTab.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabStripPrivate = mBinding.layTab.getChildAt(0) as ViewGroup
                val tabLayoutPrivate =
                    tabStripPrivate.getChildAt(tab!!.position) as LinearLayout
                val tabTextViewPrivate = tabLayoutPrivate.getChildAt(1) as TextView
                tabTextViewPrivate.setTypeface(tabTextViewPrivate.typeface, Typeface.BOLD)
            }

            // Passing null resets the label to the default typeface rather than its current one,
            // so any custom font family is dropped as well.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabStripPrivate = mBinding.layTab.getChildAt(0) as ViewGroup
                val tabLayoutPrivate =
                    tabStripPrivate.getChildAt(tab!!.position) as LinearLayout
                val tabTextViewPrivate = tabLayoutPrivate.getChildAt(1) as TextView
                tabTextViewPrivate.setTypeface(null, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun initUIComponents() {
        appBarUpdater = BaseAppBarUpdater(mBinding.toolbarLayout)
    }

    override fun getAppBarUpdater(): AppBarUpdaterI = appBarUpdater
    override fun aquireNetworkApiProcess(): NetworkApiProcess = networkApiProcess
}
