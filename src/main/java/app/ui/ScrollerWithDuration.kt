/*
 * A Scroller subclass that replaces every requested scroll duration with the adjustable
 * scrollDuration, 500 ms by default.
 */
package app.ui

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

class ScrollerWithDuration : Scroller {
    constructor(context: Context, interpolator: Interpolator) : super(context, interpolator)

    var scrollDuration = 500

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    /**
     * The caller's duration is ignored, so a 250 ms request still runs for scrollDuration.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }
}
