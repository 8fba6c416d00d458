package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tw.com.eldevan.www.familymark.api.family.BaseResponse

/** memberBelveRen/BelveRenToken */
@Parcelize
data class BelveRenTokenResp(val result: BelveRenToken?) : BaseResponse(), Parcelable
