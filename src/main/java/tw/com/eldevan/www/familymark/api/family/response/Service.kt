/*
 * Parcels a store service's single non-null image string.
 */
package tw.com.eldevan.www.familymark.api.family.response

import android.os.Parcel
import android.os.Parcelable

/**
 * A service one store offers, shown by its icon.
 */
data class Service(val s_img: String) : Parcelable {
    /**
     * Reads the one string writeToParcel wrote. The !! relies on it coming from the non-null
     * s_img, so a null read here throws.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(s_img)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Service> = object : Parcelable.Creator<Service> {
            // Delegates to the Parcel constructor, so the reading logic lives in one place.
            override fun createFromParcel(parcel: Parcel): Service = Service(parcel)
            override fun newArray(size: Int): Array<Service?> = arrayOfNulls(size)
        }
    }
}
