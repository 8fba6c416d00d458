/*
 * Carries a banner type plus optional redirect and retail media data, and passes it between
 * Android components through Parcel. writeToParcel writes the type name, then the redirect
 * parcelable, then a presence flag followed by the retail fields. CREATOR reads them back in that
 * same order, so both sides must change together.
 */
package tw.com.eldevan.www.familymark.api.family.response

import android.os.Parcel
import android.os.Parcelable
import tw.com.eldevan.www.familymark.api.family.RedirectData

data class BannerData(
    val bannerType: BannerType = BannerType.TYPE_NORMAL_BANNER,
    val homeBanner: RedirectData? = null,
    val retailMediaData: RetailMediaData? = null
) : Parcelable {

    // Builds four placeholder ad banners that share the same second retail media value.
    fun fakeRetailData(): ArrayList<BannerData> {
        val sharedRetailValue = ""
        val nonNullMysteriousBotToken: ArrayList<BannerData> = arrayListOf(
            BannerData(BannerType.TYPE_AD_BANNER,
                null,
                RetailMediaData("", sharedRetailValue)),
            BannerData(BannerType.TYPE_AD_BANNER,
                null,
                RetailMediaData("", sharedRetailValue)),
            BannerData(BannerType.TYPE_AD_BANNER,
                null,
                RetailMediaData("", sharedRetailValue)),
            BannerData(BannerType.TYPE_AD_BANNER,
                null,
                RetailMediaData("", sharedRetailValue))
        )
        return nonNullMysteriousBotToken
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored by enum name, so valueOf in createFromParcel throws if a constant is renamed
        // between write and read.
        parcel.writeString(bannerType.name)
        parcel.writeParcelable(homeBanner, flags)
        // A 0 flag means null; 1 means RetailMediaData writes its fields inline, with no
        // parcelable class header.
        if (retailMediaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            retailMediaData.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BannerData> {
        override fun createFromParcel(parcel: Parcel): BannerData {
            // A 0 flag yields null; any other value hands the current parcel position to
            // RetailMediaData's creator.
            return BannerData(
                BannerType.valueOf(parcel.readString()!!),
                parcel.readParcelable(BannerData::class.java.classLoader),
                if (parcel.readInt() == 0) null else RetailMediaData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BannerData?> {
            return arrayOfNulls(size)
        }
    }
}
