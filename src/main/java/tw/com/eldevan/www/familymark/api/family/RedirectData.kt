/*
 * Carries one redirect target between Android components as a Parcelable. writeToParcel writes the
 * eleven fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order
 * into a fresh instance, so the two lists must change together. Nullable Ints go through
 * writeValue and readValue, which keep null distinct from zero. Strings go through writeString and
 * readString, which also keep null.
 */
package tw.com.eldevan.www.familymark.api.family

import android.os.Parcel
import android.os.Parcelable

/**
 * What a banner, news item or icon leads to: its subject and picture, and the page it opens (a news id, or a url
 * with its show type, open mode, source and key) between its start and end dates.
 */
open class RedirectData : Parcelable {
    var id: Int? = null
    var subject: String? = null
    var image: String? = null
    var newsId: Int? = null
    var showType: Int? = null
    var startDate: String? = null
    var endDate: String? = null
    var url: String? = null
    var openMode: Int? = null
    var src: String? = null
    var secretKey: String? = null

    override fun describeContents(): Int = 0

    /**
     * This order is the parcel layout. Swapping two lines, or adding a field only here, shifts
     * every later read and restores wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(subject)
        parcel.writeString(image)
        parcel.writeValue(newsId)
        parcel.writeValue(showType)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(url)
        parcel.writeValue(openMode)
        parcel.writeString(src)
        parcel.writeString(secretKey)
    }

    companion object CREATOR : Parcelable.Creator<RedirectData> {
        override fun createFromParcel(parcel: Parcel): RedirectData = RedirectData().apply {
            // readValue uses this loader to give back the boxed Int that was written, or null
            // where null was written.
            val loader = Int::class.java.classLoader
            id = parcel.readValue(loader) as Int?
            subject = parcel.readString()
            image = parcel.readString()
            newsId = parcel.readValue(loader) as Int?
            showType = parcel.readValue(loader) as Int?
            startDate = parcel.readString()
            endDate = parcel.readString()
            url = parcel.readString()
            openMode = parcel.readValue(loader) as Int?
            src = parcel.readString()
            secretKey = parcel.readString()
        }

        override fun newArray(size: Int): Array<RedirectData?> = arrayOfNulls(size)
    }
}
