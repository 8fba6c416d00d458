/*
 * Serves an image row that uses ProductImageAdapter.UrlHolder, in the same shape as the FileHolder
 * presenter. It bundles the activity, an AdapterProductImageUrlModel, the collection page
 * presenter and fragment, and one ProductImageData, while init and onDeltePhoto run in native
 * code.
 */
package tw.com.belveren.collection.presenter

import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.collection.ProductImageAdapter
import tw.com.belveren.collection.ProductImageData
import tw.com.belveren.collection.fragment.ApplyBusinessCollectionPageFragment
import tw.com.belveren.collection.model.AdapterProductImageUrlModel
import tw.com.belveren.core.base.BaseActivity

// Methods that call JniLib1708582744 have their bodies in native code.
class AdapterProductImageUrlPresenter(activity: BaseActivity, mModel: AdapterProductImageUrlModel,
                                      mPresenter: ApplyBusinessCollectionPagePresenter,
                                      mFragment: ApplyBusinessCollectionPageFragment,
                                      productImageData: ProductImageData, holder: ProductImageAdapter.UrlHolder) {
    /**
     * Every property here follows the same rule. The initializer fills the backing field directly
     * at construction, and a later assignment calls JniLib1708582744.cV with this presenter, the
     * value and a per-property number.
     */
    var activity: BaseActivity = activity
        set(value) {
            JniLib1708582744.cV(this, value, 476)
        }
    var mModel: AdapterProductImageUrlModel = mModel
        set(value) {
            JniLib1708582744.cV(this, value, 479)
        }
    var mPresenter: ApplyBusinessCollectionPagePresenter = mPresenter
        set(value) {
            JniLib1708582744.cV(this, value, 480)
        }
    var mFragment: ApplyBusinessCollectionPageFragment = mFragment
        set(value) {
            JniLib1708582744.cV(this, value, 478)
        }
    var productImageData: ProductImageData = productImageData
        set(value) {
            JniLib1708582744.cV(this, value, 481)
        }
    /**
     * Typed as UrlHolder, so this presenter cannot be paired with a FileHolder row.
     */
    var holder: ProductImageAdapter.UrlHolder = holder
        set(value) {
            JniLib1708582744.cV(this, value, 477)
        }

    fun init(){
        JniLib1708582744.cV(this, 474)
    }


    fun onDeltePhoto(){
        JniLib1708582744.cV(this, 475)
    }
}
