package com.miterio.cgimagerecognitioncore.control.recognizer;

import android.app.Activity;

import com.miterio.cgimagerecognitioncore.control.CGImage;
import com.miterio.cgimagerecognitioncore.control.license.LicenseManager;
import com.miterio.cgimagerecognitioncore.exception.CGException;
import com.miterio.cgimagerecognitioncore.model.DetectCore;

import cloud.OcrRecognizer;

import idcard.IdCardRecognizer;

/**
 * <h1>Recognizer Factory ，can create {@link CGRecognizer} </h1>
 */
public class CGRecognizerFactory {

    /**
     * Only static access is intended.
     */
    private CGRecognizerFactory() {
    }
    /* Private field */
    private static final Object INSTANCE_LOCK = new Object();
    private static LicenseManager licenseManager;

    /**
     * Get recognizer entity by variant controlled parameter of CGImage.
     *
     * @param image: CGImage entity
     * @param activity: Activity used to create the license manager
     * @return CGRecognizer for the detect core of the image, or null for an unsupported detect core
     * @throws CGException -> error code 25132 when the license does not permit the detect core and detect type
     */
    public static CGRecognizer getInstance(CGImage image, Activity activity) throws CGException {

        // The lock ensures only one LicenseManager is made; the first caller's activity is kept
        // and later activities are ignored.
        synchronized (INSTANCE_LOCK) {
            if (licenseManager == null) {
                licenseManager = new LicenseManager(activity);
            }
        }

        // The license is checked before the switch, so an unlicensed core throws 25132 even where
        // the switch would return null.
        if (!licenseManager.isCoreAllowForRecognizer(image.getDetectType(), image.getDetectCore())) {
            throw new CGException(
                    25132,
                    "This license is not permit for detect core[" +
                            image.getDetectCore() +
                            "] detect type[" +
                            image.getDetectType() +
                            "]");
        }

        // Deprecated Changing1 and Changing2 share values 1 and 2, so they land here too. CCInt
        // (4) and unknown codes return null, which callers must check.
        switch (image.getDetectCore()) {
            case DetectCore.CGDetectCoreServer:
                return new OcrRecognizer(image);
            case DetectCore.CGDetectCoreClient:
                return new IdCardRecognizer(image);
            default:
                return null;
        }
    }

}
