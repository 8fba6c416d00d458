package tw.com.belveren.core.api.req.field

import tw.com.belveren.core.api.req.model.ReqAuthForeigner

/**
 * A foreigner's identity data plus up to three images, sent as multipart parts in this order.
 */
class ReqParamAuthForeigner(
    var img1: ByteArray? = null,
    var img2: ByteArray? = null,
    var img3: ByteArray? = null
) : BaseReqParam<ReqAuthForeigner>()
