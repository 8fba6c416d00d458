/*
 * Icon-management button groups, parcelled by the Parcelize plugin.
 */
package tw.com.eldevan.www.familymark.api.family.response.newresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 圖示管理的內容 */
@Parcelize
data class IconContent(val buttonList: List<IconManageButtonList>?) : Parcelable {
    /**
     * An empty companion that can serve as the receiver for extension members.
     */
    companion object
}
