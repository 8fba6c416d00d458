/*
 * Groups the coffee-home image, a list of StoreService entries and a list of Store entries, and
 * parcels them back to back with no separators. Each list is preceded by its size, so two services
 * and three stores give the image string, 2, six strings, 3, then three Store blocks.
 */
package tw.com.eldevan.www.familymark.api.family.response

import android.os.Parcel
import android.os.Parcelable

data class Stores(val coffee_home: StoreCoffeeHome,
                  val service: List<StoreService>,
                  val stores: List<Store>
)
    :Parcelable{
    /**
     * The element constructors are called directly rather than through CREATOR, each reading from
     * the position the shared parcel has reached.
     */
    constructor(parcel: Parcel) : this(
        StoreCoffeeHome(parcel),
        mutableListOf<StoreService>().apply {
            repeat(parcel.readInt()) { _ ->
                add(StoreService(parcel))
            }
        },
        mutableListOf<Store>().apply {
            repeat(parcel.readInt()) { _ ->
                add(Store(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            coffee_home.writeToParcel(parcel, 0)
            writeInt(service.size)
            service.forEach { it.writeToParcel(this, 0) }
            writeInt(stores.size)
            stores.forEach { it.writeToParcel(this, 0) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Stores> {
        override fun createFromParcel(parcel: Parcel): Stores {
            return Stores(parcel)
        }

        override fun newArray(size: Int): Array<Stores?> {
            return arrayOfNulls(size)
        }
    }
}
