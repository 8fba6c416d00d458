/*
 * Lets the user supply the front and the reverse picture of a resident certificate and then
 * confirm. Taps on either picture and on the confirm button go to the presenter. Results from any
 * activity started from this fragment come back through onActivityResult. The presenter then shows
 * bitmaps with setFrontImage and setReverseImage, and sets the explanation text through
 * reg2HtmlText.
 */
package tw.com.belveren.core.register.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseFragment
import tw.com.belveren.core.base.BaseFragmentBackInterface
import tw.com.belveren.core.databinding.BelverenSdkFragmentUploadUniformDocumentBinding
import tw.com.belveren.core.register.AuthIdentityInfo
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.model.UploadUniformDocumentPageModel
import tw.com.belveren.core.register.presenter.UploadUniformDocumentPagePresenter

/**
 * The front and the reverse of a resident certificate.
 */
class UploadUniformDocumentPageFragment : BaseFragment(), BaseFragmentBackInterface {

    private lateinit var binding: BelverenSdkFragmentUploadUniformDocumentBinding
    private lateinit var mModel: UploadUniformDocumentPageModel
    private lateinit var mPresenter: UploadUniformDocumentPagePresenter

    /**
     * Returns the companion's FRAGMENT_TAG_NAME, so callers holding an instance can read it
     * directly.
     */
    val fragmentTagName: String get() = FRAGMENT_TAG_NAME

    /** The explanation above the pictures (HTML). */
    var reg2HtmlText: String = ""
        set(value) {
            field = value
            // binding is lateinit, so assigning this before onCreateView throws. The value is
            // parsed as HTML in legacy mode.
            binding.root.findViewById<TextView>(R.id.textReg).text = Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY)
        }

    companion object {
        const val FIELD_AUTH_IDENTITY_INFO = "field_auth_identity_info"
        val FRAGMENT_TAG_NAME: String = UploadUniformDocumentPageFragment::class.java.name

        fun newInstance(authIdentityInfo: AuthIdentityInfo): UploadUniformDocumentPageFragment =
            UploadUniformDocumentPageFragment().apply {
                arguments = Bundle().apply { putSerializable(FIELD_AUTH_IDENTITY_INFO, authIdentityInfo) }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_upload_uniform_document, container, false)
        mModel = UploadUniformDocumentPageModel()
        // The host must be both a BaseActivity and a UserCompetenceInterface, or these casts throw
        // ClassCastException.
        mPresenter = UploadUniformDocumentPagePresenter(activity as BaseActivity, mModel, this, activity as UserCompetenceInterface)
        binding.root.findViewById<View>(R.id.imageFront).setOnClickListener { mPresenter.onUploadFront() }
        binding.root.findViewById<View>(R.id.imageReverse).setOnClickListener { mPresenter.onUploadReverse() }
        binding.root.findViewById<View>(R.id.buttonDetermine).setOnClickListener { mPresenter.onDetermine() }
        // setBundle comes before init, so init can use the identity info.
        mPresenter.setBundle(arguments)
        mPresenter.init()
        return binding.root
    }

    /**
     * Each setter shows the given bitmap in one slot's ImageView, found by its id.
     */
    fun setFrontImage(bitmap: Bitmap?) = binding.root.findViewById<ImageView>(R.id.imageFront).setImageBitmap(bitmap)

    fun setReverseImage(bitmap: Bitmap?) = binding.root.findViewById<ImageView>(R.id.imageReverse).setImageBitmap(bitmap)

    fun lockButton() {
        binding.root.findViewById<View>(R.id.buttonDetermine).isEnabled = false
    }

    fun unlockButton() {
        binding.root.findViewById<View>(R.id.buttonDetermine).isEnabled = true
    }

    fun popBackStack() {
        parentFragmentManager.popBackStack()
    }

    override fun backEvent() {
        mPresenter.onBack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first, and then the presenter receives the same request code, result code and
        // data.
        super.onActivityResult(requestCode, resultCode, data)
        mPresenter.onActivityResult(requestCode, resultCode, data)
    }
}
