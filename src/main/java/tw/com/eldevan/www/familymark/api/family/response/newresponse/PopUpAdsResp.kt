package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tw.com.eldevan.www.familymark.api.family.BaseResponse

/** family/GetPopUpAds */
@Parcelize
data class PopUpAdsResp(val setting: PopUpAdsSetting?, val adList: List<Ads>?) : BaseResponse(), Parcelable
