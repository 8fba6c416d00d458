/*
 * Captures secondary certificates by first running native object detection on each preview frame
 * and then a line search inside a box built from the detected region. searchLine makes a one-time
 * Gson copy of detector into detectInfo and passes the detection JSON to handleDetectionResult.
 * That method accepts a single object of a configured card type and asks the camera to focus on
 * it. On a following frame within 1500 ms, it pads the object's region into detectInfo's box and
 * calls searchCertificate. searchCertificate reloads the core config for the card type, searches,
 * and draws debug lines when images are saved; on a passing keystone result it copies detectInfo
 * back into detector and opens the result once, while takePicture captures the raw frame instead.
 */
package controller;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import com.miterio.cgimagerecognitioncore.control.CGImage;
import com.miterio.cgimagerecognitioncore.control.CGImageDebug;
import com.miterio.cgimagerecognitioncore.exception.CGException;
import com.miterio.cgimagerecognitioncore.model.CGCoreConfig;
import com.miterio.cgimagerecognitioncore.model.TorsaVel;
import com.miterio.cgimagerecognitioncore.model.DetectType;
import com.miterio.cgimagerecognitionsdk.model.SDKConfig;
import com.miterio.cgimagerecognitionsdk.ui.detect_result_activity.DetectSecondaryCertificateResultActivity;
import com.miterio.externals.CGICoreMobile;
import com.miterio.loggercore.CGLogger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import detect.Detector;
import torsavel.BoxCalculator;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.imgproc.Imgproc;
import viewutil.ViewUtils;

/**
 * Secondary certificate detector (e.g. ID card etc.)
 */
public class LiveDetectController extends BaseDetectController {
    public static final String TAG = "view_e";

    /**
     * Debug overlay state. drawRegion creates the bitmap and canvas on first use, and all three
     * draw methods share the paint.
     */
    public Bitmap bitmap;
    public Canvas canvas;
    public Paint paint = new Paint();

    /**
     * Last region from the object detector, stored as x,y pairs. updateTorsaVel and drawRegion
     * read it.
     */
    public int[] regionPoints;
    /**
     * Time of the last focus request; a pending request counts only for 1500 ms after it.
     */
    public long lastFocusTime = 0;
    /**
     * Set when a focus request is sent, and cleared by the next frame that arrives within the time
     * limit.
     */
    public boolean focusPending = false;

    // Copy of the certificate info used for the line search
    public Detector detectInfo;

    /**
     * Construct secondary certificate detector.
     * @param activity The SDK used activity
     * @param box The detect box
     * @param SDKConfig The SDK configuration
     */
    public LiveDetectController(Activity activity, BoxCalculator calculator,
                                        SDKConfig config) {
        super(activity, calculator, config);
    }

    /**
     * Maps a card type name to the code checked against config's secondary certificate list.
     * Surrounding spaces are ignored, any other name throws 25005, and a null name throws
     * NullPointerException from trim.
     */
    public final int toCertificateCode(String certificateType) throws CGException {

        // Front and back ID cards share code 1; applyCertificateType tells them apart by mode.
        switch (certificateType.trim()){
            case "IDCard_Front":
            case "IDCard_Back":
                return 1;
            case "HealthInsuranceCard":
                return 2;
            case "DriverLicense":
                return 4;
            case "VehicleLicense_Motor":
                return 5;
            case "VehicleLicense_Car":
                return 6;
            default:
                throw new CGException(25005,
                        "Second certificate type [" + certificateType + "] can not recognize.");
        }
    }

    /**
     * Accepts the same names as toCertificateCode and throws the same 25005 for any other name.
     */
    public final void applyCertificateType(CGCoreConfig cgCoreConfig, String certificateType)
            throws CGException {

        // These values override the mode and detect type that applyConfig copied from config.
        switch (certificateType.trim()){
            case "IDCard_Front":
            case "IDCard_Back":
                // Front uses mode 0, back uses mode 1.
                if (certificateType.trim().equals("IDCard_Front")) {
                    cgCoreConfig.setMode(0);
                } else {
                    cgCoreConfig.setMode(1);
                }
                cgCoreConfig.setDetectType(DetectType.IDCard);
                break;
            case "HealthInsuranceCard":
                cgCoreConfig.setDetectType(DetectType.HealthCard);
                break;
            case "DriverLicense":
                cgCoreConfig.setDetectType(DetectType.DriverLicense);
                break;
            case "VehicleLicense_Motor":
                cgCoreConfig.setDetectType(DetectType.ScooterVehicleLicense);
                break;
            case "VehicleLicense_Car":
                cgCoreConfig.setDetectType(DetectType.CarVehicleLicense);
                break;
            default:
                throw new CGException(25005,
                        "Second certificate type [" + certificateType + "] can not recognize.");
        }
    }

    /**
     * Converts the box to int pixels clamped to the bitmap and draws its outline in cyan.
     * drawRegion must already have created the bitmap and canvas.
     */
    public final void drawTorsaVel(TorsaVel torsaVel) {

        //Get origin data
        int originLeft = (int) (Math.max(torsaVel.getTorsaVelX(), 0));
        // Clamped to the bitmap so lines drawn from a box partly outside the preview stay on the
        // canvas.
        int originTop = (int) (Math.max(torsaVel.getTorsaVelY(), 0));
        int originRight = (int) (Math.min((originLeft + torsaVel.getTorsaVelWidth()),bitmap.getWidth()));
        int originBottom = (int) (Math.min((originTop + torsaVel.getTorsaVelHeight()), bitmap.getHeight()));

        //Get revised data
        int left = Math.max(originLeft, 0);
        int top = Math.max(originTop, 0);
        int right = Math.min(originRight,bitmap.getWidth()) ;
        int bottom = Math.min(originBottom, bitmap.getHeight());

        Rect rect = new Rect(originLeft, originTop,
                Math.abs(originRight - originLeft), Math.abs(originBottom - originTop));

        // The stroke width is whatever drawRegion last set.
        paint.setColor(Color.CYAN);
        //左上紀錄點，右上紀錄點
        canvas.drawLine(originLeft, originTop, originRight, originTop, paint);    //上橫
        canvas.drawLine(originRight, originTop, right, bottom, paint);  //右縱
        canvas.drawLine(right, bottom, originLeft, originBottom, paint);  //下橫
        canvas.drawLine(originLeft, originBottom, originLeft, originTop, paint);  //左縱
    }


    public final void handleDetectionResult(String result, Mat preFrameMat) throws CGException, JSONException {

        JSONObject detection_json;
        // Malformed JSON throws JSONException, which searchLine rethrows as 25001.
        detection_json = new JSONObject(result);

        if(detection_json.has("ObjectList")) {
            JSONArray objects_info_array;
            objects_info_array = detection_json.getJSONArray("ObjectList");

            // Only a frame with exactly one detected object goes on; zero or several objects just
            // release the frame.
            if (objects_info_array.length() == 1) {

                JSONArray objects_region_array;
                JSONObject object_json_info;

                object_json_info = objects_info_array.getJSONObject(0);

                if (object_json_info.has("Region")) {
                    objects_region_array = object_json_info.getJSONArray("Region");

                    CGLogger.d(TAG, "[Object detection] objects region: " + objects_region_array);

                    if (object_json_info.has("CardType")) {
                        String cardType = object_json_info.getString("CardType");
                        CGLogger.d(TAG, "[Object detection] card type: " + cardType);

                        // An unknown type makes isSecondaryCertificate throw 25005. searchLine's
                        // catch rethrows it as 25001, and canProcess stays false.
                        if (isSecondaryCertificate(cardType)) {
                            // The capture is split over two frames. A frame with no recent focus
                            // request asks the camera to focus and arms focusPending. Only a frame
                            // within 1500 ms after that is measured and searched. An expired
                            // request is simply replaced by a new one.
                            if (focusPending
                                    && System.currentTimeMillis() - lastFocusTime <= 1500) {

                                // Cleared before the range check, so a frame whose region is out
                                // of range falls through to canProcess and the next frame
                                // focuses again.
                                focusPending = false;
                                storeRegion(objects_region_array);
                                // The padded box is written before the range test, so a rejected
                                // region still changes detectInfo's box.
                                updateTorsaVel();
                                // On success this returns without setting canProcess,
                                // because searchCertificate decides that itself.
                                if(!isOutOfRange(objects_region_array)) {
                                    searchCertificate(preFrameMat,cardType);
                                    return;
                                }
                            } else if (objects_region_array.length()==8 ) {
                                    // The region holds four corners as x,y pairs: top-left,
                                    // top-right, bottom-right, bottom-left. The focus point is the
                                    // midpoint of the top-left to bottom-right diagonal.
                                    float x = (objects_region_array.getInt(0) + objects_region_array.getInt(4)) / 2f;
                                    float y = (objects_region_array.getInt(1) + objects_region_array.getInt(5)) / 2f;

                                    cameraView.doFocus(x, y, preFrameMat.width(), preFrameMat.height());
                                    // The time is taken after the request; the next qualifying
                                    // frame must arrive within 1500 ms of it.
                                    lastFocusTime = System.currentTimeMillis();
                                    focusPending = true;
                            }
                        }
                    }
                }
            }
        }
        // Reached for every frame not handed to searchCertificate: no objects or several, missing
        // fields, an unconfigured type, a new focus request, or a region out of range.
        canProcess = true;

    }

    @Override
    public void searchLine(Mat preFrameMat) throws CGException {
        String objectList;
        try {
            // The native call reads previewMat, not the preFrameMat argument; processFrame passes
            // previewMat, so on that path they are the same Mat.
            objectList = CGICoreMobile.ObjectDetection_DetectCard(
                    // Native object address
                    previewMat.getNativeObjAddr(),
                    activity.getApplicationInfo().dataDir + File.separator
            );

            if(detectInfo == null) {
                Gson gson = new GsonBuilder()
                        .serializeNulls()
                        .disableHtmlEscaping()
                        .create();
                // The Gson round trip gives an independent copy, so updateTorsaVel can move this
                // box without touching detector's box. serializeNulls keeps null fields
                // through the copy. It is built only once.
                detectInfo = gson.fromJson(gson.toJson(detector), Detector.class);
            }

            handleDetectionResult(objectList,preFrameMat);

        } catch (Exception e) {
            // Every failure, including JSON errors, is rethrown as 25001; the message may be null.
            throw new CGException(25001, e.getMessage());
        }

    }

    /**
     * processFrame calls this through searchLine with LOCK held, so the synchronized(LOCK) below
     * re-enters the same lock.
     */
    public final void searchCertificate(Mat preFrameMat, String cardType) throws CGException {

        // The core config is rebuilt for this card type before each search, since
        // applyCertificateType sets mode and detect type per type.
        applyConfig(cardType);

        // Searches with the padded, measured box in detectInfo rather than detector's fixed box,
        // and without the parent's orientation or rotation transforms.
        CGImage detectLine = SdkController.getCore().search(detectInfo.getTorsaVel(),preFrameMat);
        CGLogger.d(TAG, "search line result: " + detectLine.getResultCode());

        // The cast throws ClassCastException if the core returns another CGImage type;
        // searchLine's catch turns it into 25001.
        if(config.isSaveImage() && ((CGImageDebug)detectLine).getDebugPoints() != null) {
            int[] debugPoints = ((CGImageDebug)detectLine).getDebugPoints();
            // drawRegion must run first: it creates and clears the canvas the next two calls draw
            // on.
            drawRegion(regionPoints);
            drawTorsaVel(detectInfo.getTorsaVel());
            drawDebugPoints(debugPoints);
        }

        CGLogger.d(TAG, "Secondary certificate line search result: " + detectLine.getResultCode());
        // Codes 1 and 3 both go on to keystone correction here, whereas the parent accepts only 1.
        if (detectLine.getResultCode() == 1
                || detectLine.getResultCode() == 3) {

            CGImage keystoneCorrectionImage = SdkController.getCore().keystoneCorrection(detectLine);
            CGLogger.d(TAG, "Secondary certificate keystone correction result: " + keystoneCorrectionImage.getResultCode());

            // The callback receives every keystone result code, but only code 1 takes the picture.
            torsaVelView.setState(keystoneCorrectionImage.getResultCode());

            if (keystoneCorrectionImage.getResultCode() == 1) {
                synchronized(LOCK) {
                    // Shared with takePicture under the same lock, so at most one result activity
                    // is started.
                    if(captured){
                        return;
                    }
                    captured = true;
                    // The debug image saved is the search result, not the corrected image.
                    ViewUtils.saveDebugImage(activity,
                            config, (CGImageDebug)detectLine);

                    // The bitmap matches preFrameMat's size, because OpenCV's matToBitmap needs
                    // equal dimensions.
                    Bitmap mBitmap = Bitmap.createBitmap(preFrameMat.width(),
                            preFrameMat.height(), Bitmap.Config.ARGB_8888);

                    Utils.matToBitmap(preFrameMat, mBitmap);
                    DetectSecondaryCertificateResultActivity.sourceBitmap = mBitmap;

                    // Must precede the two setters below, because copyDetectInfo also sets mode
                    // and image and would overwrite them. It carries the widened detect box back
                    // into detector.
                    copyDetectInfo(detectInfo);

                    detector.setCaptureMode(1);
                    detector.setImage(new CGImage(keystoneCorrectionImage));

                    SdkController.bundle = detector;

                    SdkController.openResult(activity);
                }
                // Returns whether or not captured was already set, leaving canProcess false either
                // way, so no later frame is processed.
                return;
            }
        }
        // Any other search or keystone code lets the next frame be processed.
        canProcess = true;
    }

    public final void copyDetectInfo(Detector secondaryCertificateInfo) {
        detector.setTitle(secondaryCertificateInfo.getTitle());
        detector.setHint(secondaryCertificateInfo.getHint());
        detector.setTorsaVel(secondaryCertificateInfo.getTorsaVel());
        detector.setOrientation(secondaryCertificateInfo.getOrientation());
        detector.setCaptureMode(secondaryCertificateInfo.getCaptureMode());
        detector.setImage(secondaryCertificateInfo.getImage());
    }

    public final void updateTorsaVel(){
        int minW = 100;
        int minH = 100;
        // Width uses the top edge's x values and height the left edge's y values (indices 1 and
        // 7), each plus 100. E.g. y values of 100 and 400 give Y = 50 and a height of 400.
        int newWidth = (regionPoints[2]-regionPoints[0])+minW;
        int newHeight = (regionPoints[7]-regionPoints[1])+minH;

        // Pads the measured region by 50 px on each side. Example: corners x 200 and 600 give X =
        // 150 and width = 500. Needs storeRegion to have filled at least 8 points.
        detectInfo.getTorsaVel().setTorsaVelX(regionPoints[0]-(minW/2));
        detectInfo.getTorsaVel().setTorsaVelY(regionPoints[1]-(minH/2));
        detectInfo.getTorsaVel().setTorsaVelWidth(newWidth);
        detectInfo.getTorsaVel().setTorsaVelHeight(newHeight);
    }

    /**
     * The parameter hides the field of the same name; searchCertificate passes the field.
     */
    public final void drawRegion(int[] regionPoints) {
        if(bitmap == null) {
            // Created once at preview size; every debug drawing shares this bitmap.
            bitmap = Bitmap.createBitmap(cameraView.getPreviewWidth(),
                    cameraView.getPreviewHeight(), Bitmap.Config.ARGB_8888);
        }

        if (canvas == null) {
            canvas = new Canvas(bitmap);
        }
        else{
            // Clears the previous frame's lines before drawing the new region.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }

        // The 5-pixel width set here also applies to drawTorsaVel and drawDebugPoints, which draw
        // afterwards with the same paint.
        paint.setStrokeWidth(5);

        paint.setColor(Color.WHITE);
        //左上紀錄點，右上紀錄點
        canvas.drawLine(regionPoints[0], regionPoints[1], regionPoints[2], regionPoints[3], paint);    //上橫
        canvas.drawLine(regionPoints[2], regionPoints[3], regionPoints[4], regionPoints[5], paint);  //右縱
        canvas.drawLine(regionPoints[4], regionPoints[5], regionPoints[6], regionPoints[7], paint);  //下橫
        canvas.drawLine(regionPoints[6], regionPoints[7], regionPoints[0], regionPoints[1], paint);  //左縱
    }


    /**
     * The JSON region needs at least 8 entries, or getInt throws JSONException.
     */
    public final boolean isOutOfRange(JSONArray regionPoints) throws JSONException {
        double OUT_GAP_WIDTH_PERCENT = 0.95;
        double OUT_GAP_HEIGHT_PERCENT = 0.95;
        // Allows a 2.5% margin on each side of the view. Example: a view 1000 wide and 800 high
        // gives gapW = 25 and width + gapW = 975, so x must lie in 25..975. gapH = 20, so y must
        // lie in 20..780.
        float width = (float) (detectInfo.getTorsaVel().getViewWidth() * OUT_GAP_WIDTH_PERCENT);
        float height = (float) (detectInfo.getTorsaVel().getViewHeight() * OUT_GAP_HEIGHT_PERCENT);
        float gapW = (float) (detectInfo.getTorsaVel().getViewWidth() * 0.05 / 2.0);
        float gapH = (float) (detectInfo.getTorsaVel().getViewHeight() * 0.05 / 2.0);

        // Each corner is tested only against the view edges it touches, for example top-right x
        // against the right edge and its y against the top.
        return
                (regionPoints.getInt(0) < gapW || regionPoints.getInt(1) < gapH
                        || regionPoints.getInt(2) > width + gapW || regionPoints.getInt(3) < gapH
                        || regionPoints.getInt(4) > width + gapW || regionPoints.getInt(5) > height + gapH
                        || regionPoints.getInt(6) < gapW || regionPoints.getInt(7) > height + gapH);
    }


    /**
     * Copies the JSON values as ints; an entry that is not a number throws JSONException.
     */
    public final void storeRegion(JSONArray objects_region_array) throws JSONException {
        // The array is reused when the size matches, so a steady 8-point region allocates nothing
        // per frame.
        if (regionPoints == null || regionPoints.length != objects_region_array.length()) {
            regionPoints = new int[objects_region_array.length()];
        }
        for (int i = 0; i < objects_region_array.length(); i++) {
            regionPoints[i] = objects_region_array.getInt(i);
        }
    }

    /**
     * Draws each edge of the core's debug quadrilateral in its own colour: red, blue, green, then
     * yellow, starting from the first point.
     */
    public final void drawDebugPoints(int[] debugPoints){

        //左上紀錄點，右上紀錄點
        paint.setColor(Color.RED);
        canvas.drawLine(debugPoints[0], debugPoints[1], debugPoints[2], debugPoints[3], paint);    //上橫
        paint.setColor(Color.BLUE);
        canvas.drawLine(debugPoints[2], debugPoints[3], debugPoints[4], debugPoints[5], paint);  //右縱
        paint.setColor(Color.GREEN);
        canvas.drawLine(debugPoints[4], debugPoints[5], debugPoints[6], debugPoints[7], paint);  //下橫
        paint.setColor(Color.YELLOW);
        canvas.drawLine(debugPoints[6], debugPoints[7], debugPoints[0], debugPoints[1], paint);  //左縱
    }

    public final boolean isSecondaryCertificate(String cardType) throws CGException {
        // Throws 25005 for an unknown card type rather than returning false.
        return config.getSecondaryCertificates().contains(toCertificateCode(cardType));
    }

    /**
     * Starts from config's values, so card types without an override keep config's mode. The
     * result is loaded into the core before searchCertificate searches.
     */
    public final void applyConfig(String cardType) throws CGException {
        CGCoreConfig cgCoreConfig = new CGCoreConfig();
        cgCoreConfig.setMode(config.getMode());
        cgCoreConfig.setDetectType(config.getDetectType());
        cgCoreConfig.setDetectCore(config.getDetectCore());
        cgCoreConfig.setAutoDetectThreshold(config.getAutoDetectThreshold());
        cgCoreConfig.setAutoDetectTwinklingThreshold(config.getAutoDetectTwinklingThreshold());
        cgCoreConfig.setEnableQualityCheck(config.isEnableQualityCheck());

        applyCertificateType(cgCoreConfig, cardType);

        SdkController.getCore().readConfig(cgCoreConfig);
    }

    @Override
    public void takePicture() {

        // Unlike the parent, this does not check detector.isReady and runs no line search or
        // keystone step; the latest frame is captured as it is.
        synchronized(LOCK) {
            synchronized(this) {
            // Manual capture needs manual mode enabled and at least one preview frame.
            if(!detector.isManualEnabled()
                    || nv21Mat ==null ){
                return;
            }
            if(captured){
                return;
            }
            captured = true;

        CGLogger.i("Manual take picture");

        if (previewMat == null) {
            // Mat takes rows then columns, so height comes first. The buffer is made once and
            // reused.
            previewMat = new Mat(cameraView.getPreviewHeight(),
                    cameraView.getPreviewWidth(), CvType.CV_8UC3);
            CGLogger.d(TAG, "create  previewMat: " + previewMat.width() + "," + previewMat.height());
        }
        // The preview frame is NV21 YUV. It is converted to 3-channel RGB before making bitmaps.
        Imgproc.cvtColor(nv21Mat, previewMat, Imgproc.COLOR_YUV2RGB_NV21, 3);

        CGImage detectImage = new CGImage();
        detectImage.setIndex(0);
        detectImage.setDetectCore(config.getDetectCore());
        int DETECT_TYPE_SECONDARY_CERTIFICATE_MANUAL = 101;
        detectImage.setDetectType(DETECT_TYPE_SECONDARY_CERTIFICATE_MANUAL);
        detectImage.setMode(config.getMode());


        Bitmap mBitmap = Bitmap.createBitmap(previewMat.width(), previewMat.height(),
                Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(previewMat, mBitmap);
        detectImage.setDetectBitmap(mBitmap);

            // A second bitmap from the same Mat, so the result activity and detectImage each hold
            // their own pixels.
            Bitmap sourceBitmap = Bitmap.createBitmap(previewMat.width(), previewMat.height(),
                    Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(previewMat, sourceBitmap);
            DetectSecondaryCertificateResultActivity.sourceBitmap = sourceBitmap;

        // Mode 0 marks a manual capture; the automatic path sets 1.
        detector.setCaptureMode(0);
        // detector receives a new CGImage built from detectImage, not detectImage itself.
        detector.setImage(new CGImage(detectImage));

        SdkController.bundle = detector;

        // captured stays true, so the automatic path returns at its captured check after this.
        SdkController.openResult(activity);
            }
        }
    }
}
