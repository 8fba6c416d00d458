/*
 * Data binding adapters that forward XML attributes to TipView's arrow properties, whose setters
 * redraw the view; arrowRightMargin is given in dp.
 */
@file:JvmName("TipViewKt")

package tw.com.belveren.core.ui.component

import androidx.databinding.BindingAdapter

@BindingAdapter("isArrowCenter")
fun TipView.setIsArrowCenter(isArrowCenter: Boolean) {
    this.isArrowCenter = isArrowCenter
}

@BindingAdapter("isArrowUp")
fun TipView.setIsUp(isArrowUp: Boolean) {
    this.isArrowUp = isArrowUp
}

@BindingAdapter("arrowRightMargin")
fun TipView.setRightMargin(dp: Float) {
    this.arrowRightMargin = dp
}
