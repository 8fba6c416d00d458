/*
 * Shows a bottom-sheet dialog with two photo sources. The host creates it through newInstance and
 * supplies both click listeners through setDialogFragmentOnClickListener. onCreateView inflates
 * the layout, copies the listeners into a new PhotoSelectDialogModel, and builds a
 * PhotoSelectDialogPresenter over the hosting BaseActivity. It then binds both to the layout and
 * calls the presenter's init.
 */
package tw.com.belveren.core.util.photo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tw.com.belveren.core.R
import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.base.BaseBottomSheetDialogFragment
import tw.com.belveren.core.databinding.BelverenSdkFragmentDialogPhotoSelectBinding
import tw.com.belveren.core.util.photo.DialogFragmentOnClickListener
import tw.com.belveren.core.util.photo.model.PhotoSelectDialogModel
import tw.com.belveren.core.util.photo.presenter.PhotoSelectDialogPresenter

class PhotoSelectDialogFragment : BaseBottomSheetDialogFragment() {

    companion object {

        val FRAGMENT_TAG_NAME = PhotoSelectDialogFragment::class.java.name

        fun newInstance(): PhotoSelectDialogFragment {
            return PhotoSelectDialogFragment()
        }
    }

    private lateinit var binding: BelverenSdkFragmentDialogPhotoSelectBinding

    // model、presenter
    private lateinit var mModel: PhotoSelectDialogModel
    private lateinit var mPresenter: PhotoSelectDialogPresenter

    // 活動者注入的
    private var photoAlbumOnClickListener: DialogFragmentOnClickListener? = null
    private var takePicturesOnClickListener: DialogFragmentOnClickListener? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.belveren_sdk_fragment_dialog_photo_select,
                container,
                false
        )

        // Both listeners are read here, so they are set before the dialog is shown. A dialog shown
        // without them, or recreated (rotation, process restore), has none: a row then only
        // dismisses it.
        mModel = PhotoSelectDialogModel()
        mModel.takePicturesOnClickListener = takePicturesOnClickListener
        mModel.photoAlbumOnClickListener = photoAlbumOnClickListener
        // The hosting activity must be a BaseActivity, and any other host makes this cast throw.
        mPresenter = PhotoSelectDialogPresenter(activity as BaseActivity, mModel, this)

        // The layout's binding expressions read both, so they are assigned before init runs and
        // before the view is returned.
        binding.mModel = this.mModel
        binding.mPresenter = this.mPresenter

        val v = binding.root

        mPresenter.init()

        return v
    }

    /** The dialog's two rows: take a picture (positive) and pick from the album (negative). */
    val positiveButton: View? get() = (binding.root as ViewGroup).getChildAt(0)
    /**
     * Both getters read binding, so calling them before onCreateView throws
     * UninitializedPropertyAccessException. They pick children by index 0 and 1, so reordering the
     * layout changes which view each returns.
     */
    val negativeButton: View? get() = (binding.root as ViewGroup).getChildAt(1)

    // 給 宿主 呼叫
    fun setDialogFragmentOnClickListener(
            takePicturesOnClickListener: DialogFragmentOnClickListener,
            photoAlbumOnClickListener: DialogFragmentOnClickListener
    ) {
        // These calls only store the listeners, which take effect the next time onCreateView
        // copies them into the model.
        this.takePicturesOnClickListener = takePicturesOnClickListener
        this.photoAlbumOnClickListener = photoAlbumOnClickListener
    }
}
