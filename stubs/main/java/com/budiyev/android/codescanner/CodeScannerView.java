// Stand-in for budiyev code-scanner (not served by Maven Central): the camera preview view; the camera is a device and is not driven here.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    private int frameCornersRadius;
    private float frameSize = 0.75f;

    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFrameCornersRadius(int radius) {
        frameCornersRadius = radius;
        invalidate();
    }

    /**
     * Empty in this stub, where the library shows or hides its auto-focus button, as it does the
     * flash button below.
     */
    public void setAutoFocusButtonVisible(boolean visible) {
    }

    public void setFlashButtonVisible(boolean visible) {
    }

    public void setFrameSize(float size) {
        frameSize = size;
        invalidate();
    }
}
