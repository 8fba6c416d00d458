/*
 * Data binding adapters that store the tip colour and text on a TipImageView for its next tap. The
 * two tipAlertText adapters are chosen by argument type: a string resource id, resolved at bind
 * time, or a plain String.
 */
@file:JvmName("TipImageViewKt")

package tw.com.belveren.core.ui.component

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter

//region Bindings
@BindingAdapter("tipAlertColor")
fun TipImageView.setTipAlertColor(@ColorRes colorId: Int) {
    this.mTipAlertColorID = colorId
}

@BindingAdapter("tipAlertText")
fun TipImageView.setTipAlertText(@StringRes stringId: Int) {
    this.mTipAlertText = context.getString(stringId)
}

@BindingAdapter("tipAlertText")
fun TipImageView.setTipAlertText(text: String) {
    this.mTipAlertText = text
}
//endregion
