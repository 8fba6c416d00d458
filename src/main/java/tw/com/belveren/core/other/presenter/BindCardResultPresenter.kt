/*
 * Pairs the bind-card result activity with its model. init, setBundle and both property setters
 * forward this presenter and their argument to JniLib1708582744.cV with a distinct integer.
 */
package tw.com.belveren.core.other.presenter

import android.os.Bundle

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.other.model.BindCardResultModel
import tw.com.belveren.core.other.view.BindCardResultActivity

// Method and setter bodies run in native code.
class BindCardResultPresenter(mActivity: BindCardResultActivity, mModel: BindCardResultModel) {
    var mActivity: BindCardResultActivity = mActivity
        set(activity) {
            // Only reassignment calls cV; the constructor values are stored directly.
            JniLib1708582744.cV(this, activity, 3715)
        }
    var mModel: BindCardResultModel = mModel
        set(model) {
            JniLib1708582744.cV(this, model, 3716)
        }

    fun init() {
        JniLib1708582744.cV(this, 3713)
    }

    fun setBundle(bundle: Bundle?) {
        JniLib1708582744.cV(this, bundle, 3714)
    }
}
