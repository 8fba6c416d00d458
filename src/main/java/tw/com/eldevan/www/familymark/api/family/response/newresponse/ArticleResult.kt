package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** popularTopic/GetArticle 的文章：分類與內容 */
@Parcelize
data class ArticleResult(val category: Category?, val article: ArticleContent?) : Parcelable
