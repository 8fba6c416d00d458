/*
 * Wraps a single image string and parcels it as that one string.
 */
package tw.com.eldevan.www.familymark.api.family.response

import android.os.Parcel
import android.os.Parcelable

data class StoreCoffeeHome(val image: String): Parcelable {
    /**
     * Reads no header or marker, so Stores can read it inline from the middle of its own parcel
     * stream; a null string throws through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreCoffeeHome> = object : Parcelable.Creator<StoreCoffeeHome> {
            override fun createFromParcel(parcel: Parcel): StoreCoffeeHome {
                return StoreCoffeeHome(parcel)
            }

            override fun newArray(size: Int): Array<StoreCoffeeHome?> {
                return arrayOfNulls(size)
            }
        }
    }
}
