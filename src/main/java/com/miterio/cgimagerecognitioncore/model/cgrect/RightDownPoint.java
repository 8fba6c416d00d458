/*
 * A mutable corner point whose public double coordinates can be changed directly, with a readable
 * toString.
 */
package com.miterio.cgimagerecognitioncore.model.cgrect;

public class RightDownPoint {
    public double x, y;

    public RightDownPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Copies the coordinates into a new, independent point. A null argument throws
     * NullPointerException.
     */
    public RightDownPoint(RightDownPoint point) {
        this(point.x, point.y);
    }

    @Override
    public String toString() {
        return "RightDownPoint{" + "x=" + x + ", y=" + y + '}';
    }
}
