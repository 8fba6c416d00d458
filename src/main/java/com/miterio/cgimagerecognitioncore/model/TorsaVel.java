/*
 * Stores a rectangle as a double origin, width and height, plus a view size, each through a getter
 * and setter with no checks. toPoints turns the rectangle into integer corner coordinates. The
 * view size is only stored and plays no part in toPoints.
 */
package com.miterio.cgimagerecognitioncore.model;

public class TorsaVel {
    private double torsaVelX;
    private double torsaVelY;
    private double torsaVelWidth;
    private double torsaVelHeight;
    private double viewWidth;
    private double viewHeight;

    public double getTorsaVelHeight() {
        return torsaVelHeight;
    }

    public double getTorsaVelWidth() {
        return torsaVelWidth;
    }

    public double getTorsaVelX() {
        return torsaVelX;
    }

    public double getTorsaVelY() {
        return torsaVelY;
    }

    public double getViewHeight() {
        return viewHeight;
    }

    public double getViewWidth() {
        return viewWidth;
    }

    public void setTorsaVelHeight(double torsaVelHeight) {
        this.torsaVelHeight = torsaVelHeight;
    }

    public void setTorsaVelWidth(double torsaVelWidth) {
        this.torsaVelWidth = torsaVelWidth;
    }

    public void setTorsaVelX(double torsaVelX) {
        this.torsaVelX = torsaVelX;
    }

    public void setTorsaVelY(double torsaVelY) {
        this.torsaVelY = torsaVelY;
    }

    public void setViewHeight(double viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setViewWidth(double viewWidth) {
        this.viewWidth = viewWidth;
    }

    /**
     * Returns x,y pairs for the top-left, top-right, bottom-right and bottom-left corners, with y
     * growing downward. Each cast truncates toward zero, and the bottom edge truncates y before
     * adding the height. With y 5.6 and height 10.9, the bottom is (int)(5 + 10.9) = 15, not 16.
     */
    public int[] toPoints() {
        return new int[]{
                (int) torsaVelX,
                (int) torsaVelY,
                (int) (torsaVelX + torsaVelWidth),
                (int) torsaVelY,
                (int) (torsaVelX + torsaVelWidth),
                (int) ((int) torsaVelY + torsaVelHeight),
                (int) torsaVelX,
                (int) ((int) torsaVelY + torsaVelHeight),
        };
    }
}
