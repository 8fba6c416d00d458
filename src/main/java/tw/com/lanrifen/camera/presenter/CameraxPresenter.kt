/*
 * Presenter for CameraxActivity, which calls setBundle with its launch extras and then init; both
 * pass the presenter and a fixed integer to JniLib1708582744.cV.
 */
package tw.com.lanrifen.camera.presenter

import android.os.Bundle

import com.appGuard.andJni.JniLib1708582744

import tw.com.lanrifen.camera.model.CameraxModel
import tw.com.lanrifen.camera.view.CameraxActivity

class CameraxPresenter(
    var mActivity: CameraxActivity,
    var mModel: CameraxModel
) {

    fun init() {
        JniLib1708582744.cV(this, 63)
    }

    fun setBundle(bundle: Bundle?) {
        JniLib1708582744.cV(this, bundle, 64)
    }

}
