/*
 * Drives an identity-confirmation dialog. It holds the host activity, the dialog's model and the
 * dialog fragment itself, so it can close the dialog on its own. Confirming and setBundle are
 * handed to JniLib1708582744.cV, while going back is done in plain Kotlin.
 */
package tw.com.belveren.core.register.presenter

import android.os.Bundle
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.register.fragment.ConfirmAuthIdentityDialogFragment
import tw.com.belveren.core.register.model.ConfirmAuthIdentityDialogModel

class ConfirmAuthIdentityDialogPresenter(
        mActivity: BaseActivity,
        mModel: ConfirmAuthIdentityDialogModel,
        mFragment: ConfirmAuthIdentityDialogFragment
) {
    var mActivity: BaseActivity = mActivity
        set(value) {
            JniLib1708582744.cV(this, value, 4237)
        }

    var mModel: ConfirmAuthIdentityDialogModel = mModel
        set(value) {
            JniLib1708582744.cV(this, value, 4239)
        }

    var mFragment: ConfirmAuthIdentityDialogFragment = mFragment
        set(value) {
            JniLib1708582744.cV(this, value, 4238)
        }

    fun onConfirm() {
        JniLib1708582744.cV(this, 4235)
    }

    /**
     * Closes only the dialog fragment, and the host activity stays open.
     */
    fun onBack() {
        mFragment.dismiss()
    }

    fun setBundle(bundle: Bundle) {
        JniLib1708582744.cV(this, bundle, 4236)
    }
}
