package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tw.com.eldevan.www.familymark.api.family.BaseResponse

/** family/PromoIndex */
@Parcelize
data class PromoIndexResp(val result: PromoIndex?) : BaseResponse(), Parcelable
