/*
 * Shows the image at a URI in a crop view. When the presenter calls onCroppedImage, it crops the
 * image asynchronously, encodes the result as JPEG and hands the bytes to the host through
 * Listener.onCropOk. onAttach must run before onCreateView: it builds the model from the arguments
 * and the presenter from the model, and onCreateView then binds both to the layout. The host
 * context has to implement Listener.
 */
package tw.com.belveren.core.util.crop.fragment

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.theartofdev.edmodo.cropper.CropImageView

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentListener
import tw.com.belveren.core.databinding.BelverenSdkFragmentCropImageBinding
import tw.com.belveren.core.util.bitmap.BitmapUtil
import tw.com.belveren.core.util.crop.model.CropImagePageModel
import tw.com.belveren.core.util.crop.presenter.CropImagePagePresenter
import tw.com.belveren.core.util.file.MimeType

class CropImagePageFragment : BaseFragment(), CropImagePagePresenter.ViewI {

    companion object {
        const val FIELD_IMAGE_URI = "field_image_uri"
        const val FIELD_OUTPUT_WIDTH = "FIELD_OUTPUT_WIDTH"
        const val FIELD_OUTPUT_HEIGHT = "FIELD_OUTPUT_HEIGHT"
        /**
         * A width or height of 0, the default, means the crop keeps its natural size; see
         * onCroppedImage.
         */
        fun newInstance(uri: Uri, outputWidthPx: Int = 0, outputHeightPx: Int = 0): CropImagePageFragment {
            val f = CropImagePageFragment()
            val b = Bundle()
            b.putParcelable(FIELD_IMAGE_URI, uri)

            b.putInt(FIELD_OUTPUT_WIDTH, outputWidthPx)
            b.putInt(FIELD_OUTPUT_HEIGHT, outputHeightPx)
            f.arguments = b
            return f
        }
    }

    interface Listener : BaseFragmentListener {
        fun onCropOk(cropResult: ByteArray)
    }

    private lateinit var listener: Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as Listener
        } catch (e: Exception) {
            logger.exceptionLog(e)
        }
        // A host that does not implement Listener fails here, after the cast error is logged.
        if (!this::listener.isInitialized) {
            throw NullPointerException(javaClass.name + " listener is null.")
        }
        model = CropImagePageModel()
        // The URI argument is required; newInstance always stores it along with both size keys, so
        // the model defaults are used only for arguments built elsewhere.
        val uri: Uri = arguments!!.getParcelable<Uri>(FIELD_IMAGE_URI)!!
        model.imageUri = uri
        model.outputWidthPx = arguments!!.getInt(FIELD_OUTPUT_WIDTH, model.outputWidthPx)
        model.outputHeightPx = arguments!!.getInt(FIELD_OUTPUT_HEIGHT, model.outputHeightPx)
        presenter = CropImagePagePresenter(model, this)
    }

    /**
     * These are assigned in onAttach or onCreateView and must not be read before those run.
     */
    private lateinit var model: CropImagePageModel
    private lateinit var presenter: CropImagePagePresenter
    private lateinit var binding: BelverenSdkFragmentCropImageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_crop_image, container, false)
        context!!
        binding.model = model
        binding.presenter = presenter
        val v = binding.root

        // Listeners are registered before the image is loaded so the completion callbacks are
        // already in place.
        initView()

        setImageUri(model.imageUri)

        return v
    }

    override fun onResume() {
        super.onResume()
       listener.appBarUpdater.setPageTitle("",true)
    }

    fun initView() {
        context!!
        binding.civCrop.setOnSetImageUriCompleteListener(object : CropImageView.OnSetImageUriCompleteListener {
            // Load errors are only logged here; the error argument is not checked.
            override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
                logger.log("onSetImageUriComplete.")
            }
        })

        binding.civCrop.setOnCropImageCompleteListener(object : CropImageView.OnCropImageCompleteListener {
            override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult?) {
                logger.log("onCropImageComplete, result= " + result + ", err= " + result?.error)
                // Failed or null results are only logged, so the host is not told about a failed
                // crop.
                if (result != null && result.isSuccessful) {
                    cropImage(result!!.bitmap)
                }
            }
        })
    }

    private fun setImageUri(uri: Uri) {
        binding.civCrop.setImageUriAsync(uri)
    }

    override fun onCroppedImage() {
        // Both sizes must be positive; if only one is set, the crop keeps its natural size.
        if (model.outputWidthPx > 0 && model.outputHeightPx > 0) {
            binding.civCrop.getCroppedImageAsync(model.outputWidthPx, model.outputHeightPx)
        }
        else {
            binding.civCrop.getCroppedImageAsync()
        }
    }

    private fun cropImage(bmp: Bitmap) {
        logger.log("crop result w= " + bmp.width + ", h= " + bmp.height)
        // Always JPEG at quality 100, through the JPG branch of toByteArray.
        val byteArr = BitmapUtil.toByteArray(bmp, MimeType.IMAGE_JPG)
        listener.onCropOk(byteArr)
    }

}
