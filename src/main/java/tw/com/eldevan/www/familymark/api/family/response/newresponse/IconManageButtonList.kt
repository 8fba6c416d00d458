package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 圖示管理的一組按鈕 */
@Parcelize
data class IconManageButtonList(val title: String?, val buttons: List<IconManageButton>?) : Parcelable
