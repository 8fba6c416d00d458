/*
 * Shows a bottom sheet where the user types an amount. While the user types, the amount is
 * reformatted with commas and capped at a maximum. Confirming passes the amount as an Int to the
 * previous back stack entry's saved state under FIELD_AMOUNT, then pops this dialog. Closing pops
 * without a result. The keyboard opens each time the dialog resumes.
 */
package tw.com.belveren.core.intertransfer.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.util.findNavController
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseBottomSheetDialogFragment
import tw.com.belveren.core.databinding.DialogFragmentCustomQrcodeAmountBinding
import tw.com.belveren.core.ui.KeyboardUtil
import tw.com.belveren.core.util.AmountUtil

class CustomQRCodeAmountDialogFragment : BaseBottomSheetDialogFragment() {

    private val mNavController by lazy { findNavController() }
    private lateinit var mBinding: DialogFragmentCustomQrcodeAmountBinding
    /**
     * Upper cap on the typed amount: entering 60000 makes the field show "49,999".
     */
    private val TRANS_AMOUNT_MAXIMUM: Long = 49999

    companion object {
        /**
         * Key under which the previous destination's savedStateHandle receives the chosen amount.
         */
        const val FIELD_AMOUNT = "FIELD_AMOUNT"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<DialogFragmentCustomQrcodeAmountBinding>(
        inflater, R.layout.dialog_fragment_custom_qrcode_amount, container, false
    ).also {
        mBinding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resizes the dialog window when the keyboard opens, rather than letting the keyboard
        // cover the input.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        initView()
    }

    private fun initView(){
        mBinding.etAmount.addTextChangedListener(AmountTextWatchListener())
        mBinding.btnSetCustomAmount.setOnClickListener {
            // Commas inserted by the watcher are stripped before parsing, so "12,345" is read as
            // 12345.
            val amount = mBinding.etAmount.text.toString().replace(",","").toInt()
            // The result is written before popBackStack, so the previous entry already holds it
            // when it returns to the foreground.
            mNavController.previousBackStackEntry?.savedStateHandle?.set(FIELD_AMOUNT, amount)
            mNavController.popBackStack()
        }
        mBinding.btnClose.setOnClickListener {
            mNavController.popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // show a keyboard
        mBinding.etAmount.post {
            KeyboardUtil.showSoftKeyboard(mBinding.etAmount)
        }
    }

    inner class AmountTextWatchListener : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val isEmpty = TextUtils.isEmpty(s.toString())
            if (!isEmpty) {
                // The watcher detaches itself during setText; otherwise its own rewrite would
                // trigger afterTextChanged again.
                mBinding.etAmount.removeTextChangedListener(this)
                val longAmount: Long = s.toString().replace(",", "").toLong()
                val newAmount =
                    if (longAmount > TRANS_AMOUNT_MAXIMUM) TRANS_AMOUNT_MAXIMUM else longAmount
                val formatString = AmountUtil.addComma(newAmount)
                mBinding.etAmount.setText(formatString)
                // Moves the cursor to the end, because replacing the text would otherwise
                // reposition it.
                mBinding.etAmount.setSelection(formatString.length)
                mBinding.etAmount.addTextChangedListener(this)
                //金額不可為0
                mBinding.btnSetCustomAmount.isEnabled = longAmount > 0
            } else {
                // Clearing the field disables confirmation.
                mBinding.btnSetCustomAmount.isEnabled = false
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
