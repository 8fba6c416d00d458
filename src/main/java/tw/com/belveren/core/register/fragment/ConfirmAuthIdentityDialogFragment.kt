/*
 * Shows a full-screen dialog whose data-bound view gets a fresh dialog model and presenter every
 * time the view is created. newInstance stores the ConfirmAuthIdentityModel in the arguments, and
 * onCreateView reads those arguments back and hands them to the presenter. Whatever
 * mConfirmCallback holds when onCreateView runs is copied onto the model, so a callback stored in
 * the field after that point does not reach the model through this path.
 */
package tw.com.belveren.core.register.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.DialogFragmentConfirmAuthIdentityBinding
import tw.com.belveren.core.register.model.ConfirmAuthIdentityDialogModel
import tw.com.belveren.core.register.model.ConfirmAuthIdentityModel
import tw.com.belveren.core.register.presenter.ConfirmAuthIdentityDialogPresenter

class ConfirmAuthIdentityDialogFragment : DialogFragment() {
    companion object {
        val FRAGMENT_TAG_NAME = ConfirmAuthIdentityDialogFragment::class.java.name
        /**
         * Argument key shared by newInstance, which writes the model, and the presenter's
         * setBundle, which receives the whole arguments bundle.
         */
        const val FIELD_CONFIRM_AUTH_IDENTITY = "field_confirm_auth_identity"

        fun newInstance (
            confirmModel: ConfirmAuthIdentityModel
        ) : ConfirmAuthIdentityDialogFragment {
            val fragment = ConfirmAuthIdentityDialogFragment()
            val bundle = Bundle()
            // putSerializable needs ConfirmAuthIdentityModel to be Serializable, so the model
            // survives the fragment being recreated from its saved arguments.
            bundle.putSerializable(FIELD_CONFIRM_AUTH_IDENTITY, confirmModel)
            fragment.arguments = bundle
            return fragment
        }
    }

    interface OnConfirmCallback {
        fun confirm()
    }

    private var mConfirmCallback: OnConfirmCallback? = null

    // View
    private lateinit var mBinding: DialogFragmentConfirmAuthIdentityBinding

    // Model
    private lateinit var mModel: ConfirmAuthIdentityDialogModel

    // Presenter
    private lateinit var mPresenter: ConfirmAuthIdentityDialogPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog and its view are created, or the
        // full-screen theme is not applied.
        setStyle(STYLE_NORMAL, R.style.belveren_sdk_dialog_fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_fragment_confirm_auth_identity,
            container,
            false);
        mModel = ConfirmAuthIdentityDialogModel()
        // The cast throws if the host activity is not a BaseActivity.
        mPresenter = ConfirmAuthIdentityDialogPresenter(activity as BaseActivity, mModel, this)

        // Binding variables are set before the view is returned, so layout expressions resolve
        // against this model and presenter.
        mBinding.mModel = mModel
        mBinding.mPresenter = mPresenter

        val view = mBinding.root

        // requireArguments throws IllegalStateException if the fragment was built without
        // newInstance and so has no arguments.
        mPresenter.setBundle(requireArguments())
        mModel.confirmCallback = mConfirmCallback
        return view
    }

    override fun onDestroyView() {
        JniLib1708582744.cV(this, 4076)
    }

    /*============== interface ====================*/
    fun setCallBack(confirmCallback: OnConfirmCallback) {
        JniLib1708582744.cV(this, confirmCallback, 4077)
    }
}
