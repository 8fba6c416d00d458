/*
 * Shows a transparent page that starts biometric authentication as soon as it is displayed and
 * hands every outcome back to the hosting activity. The host must implement Listener. In onAttach
 * the context is cast to Listener, and the verify presenter is built from the arguments set by
 * newInstance, the preferences source and the host's network process. A BiometricPresenter is also
 * built there to handle errors. The prompt is posted after inflation; success runs
 * presenter.verify, and both presenters answer through the ViewI methods, which pass results on to
 * the listener.
 */
package tw.com.belveren.core.verify.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkFragmentTransparentPageBinding
import tw.com.belveren.core.prefs.PrefsDataSourceFactory
import tw.com.belveren.core.util.biometrics.BiometricAuthenticationCallback
import tw.com.belveren.core.util.biometrics.BiometricPresenter
import tw.com.belveren.core.util.biometrics.BiometricUtil
import tw.com.belveren.core.verify.VerifySecurityBackAction
import tw.com.belveren.core.verify.VerifySecurityBiometricType
import tw.com.belveren.core.verify.VerifySecurityType
import tw.com.belveren.core.verify.presenter.VerifySecurityBiometricPresenter

import v1.Beagle

/**
 * Use the [VerifySecurityBiometricFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class VerifySecurityBiometricFragment : BaseFragment(), BiometricPresenter.ViewI,
    VerifySecurityBiometricPresenter.ViewI {
    private lateinit var biometricPresenter: BiometricPresenter

    private lateinit var listener: Listener
    private lateinit var presenter: VerifySecurityBiometricPresenter
    private lateinit var binding: BelverenSdkFragmentTransparentPageBinding

    interface Listener: BaseFragmentListener {
        fun dismissVerifySecurityBiometricPage()
        fun onVerifySecurityBiometricOk(data: Intent?)
        fun toForgetSecurityPassword()
        fun forgetSecurityNumPwdVerifyOk(verifyType: VerifySecurityType,
                                             backAction: VerifySecurityBackAction)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // cast to Listener
        try {
            // A host that does not implement Listener makes this cast throw; the exception is only
            // logged, so the check below is what stops the attach.
            this.listener = context as Listener
        }
        catch (e: Exception) {
            logger.exceptionLog(e)
        }

        // The listener is still uninitialized here only if the cast failed, and then the fragment
        // refuses to attach.
        if (!this::listener.isInitialized) {
            throw NullPointerException("${javaClass.name} listener is null.")
        }

        // Both arguments must have been set by newInstance. With no arguments the !! throws, and a
        // missing key yields null, which fails the cast to a non-null type.
        val verifyType = arguments!!.getSerializable(FIELD_VERIFY_TYPE) as VerifySecurityBiometricType
        val backAction = arguments!!.getSerializable(FIELD_BACK_ACTION) as VerifySecurityBackAction
        val prefsDataSource = PrefsDataSourceFactory.getPrefsDataSource(context)
        // Both presenters are created during attach, so they already exist when the posted auth
        // call runs after onCreateView.
        presenter = VerifySecurityBiometricPresenter(this,
            verifyType,
            backAction,
            prefsDataSource,
            this.listener.aquireNetworkApiProcess())

        // create biometric presenter
        biometricPresenter = BiometricPresenter(context, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_transparent_page, container, false)
        initUIComponents()


        // Posting defers the prompt until the root view has been attached and laid out, rather
        // than starting it while the view is still being created.
        binding.root.post(Runnable {
            auth()
        })

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun auth() {

        BiometricUtil.authenticate(this, object : BiometricAuthenticationCallback() {

            // Before forwarding, the fragment's lifecycle flags are logged, which helps when an
            // error arrives while the page is being torn down.
            override fun onAuthError(errorCode: Int, errString: String?) {

                logger.log("\n" +
                        "isStateSaved= " + this@VerifySecurityBiometricFragment.isStateSaved +
                        ", isRemoving= " + this@VerifySecurityBiometricFragment.isRemoving +
                        ", isAdded= " + this@VerifySecurityBiometricFragment.isAdded
                )

                // A null error message is passed on as an empty string, so biometricPresenter
                // always receives non-null text.
                biometricPresenter.onAuthError(errorCode, errString ?: "")
            }

            // Passing the biometric check only starts verification; the page reports success
            // later, when the presenter calls onVerifySecurityBiometricOk.
            override fun onAuthSucceeded() {
                presenter.verify()
            }

            // A single failed attempt triggers nothing in this fragment; only success or an error
            // moves the flow forward.
            override fun onAuthFailed() {
            }

        })
    }

    override fun toForgetSecurityNumPwd() {
        listener.toForgetSecurityPassword()
    }

    override fun onVerifySecurityBiometricOk(data: Intent?) {
        listener.onVerifySecurityBiometricOk(data)
    }

    /**
     * Cancelling goes through the same guarded dismissal as the presenters' own dismiss requests.
     */
    override fun onAuthCanceled() {
        dismissMe()
    }

    override fun dismissMe() {
        // The host is asked to dismiss only while the fragment is added, not being removed and has
        // not saved its state; in any other state the request is silently dropped.
        if (!this.isStateSaved &&
                !this.isRemoving &&
                this.isAdded) {
            listener.dismissVerifySecurityBiometricPage()
        }
    }

    override fun forgetSecurityNumPwdVerifyOk(verifyType: VerifySecurityType,
                                                  backAction: VerifySecurityBackAction) {
        listener.forgetSecurityNumPwdVerifyOk(verifyType, backAction)
    }

    private fun initUIComponents() {

    }


    companion object {

        const val FIELD_VERIFY_TYPE = "FIELD_VERIFY_TYPE"
        const val FIELD_BACK_ACTION = "FIELD_BACK_ACTION"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment VerifySecurityBiometricFragment.
         */
        fun newInstance(verifyType: VerifySecurityBiometricType,
                        backAction: VerifySecurityBackAction): VerifySecurityBiometricFragment {
            val fragment = VerifySecurityBiometricFragment()
            // These keys are the ones read back in onAttach, so both values must be Serializable
            // and of the same types.
            val args = Bundle()
            args.putSerializable(FIELD_VERIFY_TYPE, verifyType)
            args.putSerializable(FIELD_BACK_ACTION, backAction)
            fragment.arguments = args

            /**
             * Beagle
             */
            fragment.setScreenTag(Beagle.ScreenTag.S34S, Beagle.ScreenTag.S34E)

            return fragment
        }
    }
}
