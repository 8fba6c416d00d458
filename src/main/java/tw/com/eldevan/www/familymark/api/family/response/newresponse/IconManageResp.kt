package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tw.com.eldevan.www.familymark.api.family.BaseResponse

/** family/AppIcons */
@Parcelize
data class IconManageResp(val result: IconContent?) : BaseResponse(), Parcelable
