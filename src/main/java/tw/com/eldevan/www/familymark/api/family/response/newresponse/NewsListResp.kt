/*
 * Moves a nullable list of RedirectData through a Parcel and back. writeToParcel writes a presence
 * flag, then the size and each element, and Creator.createFromParcel reads them back in that
 * order, so the two must change together.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable
import tw.com.eldevan.www.familymark.api.family.BaseResponse
import tw.com.eldevan.www.familymark.api.family.RedirectData

data class NewsListResp(val result: List<RedirectData>?) : BaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val result = this.result
        // A leading 0 marks a null list, which differs from an empty one: an empty list writes 1
        // and then size 0.
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(result.size)
            result.forEach { parcel.writeParcelable(it, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NewsListResp> {
        override fun createFromParcel(parcel: Parcel): NewsListResp {
            val list: ArrayList<RedirectData?>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var index = 0
                while (index != size) {
                    // If an element comes back as null, it is still added to the list, which is
                    // why the cast below is unchecked.
                    list.add(parcel.readParcelable<RedirectData>(NewsListResp::class.java.classLoader))
                    index++
                }
            }
            @Suppress("UNCHECKED_CAST")
            return NewsListResp(list as List<RedirectData>?)
        }

        override fun newArray(size: Int): Array<NewsListResp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsListResp> = Creator()
    }
}
