package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 推播訊息 */
@Parcelize
data class Message(val id: Int?, val title: String?, val content: String?, val url: String?, val date: String?) : Parcelable
