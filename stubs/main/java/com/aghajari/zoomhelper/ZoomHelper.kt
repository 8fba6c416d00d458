// Stand-in for ZoomHelper (pinch-to-zoom for views; not served): called members only. It keeps which views are
// zoomable and the zoom-layout listeners; the zoom itself (touch handling, the zoom layout) is not rebuilt.
package com.aghajari.zoomhelper

import android.view.View
import android.widget.FrameLayout

class ZoomHelper private constructor() {
    interface OnZoomLayoutCreatorListener {
        fun onZoomLayoutCreated(zoomHelper: ZoomHelper, zoomableView: View, zoomLayout: FrameLayout)
    }

    private val creatorListeners = ArrayList<OnZoomLayoutCreatorListener>()

    fun addOnZoomLayoutCreatorListener(listener: OnZoomLayoutCreatorListener) {
        creatorListeners.add(listener)
    }

    fun removeOnZoomLayoutCreatorListener(listener: OnZoomLayoutCreatorListener) {
        creatorListeners.remove(listener)
    }

    companion object {
        private val instance = ZoomHelper()
        private val zoomable = java.util.Collections.newSetFromMap(java.util.WeakHashMap<View, Boolean>())

        @JvmStatic fun getInstance(): ZoomHelper = instance
        @JvmStatic fun addZoomableView(view: View) { zoomable.add(view) }
        @JvmStatic fun removeZoomableView(view: View) { zoomable.remove(view) }
        @JvmStatic fun isZoomableView(view: View): Boolean = view in zoomable
    }
}
