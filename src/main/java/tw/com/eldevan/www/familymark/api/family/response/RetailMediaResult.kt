/*
 * Parcels the optional list of ad unit ids as one string list.
 */
package tw.com.eldevan.www.familymark.api.family.response

import android.os.Parcel
import android.os.Parcelable

/** family/RetailMediaSetting: the retail-media ad units the home banner shows among its banners. */
data class RetailMediaResult(val adUnitIds: List<String>?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList marks a null list with a -1 length, and createStringArrayList turns that
        // back into null. So null, empty and filled lists all round-trip unchanged.
        parcel.writeStringList(adUnitIds)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetailMediaResult> = object : Parcelable.Creator<RetailMediaResult> {
            override fun createFromParcel(parcel: Parcel) = RetailMediaResult(parcel.createStringArrayList())
            override fun newArray(size: Int): Array<RetailMediaResult?> = arrayOfNulls(size)
        }
    }
}
