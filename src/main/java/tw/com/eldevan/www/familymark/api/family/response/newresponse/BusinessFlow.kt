package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcel
import android.os.Parcelable

/** 首頁業務流程的一項：圖片、標題、說明、日期，點擊後開啟 url + urlParam 的網頁 */
data class BusinessFlow(
    val image: String?,
    val title: String?,
    val description: String?,
    val date: String?,
    val url: String?,
    val urlParam: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BusinessFlow> {
        override fun createFromParcel(parcel: Parcel): BusinessFlow = BusinessFlow(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<BusinessFlow?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(date)
        parcel.writeString(url)
        parcel.writeString(urlParam)
    }
}
