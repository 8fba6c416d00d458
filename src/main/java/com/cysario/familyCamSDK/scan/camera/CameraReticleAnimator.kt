package com.cysario.familyCamSDK.scan.camera

import android.animation.ValueAnimator

/** Pulses the reticle while the camera searches for a code. */
class CameraReticleAnimator(graphicOverlay: GraphicOverlay) {

    /** 0..1 through one pulse. */
    var fraction = 0f
        private set

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            fraction = it.animatedValue as Float
            graphicOverlay.postInvalidate()
        }
    }

    fun start() {
        if (!animator.isRunning) animator.start()
    }

    fun cancel() {
        animator.cancel()
        fraction = 0f
    }
}
