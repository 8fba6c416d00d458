/*
 * Shows the wallet page. The fragment owns the lifecycle and the binding, and WalletPagePresenter
 * does the work on WalletPageModel: init once the view is inflated, a balance load on every
 * resume, and handling of activity results. The host must implement Listener, which also supplies
 * the NetworkApiProcess.
 */
package tw.com.belveren.core.main.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkFragmentWalletBinding
import tw.com.belveren.core.main.model.WalletPageModel
import tw.com.belveren.core.main.presenter.WalletPagePresenter

/**
 * The wallet page: the balance (loaded on each resume) and the wallet's functions, run by
 * [WalletPagePresenter].
 */
class WalletPageFragment : BaseFragment() {
    interface Listener : BaseFragmentListener {
        fun goToHomePage()
    }

    private lateinit var listener: Listener
    private lateinit var binding: BelverenSdkFragmentWalletBinding
    private val model = WalletPageModel()
    lateinit var presenter: WalletPagePresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement Listener, or attaching throws a NullPointerException.
        listener = context as? Listener ?: throw NullPointerException(javaClass.name + " listener is null.")
        // Built in onAttach because it needs the activity, the context, lifecycleScope and the
        // host's NetworkApiProcess, and onCreateView puts it into the binding.
        presenter = WalletPagePresenter(
            requireActivity() as BaseActivity, this, model, context, lifecycleScope, listener.aquireNetworkApiProcess()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_wallet, container, false)
        binding.model = model
        binding.presenter = presenter
        // init runs after the model and presenter are in the binding, and again each time the view
        // is recreated.
        presenter.init()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the balance is fresh after returning from top-up or transfer
        // screens.
        presenter.loadAccountBalance()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the presenter without filtering by request code.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        fun newInstance() = WalletPageFragment()
    }
}
