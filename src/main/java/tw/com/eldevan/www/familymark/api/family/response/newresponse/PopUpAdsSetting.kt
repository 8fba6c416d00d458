package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 彈跳廣告的顯示設定 */
@Parcelize
data class PopUpAdsSetting(val isShow: Boolean?, val closeSeconds: Int?) : Parcelable
