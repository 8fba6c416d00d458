/*
 * Icon is a RedirectData that adds a nullable badge status and a top flag, and can be sent through
 * Android parcels. The write side stores a presence flag, the badge value if present, the top
 * flag, and then the inherited fields. Creator reads them back in that same order and copies the
 * inherited fields from a RedirectData parsed from the rest of the parcel.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable
import tw.com.eldevan.www.familymark.api.family.RedirectData

data class Icon(val badgeStatus: Boolean?,
                val isTop: Boolean) : RedirectData(), Parcelable {

    /**
     * Fills the inherited properties after delegating; the data-class equals, hashCode and copy
     * use only badgeStatus and isTop.
     */
    constructor(id: Int,
                subject: String,
                image: String,
                newsId: Int,
                showType: Int,
                startDate: String,
                endDate: String,
                url: String,
                openMode: Int,
                src: String,
                secretKey: String,
                badgeStatus: Boolean,
                isTop: Boolean) : this(badgeStatus, isTop) {
        this.id = id
        this.subject = subject
        this.image = image
        this.newsId = newsId
        this.showType = showType
        this.startDate = startDate
        this.endDate = endDate
        this.url = url
        this.openMode = openMode
        this.src = src
        this.secretKey = secretKey
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, where Android looks for it when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Icon> = Creator()

        fun fake(id: Int, name: String, isTop: Boolean = false): Icon {
            val subject = if (isTop) name + "" else name
            // Builds an Icon with empty strings, newsId -1, showType 2, openMode 0 and the badge
            // set.
            return Icon(id, subject, "", -1, 2, "", "", "", 0, "", "", true, isTop)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        // A leading flag marks whether the nullable badgeStatus was written
        writeInt(if (badgeStatus == null) 0 else 1)
        if (badgeStatus != null)
            writeInt(if (badgeStatus) 1 else 0)
        writeInt(if (isTop) 1 else 0)
        // then the inherited fields, which the creator reads back after the two above
        super.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<Icon> {
        override fun createFromParcel(source: Parcel): Icon = with(source) {
            // Kotlin evaluates arguments in written order, so reads match the write: ints 1,0,1
            // give badgeStatus false and isTop true, while 0,1 gives null and true.
            Icon(
                    badgeStatus = if (readInt() == 0) null else readInt() != 0,
                    isTop = readInt() != 0).apply {
                // Must come after the two reads above, since the inherited fields follow them in
                // the parcel.
                RedirectData.createFromParcel(source).let {
                    id = it.id; subject = it.subject; image = it.image; newsId = it.newsId; showType = it.showType
                    startDate = it.startDate; endDate = it.endDate; url = it.url; openMode = it.openMode; src = it.src; secretKey = it.secretKey
                }
            }
        }

        override fun newArray(size: Int): Array<Icon?> = arrayOfNulls(size)
    }
}
