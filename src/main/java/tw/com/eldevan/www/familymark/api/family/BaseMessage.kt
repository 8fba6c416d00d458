/*
 * Carries a result code and message between Android components through a Parcel. writeToParcel and
 * createFromParcel must read and write the fields in the same order.
 */
package tw.com.eldevan.www.familymark.api.family

import android.os.Parcel
import android.os.Parcelable

data class BaseMessage(
    var code: Int = -1000,
    var message: String? = ""
) : Parcelable {

    /**
     * Only code 1000 counts as success, so the default of -1000 reports failure.
     */
    fun isSuccess() = code == 1000

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<BaseMessage> {
        override fun createFromParcel(parcel: Parcel): BaseMessage {
            // Reads the code and then the message, in the order writeToParcel wrote them; a null
            // message stays null.
            return BaseMessage(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BaseMessage?> {
            return arrayOfNulls(size)
        }
    }

}
