/*
 * Presenter for the success-review page; its one method, init, resolves the title string through
 * the activity and sets it as the page title with the collection interface's app bar updater.
 */
package tw.com.belveren.collection.presenter

import tw.com.belveren.collection.CollectionInterface
import tw.com.belveren.collection.fragment.CollectionSuccessReviewPageFragment
import tw.com.belveren.collection.model.CollectionSuccessReviewPageModel
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity

class CollectionSuccessReviewPagePresenter(
    var mActivity: BaseActivity,
    var mModel: CollectionSuccessReviewPageModel,
    var mFragment: CollectionSuccessReviewPageFragment,
    var mInterface: CollectionInterface
) {

    fun init() {
        mInterface.getAppBarUpdater().setPageTitle(mActivity.getString(R.string.belveren_sdk_collection_success_review_page_title))
    }

}
