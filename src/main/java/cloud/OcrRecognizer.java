/*
 * Recognizes a card image by sending it to a remote OCR service and relaying the outcome to a
 * CGRecognizerCallback. init must run first to store the service address in url. execute maps the
 * image's mode to a card side and its detect type to a card type string, then passes these with
 * the detect bitmap to recognize, which forwards them to sendRequest. sendRequest encodes the
 * bitmap as Base64 JPEG, fills an OCRContent request and hands it to OCRClient. The OcrCallback
 * given to that client turns a non-null response into success and anything else into error code
 * 25150.
 */
package cloud;

import android.graphics.Bitmap;
import android.util.Base64;

import com.miterio.cgimagerecognitioncore.control.CGImage;
import com.miterio.cgimagerecognitioncore.control.recognizer.CGRecognizer;
import com.miterio.cgimagerecognitioncore.control.recognizer.CGRecognizerCallback;
import com.miterio.cgimagerecognitioncore.control.recognizer.cg.OCRClient;
import com.miterio.cgimagerecognitioncore.control.recognizer.cg.OCRContent;
import com.miterio.cgimagerecognitioncore.model.DetectType;
import com.miterio.loggercore.CGLogger;

import java.io.ByteArrayOutputStream;
import java.util.Map;

public class OcrRecognizer extends CGRecognizer {
    /**
     * Set by init from the "url" parameter and read by sendRequest, which appends "/" to it.
     */
    public String url;

    /**
     * Log tag returned by getTag, which the anonymous callback in sendRequest uses for its
     * messages.
     */
    public static final String TAG = "core_a";

    public OcrRecognizer(CGImage image) {
        this.image = image;
    }

    public static String getTag() {
        return TAG;
    }

    public final void recognize(Bitmap bitmap, String cardType, String cardSide, CGRecognizerCallback callback) {
        //Server api
        sendRequest(bitmap,cardType, cardSide, callback);
    }

    /**
     * The result is not returned; it reaches the callback later through OCRClient, or at once if
     * building the request throws.
     */
    public final void sendRequest(Bitmap bitmap, String cardType, String cardSide, CGRecognizerCallback callback) {

        // Compression at JPEG quality 100 and encoding run outside the try, so a failure here goes
        // to the caller rather than the callback; NO_WRAP keeps line breaks out of the Base64
        // string.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        String base64Img = Base64.encodeToString(bytes, Base64.NO_WRAP);
        try {

            OCRContent ocrContent = new OCRContent();
            ocrContent.setCardType(cardType);
            ocrContent.setCardSide(cardSide);
            // Fixed request options: camera source, jpeg type, a timeout value of 30000, and
            // auto-rotation, full-colour validation and auto-cut all turned off.
            ocrContent.setScanDevice("camera");
            ocrContent.setImageType("jpeg");
            ocrContent.setTimeout(30000);
            ocrContent.setImage(base64Img);
            ocrContent.setAutoRotateDirection(false);
            ocrContent.setValidateFullColor(false);
            ocrContent.setAutoCut(false);
            CGLogger.d(TAG, "OCR content: " + ocrContent.toString());

            new OCRClient(url + "/").recognize(ocrContent, new OcrCallback() {
                @Override
                public void onResponse(String responseContent) {
                    // A null body is treated as a failure and uses the same code 25150 as
                    // transport errors.
                    if (responseContent == null) {
                        CGLogger.e(getTag(),"server response is null");
                        callback.error(25150, "server response is null");
                        return;
                    }
                    CGLogger.d(getTag(),"ResponseContent: " + responseContent);

                    // The response text is passed on as received, without parsing.
                    callback.success(responseContent);
                }
                @Override
                public void onFailure(Throwable throwable) {
                    CGLogger.e(throwable.getMessage());
                    callback.error(25150, throwable.getMessage());
                }
            });

        } catch (Exception ex) {
            // Exceptions thrown while building the request or starting the client are reported
            // with code 25150.
            callback.error(25150, ex.getMessage());
        }
    }



    @Override
    public void execute(CGRecognizerCallback callback) {
        // Mode 0 gives "front" and 1 gives "back"; any other mode leaves "None". For example, mode
        // 1 with DetectType.HealthCard sends cardSide "back" and cardType "HealthInsuranceCard",
        // and a detect type not listed below sends "None".
        String card_side = "None";
        switch (image.getMode()) {
            case 0:
                card_side = "front";
                break;
            case 1:
                card_side = "back";
                break;
            default:
                break;
        }

        String card_type = "None";
        switch(image.getDetectType()) {
            case DetectType.IDCard:
                card_type = "IDCard";
                break;
            case DetectType.HealthCard:
                card_type = "HealthInsuranceCard";
                break;
            case DetectType.PassportMRZ:
                card_type = "Passport";
                break;
            case DetectType.DriverLicense:
                card_type = "DrivingLicenseAuto";
                break;
            case DetectType.ScooterVehicleLicense:
                card_type = "VehicleLicenseMotor";
                break;
            case DetectType.CarVehicleLicense:
                card_type = "VehicleLicenseCar";
                break;
            case DetectType.ResidentCertificateMRZ:
                card_type = "ResidentCertificate";
                break;
            default:
                break;
        }

        recognize(image.getDetectBitmap(), card_type, card_side, callback);
    }

    @Override
    public int init(Map<String, Object> initParam) {
        // Succeeds only when the map holds a non-null "url" entry, which is cast to String;
        // otherwise 25016 is both stored in errorCode and returned.
        if (initParam.get("url") != null) {
            url = (String) initParam.get("url");
            errorCode = 0;
            return 0;
        }
        errorCode = 25016;
        return errorCode;
    }



}
