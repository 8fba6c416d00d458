/*
 * Shows an underage waiting page: init sets the app-bar title, and onDetermine closes the host
 * activity; the model and fragment are held but not used here.
 */
package tw.com.belveren.core.register.presenter

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.fragment.UnderageWaitPageFragment
import tw.com.belveren.core.register.model.UnderageWaitPageModel

/**
 * Underage wait page presenter.
 */
class UnderageWaitPagePresenter(var mActivity: BaseActivity
                              , var mModel : UnderageWaitPageModel
                              , var mFragment: UnderageWaitPageFragment
                              , var mInterface: UserCompetenceInterface){

    fun init() {
        mInterface.getAppBarUpdater().setPageTitle(mActivity.getString(R.string.belveren_sdk_underage_wait_page_title), false)
    }

    fun onDetermine() {
        // This ends the whole hosting activity, not just this fragment, so any other pages it
        // hosts close too.
        mActivity.finish()
    }

}
