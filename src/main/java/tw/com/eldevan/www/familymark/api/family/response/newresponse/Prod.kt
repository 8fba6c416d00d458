/*
 * Carries a product ID and validity flag across Android components as a Parcel; writeToParcel
 * writes both strings, and CREATOR rebuilds a Prod by reading them back in the same order.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable

// prodId         : 商品ID
// validFg        : 有效旗標
data class Prod(val prodId: String?,
                val validFg: String?): Parcelable{

    companion object CREATOR : Parcelable.Creator<Prod> {
        override fun createFromParcel(parcel: Parcel): Prod {
            // The reads must match the write order in writeToParcel (prodId, then validFg), or the
            // two values come back swapped.
            return Prod(parcel.readString(), parcel.readString())

        }

        override fun newArray(size: Int): Array<Prod?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prodId)
        parcel.writeString(validFg)
    }

}
