package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tw.com.eldevan.www.familymark.api.family.BaseResponse

/** member/GetFamilyAccessToken */
@Parcelize
data class OauthTokenResp(val result: OauthToken?) : BaseResponse(), Parcelable
