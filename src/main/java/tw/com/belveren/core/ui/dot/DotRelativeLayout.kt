/*
 * A RelativeLayout that inflates its own dot layout as children in every constructor and forwards
 * color updates to the dot inside it.
 */
package tw.com.belveren.core.ui.dot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import tw.com.belveren.core.R

/**
 * Dot
 * 有 dot
 */
class DotRelativeLayout : RelativeLayout {
    /**
     * Null only until init runs in the constructor.
     */
    private var dotView: DotView? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    private fun init(context: Context) {
        // Passing this as the root attaches the inflated layout to this view, so findViewById
        // searches it.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.belveren_sdk_ui_dot_relativelayout, this)
        dotView = view.findViewById(R.id.dotView)
    }

    fun updateColorString(colorString: String?) {
        // Throws if the layout has no view with id dotView.
        dotView!!.updateColorString(colorString)
    }
}
