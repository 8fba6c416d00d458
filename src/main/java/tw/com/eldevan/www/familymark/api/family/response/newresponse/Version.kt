/*
 * Holds app settings from a response (links, version and update info, carousel timing,
 * login-related flags and a member code) and lets Android pass them between components through a
 * Parcel. writeToParcel writes the fields in constructor order, and Creator.createFromParcel reads
 * them back in that same order. A change to one of the two must be mirrored in the other. The
 * CREATOR field gives the framework its way back in.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable

data class Version(
    var intelligentCustomerServiceUrl: String?,
    var teachPageUrl: String?,
    var invoiceTransactionDetailsUrl: String?,
    var myProductUrl: String?,
    var cupUrl: String?,
    var invoiceUrl: String?,
    var pointUrl: String?,
    var pointUrlIsNeedLogin: Boolean?,
    var userLoginUrl: String?,
    var ver: String?,
    var verIsForcedUpdate: Boolean?,
    var verUpdateMsg: String?,
    var verUpdateUrl: String?,
    var topicCarouselSeconds: Int?,
    var userName: Boolean?,
    var password: Boolean?,
    var memberCode: String?,
) : Parcelable {

    // Nullable values are written as a presence flag (0 or 1) followed by the value when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings are written directly because Parcel records a null string on its own. Writing a
        // field out of this order shifts every later read.
        parcel.writeString(intelligentCustomerServiceUrl)
        parcel.writeString(teachPageUrl)
        parcel.writeString(invoiceTransactionDetailsUrl)
        parcel.writeString(myProductUrl)
        parcel.writeString(cupUrl)
        parcel.writeString(invoiceUrl)
        parcel.writeString(pointUrl)
        // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0. So a null
        // takes one int and a value takes two.
        pointUrlIsNeedLogin.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(userLoginUrl)
        parcel.writeString(ver)
        verIsForcedUpdate.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(verUpdateMsg)
        parcel.writeString(verUpdateUrl)
        topicCarouselSeconds.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The Int itself follows the presence flag, so 0 and negative values come back
                // unchanged instead of being read as null.
                parcel.writeInt(it)
            }
        }
        userName.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        password.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(memberCode)
    }

    override fun describeContents(): Int {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0
    }

    class Creator : Parcelable.Creator<Version> {
        override fun createFromParcel(parcel: Parcel): Version {
            // Kotlin evaluates these arguments left to right. For each nullable field, the flag is
            // read first and the value only when the flag is nonzero. A nonzero value int becomes
            // true.
            return Version(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Version?> {
            // Gives the framework a correctly typed array of nulls to fill when reading Version
            // arrays.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Version> = Creator()
    }
}
