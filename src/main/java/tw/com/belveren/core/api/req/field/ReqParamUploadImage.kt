package tw.com.belveren.core.api.req.field

import tw.com.belveren.core.api.req.model.ReqUploadImage

/**
 * The two sides of a card (front, reverse), uploaded with the image type.
 */
class ReqParamUploadImage(
    var img1: ByteArray,
    var img2: ByteArray
) : BaseReqParam<ReqUploadImage>()
