/*
 * Parameter whose constructor argument is assigned to the mutable ProPicImg property in init,
 * alongside inherited BaseReqParam fields.
 */
package tw.com.belveren.core.api.req.field

import tw.com.belveren.core.api.req.model.BaseRequest

class ReqParamEditMemberProPic(ProPicImg : ByteArray): BaseReqParam<BaseRequest>() {
    var ProPicImg : ByteArray = byteArrayOf()

    init {
        this.ProPicImg = ProPicImg
    }
}
