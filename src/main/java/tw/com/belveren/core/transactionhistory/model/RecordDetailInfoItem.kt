/*
 * One labelled detail entry: a title resource, a main message whose colour defaults to black, and
 * optional minor text that defaults to empty.
 */
package tw.com.belveren.core.transactionhistory.model

import androidx.annotation.ColorRes
import tw.com.belveren.core.R

data class RecordDetailInfoItem(
    var infoTitleRes: Int,
    var infoMajorMsg: String,
    @ColorRes var infoMajorMsgColorRes: Int = R.color.belveren_sdk_black_000000,
    var infoMinorMsg: String = ""
)
