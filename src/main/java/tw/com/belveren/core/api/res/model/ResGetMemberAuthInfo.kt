/*
 * Models the member authentication response as five nullable, reassignable fields, with return
 * code and message on BaseResponse; Moshi generates its adapter.
 */
package tw.com.belveren.core.api.res.model

import com.squareup.moshi.JsonClass
import tw.com.belveren.core.api.req.model.LegalRepData
import tw.com.belveren.core.api.res.field.ForeignerInfo
import tw.com.belveren.core.api.res.field.MemberInfo
import tw.com.belveren.core.api.res.model.item.QAInfo

@JsonClass(generateAdapter = true)
class ResGetMemberAuthInfo(var MemberInfo: MemberInfo?,
                           var ForeignerInfo: ForeignerInfo?,
                           var legalRepData: List<LegalRepData>?,
                           var Email: String?,
                           var QAInfo: QAInfo?) : BaseResponse()
