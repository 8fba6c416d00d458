/*
 * Makes a commodity redirect item Parcelable. writeToParcel writes its own fields in a fixed order
 * and then the inherited RedirectData fields. Creator reads them back in that same order,
 * rebuilding the inherited part with RedirectData.createFromParcel and copying the listed fields
 * onto the new object. Any change to one side's order must be mirrored on the other.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable
import tw.com.eldevan.www.familymark.api.family.RedirectData

data class CommodityContent(
    val type: Int?,
    val tags: String?,
    val originalPrice: String?,
    val salePrice: String?,
    val discount: Int?,
    val saleType: Int?,
    val deepLinkType: String?
) : RedirectData(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(tags)
        parcel.writeString(originalPrice)
        parcel.writeString(salePrice)
        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discount)
        }
        if (saleType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(saleType)
        }
        parcel.writeString(deepLinkType)
        // then the inherited fields, which the creator reads back after the ones above
        super.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<CommodityContent> {
        override fun createFromParcel(parcel: Parcel): CommodityContent {
            // Each read mirrors one write in constructor order. For example, a null type writes
            // only 0, so the reader sees 0 and reads no value, keeping later fields aligned.
            return CommodityContent(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            ).apply {
                // This runs only after the seven own fields are consumed, so the parcel position
                // sits at the data written by super.writeToParcel.
                RedirectData.createFromParcel(parcel).let {
                    id = it.id; subject = it.subject; image = it.image; newsId = it.newsId; showType = it.showType
                    startDate = it.startDate; endDate = it.endDate; url = it.url; openMode = it.openMode; src = it.src; secretKey = it.secretKey
                }
            }
        }

        override fun newArray(size: Int): Array<CommodityContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommodityContent> = Creator()
    }
}
