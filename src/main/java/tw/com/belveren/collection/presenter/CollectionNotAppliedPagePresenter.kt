/*
 * Presenter for the collection not-applied page: init sets the app bar title, and onDetermine
 * moves on to the collection policy page, whose presenter's onBack calls onPageNotApplied to come
 * back.
 */
package tw.com.belveren.collection.presenter

import com.belveren.trackingsdk.tag

import tw.com.belveren.collection.CollectionInterface
import tw.com.belveren.collection.fragment.CollectionNotAppliedPageFragment
import tw.com.belveren.collection.model.CollectionNotAppliedPageModel
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity

import v1.Beagle

class CollectionNotAppliedPagePresenter(
    var mActivity: BaseActivity,
    var mModel: CollectionNotAppliedPageModel,
    var mFragment: CollectionNotAppliedPageFragment,
    var mInterface: CollectionInterface
) {
    
    fun init() {
        mInterface.appBarUpdater
            .setPageTitle(mActivity.getString(R.string.belveren_sdk_collection_not_applied_page_title))
    }

    fun onDetermine() {
        mInterface.onPageCollectionPolicy()
        // The tag is sent after the page change has been requested.
        Beagle.ActionTag.A4001.tag()
    }
}
