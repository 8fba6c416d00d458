/*
 * Parcels the home screen's top icons and its other icons as two typed lists. Each is written with
 * writeTypedList and rebuilt with Icon.CREATOR.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable

/** 首頁圖示：置頂的與其餘的 */
data class IconList(val topIcons: List<Icon>?, val icons: List<Icon>?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<IconList> {
        override fun createFromParcel(parcel: Parcel): IconList =
            IconList(parcel.createTypedArrayList(Icon.CREATOR), parcel.createTypedArrayList(Icon.CREATOR))

        override fun newArray(size: Int): Array<IconList?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Top icons go first because createFromParcel reads the first list into topIcons. A null
        // list is written as a -1 length and comes back as null.
        parcel.writeTypedList(topIcons)
        parcel.writeTypedList(icons)
    }
}
