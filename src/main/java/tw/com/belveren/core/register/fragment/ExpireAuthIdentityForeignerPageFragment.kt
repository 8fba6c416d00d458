/*
 * Runs the page where a foreigner's expired identity authorization is handled: it inflates a
 * data-bound layout, creates a page model and presenter, and acts as the presenter's view. Through
 * that view the presenter can lock or unlock the confirm button, reset a date field's text colour,
 * finish the flow or log out. The host activity must implement Listener. onAttach enforces this,
 * and onCreateView then takes the network API process and the app bar from that listener. The
 * presenter starts through init only after the bindings, view setup and page title are in place,
 * and activity results are forwarded to it.
 */
package tw.com.belveren.core.register.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkFragmentExpireAuthIdentityForeignerBinding
import tw.com.belveren.core.register.model.ExpireAuthIdentityForeignerPageModel
import tw.com.belveren.core.register.presenter.ExpireAuthIdentityForeignerPagePresenter
import tw.com.belveren.core.ui.UIUtil
import tw.com.belveren.core.user.UserInfoUtil
import tw.com.belveren.core.util.field.factory.RegExpGod
import v1.Beagle

class ExpireAuthIdentityForeignerPageFragment : BaseFragment(),
        ExpireAuthIdentityForeignerPagePresenter.ViewI {
    interface Listener : BaseFragmentListener {
        fun finishExpireAuthIdentityForeigner()
    }

    companion object {
        val FRAGMENT_TAG_NAME = ExpireAuthIdentityForeignerPageFragment::class.java.name

        fun newInstance(): ExpireAuthIdentityForeignerPageFragment {
            val fragment = ExpireAuthIdentityForeignerPageFragment()
            fragment.arguments = Bundle()
            fragment.setScreenTag(Beagle.ScreenTag.S25S, Beagle.ScreenTag.S25E)
            (fragment.activity as? BaseActivity)?.setBackTag(Beagle.ActionTag.A73)
            return fragment
        }
    }


    // Listener
    private var listener: Listener? = null

    // View
    private lateinit var binding: BelverenSdkFragmentExpireAuthIdentityForeignerBinding

    // Model
    private lateinit var mModel: ExpireAuthIdentityForeignerPageModel

    // Presenter
    private lateinit var mPresenter: ExpireAuthIdentityForeignerPagePresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast is only logged here, which leaves listener null so that the check below
        // throws with this class's name instead.
        try {
            listener = context as Listener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }

        if (listener == null) {
            throw NullPointerException(this.javaClass.name + " listener is null.")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.belveren_sdk_fragment_expire_auth_identity_foreigner,
                container,
                false)

        mModel = ExpireAuthIdentityForeignerPageModel()
        // The !! relies on onAttach having run first, because it either set listener or threw.
        // This fragment is passed twice, once as the presenter's view and once in a second role.
        mPresenter = ExpireAuthIdentityForeignerPagePresenter(requireContext(), mModel, this,
                listener!!.aquireNetworkApiProcess(), this, RegExpGod(requireContext()))

        binding.mModel = mModel
        binding.mPresenter = mPresenter

        val view = binding.root
        initView()

        listener!!.appBarUpdater.setPageTitle(getString(R.string.belveren_sdk_expire_auth_identity_foreigner_page_title), false)

        // init runs last, after the model is bound, so any state it sets shows up in the layout.
        mPresenter.init()
        return view
    }

    /**
     * Uses binding, so it can only run after inflation in onCreateView.
     */
    private fun initView() {
        //烙記統一證號輸入改大寫
        UIUtil.autoCapitalize(binding.uniformidEdit, 10)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes are interpreted by the presenter, not here.
        mPresenter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Paired with unlockButton; together they toggle only the confirm button's enabled state.
     */
    fun lockButton() {
        binding.buttonDetermine.isEnabled = false
    }

    fun unlockButton() {
        binding.buttonDetermine.isEnabled = true
    }

    fun uniformIssueDateEditTextColor() {
        // requireActivity throws if the fragment is no longer attached.
        binding.uniformIssueDateEdit.setTextColor(ContextCompat.getColor(requireActivity(), R.color.belveren_sdk_black_000000))
    }

    override fun finishExpireAuthIdentityForeigner() {
        // Relays the presenter's finish request to the host activity.
        listener!!.finishExpireAuthIdentityForeigner()
    }

    override fun logout() {
        // Leaves the page through the shared logout path, which takes the current activity and
        // throws if the fragment is detached.
        UserInfoUtil.logoutGoToLogin(requireActivity())
    }
}
