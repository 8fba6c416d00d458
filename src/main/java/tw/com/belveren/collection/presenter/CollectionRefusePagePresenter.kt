/*
 * Presenter for the collection refuse page. init sets the app bar title through the collection
 * interface and fills the model's reg1 with formatted text. onOpenEmail opens an email to a fixed
 * service address and then records a tracking tag.
 */
package tw.com.belveren.collection.presenter

import com.belveren.trackingsdk.tag
import tw.com.belveren.collection.CollectionInterface
import tw.com.belveren.collection.fragment.CollectionRefusePageFragment
import tw.com.belveren.collection.model.CollectionRefusePageModel
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.util.HtmlUtil
import tw.com.belveren.core.util.IntentUtil
import v1.Beagle

class CollectionRefusePagePresenter(
    var mActivity: BaseActivity,
    var mModel: CollectionRefusePageModel,
    var mFragment: CollectionRefusePageFragment,
    var mInterface: CollectionInterface
) {

    fun init() {
        mInterface.getAppBarUpdater().setPageTitle(mActivity.getString(R.string.belveren_sdk_collection_refuse_page_title))
        // The resource string goes through HtmlUtil.fromHtml, so its markup becomes formatted text
        // before the model holds it.
        mModel.reg1.set(HtmlUtil.fromHtml(mActivity.getString(R.string.belveren_sdk_collection_refuse_page_reg1)))
    }

    fun onOpenEmail() {
        IntentUtil.openEmail(mActivity, "service@mail.example")
        tag(Beagle.ActionTag.A4007)
    }
}
