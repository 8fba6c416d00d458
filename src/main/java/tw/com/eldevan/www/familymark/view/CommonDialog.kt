/*
 * Builds a non-cancelable message dialog whose title, message, text sizes and button labels are
 * set by the caller after construction. Each button tap is reported to the OnClick listener with a
 * code and the dialog itself, and the dialog is not dismissed by the tap, so closing it is left to
 * the listener.
 */
package tw.com.eldevan.www.familymark.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.View
import android.view.Window
import kotlinx.android.synthetic.main.dialog_common.*
import tw.com.eldevan.www.familymark.R

class CommonDialog(context: Context) : Dialog(context) {

  private var mListener: OnClick? = null

  init {
    // 設定Title
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    // 設定內容
    setContentView(R.layout.dialog_common)
    window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

    // Back presses and taps outside the dialog do not close it.
    setCancelable(false)

    // The codes -1 and -2 match DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
    bt_positive.setOnClickListener { mListener?.onCommonDialogClick(-1, this) }
    bt_negative.setOnClickListener { mListener?.onCommonDialogClick(-2, this) }
  }

  constructor(context: Context, listener: OnClick) : this(context) {
    setListener(listener)
  }

  fun setTitle(title: String, size: Float) {
    tv_title.text = title
    // The size is in raw pixels, so 48f draws 48 px on any screen density.
    tv_title.setTextSize(COMPLEX_UNIT_PX, size)
    tv_title.visibility = View.VISIBLE
  }

  fun setMessage(msg: String, size: Float) {
    tv_message.text = msg
    tv_message.setTextSize(COMPLEX_UNIT_PX, size)
    tv_message.visibility = View.VISIBLE
  }

  fun setMessageGravity(gravity: Int) {
    tv_message.gravity = gravity
  }

  fun setPositiveButton(text: String) {
    bt_positive.text = text
  }

  fun setNegativeButton(text: String) {
    bt_negative.text = text
    // The second divider is shown together with the negative button.
    bt_negative.visibility = View.VISIBLE
    view_divide2.visibility = View.VISIBLE
  }

  fun setListener(listener: OnClick) {
    mListener = listener
  }

  interface OnClick {
    fun onCommonDialogClick(event: Int, dialog: Dialog)
  }
}
