/*
 * Runs the automatic capture: processFrame copies each NV21 preview frame into nv21Mat, converts
 * it to RGB in previewMat, and calls searchLine under LOCK. searchLine turns detector's box to
 * match the orientation or rotation and asks the core to search. It drives the view's found and
 * lost signals, and on code 1 runs keystone correction and opens the result once. canProcess lets
 * only one frame be searched at a time, and captured, shared with takePicture, lets only one
 * result open. takePicture repeats the box transform on the latest frame and opens a result
 * whatever the search code.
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

import detect.ImageProcessor;
import torsavel.BoxCalculator;
import viewutil.ViewUtils;

/**
 * Searches each preview frame for the card border (line search) and captures it.
 */
public class BaseDetectController extends DetectController {
    /**
     * Short tag; AlternateDetectController declares its own.
     */
    public static final String TAG = "view_b";

    //for save preview data
    public Mat nv21Mat, previewMat;

    // for check multi frame
    public static final Object LOCK = new Object();

    /**
     * Number of consecutive frames without a line. It is reset to 0 on any found frame, so only an
     * unbroken run of misses counts.
     */
    public int failCount = 0;
    /**
     * Gates processFrame to one search at a time. It is set false there and set true again only
     * at the normal end of searchLine. The early return after a capture and any thrown exception
     * leave it false, so no later frame is searched.
     */
    public boolean canProcess = true;
    /**
     * One-shot flag shared by the automatic path and takePicture: whichever produces a result
     * first sets it, and both refuse to show a second result.
     */
    public boolean captured = false;
    /**
     * Applied to code-1 search results before the core's keystone correction.
     */
    public ImageProcessor keystoneHelper;

    public BaseDetectController(Activity activity, BoxCalculator calculator, SDKConfig config) {
        super(activity, calculator, config);
        keystoneHelper = new ImageProcessor();
    }

    /**
     * Releases both Mats after the base class. They stay non-null, so they must not be reused
     * afterwards.
     */
    @Override
    public void release() {
        super.release();
        if (nv21Mat != null) nv21Mat.release();
        if (previewMat != null) previewMat.release();
    }

    /**
     * Only replaces the activity used for UI posts, errors and opening results; the parent version
     * is not called.
     */
    @Override
    public void setupActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Drops the detect box and builds it again from the current camera view sizes.
     */
    @Override
    public void refresh() {
        detector.setTorsaVel(null);
        setupCameraSize(activity);
    }

    /**
     * Searches one RGB preview frame for the line. On code 1 it runs keystone correction and shows
     * the first passing result. Exceptions propagate to processFrame.
     */
    public void searchLine(Mat cvImage) throws CGException, NullPointerException {
        // Each branch below leaves torsaVel in the frame's orientation for the core search.
        TorsaVel torsaVel;


        //start search and recognition
        if (config.getOrientation() == 0) {
            // Orientation 0 turns the box by 90 degrees: view sides swap, x' = viewHeight - y -
            // boxHeight, y' = x. E.g. a 1080x1920 view with an 880x600 box at (100, 400) becomes a
            // 1920x1080 view with a 600x880 box at (1920 - 400 - 600, 100) = (920, 100).
            torsaVel = new TorsaVel();
            torsaVel.setViewWidth(detector.getTorsaVel().getViewHeight());
            torsaVel.setViewHeight(detector.getTorsaVel().getViewWidth());
            torsaVel.setTorsaVelWidth(detector.getTorsaVel().getTorsaVelHeight());
            torsaVel.setTorsaVelHeight(detector.getTorsaVel().getTorsaVelWidth());
            torsaVel.setTorsaVelX(detector.getTorsaVel().getViewHeight() - detector.getTorsaVel().getTorsaVelY() - detector.getTorsaVel().getTorsaVelHeight());
            torsaVel.setTorsaVelY(detector.getTorsaVel().getTorsaVelX());
        } else if (rotation == 180) {
            // At 180 degrees the box is mirrored about the vertical centre line, x -> viewWidth -
            // x. In a 1080-wide view, 980 becomes 100. Size is unchanged, and the mirrored point
            // at indices 2 and 3 becomes the new origin.
            Matrix matrix = new Matrix();
            matrix.postScale(-1, 1, (float) detector.getTorsaVel().getViewWidth() / 2f, 0);//left-right mirror
            int[] points = detector.getTorsaVel().toPoints();
            float[] origin = new float[points.length];
            // mapPoints needs floats, so the int corners are copied first.
            for (int i = 0; i < points.length; i++) {
                origin[i] = points[i];
            }
            matrix.mapPoints(origin);
            torsaVel = new TorsaVel();
            torsaVel.setViewWidth(detector.getTorsaVel().getViewWidth());
            torsaVel.setViewHeight(detector.getTorsaVel().getViewHeight());
            torsaVel.setTorsaVelWidth(detector.getTorsaVel().getTorsaVelWidth());
            torsaVel.setTorsaVelHeight(detector.getTorsaVel().getTorsaVelHeight());
            torsaVel.setTorsaVelX(origin[2]);
            torsaVel.setTorsaVelY(origin[3]);
        } else {
            // Uses the shared box itself, not a copy.
            torsaVel = detector.getTorsaVel();
        }

        // processFrame calls this with LOCK held, so the search cannot overlap takePicture.
        CGImage cgImage = SdkController.getCore().search(torsaVel, cvImage);
        CGLogger.d("search line result: " + cgImage.getResultCode());

        // Kept before keystone correction replaces cgImage, so reportDebug later sends the search
        // result. The cast throws ClassCastException, which is not caught, if the core returns
        // another CGImage type.
        CGImageDebug cgImageDebug = (CGImageDebug) cgImage;

        // Codes 9 and 1 both count as a found line; only 1 goes on to keystone correction below.
        if (cgImage.getResultCode() == 9 || cgImage.getResultCode() == 1) {
            // startTwinkling is posted to the UI thread, so it runs later, after this search may
            // have moved on.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    torsaVelView.startTwinkling();
                }
            });
            failCount = 0;
        } else {
            // The check comes before the increment, so "lost" fires from the seventh consecutive
            // miss on, and again on every further miss.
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


        // Code 9 only triggers the found signal above; it never leads to a capture.
        if (cgImage.getResultCode() == 1) {
            // The helper adjusts the image from detector before the core corrects it; the core
            // step sees the adjusted image.
            cgImage = keystoneHelper.process(cgImage, detector);
            cgImage = SdkController.getCore().keystoneCorrection(cgImage);

            // Called on this thread, unlike the found/lost callbacks, which are posted to the UI
            // thread.
            torsaVelView.setState(cgImage.getResultCode());

            if (cgImage.getResultCode() == 1) {

                if (captured) {
                    return;
                } else {
                    captured = true;
                    // Capture mode 1 here; takePicture uses 0.
                    detector.setCaptureMode(1);
                    ViewUtils.saveDebugImage(activity, config, cgImageDebug);
                    // detector receives a new CGImage built from the result, not the working
                    // instance.
                    detector.setImage(new CGImage(cgImage));

                    // resultState must be set before showResult.
                    SdkController.bundle = detector;
                    SdkController.openResult(activity);
                }
            }

        }
        // Reached on every path that does not capture, which lets processFrame convert and search
        // the next frame.
        canProcess = true;

    }


    @Override
    public void processFrame(byte[] data, int width, int height) {
        // NV21 holds a full-height Y plane plus interleaved VU at half height in one 8-bit
        // channel, e.g. 1920x1080 gives 1620 rows of 1920. It is sized once from the first frame,
        // before the readiness checks, so takePicture can find it.
        if (nv21Mat == null) {
            nv21Mat = new Mat(height + height / 2, width, CvType.CV_8UC1);
            CGLogger.d(TAG, "create nv21Mat");
        }

        // Without a camera view previewMat cannot be sized, so the frame stops once nv21Mat
        // exists.
        if (cameraView == null) {
            return;
        }

        // Sized from the camera view's preview size, not from this frame's width and height.
        if (previewMat == null) {
            previewMat = new Mat(cameraView.getPreviewHeight(), cameraView.getPreviewWidth(), CvType.CV_8UC3);
            CGLogger.d(TAG, "create cameraPreviewSizeMat: " + width + "," + height);
        }

        // Frames before detector is ready are dropped without being copied.
        if (!detector.isReady()) {
            return;
        }

        // The frame is copied even while a search is running, so nv21Mat always holds the latest
        // frame for takePicture. Only conversion is skipped when busy.
        synchronized (this) {
            // Copies the whole NV21 buffer into the Mat, starting at the top-left.
            nv21Mat.put(0, 0, data);
            // The test and the clear happen under the same monitor, so two frames cannot both
            // pass.
            if (canProcess) {
                canProcess = false;
            } else {
                return;
            }

            // Conversion stays inside the lock so previewMat is not rewritten by a following frame
            // while this one is still converting.
            Imgproc.cvtColor(nv21Mat, previewMat, Imgproc.COLOR_YUV2RGB_NV21, 3);
            // Set within the lock, for each processed frame, together with the converted image it
            // belongs to.
            detector.setRotation((int) rotation);
        }

        // LOCK serialises the automatic search with takePicture.
        synchronized (LOCK) {
            try {
                // previewMat is read outside this object's monitor. canProcess stays false until
                // searchLine finishes, and takePicture needs LOCK, which is held here, so neither
                // overwrites it during the search.
                searchLine(previewMat);
            } catch (CGException e) {
                // A core error finishes the activity with the core's code and leaves canProcess
                // false.
                ViewUtils.finishAndShowError(activity, e.getErrorCode(), e.getMessage());
            } catch (NullPointerException e) {
                // A NullPointerException is reported as error 25001.
                ViewUtils.finishAndShowError(activity, 25001, e.getMessage());
            }
        }
    }

    @Override
    public void takePicture() {
        // LOCK waits for any running automatic search. This object's monitor keeps processFrame
        // from copying a new frame into nv21Mat during the conversion below.
        synchronized (LOCK) {
            synchronized (this) {
            // nv21Mat exists only after the first preview frame has arrived.
            if (detector.isReady() && nv21Mat != null) {
                try {
                    // Manual capture sets the detect core and mode 0; the automatic path in this
                    // class sets neither core nor mode 0.
                    detector.setDetectCore(config.getDetectCore());
                    detector.setCaptureMode(0);
                    CGLogger.i("Manual take picture[complete]:  " + captured);

                    if (captured) {
                        return;
                    } else {
                        // Set before searching, so even a failed search blocks later captures.
                        captured = true;

                        // previewMat may still be missing if every frame so far found no camera
                        // view.
                        if (previewMat == null) {
                            // Sized rows first, then columns, from the camera view, as
                            // processFrame does.
                            previewMat = new Mat(cameraView.getPreviewHeight(), cameraView.getPreviewWidth(), CvType.CV_8UC3);
                            CGLogger.d(TAG, "create  cameraPreviewSizeMat: " + previewMat.width() + "," + previewMat.height());
                        }
                        Imgproc.cvtColor(nv21Mat, previewMat, Imgproc.COLOR_YUV2RGB_NV21, 3);


                        // Same box transform as searchLine, so the manual search uses the same
                        // region.
                        TorsaVel torsaVel;


                        //start search and recognition
                        if (config.getOrientation() == 0) {
                            torsaVel = new TorsaVel();
                            torsaVel.setViewWidth(detector.getTorsaVel().getViewHeight());
                            torsaVel.setViewHeight(detector.getTorsaVel().getViewWidth());
                            torsaVel.setTorsaVelWidth(detector.getTorsaVel().getTorsaVelHeight());
                            torsaVel.setTorsaVelHeight(detector.getTorsaVel().getTorsaVelWidth());
                            torsaVel.setTorsaVelX(detector.getTorsaVel().getViewHeight() - detector.getTorsaVel().getTorsaVelY() - detector.getTorsaVel().getTorsaVelHeight());
                            torsaVel.setTorsaVelY(detector.getTorsaVel().getTorsaVelX());
                        } else if (rotation == 180) {
                            Matrix matrix = new Matrix();
                            matrix.postScale(-1, 1, (float) detector.getTorsaVel().getViewWidth() / 2f, 0);//left-right mirror
                            int[] points = detector.getTorsaVel().toPoints();
                            float[] origin = new float[points.length];
                            for (int i = 0; i < points.length; i++) {
                                origin[i] = points[i];
                            }
                            matrix.mapPoints(origin);
                            torsaVel = new TorsaVel();
                            torsaVel.setViewWidth(detector.getTorsaVel().getViewWidth());
                            torsaVel.setViewHeight(detector.getTorsaVel().getViewHeight());
                            torsaVel.setTorsaVelWidth(detector.getTorsaVel().getTorsaVelWidth());
                            torsaVel.setTorsaVelHeight(detector.getTorsaVel().getTorsaVelHeight());
                            torsaVel.setTorsaVelX(origin[2]);
                            torsaVel.setTorsaVelY(origin[3]);
                        } else {
                            torsaVel = detector.getTorsaVel();
                        }

                        // Unlike searchLine, no keystone correction runs, and neither failCount
                        // nor the view signals are touched.
                        CGImage cgImage = SdkController.getCore().search(torsaVel, previewMat);
                        CGImageDebug cgImageDebug = (CGImageDebug) cgImage;
                        // Reported unconditionally and before the detect points are replaced
                        // below.
                        ViewUtils.saveDebugImage(activity, config, cgImageDebug);


                        // For codes 0, 2 and 5, the guide box is scaled into detect-bitmap pixels
                        // and used as the detect points. E.g. a 2160-wide bitmap over a 1080-wide
                        // view gives a ratio of 2, so x = 100 becomes 200.
                        if (cgImage.getResultCode() == 0 || cgImage.getResultCode() == 2 || cgImage.getResultCode() == 5) {
                            CGRect rect = new CGRect();
                            double widthRatio = cgImage.getDetectBitmap().getWidth() / torsaVel.getViewWidth();
                            double heightRatio = cgImage.getDetectBitmap().getHeight() / torsaVel.getViewHeight();
                            rect.x = torsaVel.getTorsaVelX() * widthRatio;
                            rect.y = torsaVel.getTorsaVelY() * heightRatio;
                            rect.width = torsaVel.getTorsaVelWidth() * widthRatio;
                            rect.height = torsaVel.getTorsaVelHeight() * heightRatio;

                            // Corners of an axis-aligned box in clockwise order starting top-left.
                            rect.setLeftUpPoint(new LeftUpPoint(torsaVel.getTorsaVelX() * widthRatio, torsaVel.getTorsaVelY() * heightRatio));
                            rect.setRightUpPoint(new RightUpPoint((torsaVel.getTorsaVelX() + torsaVel.getTorsaVelWidth()) * widthRatio, torsaVel.getTorsaVelY() * heightRatio));
                            rect.setRightDownPoint(new RightDownPoint((torsaVel.getTorsaVelX() + torsaVel.getTorsaVelWidth()) * widthRatio, (torsaVel.getTorsaVelY() + torsaVel.getTorsaVelHeight()) * heightRatio));
                            rect.setLeftDownPoint(new LeftDownPoint(torsaVel.getTorsaVelX() * widthRatio, (torsaVel.getTorsaVelY() + torsaVel.getTorsaVelHeight()) * heightRatio));
                            cgImage.setDetectPoints(rect);

                        }

                        CGLogger.d(TAG, "search line result: " + cgImage.getResultCode());
                        // The result is shown whatever the code; unlike the automatic path, no
                        // keystone pass is required.
                        detector.setImage(new CGImage(cgImage));
                        // Stored before openResult is called.
                        SdkController.bundle = detector;
                        SdkController.openResult(activity);

                    }


                } catch (CGException e) {
                    // captured stays true after a core error, so no further capture follows the
                    // error screen.
                    ViewUtils.finishAndShowError(activity, e.getErrorCode(), e.getMessage());
                }

            }
            }
        }
    }


}
