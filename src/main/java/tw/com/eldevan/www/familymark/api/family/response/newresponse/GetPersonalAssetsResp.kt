package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tw.com.eldevan.www.familymark.api.family.BaseResponse

/** memberAssets/GetPersonalAssets */
@Parcelize
data class GetPersonalAssetsResp(val result: PersonalAssets?) : BaseResponse(), Parcelable
