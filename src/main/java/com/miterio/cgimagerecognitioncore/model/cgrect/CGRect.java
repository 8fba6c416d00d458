/*
 * Holds a detected area both as an axis-aligned box and as four separately typed corners. The
 * corners start null and are set one by one. The copy constructor builds new corner objects from
 * the source's, so the copy holds its own corners, and a missing corner stays missing.
 */
package com.miterio.cgimagerecognitioncore.model.cgrect;

/**
 * A detected area: origin and size plus its four corners, which need not form a rectangle.
 */
public class CGRect {
    /**
     * Public and unchecked. Nothing here ties these to the corners, so setting a corner leaves
     * them as they were.
     */
    public double x, y, width, height;
    private LeftUpPoint leftUpPoint;
    private RightUpPoint rightUpPoint;
    private RightDownPoint rightDownPoint;
    private LeftDownPoint leftDownPoint;

    public CGRect() {
    }

    public CGRect(CGRect rect) {
        x = rect.x;
        y = rect.y;
        width = rect.width;
        height = rect.height;
        if (rect.leftUpPoint != null) leftUpPoint = new LeftUpPoint(rect.leftUpPoint);
        if (rect.rightUpPoint != null) rightUpPoint = new RightUpPoint(rect.rightUpPoint);
        if (rect.rightDownPoint != null) rightDownPoint = new RightDownPoint(rect.rightDownPoint);
        if (rect.leftDownPoint != null) leftDownPoint = new LeftDownPoint(rect.leftDownPoint);
    }

    public LeftUpPoint getLeftUpPoint() { return leftUpPoint; }

    public void setLeftUpPoint(LeftUpPoint point) { leftUpPoint = point; }

    public RightUpPoint getRightUpPoint() { return rightUpPoint; }

    public void setRightUpPoint(RightUpPoint point) { rightUpPoint = point; }

    public RightDownPoint getRightDownPoint() { return rightDownPoint; }

    public void setRightDownPoint(RightDownPoint point) { rightDownPoint = point; }

    public LeftDownPoint getLeftDownPoint() { return leftDownPoint; }

    public void setLeftDownPoint(LeftDownPoint point) { leftDownPoint = point; }

    @Override
    public String toString() {
        // Absent corners print as null.
        return "CGRect{x=" + x + ", y=" + y + ", width=" + width + ", height=" + height + ", " + leftUpPoint + ", "
                + rightUpPoint + ", " + rightDownPoint + ", " + leftDownPoint + '}';
    }
}
