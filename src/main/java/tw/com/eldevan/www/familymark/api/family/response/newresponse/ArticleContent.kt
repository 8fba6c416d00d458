/*
 * Parcels a popular-topic article by hand. writeToParcel writes six fields in order, and
 * CREATOR.createFromParcel reads them back in that order. The nullable Int and Boolean values go
 * through writeValue and readValue so that null survives.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable

/** 熱門話題文章內容 */
data class ArticleContent(
    val articleId: Int?,
    val title: String?,
    val content: String?,
    val image: String?,
    val likeCount: Int?,
    val isLike: Boolean?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ArticleContent> {
        /**
         * The argument order mirrors writeToParcel exactly: id, title, content, image, like count,
         * liked flag. Reordering either place assigns values to the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): ArticleContent = ArticleContent(
            parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        )

        override fun newArray(size: Int): Array<ArticleContent?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(articleId)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(image)
        parcel.writeValue(likeCount)
        parcel.writeValue(isLike)
    }
}
