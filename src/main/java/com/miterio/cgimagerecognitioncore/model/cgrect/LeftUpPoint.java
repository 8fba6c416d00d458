/*
 * A mutable corner point with public double coordinates and a readable toString.
 */
package com.miterio.cgimagerecognitioncore.model.cgrect;

public class LeftUpPoint {
    public double x, y;

    public LeftUpPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Copies the coordinates into a new, independent point. A null argument throws
     * NullPointerException.
     */
    public LeftUpPoint(LeftUpPoint point) {
        this(point.x, point.y);
    }

    @Override
    public String toString() {
        return "LeftUpPoint{" + "x=" + x + ", y=" + y + '}';
    }
}
