/*
 * Holds a named group of icons with an optional theme, service type, index and category, and moves
 * it across Android parcels. writeToParcel and Creator.readFromParcel must keep the same field
 * order: name, then theme, serviceType and iconList each behind a 0/1 presence flag, then
 * iconIndex and category.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable

data class FamiPortIconGroup (val name: String?, val theme: Int?, val serviceType: Int?, val iconList: List<Icon>?,
        val iconIndex: Int? = null, val category: String? = null) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FamiPortIconGroup> = Creator()
    }

    class Creator : Parcelable.Creator<FamiPortIconGroup> {
        override fun createFromParcel(parcel: Parcel): FamiPortIconGroup {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<FamiPortIconGroup?> {
            return arrayOfNulls(size)
        }

        /**
         * For iconList, flag 0 gives null; otherwise a count follows, so flag 1 then count 2 reads
         * exactly two Icons through Icon.CREATOR.
         */
        fun readFromParcel(parcel: Parcel): FamiPortIconGroup {
            return FamiPortIconGroup(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt().let { count -> with(ArrayList<Icon>(count)){for (i in 0 until count) this.add(Icon.CREATOR.createFromParcel(parcel)); this} },
                    parcel.readValue(Int::class.java.classLoader) as Int?,
                    parcel.readString()
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Writing 0 for null and 1 before the value lets a real theme of 0 be told apart from a
        // missing one.
        if (theme == null) parcel.writeInt(0) else with(parcel){ writeInt(1); writeInt(theme) }
        if (serviceType == null) parcel.writeInt(0) else with(parcel){ writeInt(1); writeInt(serviceType) }
        if (iconList == null) parcel.writeInt(0) else with(parcel){ writeInt(1); writeInt(iconList.size); for (icon in iconList) icon.writeToParcel(parcel, flags) }
        // writeValue carries null itself, so iconIndex needs no flag; readFromParcel reads it back
        // with readValue cast to Int?.
        parcel.writeValue(iconIndex)
        parcel.writeString(category)
    }

}
