/*
 * Runs one card-detection pass per camera frame. detect checks the license and the frame-to-view
 * ratio, copies the frame into a bitmap, and calls searchBorder, which runs the native line search
 * on a region of the frame and maps the corners back through toFramePoints and isValidPoints. When
 * all four corners lie within the configured threshold of the inherited detect-box corners, the
 * frame is keystone-corrected in place and, in mode 1, passed to MRZ recognition. The idle flag
 * turns away overlapping calls, and the inherited debugImage and bitmaps are reused, so each call
 * overwrites the previous result.
 */
package detector;

import android.graphics.Bitmap;

import com.miterio.cgimagerecognitioncore.control.CGImage;
import com.miterio.cgimagerecognitioncore.control.CGImageDebug;
import com.miterio.cgimagerecognitioncore.control.license.LicenseManager;
import com.miterio.cgimagerecognitioncore.exception.CGException;
import com.miterio.cgimagerecognitioncore.model.CGCoreConfig;
import com.miterio.cgimagerecognitioncore.model.DetectCore;
import com.miterio.cgimagerecognitioncore.model.TorsaVel;
import com.miterio.cgimagerecognitioncore.model.cgrect.CGRect;
import com.miterio.cgimagerecognitioncore.model.cgrect.LeftDownPoint;
import com.miterio.cgimagerecognitioncore.model.cgrect.LeftUpPoint;
import com.miterio.cgimagerecognitioncore.model.cgrect.RightDownPoint;
import com.miterio.cgimagerecognitioncore.model.cgrect.RightUpPoint;
import com.miterio.externals.CGICoreMobile;
import com.miterio.loggercore.CGLogger;

import java.util.Arrays;

import org.json.JSONObject;
import org.opencv.android.Utils;
import org.opencv.core.CvException;
import org.opencv.core.Mat;
import org.opencv.core.Rect;

public class BorderDetector extends detect.BorderDetector {
    /**
     * Busy flag: detect claims it under the lock and sets it back to true on its later returns and
     * on its ratio and runtime exception paths; while it is false, other calls return at once.
     */
    public boolean idle = true;

    public static final String TAG = "core_d";



    public BorderDetector(LicenseManager licenseManager) {
        super(licenseManager);
    }

    /**
     * The abs calls do not change the result, since each difference is squared: (3,4) and (0,0)
     * give 5.
     */
    public final double distance(double x1, double y1, double x2, double y2) {
        double reX = Math.abs(x1 - x2);
        double reY = Math.abs(y1 - y2);
        return Math.sqrt(reX * reX + reY * reY);
    }




    /**
     * Returns the shared debugImage with code 0 when another call holds idle, 2 when no corners
     * were found, 3 when at least one corner is off its box corner, 1 on a match, and 5 when mode
     * 1 MRZ recognition fails or cannot be parsed.
     */
    public CGImage detect(TorsaVel torsaVel, Mat cameraFrame, CGCoreConfig builder) throws CGException {

        if (!isAllowed(builder.getDetectCore(), builder.getDetectType()))
            throw new CGException(25132, "This license is not permit for detect core[" + builder.getDetectCore() + "]" + " detect type[" + builder.getDetectType() + "]");

        if (debugImage == null) {
            debugImage = new CGImageDebug();
        }

        // Test and set happen under the lock so two threads cannot both see idle as true; a caller
        // that finds it false gets the previous debugImage with code 0.
        synchronized (this) {
            if (!idle) {
                debugImage.setResultCode( 0);
                return debugImage;
            }
            idle = false;
        }
        // The ratios are compared exactly, with no tolerance. On mismatch idle is released before
        // throwing, or every later call would return code 0.
        double mpRatio = (double) cameraFrame.width() / (double) cameraFrame.height();
        double uiRatio = torsaVel.getViewWidth()/torsaVel.getViewHeight();
        boolean ratioDiff = mpRatio != uiRatio;
        if ( ratioDiff ) {
            idle = true;
            throw new CGException( 25001, "Detect box and camera frame scale not the same [frame:"+cameraFrame.width()+","+cameraFrame.height()+"][TorsaVel:"+torsaVel.getTorsaVelWidth()+","+torsaVel.getTorsaVelHeight()+"]" );
        }

        resize(torsaVel,cameraFrame.width(),cameraFrame.height());
        
        CGLogger.d(TAG, "[doDetectBorder]: " + cameraFrame);

        debugImage.setDetectCore( builder.getDetectCore() );
        CGLogger.d(TAG, "set detect type: " + builder.getDetectType());
        debugImage.setDetectType( builder.getDetectType() );
        debugImage.setMode( builder.getMode() );

        // Recreated when the frame size changes, as matToBitmap needs equal sizes.
        if( detectBitmap == null || detectBitmap.getWidth() != cameraFrame.width() || detectBitmap.getHeight() != cameraFrame.height() )
            detectBitmap = Bitmap.createBitmap(cameraFrame.width(), cameraFrame.height(), Bitmap.Config.ARGB_8888);
        int[] searchBorderResult;
        // Only RuntimeException is caught, which includes the CvException searchBorder throws;
        // idle is released before rethrowing so the next frame is still processed.
        try {
            Utils.matToBitmap(cameraFrame,detectBitmap);
            debugImage.setDetectBitmap( detectBitmap );

            searchBorderResult =  searchBorder(cameraFrame, builder);
        } catch (RuntimeException e) {
            idle = true;
            throw e;
        }
        CGLogger.d(TAG, "detect result: " + Arrays.toString(searchBorderResult));

        CGLogger.d(TAG, "detect result: " + leftUp + "\n" +rightUp + "\n" + rightDown + "\n" +leftDown);

        // The checks below are strict: with a threshold of 30, a corner 20 px off in x and 25 in y
        // is about 32 px away, so the frame gets code 3 and is not corrected.
        int threshold = builder.getAutoDetectThreshold();

        // every found corner must lie close to the matching corner of the detect box
        if (searchBorderResult != null
                && distance(searchBorderResult[0], searchBorderResult[1],
                        leftUp.x, leftUp.y) < threshold
                && distance(searchBorderResult[2], searchBorderResult[3],
                        rightUp.x, rightUp.y) < threshold
                && distance(searchBorderResult[4], searchBorderResult[5],
                        rightDown.x, rightDown.y) < threshold
                && distance(searchBorderResult[6], searchBorderResult[7],
                        leftDown.x, leftDown.y) < threshold) {
            // cropBitmap is converted from cameraFrame after this call, so it shows the frame as
            // the correction leaves it. Keep this order.
            CGICoreMobile.CardFrame_KeystoneCorrection(cameraFrame.getNativeObjAddr(),
                    searchBorderResult[0], searchBorderResult[1],
                    searchBorderResult[2], searchBorderResult[3],
                    searchBorderResult[4], searchBorderResult[5],
                    searchBorderResult[6], searchBorderResult[7],
                    builder.getDetectType());

            // Reused across calls while it matches the frame size, as matToBitmap needs.
            if( cropBitmap == null || cropBitmap.isRecycled() || cropBitmap.getWidth() != cameraFrame.width() || cropBitmap.getHeight() != cameraFrame.height() )
                cropBitmap = Bitmap.createBitmap(cameraFrame.width(), cameraFrame.height(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(cameraFrame,cropBitmap);
            debugImage.setCropBitmap(cropBitmap);


                 /*
                * if need do mrz recognize
                * */
                if (this.debugImage.getMode() == 1){
                    // Recognition reads the keystone-corrected frame, and cameraFrame is released
                    // right after, so a caller must not use its Mat after a matched mode 1 call.
                    String result = CGICoreMobile.MRZRecognizer_ResidentCertificateMRZRecognize(cameraFrame.getNativeObjAddr());
                    cameraFrame.release();
                    try{
                        // A malformed result or a missing Code or CheckDigit key throws and lands
                        // in the catch below, giving code 5 with no points.
                        JSONObject jsonObject = new JSONObject(result);

                        String code = jsonObject.getString("Code");
                        boolean checkDigit = jsonObject.getBoolean("CheckDigit");

                        if(!"0".equals(code) || !checkDigit){
                            debugImage.setDetectPoints(null);
                            debugImage.setResultCode(5);
                        }else {

                            // Pairs are ordered left-up, right-up, right-down, left-down in frame
                            // coordinates; width is right-up x minus left-up x, height right-down
                            // y minus right-up y: [10,20,110,22,112,80,8,78] gives width 100,
                            // height 58.
                            CGRect tempPoints = new CGRect();
                            tempPoints.x = searchBorderResult[0];
                            tempPoints.y = searchBorderResult[1];
                            tempPoints.width = (double) searchBorderResult[2] - searchBorderResult[0];
                            tempPoints.height = (double) searchBorderResult[5] - searchBorderResult[3];

                            tempPoints.setLeftUpPoint(new LeftUpPoint(searchBorderResult[0], searchBorderResult[1]));
                            tempPoints.setRightUpPoint(new RightUpPoint(searchBorderResult[2], searchBorderResult[3]));
                            tempPoints.setRightDownPoint(new RightDownPoint(searchBorderResult[4], searchBorderResult[5]));
                            tempPoints.setLeftDownPoint(new LeftDownPoint(searchBorderResult[6], searchBorderResult[7]));
                            debugImage.setDetectPoints(tempPoints);

                            // The raw MRZ JSON is attached only for the client detect core.
                            if( builder.getDetectCore() == DetectCore.CGDetectCoreClient )
                                debugImage.setResult( result );
                            debugImage.setResultCode(1);
                        }
                    }catch ( Exception e ){
                        CGLogger.e(TAG,"can't parse mrz result: " + e.getMessage());
                        debugImage.setDetectPoints(null);
                        debugImage.setResultCode(5);
                    }
                }else {
                    CGRect tempPoints = new CGRect();
                    tempPoints.x = searchBorderResult[0];
                    tempPoints.y = searchBorderResult[1];
                    tempPoints.width = (double) searchBorderResult[2] - searchBorderResult[0];
                    tempPoints.height = (double) searchBorderResult[5] - searchBorderResult[3];

                    tempPoints.setLeftUpPoint(new LeftUpPoint(searchBorderResult[0], searchBorderResult[1]));
                    tempPoints.setRightUpPoint(new RightUpPoint(searchBorderResult[2], searchBorderResult[3]));
                    tempPoints.setRightDownPoint(new RightDownPoint(searchBorderResult[4], searchBorderResult[5]));
                    tempPoints.setLeftDownPoint(new LeftDownPoint(searchBorderResult[6], searchBorderResult[7]));
                    debugImage.setDetectPoints(tempPoints);
                    debugImage.setResultCode(1);
                }


        } else {
            // Corners were found but at least one lies at or beyond the threshold; they are still
            // reported, with code 3, and the frame stays uncorrected.
            if (searchBorderResult != null) {
                CGRect tempPoints = new CGRect();
                tempPoints.x = searchBorderResult[0];
                tempPoints.y = searchBorderResult[1];
                tempPoints.width = (double) searchBorderResult[2] - searchBorderResult[0];
                tempPoints.height = (double) searchBorderResult[5] - searchBorderResult[3];

                tempPoints.setLeftUpPoint(new LeftUpPoint(searchBorderResult[0], searchBorderResult[1]));
                tempPoints.setRightUpPoint(new RightUpPoint(searchBorderResult[2], searchBorderResult[3]));
                tempPoints.setRightDownPoint(new RightDownPoint(searchBorderResult[4], searchBorderResult[5]));
                tempPoints.setLeftDownPoint(new LeftDownPoint(searchBorderResult[6], searchBorderResult[7]));
                debugImage.setDetectPoints(tempPoints);
                debugImage.setResultCode(3);

            } else {
                // toFramePoints gave null, so the points are cleared and code 2 returned.
                debugImage.setDetectPoints(null);
                debugImage.setResultCode(2);
                idle = true;
                return debugImage;
            }
        }

        idle = true;
        return debugImage;
    }


    /**
     * check is normal points
     * @param pts       capture to cgpoints
     * @param w         camera frame width
     * @param h         camera frame height
     * @return true if all points lie inside w x h and form a plausible quadrilateral
     */
    public final boolean isValidPoints(int[] pts, int w, int h) {
        // Reads pts as x,y pairs, so it expects an even length; toFramePoints only passes 8
        // values. Bounds include the edges: x in [0, w], y in [0, h].
        for (int i = 0; i < pts.length; ) {
            if ((pts[i] < 0) || (pts[i] > w)) return false;
            i++;
            if ((pts[i] < 0) || (pts[i] > h)) return false;
            i++;
        }
        // Then the shape: right-up x beyond left-up x, right-down x beyond left-down x, and each
        // lower corner below the upper one on its side. Swapping the two top corners of
        // [10,20,110,22,112,80,8,78] fails the first test.
        if (!((pts[2] > pts[0]) && (pts[4] > pts[6])
                && (pts[7] > pts[1]) && (pts[5] > pts[3]))) return false;
        return true;
    }




    /**
     * The native points are measured inside roiMat, which is why toFramePoints adds the region
     * origin; w and h are the detect-box size and bound those roi-relative points.
     */
    public final int[] searchBorder(Mat mat, CGCoreConfig builder) {
        Rect roi = null;
        try {
            int w = (int) torsaVel.getTorsaVelWidth();
            int h= (int) torsaVel.getTorsaVelHeight();

            // roiMat shares data with mat. Any exception is logged with the corner fields and the
            // roi, then rethrown as an unchecked CvException.
            roi = createRoi(mat);

            Mat roiMat = mat.submat(roi);

            long roiMatAddr = roiMat.getNativeObjAddr();
            CGLogger.d( TAG,"do SearchLine: " + roiMatAddr );
            int[] points = CGICoreMobile.CardFrame_SearchLine(roiMatAddr, builder.getDetectType());
        int[] result = toFramePoints(points, w, h, roi);

        roiMat.release();

        return result;
        }catch (Exception e){
            // roi is still null here if createRoi itself threw.
            CGLogger.e(TAG,"points: " + leftUp );
            CGLogger.e(TAG,"points: " + rightUp );
            CGLogger.e(TAG,"points: " + leftDown );
            CGLogger.e(TAG,"points: " + rightDown );
            CGLogger.e(TAG,"mat: " + mat.width() + "," + mat.height());
            CGLogger.e(TAG,"roi: " + roi);

            throw new CvException(e.getLocalizedMessage());
        }
    }


    /*
     * maps points found inside the roi back to frame coordinates
     * */
    public final int[] toFramePoints(int[] points, int w, int h, Rect roi) {
        // Null or a length other than 8 gives null, which detect reports as code 2.
        if (points == null || points.length != 8){
            return null;
        }

            // An array with no value above zero also counts as nothing found; a single positive
            // value lets it through to validation.
            boolean isEmpty = true;
            for( int i : points){
                if( i > 0 ){
                    isEmpty = false;
                }
            }
            if( isEmpty ){
                return null;
            }



        // Valid points are shifted by the region origin: with roi at (40,60), point (10,5) becomes
        // (50,65). An invalid shape returns null, the same as no result.
        if (isValidPoints(points, w, h)) {
            int[] result = new int[8];
            result[0] = roi.x + points[0];
            result[1] = roi.y + points[1];

            result[2] = roi.x + points[2];
            result[3] = roi.y + points[3];

            result[4] = roi.x + points[4];
            result[5] = roi.y + points[5];

            result[6] = roi.x + points[6];
            result[7] = roi.y + points[7];

            return result;
        } else {
            return null;
        }
    }

}
