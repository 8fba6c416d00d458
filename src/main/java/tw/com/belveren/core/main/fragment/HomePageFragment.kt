/*
 * Is the first page of the SDK home. It inflates its layout and requires its host to implement
 * Listener, through which it can switch to the wallet or account page and start a payment.
 */
package tw.com.belveren.core.main.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkFragmentHomeBinding

/**
 * The SDK home's first page; its host switches to the other pages and to the payment code.
 */
class HomePageFragment : BaseFragment() {
    /**
     * Extends BaseFragmentListener, so the host must also provide the base listener's services.
     */
    interface Listener : BaseFragmentListener {
        fun goToWalletPage()
        fun goToAccountPage()
        fun onPayment()
    }

    private lateinit var listener: Listener
    private lateinit var binding: BelverenSdkFragmentHomeBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement Listener fails on attach with a NullPointerException, not
        // later on first use.
        listener = context as? Listener ?: throw NullPointerException(javaClass.name + " listener is null.")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_home, container, false)
        return binding.root
    }

    companion object {
        fun newInstance() = HomePageFragment()
    }
}
