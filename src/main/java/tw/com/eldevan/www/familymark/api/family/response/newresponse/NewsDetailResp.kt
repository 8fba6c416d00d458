/*
 * Wraps one nullable RedirectData as a response that can travel through an Android Parcel, writing
 * and reading that single field.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable

import tw.com.eldevan.www.familymark.api.family.BaseResponse
import tw.com.eldevan.www.familymark.api.family.RedirectData

data class NewsDetailResp(
    val result: RedirectData?
) : BaseResponse(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel must read back exactly this one value, in this order.
        parcel.writeParcelable(result, flags)
    }

    companion object CREATOR : Parcelable.Creator<NewsDetailResp> {
        override fun createFromParcel(parcel: Parcel): NewsDetailResp {
            // This class's loader lets the nested RedirectData type be resolved, and a null result
            // is read back as null.
            val data = parcel.readParcelable<RedirectData>(NewsDetailResp::class.java.classLoader)
            return NewsDetailResp(data)
        }

        override fun newArray(size: Int): Array<NewsDetailResp?> {
            return arrayOfNulls(size)
        }
    }
}
