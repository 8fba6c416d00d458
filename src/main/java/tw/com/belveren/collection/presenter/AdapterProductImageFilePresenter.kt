/*
 * Serves one image row that uses ProductImageAdapter.FileHolder. It holds the references for that
 * row: the activity, its model, the collection page presenter and fragment, the ProductImageData
 * and the holder. init and onDeltePhoto both run in native code, so the Kotlin side only carries
 * the references those calls work with.
 */
package tw.com.belveren.collection.presenter

import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.collection.ProductImageAdapter
import tw.com.belveren.collection.ProductImageData
import tw.com.belveren.collection.fragment.ApplyBusinessCollectionPageFragment
import tw.com.belveren.collection.model.AdapterProductImageFileModel
import tw.com.belveren.core.base.BaseActivity

// Methods that call JniLib1708582744 have their bodies in native code.
class AdapterProductImageFilePresenter(activity: BaseActivity, mModel: AdapterProductImageFileModel,
                                       mPresenter: ApplyBusinessCollectionPagePresenter,
                                       mFragment: ApplyBusinessCollectionPageFragment,
                                       productImageData: ProductImageData , holder: ProductImageAdapter.FileHolder) {
    /**
     * Constructor arguments are written straight into the backing fields. Only later assignments
     * run the custom setters, which pass this presenter and the new value to JniLib1708582744.cV
     * instead of writing the field in Kotlin.
     */
    var activity: BaseActivity = activity
        set(value) {
            JniLib1708582744.cV(this, value, 468)
        }
    var mModel: AdapterProductImageFileModel = mModel
        set(value) {
            JniLib1708582744.cV(this, value, 471)
        }
    var mPresenter: ApplyBusinessCollectionPagePresenter = mPresenter
        set(value) {
            JniLib1708582744.cV(this, value, 472)
        }
    var mFragment: ApplyBusinessCollectionPageFragment = mFragment
        set(value) {
            JniLib1708582744.cV(this, value, 470)
        }
    /**
     * Each instance is bound to the single ProductImageData and holder given at construction.
     */
    var productImageData: ProductImageData = productImageData
        set(value) {
            JniLib1708582744.cV(this, value, 473)
        }
    var holder: ProductImageAdapter.FileHolder = holder
        set(value) {
            JniLib1708582744.cV(this, value, 469)
        }

    fun init() {
        JniLib1708582744.cV(this, 466)
    }
    fun onDeltePhoto(){
        JniLib1708582744.cV(this, 467)
    }
}
