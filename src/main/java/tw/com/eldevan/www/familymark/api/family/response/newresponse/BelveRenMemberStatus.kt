/*
 * Holds one nullable integer status and lets Android pass it between components by flattening it
 * into a Parcel and rebuilding it.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable

data class BelveRenMemberStatus(
    val isBelveRen: Int?,
) : Parcelable {
    override fun describeContents(): Int = 0

    // A leading 0 marks a null value; otherwise 1 is written before the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        if (isBelveRen == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(isBelveRen)
        }
    }

    class Creator : Parcelable.Creator<BelveRenMemberStatus> {
        override fun createFromParcel(parcel: Parcel): BelveRenMemberStatus {
            return BelveRenMemberStatus(
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BelveRenMemberStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BelveRenMemberStatus> = Creator()
    }
}
