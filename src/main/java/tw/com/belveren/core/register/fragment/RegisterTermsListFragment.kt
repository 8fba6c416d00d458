/*
 * Shows the register terms list and reacts to user choices through a fragment-scoped
 * RegisterTermsListViewModel. onCreateView sets the app bar title and passes the arguments to the
 * view model. It then calls init with the network API process, the stored user token and the
 * activity-scoped LoginRegisterViewModel, binds both view models to the layout and starts
 * observing. All navigation goes through the host activity as LoginRegisterInterface.
 */
package tw.com.belveren.core.register.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentBackInterface
import tw.com.belveren.core.databinding.FragmentRegisterTermListBinding
import tw.com.belveren.core.prefs.PrefsUtil
import tw.com.belveren.core.register.LoginRegisterInterface
import tw.com.belveren.core.register.presenter.RegisterTermsListViewModel
import tw.com.belveren.core.register.viewmodel.LoginRegisterViewModel

class RegisterTermsListFragment : BaseFragment(), BaseFragmentBackInterface {

    companion object {
        const val FIELD_CELLPHONE = "field_cellphone"

        /**
         * The phone number goes into arguments under FIELD_CELLPHONE, and the view model reads it
         * through setBundle.
         */
        fun newInstance(cellphone: String) = RegisterTermsListFragment().apply {
            val args = Bundle().apply {
                putString(FIELD_CELLPHONE, cellphone)
            }
            arguments = args
        }

        val FRAGMENT_TAG_NAME: String = this::class.java.name
    }

    private lateinit var binding: FragmentRegisterTermListBinding
    /**
     * Lazy, so the cast waits until first use, when the fragment is attached.
     */
    private val mLoginRegisterInterface: LoginRegisterInterface by lazy {
        this.activity as LoginRegisterInterface
    }
    /**
     * Scoped to this fragment, unlike mLoginRegisterViewModel, so its state is cleared when the
     * fragment is destroyed.
     */
    private val mViewModel: RegisterTermsListViewModel by viewModels()
    // Shared with the hosting activity
    private val mLoginRegisterViewModel: LoginRegisterViewModel by lazy {
        ViewModelProvider(requireActivity())[LoginRegisterViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_term_list, container, false)
        mLoginRegisterInterface.getAppBarUpdater()
            .setPageTitle(getString(R.string.belveren_sdk_register_terms_page_title), true)

        mViewModel.setBundle(arguments)

        mViewModel.init(
            (activity as LoginRegisterInterface).aquireNetworkApiProcess()
            , PrefsUtil.getUserInfoToken(requireContext())
            , mLoginRegisterViewModel
        )

        val root: View = binding.root

        binding.viewModel = mViewModel
        binding.loginRegisterViewModel = mLoginRegisterViewModel

        observe()

        return root
    }

    /**
     * Back goes to the login page instead of popping the back stack.
     */
    override fun backEvent() {
        mLoginRegisterInterface.onPageLogin()
    }

    private fun observe() {
        mViewModel.apply {
            // All four links open the same policy page. The lambda reads mTermsVersion when it
            // runs and ignores the value each LiveData emits.
            val showServicePolicy: () -> Unit = {
                mLoginRegisterInterface.onPageServicePolicy(mTermsVersion)
            }
            // Tied to viewLifecycleOwner, so observers are removed with the view and do not pile
            // up when onCreateView runs again.
            terms1Click.observe(viewLifecycleOwner) { showServicePolicy() }
            terms2Click.observe(viewLifecycleOwner) { showServicePolicy() }
            terms3Click.observe(viewLifecycleOwner) { showServicePolicy() }
            memberPrivacyClick.observe(viewLifecycleOwner) { showServicePolicy() }
            // Declining the self check returns to the register page, the same as a failed
            // verification.
            selfCheckNegative.observe(viewLifecycleOwner) {
                mLoginRegisterInterface.backToRegister()
            }

            // 檢核失敗時的處理
            verifyFail.observe(viewLifecycleOwner) {
                mLoginRegisterInterface.backToRegister()
            }
        }
    }
}
