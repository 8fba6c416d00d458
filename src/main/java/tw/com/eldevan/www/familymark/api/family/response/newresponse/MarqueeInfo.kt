package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 跑馬燈的一則訊息 */
@Parcelize
data class MarqueeInfo(val text: String?, val url: String?) : Parcelable
