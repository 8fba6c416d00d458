/*
 * Lets the user fill three document slots and then confirm. A tap on each slot goes to that slot's
 * own presenter handler. Results from any activity started from this fragment come back through
 * onActivityResult to the presenter. The presenter then shows each picture with the matching
 * setUpload image setter and locks or unlocks the confirm button.
 */
package tw.com.belveren.core.register.fragment

import android.content.Intent
import android.net.Uri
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
import tw.com.belveren.core.databinding.BelverenSdkFragmentUploadLegalRepDocumentBinding
import tw.com.belveren.core.register.AuthIdentityInfo
import tw.com.belveren.core.register.UserCompetenceInterface
import tw.com.belveren.core.register.model.UploadLegalRepDocumentPageModel
import tw.com.belveren.core.register.presenter.UploadLegalRepDocumentPagePresenter

/**
 * Up to three documents proving the legal representation, each taken or picked into its slot.
 */
class UploadLegalRepDocumentPageFragment : BaseFragment(), BaseFragmentBackInterface {

    private lateinit var binding: BelverenSdkFragmentUploadLegalRepDocumentBinding
    private lateinit var mModel: UploadLegalRepDocumentPageModel
    private lateinit var mPresenter: UploadLegalRepDocumentPagePresenter

    val fragmentTagName: String get() = FRAGMENT_TAG_NAME

    companion object {
        const val FIELD_AUTH_IDENTITY_INFO = "field_auth_identity_info"
        val FRAGMENT_TAG_NAME: String = UploadLegalRepDocumentPageFragment::class.java.name

        fun newInstance(authIdentityInfo: AuthIdentityInfo): UploadLegalRepDocumentPageFragment =
            UploadLegalRepDocumentPageFragment().apply {
                arguments = Bundle().apply { putSerializable(FIELD_AUTH_IDENTITY_INFO, authIdentityInfo) }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.belveren_sdk_fragment_upload_legal_rep_document, container, false)
        mModel = UploadLegalRepDocumentPageModel()
        mPresenter = UploadLegalRepDocumentPagePresenter(activity as BaseActivity, mModel, this, activity as UserCompetenceInterface)
        // Each slot's listener calls its own numbered handler, so the slot numbers here must match
        // the image view ids.
        binding.root.findViewById<View>(R.id.imageUpload1).setOnClickListener { mPresenter.onUpload1() }
        binding.root.findViewById<View>(R.id.imageUpload2).setOnClickListener { mPresenter.onUpload2() }
        binding.root.findViewById<View>(R.id.imageUpload3).setOnClickListener { mPresenter.onUpload3() }
        // The confirm button's click goes to onDetermine.
        binding.root.findViewById<View>(R.id.buttonDetermine).setOnClickListener { mPresenter.onDetermine() }
        // setBundle comes before init, so init can use the identity info.
        mPresenter.setBundle(arguments)
        mPresenter.init()
        return binding.root
    }

    fun setReg4HtmlText(html: String) {
        // The text is parsed as HTML in legacy mode rather than shown raw; FROM_HTML_MODE_LEGACY
        // needs API level 24 or higher.
        binding.root.findViewById<TextView>(R.id.textReg).text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Each setter puts the given picture into one slot's ImageView, found by its id.
     */
    fun setUpload1Image(uri: Uri?) = binding.root.findViewById<ImageView>(R.id.imageUpload1).setImageURI(uri)

    fun setUpload2Image(uri: Uri?) = binding.root.findViewById<ImageView>(R.id.imageUpload2).setImageURI(uri)

    fun setUpload3Image(uri: Uri?) = binding.root.findViewById<ImageView>(R.id.imageUpload3).setImageURI(uri)

    fun lockButton() {
        // The button is looked up by id on every call rather than through a binding field.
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
        // super runs first. The presenter then receives the same request code, result code and
        // data, and matches them against its own requests.
        super.onActivityResult(requestCode, resultCode, data)
        mPresenter.onActivityResult(requestCode, resultCode, data)
    }
}
