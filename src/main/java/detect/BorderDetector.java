/*
 * Holds a detection box as four corner points in frame pixels and turns it into an OpenCV crop
 * rectangle. resize scales a box given in view coordinates up to the frame size, writing into the
 * shared torsaVel and replacing all four corner fields. Either createRoi reads those corners, so
 * resize or a subclass's own setter must run first. The two reusable bitmaps are held here and
 * freed by recycle.
 */
package detect;

import android.graphics.Bitmap;

import com.miterio.cgimagerecognitioncore.control.CGImageDebug;
import com.miterio.cgimagerecognitioncore.control.license.LicenseManager;
import com.miterio.cgimagerecognitioncore.exception.CGException;
import com.miterio.cgimagerecognitioncore.model.TorsaVel;
import com.miterio.cgimagerecognitioncore.model.cgrect.LeftDownPoint;
import com.miterio.cgimagerecognitioncore.model.cgrect.LeftUpPoint;
import com.miterio.cgimagerecognitioncore.model.cgrect.RightDownPoint;
import com.miterio.cgimagerecognitioncore.model.cgrect.RightUpPoint;
import com.miterio.loggercore.CGLogger;

import org.opencv.core.Mat;
import org.opencv.core.Rect;

public abstract class BorderDetector {

    /**
     * Methods declared in this class always log with this value, even when a subclass declares its
     * own TAG.
     */
    public static final String TAG = "core_c";

    /**
     * Kept across calls so later frames can draw into the same bitmaps; recycle frees both.
     */
    public Bitmap detectBitmap;
    public Bitmap cropBitmap;

    /**
     * Replaced together by resize and null until then; both createRoi overloads dereference them.
     */
    public LeftUpPoint leftUp;
    public RightUpPoint rightUp;
    public RightDownPoint rightDown;
    public LeftDownPoint leftDown;
    public TorsaVel torsaVel;
    public double resizeRatioX;
    public double resizeRatioY;
    public LicenseManager licenseManager;
    public CGImageDebug debugImage;

    /**
     * torsaVel is created once here and overwritten in place by every resize call.
     */
    public BorderDetector(LicenseManager licenseManager) {
        this.licenseManager = licenseManager;
        torsaVel = new TorsaVel();
    }

    /**
     * Builds an axis-aligned rectangle from the top-left corner, the top edge's width and the
     * right edge's height, clamping each coordinate to the frame. Example: leftUp (-5,10), rightUp
     * (300,10) and rightDown (300,200) on a 640x480 frame give x 0, y 10, width 300, height 190.
     */
    public Rect createRoi(Mat mat) {
        double left_x = leftUp.x;
        double left_y = leftUp.y;
        double right_x = rightUp.x;
        double right_y = rightUp.y;
        double down_x = rightDown.x;
        double down_y = rightDown.y;
        double left_down_x = leftDown.x;
        double left_down_y = leftDown.y;
        CGLogger.d(TAG, "[createRoi] input: " + mat.width() + "," + mat.height());
        CGLogger.d(TAG, "[createRoi] points: " + "\n" + leftUp + "," + rightUp + "\n" + leftDown + "," + rightDown);
        int roi_x1 = (int) Math.max(left_x, 0);
        int roi_y1 = (int) Math.max(left_y, 0);
        int roi_x2 = (int) Math.min(right_x, mat.width());
        int roi_y2 = (int) Math.max(right_y, 0);

        int roi_x3 = (int) Math.min(down_x, mat.width());
        int roi_y3 = (int) Math.min(down_y, mat.height());

        int roi_x4 = (int) Math.max(left_down_x, 0);
        int roi_y4 = (int) Math.min(left_down_y, mat.height());
        // width from the top edge, height from the right edge
        return new Rect(roi_x1, roi_y1, Math.abs(roi_x2 - roi_x1), Math.abs(roi_y3 - roi_y2));

    }

    /**
     * Grows the box by offset on every side before clamping. Example: offset 20 with leftUp
     * (100,50), rightUp (400,50) and rightDown (400,250) on a 640x480 frame gives x 80, y 30,
     * width 340, height 240.
     */
    public Rect createRoi(Mat mat, double offset) {
        double left_x = leftUp.x;
        double left_y = leftUp.y;
        double right_x = rightUp.x;
        double right_y = rightUp.y;
        double down_x = rightDown.x;
        double down_y = rightDown.y;
        double left_down_x = leftDown.x;
        double left_down_y = leftDown.y;
        CGLogger.d(TAG, "[createRoi] input: " + mat.width() + "," + mat.height());
        CGLogger.d(TAG, "[createRoi] points: " + "\n" + leftUp + "," + rightUp + "\n" + leftDown + "," + rightDown);
        int roi_x1 = (int) Math.max(left_x - offset, 0);
        int roi_y1 = (int) Math.max(left_y - offset, 0);
        int roi_x2 = (int) Math.min(right_x + offset, mat.width());
        int roi_y2 = (int) Math.max(right_y - offset, 0);

        int roi_x3 = (int) Math.min(down_x + offset, mat.width());
        int roi_y3 = (int) Math.min(down_y + offset, mat.height());

        int roi_x4 = (int) Math.max(left_down_x - offset, 0);
        int roi_y4 = (int) Math.min(left_down_y + offset, mat.height());
        // width from the top edge, height from the right edge
        return new Rect(roi_x1, roi_y1, Math.abs(roi_x2 - roi_x1), Math.abs(roi_y3 - roi_y2));

    }

    /**
     * Nulls each field after recycling, so later null or size checks allocate a fresh bitmap
     * instead of drawing into a freed one.
     */
    public void recycle() {
        if (detectBitmap != null) {
            detectBitmap.recycle();
            detectBitmap = null;
        }
        if (cropBitmap != null) {
            cropBitmap.recycle();
            cropBitmap = null;
        }
    }


    /**
     * Non-positive view sizes are rejected before they reach the divisions below.
     */
    public void resize(TorsaVel box, int w, int h) throws CGException {
        if (box.getViewWidth() <= 0 || box.getViewHeight() <= 0) {
            throw new CGException(25001, "Detect box view size error: [w:" + box.getViewWidth() + ",h:" + box.getViewHeight() + "]");
        }
        // Example: a 360x640 view box on a 720x1280 frame gives ratios 2 and 2, so a box at
        // (30,100) sized 300x200 becomes (60,200) sized 600x400.
        resizeRatioX = w / box.getViewWidth();
        resizeRatioY = h / box.getViewHeight();
        CGLogger.d(TAG, "[CardShapeEdgeDetect] resize ratio:" + resizeRatioX + "," + resizeRatioY);
        torsaVel.setTorsaVelX(box.getTorsaVelX() * resizeRatioX);
        torsaVel.setTorsaVelY(box.getTorsaVelY() * resizeRatioY);
        torsaVel.setTorsaVelWidth(box.getTorsaVelWidth() * resizeRatioX);
        torsaVel.setTorsaVelHeight(box.getTorsaVelHeight() * resizeRatioY);
        torsaVel.setViewWidth(box.getViewWidth() * resizeRatioX);
        torsaVel.setViewHeight(box.getViewHeight() * resizeRatioY);

        // Corners are rebuilt clockwise from the scaled top-left, so leftDown takes leftUp's x and
        // rightDown's y.
        leftUp = new LeftUpPoint(torsaVel.getTorsaVelX(), torsaVel.getTorsaVelY());
        rightUp = new RightUpPoint(leftUp.x + torsaVel.getTorsaVelWidth(), leftUp.y);
        rightDown = new RightDownPoint(rightUp.x, rightUp.y + torsaVel.getTorsaVelHeight());
        leftDown = new LeftDownPoint(leftUp.x, rightDown.y);
    }

    /**
     * Passes detectType first and detectCore second; any CGException from the check propagates.
     */
    public boolean isAllowed(int detectCore, int detectType) throws CGException {
        return licenseManager.isCoreAllowForEdgeDetect(detectType, detectCore);
    }
}
