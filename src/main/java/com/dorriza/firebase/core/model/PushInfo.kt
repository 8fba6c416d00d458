/*
 * Holds a push message's title, content, target type, id and path, which can only be set from
 * inside the class, and lets it cross a Parcel. Parcelling writes and reads just one int, so an
 * instance rebuilt from a Parcel has every field null. Equality, hash and string form cover all
 * five fields.
 */
package com.dorriza.firebase.core.model

import android.os.Parcel
import android.os.Parcelable

class PushInfo() : Parcelable {
    var title: String? = null
        private set
    var content: String? = null
        private set
    var targetType: Any? = null
        private set
    var targetId: Any? = null
        private set
    var targetPath: String? = null
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so null or any other type gives false.
        if (javaClass != other?.javaClass) return false

        other as PushInfo

        if (title != other.title) return false
        if (content != other.content) return false
        if (targetType != other.targetType) return false
        if (targetId != other.targetId) return false
        if (targetPath != other.targetPath) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with multiplier 31 and null counts as 0, so with every field
        // null the hash is 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (targetType?.hashCode() ?: 0)
        result = 31 * result + (targetId?.hashCode() ?: 0)
        result = 31 * result + (targetPath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PushInfo(title=$title, content=$content, targetType=$targetType, targetId=$targetId, targetPath=$targetPath)"
    }

    // Consumes the marker int written by writeToParcel; no fields are restored.
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the marker 1 is written, matching the single readInt in the Parcel constructor.
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<PushInfo> {
        override fun createFromParcel(parcel: Parcel): PushInfo {
            return PushInfo(parcel)
        }

        override fun newArray(size: Int): Array<PushInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushInfo> = Creator()
    }


}
