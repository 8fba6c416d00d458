/*
 * Wraps an optional RetailMediaResult so it can pass through an Android Parcel, writing an int
 * presence flag before the nested result so reading mirrors writing.
 */
package tw.com.eldevan.www.familymark.api.family.response

import android.os.Parcel
import android.os.Parcelable
import tw.com.eldevan.www.familymark.api.family.BaseResponse

data class RetailMediaResp(
    val result: RetailMediaResult?
) : BaseResponse(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetailMediaResp> = Creator()
    }

    class Creator : Parcelable.Creator<RetailMediaResp> {
        override fun createFromParcel(parcel: Parcel): RetailMediaResp {
            // A 0 flag means no result follows; any other value lets the nested creator read the
            // result from the next position.
            val result = if (parcel.readInt() == 0) null else RetailMediaResult.CREATOR.createFromParcel(parcel)
            return RetailMediaResp(result)
        }

        override fun newArray(size: Int): Array<RetailMediaResp?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag must come first because createFromParcel reads it before deciding to read more.
        if (result == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }
    }
}
