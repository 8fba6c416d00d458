/*
 * Holds the LoginRegisterActivity and its model, and passes init, setBundle and both property
 * setters to JniLib1708582744.cV.
 */
package tw.com.belveren.core.register.presenter

import android.os.Bundle
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.register.model.LoginRegisterModel
import tw.com.belveren.core.register.view.LoginRegisterActivity

class LoginRegisterPresenter(
        mActivity: LoginRegisterActivity,
        mModel: LoginRegisterModel,
) {
    /**
     * The setter body writes no backing field itself, and the new value is handed only to the cV
     * call.
     */
    var mActivity: LoginRegisterActivity = mActivity
        set(value) {
            JniLib1708582744.cV(this, value, 4268)
        }

    var mModel: LoginRegisterModel = mModel
        set(value) {
            JniLib1708582744.cV(this, value, 4269)
        }

    fun init() {
        JniLib1708582744.cV(this, 4266)
    }

    fun setBundle(bundle: Bundle) {
        JniLib1708582744.cV(this, bundle, 4267)
    }
}
