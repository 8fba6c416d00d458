package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 圖示管理的一個按鈕 */
@Parcelize
data class IconManageButton(val id: Int?, val name: String?, val image: String?, val isSelected: Boolean?) : Parcelable
