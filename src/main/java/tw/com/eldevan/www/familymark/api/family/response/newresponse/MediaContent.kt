/*
 * Carries one media item's id, URL and type between Android components as a Parcel. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order: id, URL, then type.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class MediaContent(
        val id: Int?,
        val mediaUrl: String?,
        val mediaType: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MediaContent> {
        // Nullable ints are stored as a presence flag followed by the value
        override fun createFromParcel(parcel: Parcel): MediaContent {
            // Kotlin evaluates the arguments left to right, so the reads follow the write order. A
            // flag of 0 gives null and reads no value after it.
            return MediaContent(
                    if (parcel.readInt() == 0) null else parcel.readInt() as Int?,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() as Int?
            )
        }

        override fun newArray(size: Int): Array<MediaContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // 0 means the contents hold no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        parcel.writeString(mediaUrl)

        // For example, a mediaType of 5 writes 1 and then 5.
        if (mediaType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mediaType)
        }

    }
}
