/*
 * Holds a member code, vehicle id and token as nullable strings and carries them through an
 * Android Parcel, writing and reading the three fields in one fixed order.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable

data class BelveRenToken(
    val memberCode: String?,
    val invVehicleId: String?,
    val token: String?
) : Parcelable {
    class Creator : Parcelable.Creator<BelveRenToken> {
        override fun createFromParcel(parcel: Parcel): BelveRenToken {
            // Reads must match the order writeToParcel writes; swapping two reads would put one
            // field's value into another.
            val _memberCode = parcel.readString()
            val _invVehicleId = parcel.readString()
            val _token = parcel.readString()
            return BelveRenToken(_memberCode, _invVehicleId, _token)
        }

        override fun newArray(size: Int): Array<BelveRenToken?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BelveRenToken> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.memberCode)
        parcel.writeString(this.invVehicleId)
        parcel.writeString(this.token)
    }
}
