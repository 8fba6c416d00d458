package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tw.com.eldevan.www.familymark.api.family.BaseResponse

/** family/GetMarqueeInfo */
@Parcelize
data class MarqueeInfoResp(val result: Marquee?) : BaseResponse(), Parcelable
