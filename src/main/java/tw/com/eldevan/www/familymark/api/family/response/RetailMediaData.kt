/*
 * Parcels the two non-null ad fields as strings, read back in the order they were written.
 */
package tw.com.eldevan.www.familymark.api.family.response

import android.os.Parcel
import android.os.Parcelable

/** A retail-media ad among the home banners: its ad unit (one of [RetailMediaResult.adUnitIds]) and the page it shows on. */
data class RetailMediaData(val adUnitId: String, val page: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adUnitId)
        parcel.writeString(page)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetailMediaData> = object : Parcelable.Creator<RetailMediaData> {
            // Both values were written from non-null properties, so the !! checks hold for parcels
            // this class wrote. A parcel that yields a null string here throws.
            override fun createFromParcel(parcel: Parcel) = RetailMediaData(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<RetailMediaData?> = arrayOfNulls(size)
        }
    }
}
