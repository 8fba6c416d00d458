/*
 * Runs one upload call. The presenter supplies the call and its callback, which is tagged with the
 * ID-card type and the two images, and the NetworkApiProcess executes them inside the block's
 * coroutine. The callback then reports the OCR result, or the failure, back to the same presenter.
 */
package tw.com.belveren.core.register.presenter

import kotlinx.coroutines.CoroutineScope

import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.register.UploadImageType

/**
 * Uploads the two sides of the ID card (front first) for reading, under the progress dialog.
 */
internal class UploadImageApiBlock(
    private val apiProcess: NetworkApiProcess,
    private val presenter: AuthIdentityPagePresenter,
    private val img1: ByteArray,
    private val img2: ByteArray
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        apiProcess.callApi(
            apiProcess.init(),
            presenter.newApiCall_UploadImage(),
            presenter.newApiCallback_UploadImage(UploadImageType.ID_CARD.type, img1, img2)
        )
    }
}
