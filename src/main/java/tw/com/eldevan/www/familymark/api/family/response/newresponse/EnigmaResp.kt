package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tw.com.eldevan.www.familymark.api.family.BaseResponse

/** version/GetAppKey */
@Parcelize
data class EnigmaResp(val result: Enigma?) : BaseResponse(), Parcelable
