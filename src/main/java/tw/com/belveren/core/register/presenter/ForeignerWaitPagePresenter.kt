/*
 * Shows the waiting page for a foreigner check. init sets the app bar title through
 * UserCompetenceInterface, and onDetermine ends the host activity. Each property setter passes its
 * new value to JniLib1708582744.cV instead of assigning it in Kotlin.
 */
package tw.com.belveren.core.register.presenter

import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.fragment.ForeignerWaitPageFragment
import tw.com.belveren.core.register.model.ForeignerWaitPageModel

class ForeignerWaitPagePresenter(
        mActivity: BaseActivity,
        mModel: ForeignerWaitPageModel,
        mFragment: ForeignerWaitPageFragment,
        mInterface: UserCompetenceInterface
) {
    var mActivity: BaseActivity = mActivity
        set(value) {
            JniLib1708582744.cV(this, value, 4246)
        }

    var mModel: ForeignerWaitPageModel = mModel
        set(value) {
            JniLib1708582744.cV(this, value, 4249)
        }

    var mFragment: ForeignerWaitPageFragment = mFragment
        set(value) {
            JniLib1708582744.cV(this, value, 4247)
        }

    var mInterface: UserCompetenceInterface = mInterface
        set(value) {
            JniLib1708582744.cV(this, value, 4248)
        }

    /**
     * Only sets the title here, and unlike the fail page it builds no message text.
     */
    fun init() {
        mInterface.appBarUpdater.setPageTitle(
                mActivity.getString(R.string.belveren_sdk_foreigner_wait_page_title), false
        )
    }

    /**
     * Finishes the whole host activity rather than only removing this fragment.
     */
    fun onDetermine() {
        mActivity.finish()
    }
}
