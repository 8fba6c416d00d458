/*
 * Holds nine nullable fields of a score response and lets them travel inside Android parcels.
 * writeToParcel writes the seven strings and then the two flags, and CREATOR.createFromParcel
 * reads them back in that same order, so the two methods must always change together.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable

data class PersonalScore(val pas: String?,
                         val paso: String?,
                         val point: String?,
                         val gpmb: String?,
                         val banner: String?,
                         val mep: String?,
                         val nb: String?,
                         val isShowMsgBadge: Boolean?,
                         val isTokenExpired: Boolean?) :
        Parcelable {
    /**
     * Android finds this companion by the name CREATOR when unparcelling; adding or reordering a
     * read without the matching write shifts every later field.
     */
    companion object CREATOR : Parcelable.Creator<PersonalScore> {
        override fun createFromParcel(parcel: Parcel): PersonalScore {
            val pas = parcel.readString()
            val paso = parcel.readString()
            val point = parcel.readString()
            val gpmb = parcel.readString()
            val banner = parcel.readString()
            val mep = parcel.readString()
            val nb = parcel.readString()
            val isShowMsgBadgeMark = parcel.readInt()
            // A marker of 0 means null and no value int follows; a marker of 1 then 0 gives false,
            // and a marker of 1 then 1 gives true.
            val isShowMsgBadge = if (isShowMsgBadgeMark == 0) null else parcel.readInt() != 0
            val isTokenExpiredMark = parcel.readInt()
            val isTokenExpired = if (isTokenExpiredMark == 0) null else parcel.readInt() != 0
            return PersonalScore(pas,
                    paso,
                    point,
                    gpmb,
                    banner,
                    mep,
                    nb,
                    isShowMsgBadge,
                    isTokenExpired)
        }

        override fun newArray(size: Int): Array<PersonalScore?> {
            // The platform uses this to build typed arrays; every slot starts as null.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pas)
        parcel.writeString(paso)
        parcel.writeString(point)
        parcel.writeString(gpmb)
        parcel.writeString(banner)
        parcel.writeString(mep)
        parcel.writeString(nb)
        // Nullable booleans: a 0/1 presence marker, then the value if present
        if (isShowMsgBadge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isShowMsgBadge) 1 else 0)
        }
        if (isTokenExpired == null) {
            // Writing only the marker for null keeps createFromParcel from reading a value int
            // that was never written.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isTokenExpired) 1 else 0)
        }
    }
}
