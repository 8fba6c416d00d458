package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tw.com.eldevan.www.familymark.api.family.BaseResponse

/** memberBelveRen/AuthResult */
@Parcelize
data class AuthResultResp(val result: String?) : BaseResponse(), Parcelable
