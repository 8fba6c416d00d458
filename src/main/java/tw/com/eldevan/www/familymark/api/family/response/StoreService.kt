/*
 * Describes one service with an off icon string, an on icon string and a key, parceled as three
 * strings in declaration order.
 */
package tw.com.eldevan.www.familymark.api.family.response

import android.os.Parcel
import android.os.Parcelable

data class StoreService(val icon_off: String,
                        val icon_on: String,
                        val key: String):Parcelable {
    /**
     * The read order must match writeToParcel: icon_off, icon_on, key. Stores calls this
     * constructor directly while reading its list, so any change in field count shifts every later
     * entry.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon_off)
        parcel.writeString(icon_on)
        parcel.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreService> = object : Parcelable.Creator<StoreService> {
            override fun createFromParcel(parcel: Parcel): StoreService {
                return StoreService(parcel)
            }

            override fun newArray(size: Int): Array<StoreService?> {
                return arrayOfNulls(size)
            }
        }
    }
}
