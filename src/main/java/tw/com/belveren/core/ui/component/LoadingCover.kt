/*
 * Full-area overlay inflated from its loading layout; its no-op click listener makes it clickable,
 * so taps land on it instead of on the views beneath.
 */
package tw.com.belveren.core.ui.component

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import tw.com.belveren.core.R

class LoadingCover : RelativeLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.belveren_sdk_layout_loading_cover, this)
        setOnClickListener {
            //do nothing
        }
    }

}
