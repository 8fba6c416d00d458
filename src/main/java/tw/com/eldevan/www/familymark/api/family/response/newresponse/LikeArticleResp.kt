package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tw.com.eldevan.www.familymark.api.family.BaseResponse

/** popularTopic/LikeArticle */
@Parcelize
data class LikeArticleResp(val result: ArticleContent?) : BaseResponse(), Parcelable
