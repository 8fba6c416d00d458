/*
 * Parcels a topic category: first the nullable id through writeValue, so null is kept, then the
 * name.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable

/** 熱門話題分類 */
data class Category(val categoryId: Int?, val categoryName: String?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Category> {
        /**
         * Reads the id first and the name second, matching the order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Category =
            Category(parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString())

        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(categoryId)
        parcel.writeString(categoryName)
    }
}
