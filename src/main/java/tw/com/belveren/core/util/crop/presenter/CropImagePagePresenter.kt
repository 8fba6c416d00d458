/*
 * Connects the crop button to its view; the presenter holds no state besides the model it shares.
 */
package tw.com.belveren.core.util.crop.presenter

import tw.com.belveren.core.util.crop.model.CropImagePageModel

/** The crop page: its button asks the view for the cropped picture. */
class CropImagePagePresenter(val model: CropImagePageModel, private val view: ViewI) {
    interface ViewI {
        fun onCroppedImage()
    }

    fun onCrop() = view.onCroppedImage()
}
