/*
 * Provides a manual capture that searches the latest preview frame with detector's box as it is.
 * When that search returns code 0, 2 or 5, the result's detect points are replaced with the user's
 * drawn box, scaled into bitmap pixels. Frame handling comes from the base class: processFrame
 * fills nv21Mat, and takePicture converts that frame to RGB while holding LOCK and this object's
 * monitor. The captured flag is shared with the automatic path, so only one result is opened,
 * whichever path gets there first. buildManualTorsaVel reads eight point values from corners and
 * mirrors the box when rotation is 180.
 */
package controller;

import android.app.Activity;
import android.graphics.Matrix;

import com.miterio.cgimagerecognitioncore.control.CGImage;
import com.miterio.cgimagerecognitioncore.control.CGImageDebug;
import com.miterio.cgimagerecognitioncore.exception.CGException;
import com.miterio.cgimagerecognitioncore.model.TorsaVel;
import com.miterio.cgimagerecognitioncore.model.cgrect.CGRect;
import com.miterio.cgimagerecognitioncore.model.cgrect.LeftDownPoint;
import com.miterio.cgimagerecognitioncore.model.cgrect.LeftUpPoint;
import com.miterio.cgimagerecognitioncore.model.cgrect.RightDownPoint;
import com.miterio.cgimagerecognitioncore.model.cgrect.RightUpPoint;
import com.miterio.cgimagerecognitionsdk.model.SDKConfig;
import com.miterio.loggercore.CGLogger;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import torsavel.BoxCalculator;
import viewutil.ViewUtils;

/**
 * Line search whose manual capture takes the drawn box (the passport page) as it is.
 */
public class AlternateDetectController extends BaseDetectController {
    /**
     * Hides BaseDetectController.TAG for logs from this class.
     */
    public static final String TAG = "view_d";

    /**
     * The same box calculator passed to the base class, kept to reach the drawn box points.
     */
    public BoxCalculator corners;

    public AlternateDetectController(Activity activity, BoxCalculator calculator, SDKConfig config) {
        super(activity, calculator, config);
        corners = calculator;
    }


    /**
     * Unlike the parent, it searches with detector's box as is and does not set the detect core.
     * The fallback detect points come from the user's drawn rectangle.
     */
    @Override
    public void takePicture() {
        // LOCK waits for any running automatic search. This object's monitor keeps processFrame
        // from copying a new frame into nv21Mat while the conversion below reads it.
        synchronized (LOCK) {
            synchronized (this) {
            // Nothing happens before the first frame has created nv21Mat or while detector is not
            // ready.
            if (detector.isReady() && nv21Mat != null) {
                try {
                    // Mode 0 is written before the captured check, so it is set even when a result
                    // has already been shown.
                    detector.setCaptureMode(0);
                    CGLogger.i("Manual take picture[complete]:  " + captured);

                    if (captured) {
                        return;
                    } else {
                        // Set before the search, so a CGException thrown below still leaves
                        // captured true, and later calls return early.
                        captured = true;

                        if (previewMat == null) {
                            previewMat = new Mat(cameraView.getPreviewHeight(), cameraView.getPreviewWidth(), CvType.CV_8UC3);
                            CGLogger.d(TAG, "create  cameraPreviewSizeMat: " + previewMat.width() + "," + previewMat.height());
                        }
                        Imgproc.cvtColor(nv21Mat, previewMat, Imgproc.COLOR_YUV2RGB_NV21, 3);


                        // The search uses detector's box untransformed; the drawn box only serves
                        // the fallback points below.
                        CGImage cgImage = SdkController.getCore().search(detector.getTorsaVel(), previewMat);
                        // The cast throws ClassCastException, which the catch below does not
                        // handle, if the core returns another CGImage type.
                        CGImageDebug cgImageDebug = (CGImageDebug) cgImage;
                        ViewUtils.saveDebugImage(activity, config, cgImageDebug);
                        // Built for every result code, but only the 0, 2 and 5 branch reads it.
                        TorsaVel torsaVel = buildManualTorsaVel();


                        // For codes 0, 2 and 5 the drawn box is scaled to bitmap pixels; e.g. a
                        // ratio of 2 maps a drawn x of 150 to 300.
                        if (cgImage.getResultCode() == 0 || cgImage.getResultCode() == 2 || cgImage.getResultCode() == 5) {
                            CGRect rect = new CGRect();
                            double widthRatio = cgImage.getDetectBitmap().getWidth() / torsaVel.getViewWidth();
                            double heightRatio = cgImage.getDetectBitmap().getHeight() / torsaVel.getViewHeight();
                            rect.x = torsaVel.getTorsaVelX() * widthRatio;
                            rect.y = torsaVel.getTorsaVelY() * heightRatio;
                            rect.width = torsaVel.getTorsaVelWidth() * widthRatio;
                            rect.height = torsaVel.getTorsaVelHeight() * heightRatio;

                            // The corners run clockwise from top-left and are made from the same
                            // scaled x, y, width and height as the rect fields.
                            rect.setLeftUpPoint(new LeftUpPoint(torsaVel.getTorsaVelX() * widthRatio, torsaVel.getTorsaVelY() * heightRatio));
                            rect.setRightUpPoint(new RightUpPoint((torsaVel.getTorsaVelX() + torsaVel.getTorsaVelWidth()) * widthRatio, torsaVel.getTorsaVelY() * heightRatio));
                            rect.setRightDownPoint(new RightDownPoint((torsaVel.getTorsaVelX() + torsaVel.getTorsaVelWidth()) * widthRatio, (torsaVel.getTorsaVelY() + torsaVel.getTorsaVelHeight()) * heightRatio));
                            rect.setLeftDownPoint(new LeftDownPoint(torsaVel.getTorsaVelX() * widthRatio, (torsaVel.getTorsaVelY() + torsaVel.getTorsaVelHeight()) * heightRatio));
                            cgImage.setDetectPoints(rect);

                        }

                        CGLogger.d(TAG, "search line result: " + cgImage.getResultCode());
                        // detector gets a new CGImage built from the result and is stored as
                        // SdkController.bundle before openResult is called.
                        detector.setImage(new CGImage(cgImage));
                        SdkController.bundle = detector;
                        SdkController.openResult(activity);

                    }


                } catch (CGException e) {
                    // A core error finishes the activity with the core's code; captured stays
                    // true.
                    ViewUtils.finishAndShowError(activity, e.getErrorCode(), e.getMessage());
                }

            }
            }
        }
    }

    /**
     * Builds the detect box from the rectangle drawn by the user,
     * mirrored horizontally when the view is rotated by 180 degrees.
     */
    public final TorsaVel buildManualTorsaVel() {
        // At least eight values are read, as x,y pairs for top-left, top-right, bottom-right and
        // bottom-left.
        int[] drawRect = corners.getBoxPoints();
        int drawRectleftUpX = drawRect[0];
        int drawRectleftUpY = drawRect[1];
        int drawRectrightUpX = drawRect[2];
        int drawRectrightUpY = drawRect[3];
        int drawRectrightDownX = drawRect[4];
        int drawRectrightDownY = drawRect[5];
        int drawRectleftDownX = drawRect[6];
        int drawRectleftDownY = drawRect[7];

        TorsaVel torsaVel = new TorsaVel();
        // The view size comes from detector's box, so takePicture scales the drawn coordinates
        // against detector's view size.
        torsaVel.setViewWidth(detector.getTorsaVel().getViewWidth());
        torsaVel.setViewHeight(detector.getTorsaVel().getViewHeight());
        // Width is right-up x minus left-up x, and height is right-down y minus right-up y. E.g.
        // corners (100, 200) and (900, 200) with a right-down y of 700 give width 800 and height
        // 500.
        torsaVel.setTorsaVelWidth((float) (drawRectrightUpX - drawRectleftUpX));
        torsaVel.setTorsaVelHeight((float) (drawRectrightDownY - drawRectrightUpY));
        torsaVel.setTorsaVelX((float) drawRectleftUpX);
        torsaVel.setTorsaVelY((float) drawRectleftUpY);
        // Mirrored as in searchLine, using detector's view width: in a 1080-wide view, x = 900
        // becomes 180. The mirrored point at indices 2 and 3 becomes the origin.
        if (rotation == 180) {
            Matrix matrix = new Matrix();
            matrix.postScale(-1, 1, (float) detector.getTorsaVel().getViewWidth() / 2f, 0);//left-right mirror
            int[] points = torsaVel.toPoints();
            float[] origin = new float[points.length];
            for (int i = 0; i < points.length; i++) {
                origin[i] = points[i];
            }
            matrix.mapPoints(origin);
            // Only the origin moves; the width and height set above are kept.
            torsaVel.setTorsaVelX(origin[2]);
            torsaVel.setTorsaVelY(origin[3]);
        }
        return torsaVel;
    }


}
