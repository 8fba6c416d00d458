/*
 * Presenter for the review-wait page; its one method, init, sets the app bar title from a string
 * resource through the collection interface's app bar updater and leaves the model and fragment
 * untouched.
 */
package tw.com.belveren.collection.presenter

import tw.com.belveren.collection.CollectionInterface
import tw.com.belveren.collection.fragment.CollectionReviewWaitPageFragment
import tw.com.belveren.collection.model.CollectionReviewWaitPageModel
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity

class CollectionReviewWaitPagePresenter(
    var mActivity: BaseActivity,
    var mModel: CollectionReviewWaitPageModel,
    var mFragment: CollectionReviewWaitPageFragment,
    var mInterface: CollectionInterface
) {

    fun init() {
        mInterface.getAppBarUpdater().setPageTitle(mActivity.getString(R.string.belveren_sdk_collection_review_wait_page_title))
    }

}
