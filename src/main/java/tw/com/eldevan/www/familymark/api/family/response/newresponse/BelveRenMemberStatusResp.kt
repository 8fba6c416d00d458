package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tw.com.eldevan.www.familymark.api.family.BaseResponse

/** memberBelveRen/BelveRenStatus */
@Parcelize
data class BelveRenMemberStatusResp(val result: BelveRenMemberStatus?) : BaseResponse(), Parcelable
