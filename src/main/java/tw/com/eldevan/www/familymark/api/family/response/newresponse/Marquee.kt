package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 跑馬燈：設定與訊息 */
@Parcelize
data class Marquee(val setting: MarqueeSetting?, val infoList: List<MarqueeInfo>?) : Parcelable
