/*
 * Wires a photo-select dialog's buttons to the callbacks stored in the model. The positive button
 * runs the take-pictures callback and the negative button runs the photo-album callback, and each
 * then dismisses the fragment.
 */
package tw.com.belveren.core.util.photo.presenter

import tw.com.belveren.core.base.BaseActivity
import tw.com.belveren.core.util.photo.fragment.PhotoSelectDialogFragment
import tw.com.belveren.core.util.photo.model.PhotoSelectDialogModel

class PhotoSelectDialogPresenter(
    var mActivity: BaseActivity,
    var mModel: PhotoSelectDialogModel,
    var mFragment: PhotoSelectDialogFragment
) {

    /**
     * Call after the fragment's buttons exist. A null button gets no listener, and a null callback
     * still dismisses the dialog.
     */
    fun init() {
        mFragment.positiveButton?.setOnClickListener {
            mModel.takePicturesOnClickListener?.onClick()
            mFragment.dismiss()
        }

        mFragment.negativeButton?.setOnClickListener {
            mModel.photoAlbumOnClickListener?.onClick()
            mFragment.dismiss()
        }
    }

    fun onPhotoAlbum() {
        mFragment.dismiss()
    }

    fun onTakePictures() {
        mFragment.dismiss()
    }
}
