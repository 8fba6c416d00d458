/*
 * setBundle must run before init. It copies the two strings from the fragment's arguments into the
 * model, and init then shows them under the default title. A missing bundle or key leaves the
 * string empty. The app bar and the page's own title both use the same default string.
 */
package tw.com.belveren.core.other.presenter

import android.os.Bundle
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.other.AccountLinkCompleteResultInterface
import tw.com.belveren.core.other.fragment.BindAccountLinkFailPageFragment
import tw.com.belveren.core.other.model.BindAccountLinkFailPageModel

/**
 * The failed account link: the bank's message and the reason.
 */
class BindAccountLinkFailPagePresenter(
    var mActivity: BaseActivity,
    var mModel: BindAccountLinkFailPageModel,
    var mFragment: BindAccountLinkFailPageFragment,
    var mInterface: AccountLinkCompleteResultInterface
) {
    fun setBundle(bundle: Bundle?) {
        mModel.aclInfo = bundle?.getString(BindAccountLinkFailPageFragment.FIELD_ACL_INFO) ?: ""
        mModel.message = bundle?.getString(BindAccountLinkFailPageFragment.FIELD_MESSAGE) ?: ""
    }

    fun init() {
        // getAppBarUpdater may return null; in that case only the page's own title is set.
        mInterface.getAppBarUpdater()?.setPageTitle(mActivity.getString(R.string.account_link_status_default_title), false)
        mModel.title.set(mActivity.getString(R.string.account_link_status_default_title))
        // The stored strings reach the observable fields only here, so a later setBundle needs
        // another init to show them.
        mModel.aclInfoDescription.set(mModel.aclInfo)
        mModel.failMessage.set(mModel.message)
    }
}
