/*
 * Carries a nullable list of FamiPortIconGroup across an Android Parcel: writeToParcel flattens it
 * and Creator rebuilds it, reading values in the same order they were written.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable
import tw.com.eldevan.www.familymark.api.family.BaseResponse

data class MyFamiPortResp (
        val result: List<FamiPortIconGroup>?
): BaseResponse(),Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // True for the same instance or another MyFamiPortResp with an equal list; a null other
        // gives false.
        return (null!==other&&this===other)||(null!==other
                &&other is MyFamiPortResp
                &&result==(other as MyFamiPortResp).result
                )
    }
    override fun hashCode(): Int {
        // A null list hashes to 0 through Kotlin's nullable hashCode.
        return result.hashCode()
    }

    // Writes a presence flag, then the size and each group of the list
    override fun writeToParcel(parcel:Parcel,flags:Int){
        val result = this.result
        if(result != null){
            // Two groups write 1, 2, then both group records; null writes only 0, which is read
            // back as null.
            parcel.writeInt(1)
            parcel.writeInt(result.size)
            for(group in result){
                group.writeToParcel(parcel,flags)
            }
        } else {parcel.writeInt(0)}

    }

    class Creator:Parcelable.Creator<MyFamiPortResp>{
        override fun createFromParcel(parcel:Parcel): MyFamiPortResp {
            val result:ArrayList<FamiPortIconGroup>?
            if(parcel.readInt() != 0){
                val size = parcel.readInt()
                val groups = ArrayList<FamiPortIconGroup>(size)
                var index:Int = 0
                // Reads exactly size group records in sequence.
                while(index != size){
                    groups.add(FamiPortIconGroup.CREATOR.createFromParcel(parcel))
                    index++
                }
                result = groups
            } else result = null
            return MyFamiPortResp(result)
        }

        override fun newArray(size:Int): Array<MyFamiPortResp?> {
            return arrayOfNulls<MyFamiPortResp>(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android's Parcelable unmarshalling
         * looks up.
         */
        @JvmField
        val CREATOR:Parcelable.Creator<MyFamiPortResp> = Creator()
    }
}
