/*
 * Bottom bar of two buttons and a shared divider, inflated from a layout into this LinearLayout.
 * Callers set titles and click listeners for each side. Lock paints a button gray, or a given
 * color, and removes its listener. Unlock paints it blue and reattaches the listener last passed
 * to that side's setter, so the setter must run before unlock has anything to restore.
 */
package tw.com.belveren.core.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import tw.com.belveren.core.R

class BottomLayout : LinearLayout {
    private lateinit var btnLeft: Button
    private lateinit var btnRight: Button
    /**
     * Kept apart from the buttons so unlock can restore a listener after lock cleared it; null
     * until a setter runs.
     */
    private var leftOnClickListener: OnClickListener? = null
    private var rightOnClickListener: OnClickListener? = null
    private lateinit var vLine: View

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this as the root attaches the layout's children here, so the lookups
        // below find the buttons and the divider.
        val view = inflater.inflate(R.layout.belveren_sdk_layout_bottom, this)
        vLine = view.findViewById(R.id.v_line)
        btnLeft = view.findViewById(R.id.btn_left)
        btnRight = view.findViewById(R.id.btn_right)
    }

    fun lockLeftButton() {
        btnLeft.setBackgroundColor(ContextCompat.getColor(context, R.color.belveren_sdk_gray_979797))
        btnLeft.setOnClickListener(null)
    }

    fun unlockLeftButton() {
        btnLeft.setBackgroundColor(ContextCompat.getColor(context, R.color.belveren_sdk_blue_00BBD3))
        // If no listener was ever set, the button turns blue but still has no click handler.
        leftOnClickListener?.let { btnLeft.setOnClickListener(it) }
    }

    fun lockRightButton() {
        btnRight.setBackgroundColor(ContextCompat.getColor(context, R.color.belveren_sdk_gray_979797))
        btnRight.setOnClickListener(null)
    }

    fun unlockRightButton() {
        btnRight.setBackgroundColor(ContextCompat.getColor(context, R.color.belveren_sdk_blue_00BBD3))
        rightOnClickListener?.let { btnRight.setOnClickListener(it) }
    }

    /**
     * Passing null clears both the stored listener and the button's, so a later unlockLeftButton
     * attaches nothing.
     */
    fun setLeftOnClick(listener: OnClickListener?) {
        leftOnClickListener = listener
        btnLeft.setOnClickListener(leftOnClickListener)
    }

    fun setRightOnClick(listener: OnClickListener?) {
        rightOnClickListener = listener
        btnRight.setOnClickListener(rightOnClickListener)
    }

    fun setLeftTitle(text: String?) {
        btnLeft.text = text
    }

    fun setRightTitle(text: String?) {
        btnRight.text = text
    }

    fun setLeftTitle(text: String?, colorResId: Int) {
        btnLeft.text = text
    }

    fun setRightTitle(text: String?, colorResId: Int) {
        btnRight.text = text
    }

    /**
     * Both sides drive the same divider, so whichever visibility setter runs last decides it;
     * hiding the left side and then showing the right side shows the divider again.
     */
    fun setLeftVisible(visible: Boolean) {
        btnLeft.visibility = if (visible) View.VISIBLE else View.GONE
        vLine.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightVisible(visible: Boolean) {
        btnRight.visibility = if (visible) View.VISIBLE else View.GONE
        vLine.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Same as lockLeftButton, but with a caller-chosen color resource ID.
     */
    fun lockLeftButton(colorResId: Int) {
        btnLeft.setBackgroundColor(ContextCompat.getColor(context, colorResId))
        btnLeft.setOnClickListener(null)
    }

    fun lockRightButton(colorResId: Int) {
        btnRight.setBackgroundColor(ContextCompat.getColor(context, colorResId))
        btnRight.setOnClickListener(null)
    }
}
