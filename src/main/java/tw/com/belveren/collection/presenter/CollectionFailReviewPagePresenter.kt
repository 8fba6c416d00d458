/*
 * Presenter for the collection fail-review page: it holds the activity, model, fragment and
 * CollectionInterface, and init only sets the app bar title from a core string resource.
 */
package tw.com.belveren.collection.presenter

import tw.com.belveren.collection.CollectionInterface
import tw.com.belveren.collection.fragment.CollectionFailReviewPageFragment
import tw.com.belveren.collection.model.CollectionFailReviewPageModel
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity

class CollectionFailReviewPagePresenter(
    var mActivity: BaseActivity,
    var mModel: CollectionFailReviewPageModel,
    var mFragment: CollectionFailReviewPageFragment,
    var mInterface: CollectionInterface
) {

    fun init() {
        mInterface.appBarUpdater
            .setPageTitle(mActivity.getString(R.string.belveren_sdk_collection_fail_review_page_title))
    }
}
