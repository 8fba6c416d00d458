/*
 * Presenter for SelectProductTypeActivity and its model; each of its three entry points hands its
 * arguments, with its own fixed number, to JniLib1708582744.cV, so their behaviour is set there.
 */
package tw.com.belveren.collection.presenter

import android.os.Bundle
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.collection.ApplyBusinessCollectionData
import tw.com.belveren.collection.model.SelectProductTypeModel
import tw.com.belveren.collection.view.SelectProductTypeActivity

class SelectProductTypePresenter(
    var mActivity: SelectProductTypeActivity,
    var mModel: SelectProductTypeModel
) {
    // bodies below are provided natively
    fun init() {
        JniLib1708582744.cV(this, 584)
    }

    /**
     * Receives the typed selection of ticked items produced on the selection page.
     */
    fun onSelectProductTypeSuccess(applyBusinessCollectionData: ApplyBusinessCollectionData) {
        JniLib1708582744.cV(this, applyBusinessCollectionData, 585)
    }

    fun setBundle(bundle: Bundle) {
        JniLib1708582744.cV(this, bundle, 586)
    }
}
