/*
 * Hosts the user upgrade flow: onCreate builds the model and presenter, sets up the toolbar, then
 * gives the launch extras to the presenter before calling its init. Fragments reach the activity
 * through UserUpgradeInterface to get the app bar updater and the network process. The model's
 * tagName records which fragment is current, so toolbar right-button taps go to that fragment, and
 * the upgrade-complete callback swaps in the completion page. The companion launches the activity
 * with a NextStepFlowType extra, either with or without asking for a result.
 */
package tw.com.belveren.core.upgrade.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragmentRightEventInterface
import tw.com.belveren.core.databinding.BelverenSdkActivityUserUpgradeBinding
import tw.com.belveren.core.register.NextStepFlowType
import tw.com.belveren.core.ui.appbar.AppBarUpdaterI
import tw.com.belveren.core.ui.appbar.BaseAppBarUpdater
import tw.com.belveren.core.upgrade.UserUpgradeInterface
import tw.com.belveren.core.upgrade.fragment.UpgradeCompletePageFragment
import tw.com.belveren.core.upgrade.model.UserUpgradeModel
import tw.com.belveren.core.upgrade.presenter.UserUpgradePresenter

class UserUpgradeActivity : BaseActivity(), UserUpgradeInterface {
    private lateinit var mModel: UserUpgradeModel
    private lateinit var mPresenter: UserUpgradePresenter
    private lateinit var appBarUpdater: AppBarUpdaterI
    private lateinit var binding: BelverenSdkActivityUserUpgradeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.belveren_sdk_activity_user_upgrade
        )
        mModel = UserUpgradeModel()
        mPresenter = UserUpgradePresenter(this, mModel)
        // initView runs before the presenter gets the extras and init, so appBarUpdater, a
        // lateinit, is set before anything can ask for it through getAppBarUpdater.
        initView()
        mPresenter.setBundle(intent.extras)
        mPresenter.init()
    }

    private fun initView() {
        initAppBar()
        // The click reads mModel.tagName at tap time, not when it is registered, so it follows
        // whichever fragment is current.
        toolbarLayout.setBtnRightOnClick {
            onRightEvent()
        }
        appBarUpdater = BaseAppBarUpdater(toolbarLayout)
    }

    /**
     * 完成升階段並結束此頁面，回傳結果給前一頁
     */
    fun finishMe() {
        // RESULT_OK reaches the caller only when the activity was launched through
        // startActivityForResult; onStartActivity requests no result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun onRightEvent() {
        // Nothing happens if no fragment carries the current tag or if that fragment does not
        // implement BaseFragmentRightEventInterface.
        supportFragmentManager.findFragmentByTag(mModel.tagName).let {
            if (it != null && it is BaseFragmentRightEventInterface) {
                (it as? BaseFragmentRightEventInterface)?.rightEvent()
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Interface for Activity
    ///////////////////////////////////////////////////////////////////////////
    override fun getAppBarUpdater(): AppBarUpdaterI {
        return appBarUpdater
    }

    override fun aquireNetworkApiProcess(): NetworkApiProcess {
        return networkApiProcess
    }

    ///////////////////////////////////////////////////////////////////////////
    // Interface for Fragment
    ///////////////////////////////////////////////////////////////////////////

    override fun onPageUpgradeComplete(nextStepFlowType: NextStepFlowType) {
        // The tag is set first so that later right-button taps go to the completion page; commit
        // is asynchronous, so findFragmentByTag can miss the new page until the transaction runs.
        mModel.tagName = UpgradeCompletePageFragment.FRAGMENT_TAG_NAME
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout,
                UpgradeCompletePageFragment.newInstance(nextStepFlowType),
                UpgradeCompletePageFragment.FRAGMENT_TAG_NAME
            )
            .commit()
    }

    companion object {
        /**
         * Intent extra key under which both launchers store the flow type that onCreate passes on
         * to the presenter.
         */
        const val FIELD_NEXT_STEP_FLOW_TYPE = "field_nextStepFlowType"

        fun onStartActivity(mActivity: Activity, nextStepFlowType: NextStepFlowType) {
            val intent = Intent(mActivity, UserUpgradeActivity::class.java)
            intent.putExtra(FIELD_NEXT_STEP_FLOW_TYPE, nextStepFlowType)
            mActivity.startActivity(intent)
        }

        /**
         * The caller gets reqCode back, with RESULT_OK once finishMe runs.
         */
        fun startActivityForResult(
            activity: Activity,
            reqCode: Int,
            nextStepFlowType: NextStepFlowType
        ) {
            val intent = Intent(activity, UserUpgradeActivity::class.java)
            intent.putExtra(FIELD_NEXT_STEP_FLOW_TYPE, nextStepFlowType)
            activity.startActivityForResult(intent, reqCode)
        }
    }
}
