package tw.com.belveren.collection.presenter

import android.os.Bundle

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.collection.model.CollectionModel
import tw.com.belveren.collection.view.CollectionActivity

class CollectionPresenter(
    var mActivity: CollectionActivity,
    var mModel: CollectionModel
) {

    // Carried out by the native layer
    fun init() {
        JniLib1708582744.cV(this, 532)
    }

    // Carried out by the native layer
    fun setBundle(bundle: Bundle?) {
        JniLib1708582744.cV(this, bundle, 533)
    }

}
