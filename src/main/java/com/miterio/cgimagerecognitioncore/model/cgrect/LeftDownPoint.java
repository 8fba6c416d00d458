/*
 * A mutable corner point with public double coordinates and a readable toString.
 */
package com.miterio.cgimagerecognitioncore.model.cgrect;

public class LeftDownPoint {
    public double x, y;

    public LeftDownPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Copies the coordinates into a new, independent point. A null argument throws
     * NullPointerException.
     */
    public LeftDownPoint(LeftDownPoint point) {
        this(point.x, point.y);
    }

    @Override
    public String toString() {
        return "LeftDownPoint{" + "x=" + x + ", y=" + y + '}';
    }
}
