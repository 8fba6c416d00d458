/*
 * Carries one nullable access token across Android Parcels: writeToParcel writes it, and CREATOR
 * rebuilds it.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable

data class AccessTokenResp(
    val accessToken: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(accessToken)
    }

    class Creator : Parcelable.Creator<AccessTokenResp> {
        /**
         * Reads back the single string that writeToParcel wrote, so any new field must be written
         * and read in the same order.
         */
        override fun createFromParcel(parcel: Parcel): AccessTokenResp = AccessTokenResp(parcel.readString())
        override fun newArray(size: Int): Array<AccessTokenResp?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Makes CREATOR a static Java field, which is where Android looks for a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AccessTokenResp> = Creator()
    }
}
