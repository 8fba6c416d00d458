/*
 * Holds the activity, model, fragment and interface of a web-view page and forwards init and
 * setBundle to JniLib1708582744.cV, passing this presenter, any argument and a fixed integer for
 * each member.
 */
package tw.com.belveren.core.web.presenter

import android.os.Bundle
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.web.WebViewInterface
import tw.com.belveren.core.web.fragment.WebViewPageFragment
import tw.com.belveren.core.web.model.WebViewPageModel

/**
 * The constructor arguments set the properties directly through their initializers, so the custom
 * setters below run only on later reassignment.
 */
class WebViewPagePresenter (mActivity: BaseActivity, mModel: WebViewPageModel, mFragment: WebViewPageFragment, mInterface: WebViewInterface) {

    // Setters and logic are implemented in the native protection library.
    var mActivity: BaseActivity = mActivity
        set(x) {JniLib1708582744.cV(this, x, 5384)}
    var mModel: WebViewPageModel = mModel
        set(x) {JniLib1708582744.cV(this, x, 5387)}
    var mFragment: WebViewPageFragment = mFragment
        set(x) {JniLib1708582744.cV(this, x, 5385)}
    var mInterface: WebViewInterface = mInterface
        set(x) {JniLib1708582744.cV(this, x, 5386)}

    fun init() {
        JniLib1708582744.cV(this, 5382)
    }

    /**
     * The bundle may be null and is passed on unchanged, with no check here.
     */
    fun setBundle(bundle: Bundle?) {
        JniLib1708582744.cV(this, bundle, 5383)
    }

}
