/*
 * Shows the user's QR code for receiving inter-bank transfers and turns the view model's events
 * into platform actions: copying to the clipboard, a share chooser, a storage permission request
 * and saving a composed QR image. The layout is bound to the view model, and each event is
 * observed in setViewModel. The custom amount moves through the current back stack entry's
 * SavedStateHandle under "FIELD_AMOUNT". Any value written there, including the one
 * cleanAmountEvent writes, is forwarded to setCustomAmount. The permission launcher is registered
 * in onCreate, and the QR code is reloaded on every resume.
 */
package tw.com.belveren.core.intertransfer.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.util.findNavController
import androidx.navigation.NavController
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.base.BaseMVVMFragment
import tw.com.belveren.core.base.ScanPaymentQrcodePageActivity
import tw.com.belveren.core.databinding.FragmentInterTransQrCodeBinding
import tw.com.belveren.core.intertransfer.viewmodel.InterTransQRCodeViewModel
import tw.com.belveren.core.util.DateTimeUtil
import tw.com.belveren.core.util.QRCodeUtil
import tw.com.belveren.core.util.formatter.ConfidentialDataFormatter
import tw.com.belveren.core.util.formatter.MoneyFormatter
import tw.com.belveren.core.util.status.StatusType
import tw.com.belveren.core.util.status.fragment.StatusDialogFragment

/**
 * Hosts the receive-QR screen; the activity it attaches to must implement BaseFragmentListener.
 */
class InterTransQRCodeFragment : BaseMVVMFragment<InterTransQRCodeViewModel>() {
    private lateinit var mBinding: FragmentInterTransQrCodeBinding
    private lateinit var mListener: BaseFragmentListener
    /**
     * Resolved lazily on first use, which happens only after the view exists.
     */
    private val mNavController: NavController by lazy {
        findNavController()
    }
    /**
     * Assigned in onCreate, because registerForActivityResult must run before the fragment reaches
     * STARTED.
     */
    private lateinit var mPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Holds the most recently composed download image (text plus QR code).
     */
    private var mDownloadQRCodeBitmap: Bitmap? = null

    companion object {
        const val FIELD_DATA = "FIELD_DATA"

        fun newInstance(

        ): InterTransQRCodeFragment {
            return InterTransQRCodeFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }

    private fun setObserve() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context);
        try {
            // A failed cast is only logged here; the isInitialized check below then turns it into
            // a crash with a clear message.
            mListener = context as BaseFragmentListener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }

        if (!::mListener.isInitialized) {
            throw NullPointerException(this::class.java.name + " listener is null.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the scan action does not appear.
        setHasOptionsMenu(true)
        setPermissionLaunch()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_inter_trans_qr_code, container, false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle keeps layout LiveData bindings from updating a destroyed view after
        // the fragment's view is recreated.
        mBinding.lifecycleOwner = viewLifecycleOwner;
        mBinding.viewModel = mViewModel

        mBinding.btnTrans.setOnClickListener {
            mNavController.navigate(R.id.actionToTransForm)
        }

        mBinding.laySettingAmount.setOnClickListener {
            mNavController.navigate(InterTransQRCodeFragmentDirections.actionShowCustomAmountDialog())
        }

        setViewModel()
        setObserve()
    }

    fun setViewModel() {
        mViewModel?.apply {
            // Puts the emitted account text on the clipboard, then shows a success status dialog
            // on the activity's fragment manager.
            copyAccount.observeLifeCycle { account ->
                (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText("text", account)
                )

                StatusDialogFragment.newInstance(
                    StatusType.Success,
                    getString(R.string.belveren_sdk_my_account_copy_pp_account_success)
                ).also {
                    it.show(requireActivity().supportFragmentManager, it::class.java.simpleName)
                }
            }

            // Dims the download area to 10% opacity and disables it while QR loading has failed; a
            // null value leaves it unchanged.
            isQrcodeLoadingFailed.observeLifeCycle { isFailed ->
                isFailed?.let { failed ->
                    mBinding.layDownLoad.apply {
                        alpha = if (failed) {
                            0.1f
                        } else {
                            1f
                        }
                        isEnabled = !failed
                    }
                }
            }

            // Blank share text is ignored; otherwise the text is inserted into the share format
            // string and sent through a chooser.
            sharedAccountEvent.observeLifeCycle { shareText ->
                if (!TextUtils.isEmpty(shareText)) {
                    Intent(Intent.ACTION_SEND).run {
                        type = "text/plain"
                        putExtra(
                            Intent.EXTRA_TEXT,
                            String.format(
                                requireContext().getString(
                                    R.string.text_inter_trans_shared_account_with_format
                                ),
                                shareText
                            )
                        )
                        this@InterTransQRCodeFragment.startActivity(
                            Intent.createChooser(
                                this,
                                requireContext().resources.getString(
                                    R.string.text_inter_trans_shared_account_title
                                )
                            )
                        )
                    }
                }
            }

            // From API 29 (Q) the image is saved directly with no runtime permission; older
            // versions first request WRITE_EXTERNAL_STORAGE, and the result callback does the
            // saving.
            downloadQrCode.observeLifeCycle {
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        this@InterTransQRCodeFragment.downloadQrCode()
                    }
                    else -> {
                        //請求權限
                        mPermissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                }
            }

            cleanAmountEvent.observeLifeCycle {
                // Writing to the same key that is observed below routes a cleared amount through
                // the same setCustomAmount path as a value returned by the amount dialog.
                mNavController.currentBackStackEntry?.savedStateHandle?.set(
                    "FIELD_AMOUNT",
                    it
                )
            }
        }

        // Observes the saved state of this screen's own back stack entry, which is where results
        // for this entry are written.
        mNavController.currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle.getLiveData<Int>("FIELD_AMOUNT").observeLifeCycle {
                mViewModel?.setCustomAmount(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mListener.getAppBarUpdater().setPageTitle(
            getString(R.string.text_inter_trans_receive_qrcode_title),
            true
        )

        // Runs on every resume, so the QR code is reloaded after returning from the amount dialog
        // or from another screen.
        mViewModel?.loadQRCode()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_scan_qrcode, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The scan action opens the payment scanner with a caller tag; any other item falls back
        // to default handling.
        return if (item.itemId == R.id.actionToScan) {
            ScanPaymentQrcodePageActivity.startActivityForResult(
                requireActivity(),
                "FROM_INTER_TRANS_ACTIVITY"
            )
            true
        } else
            super.onOptionsItemSelected(item)
    }

    private fun setPermissionLaunch() {
        mPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isAllow ->
            if (isAllow)
                downloadQrCode()
        }
    }

    private fun downloadQrCode() {
        // Reuses the bitmap currently shown in the QR image view instead of generating a new one.
        val bitmap = (mBinding.imgQrCode.drawable as BitmapDrawable).bitmap

        mDownloadQRCodeBitmap = QRCodeUtil.drawTextAndQrCodeBitmap(
            requireContext(),
            if (TextUtils.isEmpty(mViewModel?.mUserInfo?.nickName)) {
                if (TextUtils.isEmpty(mViewModel?.mUserInfo?.cName)) {
                    ""
                } else {
                    ConfidentialDataFormatter.formatPersonName(mViewModel?.mUserInfo?.cName)
                }
            } else {
                mViewModel?.mUserInfo?.nickName!!
            },
            String.format(
                requireContext().getString(
                    R.string.text_inter_trans_download_qrcode_bank_code_format
                ),
                "388"
            ),
            String.format(
                requireContext().getString(
                    R.string.text_inter_trans_download_qrcode_bank_account_format
                ),
                mViewModel?.mUserInfo?.belveRenAccount
            ),
            if (mViewModel?.mCustomAmount!! > 0) {
                MoneyFormatter.format(mViewModel?.mCustomAmount!!, "$", "")
            } else {
                ""
            },
            String.format(
                requireContext().getString(
                    R.string.text_inter_trans_download_qrcode_expiry_time_format
                ),
                DateTimeUtil.changeFormat(
                    "yyyyMMddHHmmss",
                    "yyyy/MM/dd HH:mm",
                    mViewModel!!.qrcodeExpireTime
                )
            ),

            bitmap

        )

        // Saves the composed image through QRCodeUtil. Both the API 29+ path and the
        // permission-granted path end here.
        QRCodeUtil.downloadQrCode(mDownloadQRCodeBitmap, requireContext())
    }

}
