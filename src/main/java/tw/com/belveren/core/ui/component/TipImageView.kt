/*
 * Shows a text tip in a transparent, undimmed dialog when the image is tapped, with the tip's
 * arrow placed under the image centre. Setting an image installs the click listener, and a tap
 * while the dialog is showing dismisses it instead. The text and colour come from mTipAlertText
 * and mTipAlertColorID, which are read on each tap, so they only need to be set before the user
 * taps.
 */
package tw.com.belveren.core.ui.component

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import tw.com.belveren.core.R
import tw.com.belveren.core.util.DeviceDisplayUtil

class TipImageView : AppCompatImageView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {

    }

    /**
     * 產生dialog與將dialog的背景變為透明色(但不影響整個dialog中內容的顯示)。
     */
    val dialog: Dialog = Dialog(context, R.style.belveren_sdk_dialog_alert_style).apply {
        window?.setDimAmount(0f)//不能提示窗 背景反灰
    }
    val tipView =
        TipView(context, null).apply {
            isArrowCenter = true
            visibility = View.INVISIBLE
        }
    /**
     * Colour resource id for the tip text; null keeps TipView's default white.
     */
    var mTipAlertColorID: Int? = null
    var mTipAlertText: String = ""


    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        setOnclickShowTip()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        setOnclickShowTip()
    }

    private fun setOnclickShowTip() {
        setOnClickListener {
            if (dialog.isShowing)
                dialog.dismiss()
            else {
                // Tapping the tip itself also closes the dialog.
                tipView.setOnClickListener { dialog.dismiss() }
                mTipAlertColorID?.apply {
                    tipView.setTextColor(ContextCompat.getColor(context, this))
                }
                tipView.text = mTipAlertText
                // Kept invisible until it has been positioned, so the tip never appears at the
                // dialog's default place.
                tipView.visibility = View.INVISIBLE
                dialog.setContentView(tipView)
                dialog.show()

                // Posted so it runs after TipView's onLayout has set tipPoint, the arrow apex in
                // the tip's own coordinates; reading tipPoint before that layout would throw.
                tipView.post {
                    //將提示窗移到圖片的下方
                    dialog.window?.attributes?.let { attri ->
                        attri.gravity = Gravity.TOP + Gravity.LEFT
                        val location = IntArray(2)  //用來存儲取得的座標
                        getLocationOnScreen(location)
                        // Shifts the dialog so the apex lands on the image centre: with the image
                        // at x 100, width 40 and the apex at x 30, this gives 100 - 30 + 20 = 90,
                        // which puts the apex at 120.
                        attri.x = location[0] - tipView.tipPoint.x + width / 2
                        attri.y =
                            location[1] - DeviceDisplayUtil.getStatusBarHeightCompat(context) + height
                        tipView.visibility = View.VISIBLE
                    }

                    //關閉再打開
                    dialog.dismiss()
                    // Reopening the dialog makes it show at the coordinates just set.
                    dialog.show()
                }
            }
        }
    }
}
