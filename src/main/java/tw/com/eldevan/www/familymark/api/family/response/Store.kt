/*
 * Holds one store record and flattens it into an Android Parcel and back. writeToParcel emits ten
 * strings in declared order, then the service count and each Service, and the Parcel constructor
 * must read them in exactly that order. CREATOR rebuilds instances through that constructor. Only
 * s_fax and s_oldpkey may come back null.
 */
package tw.com.eldevan.www.familymark.api.family.response

import android.os.Parcel
import android.os.Parcelable

data class Store(val dist: String,
                 val s_addr: String,
                 val s_all: String,
                 val s_fax: String?,
                 val s_name: String,
                 val s_oldpkey: String?,
                 val s_pkey: String,
                 val s_px: String,
                 val s_py: String,
                 val s_tel: String,
                 val service: List<Service>): Parcelable {
    /**
     * Non-null fields use !!, so a null read where a non-null string is expected throws here, and
     * a read out of step with writeToParcel shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<Service>().apply {
            // Reads the count that writeToParcel wrote, then that many Service entries in turn; a
            // count of 0 leaves the list empty.
            repeat(parcel.readInt()) { _ ->
                add(Service.CREATOR.createFromParcel(parcel))
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.apply {
            writeString(dist)
            writeString(s_addr)
            writeString(s_all)
            writeString(s_fax)
            writeString(s_name)
            writeString(s_oldpkey)
            writeString(s_pkey)
            writeString(s_px)
            writeString(s_py)
            writeString(s_tel)
            writeInt(service.size)
            service.forEach { it.writeToParcel(this, 0) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Store> = object : Parcelable.Creator<Store> {
            override fun createFromParcel(parcel: Parcel): Store {
                return Store(parcel)
            }

            override fun newArray(size: Int): Array<Store?> {
                return arrayOfNulls(size)
            }
        }
    }
}
