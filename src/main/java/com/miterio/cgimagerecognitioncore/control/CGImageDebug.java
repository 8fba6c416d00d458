/*
 * Both extras stay null until set. The points come as a flat int array whose layout the setter
 * does not check.
 */
package com.miterio.cgimagerecognitioncore.control;

import android.graphics.Bitmap;

/**
 * A detect result with what the border search saw: the crop it searched and the corners it found.
 */
public class CGImageDebug extends CGImage {
    private int[] debugPoints;
    private Bitmap cropBitmap;

    public int[] getDebugPoints() { return debugPoints; }

    public void setDebugPoints(int[] debugPoints) { this.debugPoints = debugPoints; }

    public Bitmap getCropBitmap() { return cropBitmap; }

    public void setCropBitmap(Bitmap cropBitmap) { this.cropBitmap = cropBitmap; }
}
