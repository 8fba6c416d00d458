/*
 * Flattens a promo index into an Android Parcel and rebuilds it through CREATOR. Each nullable
 * part is written as an int flag, 0 for null and 1 for present, followed by its data, and lists
 * also write their size before the entries. createFromParcel reads flags, sizes and values in the
 * same order that writeToParcel writes them: banners, iconList, businessFlow, memberCode, then
 * iconInfo. Nested IconList, BusinessFlowList and Icon values are handed to their own
 * writeToParcel and CREATOR.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable
import tw.com.eldevan.www.familymark.api.family.RedirectData

data class PromoIndex(
    val bannerList: List<RedirectData>?,
    val iconList: IconList?,
    val businessFlow: BusinessFlowList?,
    val memberCode: String?,
    val iconInfo : List<Icon>?)  : Parcelable{
    class Creator : Parcelable.Creator<PromoIndex> {
        // List entries are kept as read, null ones included.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(`in`: Parcel): PromoIndex? {
            // A flag of 0 gives a null list; otherwise a count follows, and that many banners are
            // read with the class loader of PromoIndex.
            val bannerList = if (`in`.readInt() == 0) null else ArrayList<RedirectData?>().also { list ->
                repeat(`in`.readInt()) {
                    list.add(`in`.readParcelable(PromoIndex::class.java.classLoader))
                }
            }
            // Right after a flag of 1, the nested CREATOR consumes exactly what the matching
            // writeToParcel wrote.
            val IconList = if (`in`.readInt() == 0) {
                null
            } else {
                IconList.CREATOR.createFromParcel(`in`)
            }

            val businessFlowList = if (`in`.readInt() == 0) {
                null
            } else {
                BusinessFlowList.CREATOR.createFromParcel(`in`)
            }

            val memberCode = `in`.readString()

            // Icons carry no per-entry class name, so a count of 3 means three Icon.CREATOR reads
            // back to back.
            val iconInfo = if (`in`.readInt() == 0) null else ArrayList<Icon?>().also { list ->
                repeat(`in`.readInt()) {
                    list.add(Icon.CREATOR.createFromParcel(`in`))
                }
            }
            return PromoIndex(
                bannerList as List<RedirectData>?,
                IconList,
                businessFlowList,
                memberCode,
                iconInfo as List<Icon>?
            )
        }

        override fun newArray(size: Int): Array<PromoIndex?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoIndex> = Creator()
    }

    override fun describeContents(): Int = 0

    /**
     * Any change to this write order shifts every later read in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        bannerList.let {
            when {
                bannerList == null -> {
                    out.writeInt(0)
                }
                else -> {
                    out.writeInt(1)
                    out.writeInt(bannerList.size)
                    bannerList.forEach {
                        // writeParcelable stores each banner's class name, which readParcelable
                        // needs to rebuild it.
                        out.writeParcelable(it, flags)
                    }
                }
            }
        }
        when {
            iconList == null -> {
                out.writeInt(0)
            }
            else -> {
                out.writeInt(1)
                iconList.writeToParcel(out,flags)
            }
        }

        when {
            businessFlow == null -> {
                out.writeInt(0)
            }
            else -> {
                out.writeInt(1)
                businessFlow.writeToParcel(out,flags)
            }
        }

        out.writeString(memberCode)

        iconInfo.let {
            when {
                iconInfo == null -> {
                    out.writeInt(0)
                }
                else -> {
                    out.writeInt(1)
                    out.writeInt(iconInfo.size)
                    iconInfo.forEach {
                        it.writeToParcel(out,flags)
                    }
                }
            }
        }
    }

}
