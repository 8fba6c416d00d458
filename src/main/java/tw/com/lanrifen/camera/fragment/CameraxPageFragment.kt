/*
 * Shows one camera page and decides, once the photos are taken, whether the flow goes on or ends.
 * The public factories differ only in the side, the photo count and an earlier result, and they
 * store all of these as arguments. onCreateView hands the arguments to a CameraxPagePresenter,
 * which shares mModel with this fragment. onDetermine then reads the arguments back: the front of
 * a two-sided card asks the host activity for the reverse page, and every other page returns the
 * model's result to the caller and finishes.
 */
package tw.com.lanrifen.camera.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import tw.com.lanrifen.camera.CameraxConfig
import tw.com.lanrifen.camera.CameraxField
import tw.com.lanrifen.camera.CameraxInterface
import tw.com.lanrifen.camera.CameraxResult
import tw.com.lanrifen.camera.PhotoQuantity
import tw.com.lanrifen.camera.PhotoType
import tw.com.lanrifen.camera.model.CameraxPageModel
import tw.com.lanrifen.camera.presenter.CameraxPagePresenter
import tw.com.belveren.core.R
import tw.com.belveren.core.databinding.EcpLibFragmentCameraxBinding

/**
 * One camera page. Its arguments say which side is taken and whether a second side follows; the
 * presenter takes the picture (a device: the camera).
 */
class CameraxPageFragment : Fragment() {

    private lateinit var binding: EcpLibFragmentCameraxBinding
    /**
     * Shared with the presenter; its result is what onDetermine passes on.
     */
    private val mModel = CameraxPageModel()
    private lateinit var mPresenter: CameraxPagePresenter

    companion object {
        val FRAGMENT_TAG_NAME: String = CameraxPageFragment::class.java.name

        /** One photo of the given side. */
        fun newInstance(cameraxConfig: CameraxConfig, photoType: PhotoType) =
            newInstance(cameraxConfig, photoType, PhotoQuantity.ONE, null)

        /** The front of a two-sided card; the reverse page follows. */
        fun newInstance(cameraxConfig: CameraxConfig) =
            newInstance(cameraxConfig, PhotoType.FRONT, PhotoQuantity.TWO, null)

        /** The reverse of a two-sided card, with the front's result. */
        fun newInstance(cameraxConfig: CameraxConfig, cameraxResult: CameraxResult) =
            newInstance(cameraxConfig, PhotoType.REVERSE, PhotoQuantity.TWO, cameraxResult)

        /**
         * Every field is always written, so the front page and single-photo pages store a null
         * result.
         */
        private fun newInstance(
            cameraxConfig: CameraxConfig, photoType: PhotoType,
            photoQuantity: PhotoQuantity, cameraxResult: CameraxResult?
        ) = CameraxPageFragment().apply {
            arguments = Bundle().apply {
                putSerializable(CameraxField.FIELD_CONFIG, cameraxConfig)
                putSerializable(CameraxField.FIELD_PHOTO_TYPE, photoType)
                putSerializable(CameraxField.FIELD_PHOTO_QUANTITY, photoQuantity)
                putSerializable(CameraxField.FIELD_RESULT, cameraxResult)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.ecp_lib_fragment_camerax, container, false)
        // The host activity must implement CameraxInterface, or this cast throws
        // ClassCastException.
        mPresenter = CameraxPagePresenter(requireActivity(), mModel, this, requireActivity() as CameraxInterface)
        // The arguments go to the presenter before init runs.
        mPresenter.setBundle(arguments)
        mPresenter.init()
        return binding.root
    }

    /**
     * The photos are taken: the front of a two-sided card goes on to the reverse page, otherwise
     * the result goes back to the caller under [CameraxField.FIELD_RESULT].
     */
    fun onDetermine() {
        // With no result recorded yet, an empty CameraxResult is passed on instead.
        val result = mModel.cameraxResult ?: CameraxResult()
        // The arguments are read back by key. The config is cast as non-null, and every factory
        // stores it, so any page built through them has it.
        val photoType = arguments?.getSerializable(CameraxField.FIELD_PHOTO_TYPE) as PhotoType?
        val photoQuantity = arguments?.getSerializable(CameraxField.FIELD_PHOTO_QUANTITY) as PhotoQuantity?
        val config = arguments?.getSerializable(CameraxField.FIELD_CONFIG) as CameraxConfig
        // newInstance(config) gives TWO and FRONT, so the reverse page follows; that reverse page
        // has REVERSE and, like a one-photo page, falls through to the finish branch.
        if (photoQuantity == PhotoQuantity.TWO && photoType == PhotoType.FRONT) {
            (requireActivity() as CameraxInterface).onPagePhotoReverse(config, result)
        } else {
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(CameraxField.FIELD_RESULT, result))
            requireActivity().finish()
        }
    }
}
