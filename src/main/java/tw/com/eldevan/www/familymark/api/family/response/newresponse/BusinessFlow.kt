/*
 * Parcels one home business-flow item: eight nullable strings, kept private and exposed read-only
 * through accessor functions. writeToParcel writes them in constructor order, and createFromParcel
 * passes eight reads to the constructor in that same positional order.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable

/** 首頁業務流程的一項：分類、類型、名稱、說明、圖片、有效期限，點擊後開啟其連結 */
data class BusinessFlow(
    private val id: String?,
    private val category: String?,
    private val type: String?,
    private val name: String?,
    private val description: String?,
    private val imgUrl: String?,
    private val link: String?,
    private val validTo: String?
) : Parcelable {
    fun id() = id
    fun category() = category
    fun type() = type
    fun name() = name
    fun description() = description
    fun imgUrl() = imgUrl
    fun link() = link
    fun validTo() = validTo

    companion object CREATOR : Parcelable.Creator<BusinessFlow> {
        override fun createFromParcel(parcel: Parcel): BusinessFlow = BusinessFlow(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<BusinessFlow?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This list fixes the write order and must match the constructor order. All eight fields
        // are Strings, so a swap would not fail; it would just mix up the values.
        listOf(id, category, type, name, description, imgUrl, link, validTo).forEach(parcel::writeString)
    }
}
