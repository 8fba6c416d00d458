/*
 * Each class plugs one piece into NetworkApiProcess.callApi: an ApiCall's exec sends the prepared
 * request, and a callback prepares that request and receives the decoded result. UploadImageAction
 * pairs the presenter's upload call with its callback. It passes the card photo as the first image
 * and an empty array as the second, and the read result then reaches the presenter's
 * checkAllField. The three dialog listeners only close their dialog.
 */
package tw.com.belveren.core.paymentsetting.presenter

import android.content.DialogInterface
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import tw.com.belveren.core.api.component.CommonApiCall
import tw.com.belveren.core.api.component.NetworkApiProcess
import tw.com.belveren.core.api.component.SpecialApiCall
import tw.com.belveren.core.api.component.SpecialApiCallback
import tw.com.belveren.core.api.req.field.ReqParamUploadImage
import tw.com.belveren.core.api.req.model.ReqUploadImage
import tw.com.belveren.core.api.res.BaseEncResponse
import tw.com.belveren.core.api.res.model.ResUploadImage
import tw.com.belveren.core.register.OCRImageType
import tw.com.belveren.core.util.http.HttpRequestUtil

// The add-card page's calls: adding the card, and reading a photo of it (OCR).

class AddCreditCardApiCall : CommonApiCall() {
    override suspend fun exec(): Response<BaseEncResponse> =
        apiServiceGetter.getMember(ctx).addCreditCard(reqParams.data, reqHeaders)
}

/** The card photo goes as the front image; a card has no back to send. */
class UploadImageApiCall : SpecialApiCall<ReqParamUploadImage>() {
    /**
     * Sends the request fields and both image parts in one multipart request; both images go even
     * when one is empty.
     */
    override suspend fun exec(): Response<BaseEncResponse> =
        apiServiceGetter.getMember(ctx).uploadImage(
            HttpRequestUtil.genMultipartField(reqParams.data),
            HttpRequestUtil.genMultipartFile(reqParams.img1),
            HttpRequestUtil.genMultipartFile(reqParams.img2),
            reqHeaders
        )
}

class UploadImageApiCallback(
    private val img1: ByteArray,
    private val img2: ByteArray,
    private val imgType: Int,
    private val presenter: PaymentSettingAddCreditCardPresenter
) : SpecialApiCallback<ReqParamUploadImage, ReqUploadImage, ResUploadImage>() {
    override fun getResDataClass() = ResUploadImage::class.java
    /**
     * imgType travels inside the request data object, while the bytes travel as file parts.
     */
    override suspend fun prepareReqParam() = ReqParamUploadImage(img1, img2).apply { dataObj = ReqUploadImage(imgType) }
    /**
     * Hands the decoded result directly to the presenter's checkAllField.
     */
    override suspend fun onResponseDataSuccess(resDecObj: ResUploadImage) = presenter.checkAllField(resDecObj)
}

/** Uploads a photo of a card to be read. */
class UploadImageAction(
    private val process: NetworkApiProcess,
    private val presenter: PaymentSettingAddCreditCardPresenter,
    private val img1: ByteArray
) {
    suspend fun invoke(scope: CoroutineScope) {
        // The call and callback come from the presenter's factory methods, and CREDIT_CARD's type
        // marks the image as a card.
        process.callApi(process.init(), presenter.newApiCall_UploadImage(),
            presenter.newApiCallback_UploadImage(OCRImageType.CREDIT_CARD.type, img1, ByteArray(0)))
    }
}

// A card photo that could not be read: the dialog's button leaves the form to fill in by hand.
class CheckAllFieldListener1 : DialogInterface.OnClickListener {
    /**
     * Closes the dialog; a null dialog is ignored.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) { dialog?.dismiss() }
}

/**
 * Behaves exactly like CheckAllFieldListener1: it only dismisses the dialog.
 */
class CheckAllFieldListener2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) { dialog?.dismiss() }
}

class CheckAllFieldListener3 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) { dialog?.dismiss() }
}
