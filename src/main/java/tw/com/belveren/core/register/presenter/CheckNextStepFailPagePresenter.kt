/*
 * Keeps a CheckNextStepFailPageModel and hands model replacement, init and setBundle to
 * JniLib1708582744.cV, with each call carrying this presenter and its own integer constant.
 */
package tw.com.belveren.core.register.presenter

import android.os.Bundle
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.register.model.CheckNextStepFailPageModel

class CheckNextStepFailPagePresenter(
        mModel: CheckNextStepFailPageModel
) {
    var mModel: CheckNextStepFailPageModel = mModel
        set(value) {
            JniLib1708582744.cV(this, value, 4234)
        }

    fun init() {
        JniLib1708582744.cV(this, 4232)
    }

    fun setBundle(bundle: Bundle?) {
        // Accepts a null bundle and passes it on without a check.
        JniLib1708582744.cV(this, bundle, 4233)
    }
}
