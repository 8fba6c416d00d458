package tw.com.eldevan.www.familymark.api.family.request

/** popularTopic/LikeArticle */
data class LikeArticleReq(
        val articleId: Int
)
