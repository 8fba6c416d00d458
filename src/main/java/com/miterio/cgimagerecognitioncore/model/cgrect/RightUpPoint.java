/*
 * A mutable corner point with public double coordinates and a readable toString.
 */
package com.miterio.cgimagerecognitioncore.model.cgrect;

public class RightUpPoint {
    public double x, y;

    public RightUpPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Copies the coordinates into a new, independent point. A null argument throws
     * NullPointerException.
     */
    public RightUpPoint(RightUpPoint point) {
        this(point.x, point.y);
    }

    @Override
    public String toString() {
        return "RightUpPoint{" + "x=" + x + ", y=" + y + '}';
    }
}
