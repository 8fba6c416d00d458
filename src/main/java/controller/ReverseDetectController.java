/*
 * Searches each preview frame for the detect box after turning the box into frame coordinates,
 * then lets the result code drive three steps in order: a one-time focus request, the twinkling
 * hint on torsaVelView, and the capture. The focus callback fills focusStarted, focusDone and
 * lastFocusTime, which later frames read to decide when to refocus and when capture may start. A
 * capture keystone-corrects the image, stores it on the shared detector, publishes that detector
 * through SdkController.bundle and opens the result page, with captured blocking a second capture.
 * canProcess is set true when a frame is done, except on the early return after a capture.
 */
package controller;

import android.app.Activity;
import android.graphics.Matrix;

import com.miterio.cgcameraview.camera_implementation.BaseCamera;
import com.miterio.cgimagerecognitioncore.control.CGImage;
import com.miterio.cgimagerecognitioncore.control.CGImageDebug;
import com.miterio.cgimagerecognitioncore.exception.CGException;
import com.miterio.cgimagerecognitioncore.model.TorsaVel;
import com.miterio.cgimagerecognitionsdk.model.SDKConfig;
import com.miterio.loggercore.CGLogger;

import org.opencv.core.Mat;

import torsavel.BoxCalculator;
import viewutil.ViewUtils;

/**
 * Line search that focuses the camera once a line is found
 * and only captures after the focus has settled.
 */
public class ReverseDetectController extends BaseDetectController {
    /**
     * Time of the last successful focus; capture waits 500 ms after it.
     */
    public long lastFocusTime = 0;
    /**
     * True from the focus request until it fails or the line is lost after success. While true, no
     * new request is made.
     */
    public boolean focusStarted = false;
    /**
     * Set only by a successful focus callback.
     */
    public boolean focusDone = false;

    public ReverseDetectController(Activity activity, BoxCalculator calculator, SDKConfig config) {
        super(activity, calculator, config);
    }


    /**
     * Unlike the parent, it waits for focus before capturing and skips keystoneHelper.adjust.
     */
    @Override
    public void searchLine(Mat cvImage) throws CGException, NullPointerException {
        // The box passed to the search is chosen by case: orientation 0 builds a rotated copy,
        // rotation 180 builds a mirrored copy, and any other case uses the detector's own box
        // object.
        TorsaVel torsaVel;
        //start search and recognition
        if (config.getOrientation() == 0) {
            // Width and height are swapped and the box is turned a quarter turn: new x =
            // viewHeight - y - boxHeight, new y = x. For a 720x1280 view with box x=100, y=200,
            // w=500, h=300, the result is a 1280x720 view with x=780, y=100, w=300, h=500.
            torsaVel = new TorsaVel();
            torsaVel.setViewWidth(detector.getTorsaVel().getViewHeight());
            torsaVel.setViewHeight(detector.getTorsaVel().getViewWidth());
            torsaVel.setTorsaVelWidth(detector.getTorsaVel().getTorsaVelHeight());
            torsaVel.setTorsaVelHeight(detector.getTorsaVel().getTorsaVelWidth());
            torsaVel.setTorsaVelX(detector.getTorsaVel().getViewHeight() - detector.getTorsaVel().getTorsaVelY() - detector.getTorsaVel().getTorsaVelHeight());
            torsaVel.setTorsaVelY(detector.getTorsaVel().getTorsaVelX());
        } else if (rotation == 180) {
            Matrix matrix = new Matrix();
            // Scaling x by -1 around viewWidth/2 maps x to viewWidth - x and leaves y alone; with
            // viewWidth 720, x=600 becomes 120.
            matrix.postScale(-1, 1, (float) detector.getTorsaVel().getViewWidth() / 2f, 0);//left-right mirror
            int[] points = detector.getTorsaVel().toPoints();
            // Matrix.mapPoints works on floats, so the int points are copied into a float array
            // first.
            float[] origin = new float[points.length];
            for (int i = 0; i < points.length; i++) {
                origin[i] = points[i];
            }
            // mapPoints overwrites origin in place with the mirrored coordinates.
            matrix.mapPoints(origin);
            torsaVel = new TorsaVel();
            torsaVel.setViewWidth(detector.getTorsaVel().getViewWidth());
            torsaVel.setViewHeight(detector.getTorsaVel().getViewHeight());
            torsaVel.setTorsaVelWidth(detector.getTorsaVel().getTorsaVelWidth());
            torsaVel.setTorsaVelHeight(detector.getTorsaVel().getTorsaVelHeight());
            // The mirrored pair at indices 2 and 3 becomes the box origin, while the box size
            // keeps the detector's values.
            torsaVel.setTorsaVelX(origin[2]);
            torsaVel.setTorsaVelY(origin[3]);
        } else {
            torsaVel = detector.getTorsaVel();
        }

        // The result code decides everything below: 1 and 9 both count as the box being found, but
        // only 1 can request focus or lead to a capture.
        CGImage cgImage = SdkController.getCore().search(torsaVel, cvImage);


        // Only the first code-1 frame requests focus; later frames wait for the callback.
        if (!focusStarted && cgImage.getResultCode() == 1) {
            // This is set before doFocus, so frames that arrive while the request is pending skip
            // this block.
            focusStarted = true;
            // The point is the preview centre shifted by 300 in both axes, e.g. (1260, 840) on a
            // 1920x1080 preview. The full preview size is passed as the area.
            cameraView.doFocus(cameraView.getPreviewWidth() / 2f + 300, cameraView.getPreviewHeight() / 2f + 300, cameraView.getPreviewWidth(), cameraView.getPreviewHeight(), new BaseCamera.CgAutoFocusCallback() {
                @Override
                public void onFailFocus() {
                    // Clearing both lets the next code-1 frame request focus again.
                    focusStarted = false;
                    focusDone = false;
                }

                @Override
                public void onSuccessFocus() {
                    // lastFocusTime starts the 500 ms wait that the capture check measures from.
                    focusDone = true;
                    lastFocusTime = System.currentTimeMillis();
                }
            });
        }
        // After a successful focus, a frame that is neither 1 nor 9 resets focus, so the line
        // being found again triggers a fresh focus. A pending request is not reset.
        if (focusStarted && focusDone && (cgImage.getResultCode() != 1 && cgImage.getResultCode() != 9)) {
            focusStarted = false;
            focusDone = false;
        }


        CGLogger.d("search line result: " + cgImage.getResultCode());
        // The cast needs the search result to be a CGImageDebug, or a ClassCastException is
        // thrown. It is taken before keystoneCorrection, so the debug image saved at capture is
        // the uncorrected search result.
        CGImageDebug cgImageDebug = (CGImageDebug) cgImage;

        // A found frame resets failCount, so twinkling stops only after an unbroken run of misses.
        if (cgImage.getResultCode() == 9 || cgImage.getResultCode() == 1) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    torsaVelView.startTwinkling();
                }
            });
            failCount = 0;
        } else {
            // Once a found frame has reset failCount to 0, misses one to six only count up. The
            // seventh consecutive miss sees 6 and posts stopTwinkling, and every later miss posts
            // it again.
            if (failCount > 5) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        torsaVelView.stopTwinkling();
                    }
                });
            }
            failCount++;
        }


        // Capture needs a successful focus at least 500 ms old plus a code-1 frame. Frames inside
        // that window only report found/lost.
        if (focusDone && System.currentTimeMillis() - lastFocusTime >= 500 && (cgImage.getResultCode() == 1)) {
            // keystoneCorrection can change the result code, so both the state shown and the
            // capture decision use the corrected code.
            cgImage = SdkController.getCore().keystoneCorrection(cgImage);

            torsaVelView.setState(cgImage.getResultCode());

            if (cgImage.getResultCode() == 1) {

                if (captured) {
                    // Returning here skips the canProcess update at the end of the method.
                    return;
                } else {
                    // captured is set before the detector is filled, so a later frame that reaches
                    // this branch returns at once.
                    captured = true;
                    // Capture mode 1 marks the image as taken automatically and already
                    // keystone-corrected.
                    detector.setCaptureMode(1);
                    // The automatic path here also sets the detect core, which the parent's
                    // automatic path does not.
                    detector.setDetectCore(config.getDetectCore());
                    ViewUtils.saveDebugImage(activity, config, cgImageDebug);
                    // The corrected result is wrapped in a new CGImage before it is stored on the
                    // detector.
                    detector.setImage(new CGImage(cgImage));

                    // The result page reads the detector from this static field, so it must be
                    // filled before openResult is called.
                    SdkController.bundle = detector;
                    SdkController.openResult(activity);
                }
            }

        }
        // Lets the next frame be processed.
        canProcess = true;
    }

}
