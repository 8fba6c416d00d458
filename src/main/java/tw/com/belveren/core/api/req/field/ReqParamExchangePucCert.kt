/*
 * Parameter adding a read-only ClientPublicKey string to the inherited BaseReqParam fields.
 */
package tw.com.belveren.core.api.req.field

import tw.com.belveren.core.api.req.model.BaseRequest

class ReqParamExchangePucCert(val ClientPublicKey : String): BaseReqParam<BaseRequest>()
