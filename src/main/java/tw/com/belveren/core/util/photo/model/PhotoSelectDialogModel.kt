/*
 * Holds the optional album and camera callbacks that the photo-select dialog presenter runs on
 * button clicks.
 */
package tw.com.belveren.core.util.photo.model

import tw.com.belveren.core.util.photo.DialogFragmentOnClickListener

class PhotoSelectDialogModel {
    var photoAlbumOnClickListener: DialogFragmentOnClickListener? = null
    var takePicturesOnClickListener: DialogFragmentOnClickListener? = null
}
