/*
 * Links the add-photo action of the product image list to the collection page: it keeps the
 * activity, its own model and the ApplyBusinessCollectionPagePresenter, and init runs in native
 * code.
 */
package tw.com.belveren.collection.presenter

import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.collection.model.AdapterProductImageAddModel
import tw.com.belveren.core.base.BaseActivity

// Methods that call JniLib1708582744 have their bodies in native code.
class AdapterProductImageAddPresenter(activity: BaseActivity, mModel: AdapterProductImageAddModel,
                                      mPresenter: ApplyBusinessCollectionPagePresenter) {
    var activity: BaseActivity = activity
        set(value) {
            JniLib1708582744.cV(this, value, 463)
        }
    var mModel: AdapterProductImageAddModel = mModel
        set(value) {
            JniLib1708582744.cV(this, value, 464)
        }
    var mPresenter: ApplyBusinessCollectionPagePresenter = mPresenter
        set(value) {
            JniLib1708582744.cV(this, value, 465)
        }

    fun init() {
        JniLib1708582744.cV(this, 462)
    }

    /**
     * Delegates straight to whichever page presenter mPresenter holds at call time, so the page
     * presenter owns the add-photo flow.
     */
    fun onAddPhoto(){
        mPresenter.onAddPhoto()
    }

}
