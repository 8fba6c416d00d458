/*
 * Reads a passport page from one camera frame. detect checks the license and the frame-to-view
 * ratio, crops the frame to a page area scaled from the top edge of the inherited detect box, and
 * passes the crop to the native passport MRZ recognizer. If the JSON result has Code "0" and a
 * passing CheckDigit, the area is rebuilt from the reported MRZ region; if those checks fail, the
 * first area stays; if parsing fails or nothing comes back, an area from the detect-box position
 * and width is used. The chosen area goes into the inherited corner fields and the shared
 * debugImage, whose code is set to 1 or 5.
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
import com.miterio.externals.CGICoreMobile;
import com.miterio.loggercore.CGLogger;

import org.json.JSONException;
import org.json.JSONObject;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Rect;

public class PassportDetector extends detect.BorderDetector {

    public static final String TAG = "core_c";


    public PassportDetector(LicenseManager licenseManager) {
        super(licenseManager);
    }

    /**
     * Throws 25132 when the license does not cover the core and type, and 25001 when the frame and
     * view ratios differ at all.
     */
    public CGImage detect(TorsaVel torsaVel, Mat cameraFrame,
                           CGCoreConfig builder)
            throws CGException {

        if (!isAllowed(builder.getDetectCore(), builder.getDetectType()))
            throw new CGException(25132,
                    "This license is not permit for detect core[" + builder.getDetectCore() + "]" + " detect type[" + builder.getDetectType() + "]");

        if (debugImage == null) {
            debugImage = new CGImageDebug();
        }

        double mpRatio = (double) cameraFrame.width() / (double) cameraFrame.height();
        double uiRatio = torsaVel.getViewWidth()/torsaVel.getViewHeight();
        boolean ratioDiff = mpRatio != uiRatio;
        if ( ratioDiff ) {
            throw new CGException( 25001, "Detect box and camera frame scale not the same [frame:"+cameraFrame.width()+","+cameraFrame.height()+"][TorsaVel:"+torsaVel.getTorsaVelWidth()+","+torsaVel.getTorsaVelHeight()+"]" );
        }


        resize(torsaVel,cameraFrame.width(),cameraFrame.height());

        debugImage.setDetectCore( builder.getDetectCore() );
        CGLogger.d(TAG, "set detect type: " + builder.getDetectType());
        debugImage.setDetectType( builder.getDetectType() );
        debugImage.setMode( builder.getMode() );

        // detectBitmap is recreated when the frame size changes, as matToBitmap needs equal
        // sizes.
        if( detectBitmap == null || detectBitmap.getWidth() != cameraFrame.width() || detectBitmap.getHeight() != cameraFrame.height() )
            detectBitmap = Bitmap.createBitmap(cameraFrame.width(), cameraFrame.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(cameraFrame,detectBitmap);
        debugImage.setDetectBitmap( detectBitmap );
        CGRect pageRect = new CGRect();

        // crop area derived from the detect box top edge
        pageRect.width = (rightUp.x-leftUp.x)*125./114.;
        pageRect.height = pageRect.width*88./125.;

        // A top edge of 228 px gives width 250 and height 176, so the area starts 11 px left of
        // and 144.2 px above leftUp.
        pageRect.x =  (leftUp.x - (pageRect.width/125.)*5.5);
        pageRect.y =  (leftUp.y - (pageRect.height/88.)*72.1);

        // The casts truncate toward zero. The rectangle is clipped to the frame, as the Mat
        // constructor below fails if it reaches past the frame.
        int cropX = Math.max(0, (int)pageRect.x);
        int cropY = Math.max(0, (int)pageRect.y);
        // Width and height are measured from the truncated start: x -12.7 with width 250.9 gives
        // cropX 0 and cropW 238, and x 1100.4 with the same width in a 1280-wide frame gives cropW
        // 180.
        int cropW = Math.min((int)pageRect.x + (int)pageRect.width, cameraFrame.width()) - cropX;
        int cropH = Math.min((int)pageRect.y + (int)pageRect.height, cameraFrame.height()) - cropY;
        Rect cropRect = new Rect(cropX,cropY,cropW,cropH);

        System.out.println(pageRect);

        // Shares pixel data with cameraFrame rather than copying it.
        Mat croppedImageMat = new Mat( cameraFrame , cropRect );

        // A new bitmap is created on each call, sized to the clipped crop, while detectBitmap is
        // reused.
        cropBitmap = Bitmap.createBitmap(croppedImageMat.width(), croppedImageMat.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(croppedImageMat, cropBitmap);
        debugImage.setCropBitmap(cropBitmap);

        long ptr = croppedImageMat.getNativeObjAddr();

        // The MRZ region read below is treated as relative to this crop and is shifted by cropRect
        // when mapped back.
        String result = CGICoreMobile.MRZRecognizer_PassportMRZRecognize(ptr);

        System.out.println(result);

        if (result != null) {
            boolean parseFailed = false;

            try {
                JSONObject jsonObject = new JSONObject(result);

                String code = jsonObject.getString("Code");
                boolean checkDigit = jsonObject.getBoolean("CheckDigit");

                // A failed check keeps the area derived from the detect box and sets code 5.
                if(!"0".equals(code) || !checkDigit){
                    debugImage.setResultCode(5);
                }else {
                    debugImage.setResultCode(1);

                    // Code 1 is already set; if reading the region throws, a catch below switches
                    // to the fallback area and code 5.
                    JSONObject mrzRegion = jsonObject.getJSONObject("MRZRegion");

                    int cw = Integer.parseInt(mrzRegion.getString("w"));
                    int ch = Integer.parseInt(mrzRegion.getString("h"));

                    int cx = Integer.parseInt(mrzRegion.getString("x"));
                    int cy = Integer.parseInt(mrzRegion.getString("y"));

                    pageRect.width = (cw)*125./114.;
                    pageRect.height = pageRect.width*88./125.;

                    // The origin is the crop origin plus the region offset, keeping the fractional
                    // part of the old x: old x 100.6, cropRect.x 100, cx 30 and cw 114 give width
                    // 125 and x 100.6 + 0 + 30 - 5.5 = 125.1.
                    pageRect.x = pageRect.x + (cropRect.x - (int)pageRect.x) + (cx) -  (pageRect.width/125)*5.5;
                    pageRect.y = pageRect.y + (cropRect.y - (int)pageRect.y) + (cy) - (pageRect.height/88)*72.1;
                }
            }catch (JSONException e) {
                CGLogger.e("mrz result json parse fail: " + result);
                parseFailed = true;
            }catch (Exception e) {
                CGLogger.e("Check mrz valid fail: " + e.getMessage());
                parseFailed = true;
            }

            // fall back to the area derived from the detect box
            if (parseFailed) {
                // Uses the detect-box position and width rather than the corner fields; code 5
                // here overrides a code 1 set above.
                pageRect.width = (this.torsaVel.getTorsaVelWidth())*125./114.;
                pageRect.height =  pageRect.width*88./125.;

                pageRect.x = this.torsaVel.getTorsaVelX() - (pageRect.width/125.)*5.5;
                pageRect.y = this.torsaVel.getTorsaVelY() - (pageRect.height/88.)*70.1;

                debugImage.setResultCode(5);
            }

            // The inherited corner fields are overwritten with the chosen area, so code reading
            // them after this call sees the page corners rather than the detect box.
            leftUp.x = pageRect.x;
            leftUp.y = pageRect.y;
            rightUp.x = pageRect.x + pageRect.width;
            rightUp.y = pageRect.y;
            rightDown.x = pageRect.x + pageRect.width;
            rightDown.y = pageRect.y + pageRect.height;
            leftDown.x = pageRect.x;
            leftDown.y = pageRect.y + pageRect.height;

            pageRect.setLeftUpPoint(leftUp);
            pageRect.setRightUpPoint(rightUp);
            pageRect.setRightDownPoint(rightDown);
            pageRect.setLeftDownPoint(leftDown);
            debugImage.setDetectPoints(pageRect);

            if( builder.getDetectCore() == DetectCore.CGDetectCoreClient )
                debugImage.setResult( result );


        }else {
        // No result from the recognizer: the detect-box fallback area is reported with code 5 and
        // no raw result.
        pageRect.width = (this.torsaVel.getTorsaVelWidth())*125/114.;
        pageRect.height =  pageRect.width*88./125.;


        pageRect.x = this.torsaVel.getTorsaVelX() - (pageRect.width/125.)*5.5;
        pageRect.y = this.torsaVel.getTorsaVelY() - (pageRect.height/88.)*70.1;

        leftUp.x = pageRect.x;
        leftUp.y = pageRect.y;
        rightUp.x = pageRect.x + pageRect.width;
        rightUp.y = pageRect.y;
        rightDown.x = pageRect.x + pageRect.width;
        rightDown.y = pageRect.y + pageRect.height;
        leftDown.x = pageRect.x;
           leftDown.y = pageRect.y + pageRect.height;

        pageRect.setLeftUpPoint(leftUp);
        pageRect.setRightUpPoint(rightUp);
        pageRect.setRightDownPoint(rightDown);
        pageRect.setLeftDownPoint(leftDown);
        debugImage.setDetectPoints(pageRect);

        debugImage.setResultCode(5);

        }

        return debugImage;
    }



}
