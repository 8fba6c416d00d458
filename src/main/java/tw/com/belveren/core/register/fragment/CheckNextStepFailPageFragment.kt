/*
 * Shows a failure page for a next-step check. newInstance stores an Int under FIELD_NEXTSTEP.
 * onAttach requires the host to implement Listener. onCreateView inflates the layout, wires a
 * fresh model and presenter into the binding, hands the arguments to the presenter, updates the
 * app bar through the listener, and initialises the presenter last.
 */
package tw.com.belveren.core.register.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkFragmentCheckNextStepFailBinding
import tw.com.belveren.core.register.model.CheckNextStepFailPageModel
import tw.com.belveren.core.register.presenter.CheckNextStepFailPagePresenter

/**
 * Keeps a no-argument constructor because the framework re-creates fragments reflectively. Inputs
 * therefore travel only through the arguments bundle.
 */
class CheckNextStepFailPageFragment() : BaseFragment() {

    private lateinit var binding: BelverenSdkFragmentCheckNextStepFailBinding

    private lateinit var mModel: CheckNextStepFailPageModel

    private lateinit var mPresenter: CheckNextStepFailPagePresenter

    private lateinit var listener: Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A failed cast is only logged here. The check below then turns a missing listener into a
        // NullPointerException that names this class, so a host without Listener fails at attach
        // time rather than later in onCreateView.
        try {
            listener = context as Listener
        } catch (ex: Exception) {
            logger.exceptionLog(ex)
        }

        if (!::listener.isInitialized) {
            throw NullPointerException(javaClass.name + " listener is null.")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.belveren_sdk_fragment_check_next_step_fail,
            container,
            false
        )

        // Fails fast when the fragment has no context
        context!!

        mModel = CheckNextStepFailPageModel()

        mPresenter = CheckNextStepFailPagePresenter(mModel)

        binding.mModel = mModel
        binding.mPresenter = mPresenter

        val view: View = binding.root

        mPresenter.setBundle(arguments)

        // Depends on onAttach having set the listener. It runs after setBundle and before the
        // presenter is initialised.
        listener.appBarUpdater.setLogoTitle(true, true)

        mPresenter.init()

        return view
    }

    /**
     * Adds nothing to BaseFragmentListener. The host activity implements it to provide
     * appBarUpdater.
     */
    interface Listener : BaseFragmentListener

    companion object {
        const val FIELD_NEXTSTEP: String = "field_nextstep"

        val FRAGMENT_TAG_NAME: String = CheckNextStepFailPageFragment::class.java.name

        /**
         * For example, newInstance(3) produces arguments holding field_nextstep = 3, which reach
         * the presenter through setBundle.
         */
        fun newInstance(nextStep: Int): CheckNextStepFailPageFragment {
            val fragment = CheckNextStepFailPageFragment()
            val bundle = Bundle()
            bundle.putInt(
                FIELD_NEXTSTEP, nextStep
            )

            fragment.arguments = bundle
            return fragment
        }
    }
}
