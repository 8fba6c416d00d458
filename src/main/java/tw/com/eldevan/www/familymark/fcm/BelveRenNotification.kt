/*
 * Passes eight push-notification string fields between Android components as a Parcelable.
 * writeToParcel flattens them in a fixed order, and CREATOR rebuilds an instance by reading them
 * back in that same order through the Parcel constructor.
 */
package tw.com.eldevan.www.familymark.fcm

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class BelveRenNotification(val ActionId: String, val ActionParam: String, val AppId: String, val MemberId: String, val PushMsg: String,val PushType: String, val PushUrl: String, val Status: String): Parcelable {
    /**
     * Reads the strings by position, so the order must match writeToParcel; a null string read
     * here throws NullPointerException through the !! operator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, //ActionId
        parcel.readString()!!, //ActionParam
        parcel.readString()!!, //AppId
        parcel.readString()!!, //MemberId
        parcel.readString()!!, //PushMsg
        parcel.readString()!!, //PushType
        parcel.readString()!!,  //PushUrl
        parcel.readString()!!  //Status
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        //寫入順序要依照建構函式的順序！！否則會抓不到資料。
        dest.writeString(ActionId)
        dest.writeString(ActionParam)
        dest.writeString(AppId)
        dest.writeString(MemberId)
        dest.writeString(PushMsg)
        dest.writeString(PushType)
        dest.writeString(PushUrl)
        dest.writeString(Status)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField @Suppress("DEPRECATED_JAVA_TYPE")
        val CREATOR = object : Parcelable.Creator<BelveRenNotification> {
            override fun createFromParcel(parcel: Parcel): BelveRenNotification {
                return BelveRenNotification(parcel)
            }
            // Allocates an all-null array of the requested size for Parcel to fill when
            // unparceling arrays.
            override fun newArray(size: Int): Array<BelveRenNotification?> {
                return arrayOfNulls(size)
            }
        }
    }

}
