/*
 * Follows the failure-page presenter for the bind-card success page: it keeps the activity, model,
 * fragment and result callback, and forwards init, onDetermine and all four setters to
 * JniLib1708582744.cV, each with its own integer. Unlike the failure presenter, setBundle has an
 * empty Kotlin body, so a bundle passed to it has no effect.
 */
package tw.com.belveren.core.other.presenter

import android.os.Bundle

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.other.BindCardResultInterface
import tw.com.belveren.core.other.fragment.BindCardSuccessPageFragment
import tw.com.belveren.core.other.model.BindCardSuccessPageModel

// Method and setter bodies run in native code.
class BindCardSuccessPagePresenter(mActivity: BaseActivity, mModel: BindCardSuccessPageModel, mFragment: BindCardSuccessPageFragment, mInterface: BindCardResultInterface) {
    /**
     * As with the other fields, only reassignment goes through cV; the constructor value is stored
     * without calling it.
     */
    var mActivity: BaseActivity = mActivity
        set(activity) {
            JniLib1708582744.cV(this, activity, 3719)
        }
    var mModel: BindCardSuccessPageModel = mModel
        set(model) {
            JniLib1708582744.cV(this, model, 3722)
        }
    var mFragment: BindCardSuccessPageFragment = mFragment
        set(fragment) {
            JniLib1708582744.cV(this, fragment, 3720)
        }
    var mInterface: BindCardResultInterface = mInterface
        set(bcri) {
            JniLib1708582744.cV(this, bcri, 3721)
        }

    fun init() {
        JniLib1708582744.cV(this, 3717)
    }

    fun onDetermine() {
        JniLib1708582744.cV(this, 3718)
    }

    fun setBundle(bundle: Bundle?) {
    }
}
