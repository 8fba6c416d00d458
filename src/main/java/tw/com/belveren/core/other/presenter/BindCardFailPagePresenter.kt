/*
 * Holds the activity, model, fragment and result callback for the bind-card failure page, and
 * exposes init, onDetermine and setBundle as entry points. Each method body and each property
 * setter passes this presenter and any argument to JniLib1708582744.cV, together with a fixed
 * integer that differs per member, so the page's behaviour is not expressed in this Kotlin source.
 */
package tw.com.belveren.core.other.presenter

import android.os.Bundle

import com.appGuard.andJni.JniLib1708582744

import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.other.BindCardResultInterface
import tw.com.belveren.core.other.fragment.BindCardFailPageFragment
import tw.com.belveren.core.other.model.BindCardFailPageModel

// Method and setter bodies run in native code.
class BindCardFailPagePresenter(mActivity: BaseActivity, mModel: BindCardFailPageModel, mFragment: BindCardFailPageFragment, mInterface: BindCardResultInterface) {
    var mActivity: BaseActivity = mActivity
        set(activity) {
            // Only later reassignments reach cV; the constructor argument is stored in the backing
            // field directly at construction, without this setter.
            JniLib1708582744.cV(this, activity, 3709)
        }
    var mModel: BindCardFailPageModel = mModel
        set(model) {
            JniLib1708582744.cV(this, model, 3712)
        }
    var mFragment: BindCardFailPageFragment = mFragment
        set(fragment) {
            JniLib1708582744.cV(this, fragment, 3710)
        }
    var mInterface: BindCardResultInterface = mInterface
        set(bcri) {
            JniLib1708582744.cV(this, bcri, 3711)
        }

    fun init() {
        JniLib1708582744.cV(this, 3706)
    }

    fun onDetermine() {
        JniLib1708582744.cV(this, 3707)
    }

    fun setBundle(bundle: Bundle?) {
        JniLib1708582744.cV(this, bundle, 3708)
    }
}
