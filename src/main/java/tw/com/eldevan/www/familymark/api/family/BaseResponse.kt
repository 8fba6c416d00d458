/*
 * Carries an optional BaseMessage across Android Parcel boundaries: writeToParcel writes an int
 * flag and then the message, and CREATOR reads the flag back before rebuilding the message, so
 * both sides must keep that order.
 */
package tw.com.eldevan.www.familymark.api.family

import android.os.Parcel
import android.os.Parcelable

open class BaseResponse(var message: BaseMessage? = BaseMessage()) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val message = this.message
        // Presence flag followed by the message itself
        if (message == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            message.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BaseResponse> {
        override fun createFromParcel(parcel: Parcel): BaseResponse {
            // Any nonzero flag counts as present, and only 0 gives a null message.
            return BaseResponse(if (parcel.readInt() == 0) null else BaseMessage.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<out BaseResponse?> {
            return arrayOfNulls(size)
        }
    }

}
