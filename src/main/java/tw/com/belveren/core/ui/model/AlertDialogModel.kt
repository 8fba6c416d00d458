package tw.com.belveren.core.ui.model

import android.content.DialogInterface

import androidx.annotation.StringRes

import tw.com.belveren.core.R

/**
 * 能同時指定內容與內容id。
 */
data class AlertDialogModel(
    var dialogTitle: String? = null,
    @StringRes
    var dialogTitleResId: Int? = R.string.belveren_sdk_default_alert_title,
    var dialogContent: String? = null,
    @StringRes
    var dialogContentResId: Int? = null,
    var dialogContentHtml: String? = null,
    var leftBtnName: String? = null,
    @StringRes
    var leftBtnNameResId: Int? = null,
    var rightBtnName: String? = null,
    @StringRes
    var rightBtnNameResId: Int? = null,
    var leftBtnClickListener: ((DialogInterface, Int) -> Unit)? = null,
    var rightBtnClickListener: ((DialogInterface, Int) -> Unit)? = null,
    var exception: Exception? = null,
    var errorCode: String? = null
)
