/*
 * Pairs a WebViewActivity with its WebViewModel and forwards init, setBundle and any property
 * reassignment to JniLib1708582744.cV, each with its own integer.
 */
package tw.com.belveren.core.web.presenter

import android.os.Bundle
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.web.model.WebViewModel
import tw.com.belveren.core.web.view.WebViewActivity

class WebViewPresenter (mActivity: WebViewActivity, mModel: WebViewModel) {

    // Setters and logic are implemented in the native protection library.
    var mActivity: WebViewActivity = mActivity
        set(x) {JniLib1708582744.cV(this, x, 5390)}
    var mModel: WebViewModel = mModel
        set(x) {JniLib1708582744.cV(this, x, 5391)}

    fun init() {
        JniLib1708582744.cV(this, 5388)
    }

    fun setBundle(bundle: Bundle?) {
        // A null bundle is passed through as it is, with no check here.
        JniLib1708582744.cV(this, bundle, 5389)
    }

}
