package tw.com.belveren.core.api.process

import tw.com.belveren.core.api.req.model.BaseRequest

/**
 * GetLoginInfo sends the common request fields only.
 */
internal class ReqGetLoginInfo : BaseRequest()
