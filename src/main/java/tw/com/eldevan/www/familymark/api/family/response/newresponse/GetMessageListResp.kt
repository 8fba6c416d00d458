package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tw.com.eldevan.www.familymark.api.family.BaseResponse

/** push/GetMessageList */
@Parcelize
data class GetMessageListResp(val result: List<Message>?) : BaseResponse(), Parcelable
