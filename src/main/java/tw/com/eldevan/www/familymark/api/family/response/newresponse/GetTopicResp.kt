package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tw.com.eldevan.www.familymark.api.family.BaseResponse

/** popularTopic/GetTopic */
@Parcelize
data class GetTopicResp(val result: List<ArticleItem>?) : BaseResponse(), Parcelable
