/*
 * Holds one product sub-type entry (name, type id, sub-type id and checked flag) so it can travel
 * through a Parcel or Java serialization. The parcel methods write and read the fields in one
 * fixed order.
 */
package tw.com.belveren.collection

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class ProductSubTypeItemData(name : String): Serializable,Parcelable {

    var name : String = name

    var typeId:Int = 0

    var subTypeId:Int = 0

    var check : Boolean = false

    constructor(name:String,typeId:Int,subTypeId:Int,check: Boolean):this(name){
        this.typeId = typeId
        this.subTypeId = subTypeId
        this.check = check
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * dest is nullable, and when it is null nothing is written.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(this.name)
        dest?.writeInt(this.typeId)
        dest?.writeInt(this.subTypeId)
        // The Boolean is written as an int: 1 for true and 0 for false.
        dest?.writeInt(if(this.check) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ProductSubTypeItemData> {
        override fun createFromParcel(parcel: Parcel): ProductSubTypeItemData{
            var name = parcel.readString()
            val typeId = parcel.readInt()
            val subTypeId = parcel.readInt()
            // Only exactly 1 reads back as checked, and any other int gives false.
            val check = if(parcel.readInt() == 1) true else false

            // A null string read from the parcel becomes an empty name, which satisfies the
            // non-null constructor parameter.
            if(name == null){
                name = ""
            }

            return ProductSubTypeItemData(name,typeId,subTypeId,check)
        }

        override fun newArray(size: Int): Array<ProductSubTypeItemData?> {
            return arrayOfNulls(size)
        }
    }
}
