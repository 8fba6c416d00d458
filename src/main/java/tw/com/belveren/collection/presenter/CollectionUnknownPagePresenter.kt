/*
 * Presenter for the unknown-state page; init resolves its title string through the activity and
 * hands it to the collection interface's app bar updater, and nothing else happens here.
 */
package tw.com.belveren.collection.presenter

import tw.com.belveren.collection.CollectionInterface
import tw.com.belveren.collection.fragment.CollectionUnknownPageFragment
import tw.com.belveren.collection.model.CollectionUnknownPageModel
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity

class CollectionUnknownPagePresenter(
    var mActivity: BaseActivity,
    var mModel: CollectionUnknownPageModel,
    var mFragment: CollectionUnknownPageFragment,
    var mInterface: CollectionInterface
) {

    fun init() {
        mInterface.getAppBarUpdater().setPageTitle(mActivity.getString(R.string.belveren_sdk_collection_unknown_page_title))
    }

}
