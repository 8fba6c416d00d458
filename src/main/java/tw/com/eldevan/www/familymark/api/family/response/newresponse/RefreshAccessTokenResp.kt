package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tw.com.eldevan.www.familymark.api.family.BaseResponse

/** member/RefreshAccessToken */
@Parcelize
data class RefreshAccessTokenResp(val result: AccessTokenResp?) : BaseResponse(), Parcelable
