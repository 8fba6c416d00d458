/*
 * Shows a failure page for account linking, built from a plain model and a presenter instead of a
 * view model. onCreateView creates the model and then the presenter, giving it the host activity,
 * this fragment and the host as an AccountLinkCompleteResultInterface. It binds both to the
 * layout, then passes the arguments and calls init. newInstance supplies two strings as the
 * arguments.
 */
package tw.com.belveren.core.other.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.appGuard.andJni.JniLib1708582744
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentBackInterface
import tw.com.belveren.core.databinding.BelverenSdkFragmentBindAccountLinkFailBinding
import tw.com.belveren.core.other.AccountLinkCompleteResultInterface
import tw.com.belveren.core.other.model.BindAccountLinkFailPageModel
import tw.com.belveren.core.other.presenter.BindAccountLinkFailPagePresenter

class BindAccountLinkFailPageFragment : BaseFragment(),
    BaseFragmentBackInterface {

    private lateinit var binding: BelverenSdkFragmentBindAccountLinkFailBinding
    private lateinit var mPresenter: BindAccountLinkFailPagePresenter
    private lateinit var mModel: BindAccountLinkFailPageModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        saveInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, saveInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.belveren_sdk_fragment_bind_account_link_fail,
            container,
            false
        )
        mModel = BindAccountLinkFailPageModel()
        // The host must extend BaseActivity and implement AccountLinkCompleteResultInterface, or
        // these unchecked casts throw.
        mPresenter =
            BindAccountLinkFailPagePresenter(
                activity as BaseActivity,
                mModel,
                this,
                activity as AccountLinkCompleteResultInterface
            )
        // The layout is bound to the same model instance the presenter holds, so the view and the
        // presenter share that state.
        binding.mModel = mModel
        binding.mPresenter = mPresenter

        val root = binding.root
        mPresenter.apply {
            // setBundle runs before init so the presenter has the arguments when it starts.
            // Arguments are null if the fragment was built without newInstance.
            setBundle(arguments)
            init()
        }
        return root
    }

    // Handled in the protected native layer
    override fun backEvent() {
        JniLib1708582744.cV(this, 3659)
    }

    companion object {
        val FRAGMENT_TAG_NAME: String = BindAccountLinkFailPageFragment::class.java.name

        const val FIELD_ACL_INFO = "field_acl_info"
        const val FIELD_MESSAGE = "field_message"

        /**
         * Both strings are stored under the keys above, and the presenter reads them in setBundle.
         */
        fun newInstance(aclInfo: String, message: String): BindAccountLinkFailPageFragment {
            return BindAccountLinkFailPageFragment().apply {
                arguments = Bundle().apply {
                    putString(FIELD_ACL_INFO, aclInfo)
                    putString(FIELD_MESSAGE, message)
                }
            }
        }
    }
}
