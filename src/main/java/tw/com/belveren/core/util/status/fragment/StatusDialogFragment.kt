/*
 * Shows a full-screen status dialog whose image and message come from the arguments set by
 * newInstance, and closes it after three seconds or on a tap. onCreateView builds the model and
 * presenter, binds them to the layout and lets the presenter read the arguments; show then starts
 * the close timer. How it closes depends on needToCloseBackgroundView: dismiss only, also finish
 * the host activity, or call the host BaseActivity's backEvent first.
 */
package tw.com.belveren.core.util.status.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.databinding.BelverenSdkFragmentDialogStatusBinding
import tw.com.belveren.core.util.status.StatusType
import tw.com.belveren.core.util.status.model.StatusDialogModel
import tw.com.belveren.core.util.status.presenter.StatusDialogPresenter

class StatusDialogFragment : DialogFragment() {

    /**
     * 0: 表示直接關閉 Dialog
     * 1: 表示關閉背景的 Activity，並關閉 Dialog
     * 2: 表示呼叫背景 BaseActivity 的 backEvent()，並關閉 Dialog
     */
    private var needToCloseBackgroundView = 0

    companion object {
        val FRAGMENT_TAG_NAME: String = StatusDialogFragment::class.java.name

        const val FIELD_STATUS_TYPE: String = "field_status_type"
        const val FIELD_MESSAGE: String = "field_message"

        /**
         * StatusType travels as a Serializable, which every enum is, and the message as a plain
         * string.
         */
        fun newInstance(statusType: StatusType, message: String): StatusDialogFragment {
            val dialogFragment = StatusDialogFragment()
            val args = Bundle()
            args.putSerializable(FIELD_STATUS_TYPE, statusType)
            args.putString(FIELD_MESSAGE, message)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }

    private lateinit var mModel: StatusDialogModel
    private lateinit var mPresenter: StatusDialogPresenter
    private lateinit var binding: BelverenSdkFragmentDialogStatusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL, R.style.belveren_sdk_copy_text_dialog_alert_style
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.belveren_sdk_fragment_dialog_status, container, false
        )
        mModel = StatusDialogModel()
        // Throws if the host activity is not a BaseActivity or the fragment has no activity.
        mPresenter = StatusDialogPresenter((activity as BaseActivity?)!!, mModel, this)
        binding.mModel = mModel
        binding.mPresenter = mPresenter
        // This tap handler only dismisses; onResume replaces it with closeWay, so later taps
        // follow the chosen close mode.
        binding.root.setOnClickListener { this@StatusDialogFragment.dismiss() }
        mPresenter.setBundle(requireArguments())
        mPresenter.init()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Widens the dialog window to fill the screen on each resume, once the window exists.
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params
        binding.root.setOnClickListener {
            closeWay()
        }
    }

    fun setStatusImage(resId: Int) {
        // Does nothing when the fragment is not attached to an activity.
        activity?.let {
            binding.statusImage.setImageDrawable(AppCompatResources.getDrawable(it, resId))
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        timerToClose()
    }

    fun show(manager: FragmentManager, tag: String?, needToCloseBackgroundView: Int) {
        super.show(manager, tag)
        // The mode is stored before timerToClose starts, so the delayed close already sees it.
        this.needToCloseBackgroundView = needToCloseBackgroundView
        timerToClose()
    }

    private fun timerToClose() {
        // The scope is newly created and not tied to the fragment's lifecycle; the wait is 3000
        // ms.
        CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
            delay(3000)
            try {
                // Any exception from closeWay is caught and discarded, so the coroutine ends
                // quietly.
                closeWay()
            } catch (e: Exception) {
            }
        }
    }

    private fun closeWay() {
        // A mode other than 0, 1 or 2 matches no branch, so nothing happens and the dialog stays
        // open.
        when (needToCloseBackgroundView) {
            0 -> {
                this.dismiss()
            }
            1 -> {
                activity?.finish()
                this.dismiss()
            }
            2 -> {
                (activity as BaseActivity?)?.backEvent()
                this.dismiss()
            }
        }
    }
}
