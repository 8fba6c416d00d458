/*
 * Carries the error text, the Stores payload and a status code, and parcels them as one flat
 * stream: the error string, then the Stores fields written in place, then the status int.
 */
package tw.com.eldevan.www.familymark.api.family.response

import android.os.Parcel
import android.os.Parcelable

data class StoreListResp(val error: String,
                         val rows: Stores,
                         val status: Int
):Parcelable{

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Stores(parcel),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(error)
            rows.writeToParcel(this, 0)
            writeInt(status)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreListResp> {
        override fun createFromParcel(parcel: Parcel): StoreListResp {
            return StoreListResp(parcel)
        }

        override fun newArray(size: Int): Array<StoreListResp?> {
            return arrayOfNulls(size)
        }
    }

}
