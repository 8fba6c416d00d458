package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 彈跳廣告的一則 */
@Parcelize
data class Ads(val id: Int?, val image: String?, val url: String?) : Parcelable
