package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tw.com.eldevan.www.familymark.api.family.BaseResponse

/** member/GetPersonalScore */
@Parcelize
data class PersonalScoreResp(val result: PersonalScore?) : BaseResponse(), Parcelable
