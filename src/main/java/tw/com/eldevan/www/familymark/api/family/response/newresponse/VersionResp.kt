package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tw.com.eldevan.www.familymark.api.family.BaseResponse

/** version/GetVersion */
@Parcelize
data class VersionResp(val result: Version?) : BaseResponse(), Parcelable
