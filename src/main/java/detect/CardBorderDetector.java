/*
 * Finds a card's four corners in a camera frame with a native line search and grades how closely
 * they match a target box. detect scales a view-space box to the frame and crops the frame around
 * it. It hands the crop to CGICoreMobile.CardFrame_SearchLine, maps the returned corners back to
 * frame coordinates and sets a result code on the shared debugImage by comparing them with the box
 * corners. detectFullFrame runs the same steps with the whole frame as the box and no comparison.
 * The ready flag lets one frame through at a time.
 */
package detect;

import android.graphics.Bitmap;

import com.miterio.cgimagerecognitioncore.control.CGImage;
import com.miterio.cgimagerecognitioncore.control.CGImageDebug;
import com.miterio.cgimagerecognitioncore.control.license.LicenseManager;
import com.miterio.cgimagerecognitioncore.exception.CGException;
import com.miterio.cgimagerecognitioncore.model.CGCoreConfig;
import com.miterio.cgimagerecognitioncore.model.TorsaVel;
import com.miterio.cgimagerecognitioncore.model.cgrect.CGRect;
import com.miterio.cgimagerecognitioncore.model.cgrect.LeftDownPoint;
import com.miterio.cgimagerecognitioncore.model.cgrect.LeftUpPoint;
import com.miterio.cgimagerecognitioncore.model.cgrect.RightDownPoint;
import com.miterio.cgimagerecognitioncore.model.cgrect.RightUpPoint;
import com.miterio.externals.CGICoreMobile;
import com.miterio.loggercore.CGLogger;

import java.util.Arrays;

import org.opencv.android.Utils;
import org.opencv.core.CvException;
import org.opencv.core.Mat;
import org.opencv.core.Rect;

public class CardBorderDetector extends BorderDetector {

    public static final String TAG = "core_b";

    /**
     * True when no frame is in progress; cleared under the lock when a detect call starts, and set
     * back before normal returns and on the aspect-ratio and runtime-exception exits.
     */
    public boolean ready = true;

    public CardBorderDetector(LicenseManager licenseManager) {
        super(licenseManager);
    }

    /**
     * Euclidean distance; (0,0) to (3,4) gives 5.
     */
    public final double distance(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.abs(x1 - x2) * Math.abs(x1 - x2) + Math.abs(y1 - y2) * Math.abs(y1 - y2));
    }

    /**
     * 卡片邊緣偵測
     *
     * @param torsaVel 欲偵測範圍
     * @param mat       欲偵測影像
     * @return 偵測結果
     * @throws CGException 當授權檔不支援此偵測方式
     */
    public CGImage detect(TorsaVel torsaVel, Mat mat, CGCoreConfig config) throws CGException {
        // The license check runs before the busy gate, so a refused call throws without touching
        // ready.
        if (!isAllowed(config.getDetectCore(), config.getDetectType())) {
            throw new CGException(25132, "This license is not permit for detect core[" + config.getDetectCore() + "] detect type[" + config.getDetectType() + "]");
        }
        if (debugImage == null) {
            debugImage = new CGImageDebug();
        }

        // Checking and clearing under the lock stops two threads from both seeing ready as true. A
        // caller arriving mid-frame gets the same debugImage back with result code 0.
        synchronized (this) {
            //FPS
            if (!ready) {
                debugImage.setResultCode(0);
                return debugImage;
            }
            ready = false;
        }

        // Requires the frame and view aspect ratios to be exactly equal as doubles. 1280x720
        // against 640x360 passes because both divisions round to the same double, while 640x361
        // throws. ready is restored first so later frames are not locked out.
        if (((double) mat.width() / mat.height()) != ((double) torsaVel.getViewWidth() / (double) torsaVel.getViewHeight())) {
            ready = true;
            throw new CGException(25001, "Detect box and camera frame scale not the same [frame:" + mat.width() + "," + mat.height() + "][TorsaVel:" + torsaVel.getTorsaVelWidth() + "," + torsaVel.getTorsaVelHeight() + "]");
        }
        // Puts the box and its corners in frame pixels; searchBorder and the distance tests below
        // read these corners.
        resize(torsaVel, mat.width(), mat.height());
        CGLogger.d(TAG, "[doDetectBorder]: " + mat);

        //Set log Info
        debugImage.setDetectCore(config.getDetectCore());
        CGLogger.d(TAG, "set detect type: " + config.getDetectType());
        debugImage.setDetectType(config.getDetectType());
        debugImage.setMode(config.getMode());


        //set debug bitmap
        if (detectBitmap == null || detectBitmap.getWidth() != mat.width() || detectBitmap.getHeight() != mat.height()) {
            // Allocated at the frame size; matToBitmap needs equal dimensions, so a frame of
            // another size gets a new bitmap.
            detectBitmap = Bitmap.createBitmap(mat.width(), mat.height(), Bitmap.Config.ARGB_8888);
        }
        int[] points;
        // Any runtime failure here, including the CvException that searchBorder wraps errors in,
        // resets ready before being rethrown.
        try {
            Utils.matToBitmap(mat, detectBitmap);
            debugImage.setDetectBitmap(detectBitmap);


            //detect
            points = searchBorder(mat, config);
        } catch (RuntimeException e) {
            ready = true;
            throw e;
        }

        CGLogger.d(TAG, "detect result: " + Arrays.toString(points));
        CGLogger.d(TAG, "detect result: " + leftUp + "\n" + rightUp + "\n" + rightDown + "\n" + leftDown);


        // Both thresholds are pixel distances between a found corner and the matching box corner;
        // the first is also the margin searchBorder adds around the box.
        int posDiffDist = config.getAutoDetectThreshold();
        int twinklingDist = config.getAutoDetectTwinklingThreshold();
        if (points != null) {
            debugImage.setDebugPoints(points);
            CGRect rect = new CGRect();
            // points holds four x,y pairs ordered top-left, top-right, bottom-right, bottom-left;
            // the rect's width comes from the top edge and its height from the right edge.
            rect.x = points[0];
            rect.y = points[1];
            rect.width = points[2] - points[0];
            rect.height = points[5] - points[3];
            rect.setLeftUpPoint(new LeftUpPoint(points[0], points[1]));
            rect.setRightUpPoint(new RightUpPoint(points[2], points[3]));
            rect.setRightDownPoint(new RightDownPoint(points[4], points[5]));
            rect.setLeftDownPoint(new LeftDownPoint(points[6], points[7]));
            debugImage.setDetectPoints(rect);
            // All four corners must pass for code 1; with a threshold of 30, one corner 31 pixels
            // off sends the frame to the twinkling test instead.
            if (distance(points[0], points[1], leftUp.x, leftUp.y) < posDiffDist
                    && distance(points[2], points[3], rightUp.x, rightUp.y) < posDiffDist
                    && distance(points[4], points[5], rightDown.x, rightDown.y) < posDiffDist
                    && distance(points[6], points[7], leftDown.x, leftDown.y) < posDiffDist) {
                // all corners close to the detect box
                debugImage.setResultCode(1);
                ready = true;

                return debugImage;
            }

            if (distance(points[0], points[1], leftUp.x, leftUp.y) < twinklingDist
                    && distance(points[2], points[3], rightUp.x, rightUp.y) < twinklingDist
                    && distance(points[4], points[5], rightDown.x, rightDown.y) < twinklingDist
                    && distance(points[6], points[7], leftDown.x, leftDown.y) < twinklingDist) {
                // within the twinkling threshold
                debugImage.setResultCode(9);

            } else {
                // detected but not close enough
                debugImage.setResultCode(3);

            }

        } else {
            // nothing detected
            debugImage.setDetectPoints(null);
            debugImage.setResultCode(2);

        }


        ready = true;

        return debugImage;

    }

    /**
     * Reads x,y pairs and requires each x in [0,w] and each y in [0,h], both ends included. It
     * then requires the top and bottom edges to run left to right, and the left and right edges to
     * run downward. The array must have even length, which mapToFrame ensures by passing exactly
     * 8.
     */
    public final boolean isValid(int[] points, int w, int h) {
        for (int i = 0; i < points.length; i = i + 2) {
            if (points[i] < 0 || points[i] > w) return false;
            if (points[i + 1] < 0 || points[i + 1] > h) return false;
        }

        return (points[2] > points[0]) && (points[4] > points[6]) && (points[7] > points[1]) && (points[5] > points[3]);
    }

    public final int[] searchBorder(Mat mat, CGCoreConfig config) {

        Rect roi = null;
        try {
            int torsaVelWidth = (int) torsaVel.getTorsaVelWidth();
            int torsaVelHeight = (int) torsaVel.getTorsaVelHeight();

            // The crop is the box grown by autoDetectThreshold on each side and clamped to the
            // frame, so corners up to that distance outside the box can still be found.
            roi = createRoi(mat, config.getAutoDetectThreshold());
            // submat is a view sharing mat's pixels, not a copy; the native search receives this
            // view's address.
            Mat roiMat = mat.submat(roi);
            // Reallocated when freed or when the crop size differs from the last frame, since
            // matToBitmap needs equal dimensions.
            if (cropBitmap == null || cropBitmap.isRecycled()) {
                cropBitmap = Bitmap.createBitmap(roiMat.width(), roiMat.height(), Bitmap.Config.ARGB_8888);
            }
            if (cropBitmap.getWidth() != roiMat.width() || cropBitmap.getHeight() != roiMat.height()) {
                cropBitmap.recycle();
                cropBitmap = Bitmap.createBitmap(roiMat.width(), roiMat.height(), Bitmap.Config.ARGB_8888);
            }
            Utils.matToBitmap(roiMat, cropBitmap);
            debugImage.setCropBitmap(cropBitmap);

            long nativeObjAddr = roiMat.getNativeObjAddr();
            CGLogger.d(TAG, "do SearchLine: " + nativeObjAddr);
            int[] points = CGICoreMobile.CardFrame_SearchLine(nativeObjAddr, config.getDetectType());
            // Turns crop-relative corners into frame coordinates, or yields null for a result that
            // mapToFrame rejects.
            points = mapToFrame(points, torsaVelWidth, torsaVelHeight, roi);

            roiMat.release();

            return points;
        } catch (Exception e) {
            CGLogger.e(TAG, "points: " + leftUp);
            CGLogger.e(TAG, "points: " + rightUp);
            CGLogger.e(TAG, "points: " + leftDown);
            CGLogger.e(TAG, "points: " + rightDown);
            CGLogger.e(TAG, "mat: " + mat.width() + "," + mat.height());
            CGLogger.e(TAG, "roi: " + roi);
            throw new CvException(e.getLocalizedMessage());
        }
    }

    /**
     * Returns null unless points has exactly 8 entries, at least one positive, and passes isValid
     * against the crop size. Otherwise it adds the crop origin to each pair; a crop at (40,20)
     * with a top-left of (10,5) gives (50,25).
     */
    public final int[] mapToFrame(int[] points, int torsaVelWidth, int torsaVelHeight, Rect roi) {
        boolean isZero = true;
        int[] framePoints = null;
        if (points == null || points.length != 8) return framePoints;
        for (int i : points) {
            if (i > 0) {
                isZero = false;
            }
        }
        if (isZero) return framePoints;

        if (!isValid(points, roi.width, roi.height)) {
            return framePoints;
        }
        // shift ROI coordinates back into the full frame
        framePoints = new int[8];
        framePoints[0] = roi.x + points[0];
        framePoints[1] = roi.y + points[1];
        framePoints[2] = roi.x + points[2];
        framePoints[3] = roi.y + points[3];
        framePoints[4] = roi.x + points[4];
        framePoints[5] = roi.y + points[5];
        framePoints[6] = roi.x + points[6];
        framePoints[7] = roi.y + points[7];

        return framePoints;
    }

    /**
     * Same gate, debug setup and search as detect, but the box is the whole frame. There is no
     * aspect-ratio check, and any accepted corner set scores code 1 without distance tests.
     */
    public CGImage detectFullFrame(Mat mat, CGCoreConfig config) throws CGException {
        if (!isAllowed(config.getDetectCore(), config.getDetectType())) {
            throw new CGException(25132, "This license is not permit for detect core[" + config.getDetectCore() + "] detect type[" + config.getDetectType() + "]");
        }
        if (debugImage == null) {
            debugImage = new CGImageDebug();
        }

        synchronized (this) {
            //FPS
            if (!ready) {
                debugImage.setResultCode(0);
                return debugImage;
            }
            ready = false;
        }

        // With the box as the whole frame, the margin is clamped away; 1280x720 with margin 20
        // still yields a crop at x 0, y 0, width 1280, height 720.
        setFullFrameBox(mat.width(), mat.height());
        CGLogger.d(TAG, "[doDetectBorder]: " + mat);

        //Set log Info
        debugImage.setDetectCore(config.getDetectCore());
        CGLogger.d(TAG, "set detect type: " + config.getDetectType());
        debugImage.setDetectType(config.getDetectType());
        debugImage.setMode(config.getMode());


        //set debug bitmap
        if (detectBitmap == null || detectBitmap.getWidth() != mat.width() || detectBitmap.getHeight() != mat.height()) {
            detectBitmap = Bitmap.createBitmap(mat.width(), mat.height(), Bitmap.Config.ARGB_8888);
        }
        int[] points;
        try {
            Utils.matToBitmap(mat, detectBitmap);
            debugImage.setDetectBitmap(detectBitmap);


            //detect
            points = searchBorder(mat, config);
        } catch (RuntimeException e) {
            ready = true;
            throw e;
        }

        CGLogger.d(TAG, "detect result: " + Arrays.toString(points));
        CGLogger.d(TAG, "detect result: " + leftUp + "\n" + rightUp + "\n" + rightDown + "\n" + leftDown);


        if (points != null) {
            CGRect rect = new CGRect();
            rect.x = points[0];
            rect.y = points[1];
            rect.width = points[2] - points[0];
            rect.height = points[5] - points[3];
            rect.setLeftUpPoint(new LeftUpPoint(points[0], points[1]));
            rect.setRightUpPoint(new RightUpPoint(points[2], points[3]));
            rect.setRightDownPoint(new RightDownPoint(points[4], points[5]));
            rect.setLeftDownPoint(new LeftDownPoint(points[6], points[7]));
            debugImage.setDetectPoints(rect);

            debugImage.setResultCode(1);

        } else {
            debugImage.setDetectPoints(null);
            debugImage.setResultCode(2);

        }


        ready = true;

        return debugImage;

    }

    /**
     * Sets the box directly in frame pixels, leaving resizeRatioX and resizeRatioY at their values
     * from the last resize.
     */
    public final void setFullFrameBox(int w, int h) {
        torsaVel.setTorsaVelX(0);
        torsaVel.setTorsaVelY(0);
        torsaVel.setTorsaVelWidth(w);
        torsaVel.setTorsaVelHeight(h);
        torsaVel.setViewWidth(w);
        torsaVel.setViewHeight(h);

        leftUp = new LeftUpPoint(torsaVel.getTorsaVelX(), torsaVel.getTorsaVelY());
        rightUp = new RightUpPoint(leftUp.x + torsaVel.getTorsaVelWidth(), leftUp.y);
        rightDown = new RightDownPoint(rightUp.x, rightUp.y + torsaVel.getTorsaVelHeight());
        leftDown = new LeftDownPoint(leftUp.x, rightDown.y);
    }

}
