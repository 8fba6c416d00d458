/*
 * Builds the ID-image upload request and routes its outcome back to AuthIdentityPagePresenter.
 * prepareReqParam packs the two images together with a data object that holds only the image type.
 * A decoded response goes to checkAllFieldOCR along with the images, and any error ends in the
 * presenter's OCR-failure alert.
 */
package tw.com.belveren.core.register.presenter

import tw.com.belveren.core.api.component.SpecialApiCallback
import tw.com.belveren.core.api.req.field.ReqParamUploadImage
import tw.com.belveren.core.api.req.model.ReqUploadImage
import tw.com.belveren.core.api.res.model.ResUploadImage

/**
 * Upload callback for a pair of images. Success and failure are both handed back to the
 * AuthIdentityPagePresenter that created it.
 */
class UploadImageApiCallback internal constructor(
        private val img1: ByteArray,
        private val img2: ByteArray,
        private val imgType: Int,
        private val presenter: AuthIdentityPagePresenter,
) : SpecialApiCallback<ReqParamUploadImage, ReqUploadImage, ResUploadImage>() {

    override suspend fun prepareReqParam(): ReqParamUploadImage {
        return ReqParamUploadImage(img1, img2).apply {
            // dataObj holds only the image type; the images are sent as separate parts, not inside
            // it.
            dataObj = ReqUploadImage(imgType)
        }
    }

    override suspend fun onResponseDataSuccess(resDecObj: ResUploadImage) {
        // The same img1 and img2 that were sent go along with the response so the presenter checks
        // OCR fields against them; resDecObj may be null.
        presenter.checkAllFieldOCR(resDecObj, img1, img2)
    }

    override suspend fun onErrorConsume(e: Throwable): Boolean {
        // Returning true marks the error as handled here; the alert flag is the inverse of
        // mModel.isP55SpecialNameFail.
        presenter.showFailOCRAlert(!presenter.mModel.isP55SpecialNameFail)
        return true
    }

    /**
     * Names the class that the response data is read into before onResponseDataSuccess receives
     * it.
     */
    override fun getResDataClass(): Class<ResUploadImage> {
        return ResUploadImage::class.java
    }

}
