/*
 * Singleton that wraps the CGICoreMobile native library to find cards, passports and resident
 * certificates in camera frames, then straighten and grade the detected crop. init loads the
 * library, installs asset models and builds three border detectors; because released starts true,
 * the guarded calls throw until init has run. readConfig stores a CGCoreConfig and checks for the
 * blur model file its detect type needs, and search then routes each frame to a detector chosen by
 * that config. keystoneCorrection and creditCardRecognize copy a CGImage bitmap into the shared
 * detectMat and pass its native address to CGICoreMobile, so the quality checks read whatever
 * image was last written there. release frees native features, Mats and detectors under lock and
 * puts the object back in its released state until init runs again.
 */
package com.miterio.cgimagerecognitioncore.sdk;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.miterio.cgimagerecognitioncore.control.AssetModelInstaller;
import com.miterio.cgimagerecognitioncore.control.CGImage;
import com.miterio.cgimagerecognitioncore.control.license.LicenseManager;
import com.miterio.cgimagerecognitioncore.exception.CGException;
import com.miterio.cgimagerecognitioncore.model.CGCoreConfig;
import com.miterio.cgimagerecognitioncore.model.TorsaVel;
import com.miterio.cgimagerecognitioncore.model.cgrect.CGRect;
import com.miterio.cgimagerecognitioncore.model.DetectType;
import com.miterio.externals.CGICoreMobile;
import com.miterio.fastidcreditcard.FastIdCreditCard;
import com.miterio.fastidobjectdetection.FastIdObjectDetection;
import com.miterio.loggercore.CGLogger;
import com.miterio.loggercore.controller.BaseLogController;
import com.miterio.loggercore.controller.BasicLogController;
import com.miterio.loggercore.formatter.BasicFormatter;
import com.miterio.loggercore.printer.AndroidLogCatPrinter;
import com.google.gson.JsonObject;

import detect.BorderDetector;
import detect.CardBorderDetector;
import detector.PassportDetector;

import java.io.File;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;

/**
 * All state lives in public fields of the one shared instance, so every caller of any method sees
 * the same detectMat, config and detectors.
 */
public class CGImageRecognitionCore {
    public static final String TAG = "CGImageRecognitionCore";
    /**
     * Used by search for every detect type except the two MRZ types; null after release.
     */
    public CardBorderDetector cardDetector;
    // Rejects overlapping search calls; set back once a search finishes.
    public boolean idle = true;
    /**
     * Weak reference to the activity given to init; its application data directory supplies the
     * model paths in several checks. Cleared to null by release.
     */
    public WeakReference<Activity> mRef;
    /**
     * Handles DetectType.PassportMRZ in the box-based search.
     */
    public PassportDetector passportDetector;
    /**
     * Handles DetectType.ResidentCertificateMRZ in the box-based search.
     */
    public detector.BorderDetector residentDetector;
    /**
     * Freed and set to null by release when present.
     */
    public Mat searchMat;
    /**
     * Starts true, so checkNotReleased rejects every guarded call until init sets it false;
     * release sets it true again.
     */
    public boolean released = true;
    /**
     * detectBlur and verify throw 25016 while this is false. init and release reset it, and
     * readConfig sets it through loadBlurryModel.
     */
    public boolean blurryModelLoaded = false;
    /**
     * The native quality checks and release synchronize on this object, so release waits for a
     * check already running on detectMat.
     */
    public final Object lock = new Object();
    /**
     * Many failure paths store their code here before throwing or returning null. It starts at -1
     * and is never reset on success, so getErrorCode reports the latest recorded failure.
     */
    public int errorCode = -1;
    /**
     * Working image shared by keystoneCorrection, creditCardRecognize and every quality check;
     * keystone correction changes it in place through its native address.
     */
    public Mat detectMat = null;
    /**
     * Null until readConfig runs; both Mat search overloads throw 25005 while it is null.
     */
    public CGCoreConfig config = null;

    /**
     * Holder idiom: the JVM builds INSTANCE during class initialization on the first getInstance
     * call, so the instance is created lazily and only once through this path.
     */
    public static class InstanceHolder {
        public static final CGImageRecognitionCore INSTANCE = new CGImageRecognitionCore();
    }

    public static CGImageRecognitionCore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Turns off the default log controller and registers a LogCat controller tagged CGLog at level
     * 3, together with the module version info.
     */
    public CGImageRecognitionCore() {
        CGLogger.getDefaultController().setLoggable(false);
        BaseLogController c = new BasicLogController(new BasicFormatter(new AndroidLogCatPrinter()));
        c.setTag("CGLog");
        c.setLogLevel(3);
        CGLogger.setModuleVersionInfo("FastID_Core", "3.1.4", 69);
        CGLogger.addController("log", c, true);
    }

    /**
     * Guard at the top of the public entry points: it records and throws 25013 when init has not
     * run or release has run.
     */
    public final void checkNotReleased() throws CGException {
        if (!this.released) {
            return;
        }
        this.errorCode = 25013;
        throw new CGException(25013, "SDK was released");
    }

    /**
     * Types for which blurryModelRequired is false pass at once. The requirement uses the config's
     * mode, while the native detector gets the image's own mode. The native call returns true for
     * a blurry image, so the result is inverted here and result code 4 is stored on the image.
     */
    public final boolean detectBlur(CGImage cgImage) throws CGException {
        if (!blurryModelRequired(cgImage.getDetectType(), this.config.getMode())) {
            return true;
        }
        CGLogger.i("Blurry model load: " + this.blurryModelLoaded);
        if (this.released) {
            this.errorCode = 25013;
            throw new CGException(25013, "SDK was released");
        } else if (this.blurryModelLoaded) {
            synchronized (this.lock) {
                CGLogger.i("Check type " + cgImage.getDetectType() + " blur");
                boolean result = CGICoreMobile.BlurryDetector_Detect(this.detectMat.getNativeObjAddr(), cgImage.getDetectType(), cgImage.getMode());
                CGLogger.i("Check type " + cgImage.getDetectType() + " blur: " + result);
                if (result) {
                    cgImage.setResultCode(4);
                    return false;
                }
                return true;
            }
        } else {
            this.errorCode = 25016;
            throw new CGException(25016, "Blurry model not Load");
        }
    }

    /**
     * Types 1, 2, 4, 5 and 6 always need the model; type 9 needs it only in mode 0. Example: (9,
     * 0) gives true, (9, 1) gives false and (3, 0) gives false.
     */
    public final boolean blurryModelRequired(int detectType, int mode) {
        return detectType == 1 || detectType == 2 || detectType == 4 || detectType == 5 || detectType == 6 || (detectType == 9 && mode == 0);
    }

    /**
     * The same type list as blurryModelRequired without the type-9 case; shadowCheck uses it as
     * its gate.
     */
    public final boolean isBlurryType(int detectType) {
        return detectType == 1 || detectType == 2 || detectType == 4 || detectType == 5 || detectType == 6;
    }

    /**
     * Only types 1 and 2 are checked. The native call gets the data directory with a trailing
     * separator, and a false result stores result code 7 and fails the image.
     */
    public final boolean fullScreenCheck(CGImage cgImage) throws CGException {
        if (!isFullScreenType(cgImage.getDetectType())) {
            return true;
        }
        if (!this.released) {
            synchronized (this.lock) {
                boolean res = CGICoreMobile.FullScreenDetection_Detect(this.detectMat.getNativeObjAddr(), cgImage.getDetectType(), cgImage.getMode(), this.mRef.get().getApplicationInfo().dataDir + File.separator);
                CGLogger.i("[FullDetect] type: " + cgImage.getDetectType() + " mode: " + cgImage.getMode() + " detect result: " + res);
                if (!res) {
                    cgImage.setResultCode(7);
                    return false;
                }
                return true;
            }
        }
        this.errorCode = 25013;
        throw new CGException(25013, "SDK was released");
    }

    public final boolean isFullScreenType(int detectType) {
        return detectType == 1 || detectType == 2;
    }

    /**
     * Gated by verifyRequired on the image's own type and mode, and it needs the blur model flag
     * just like detectBlur. A false native result stores result code 6.
     */
    public final boolean verify(CGImage cgImage) throws CGException {
        if (!verifyRequired(cgImage.getDetectType(), cgImage.getMode())) {
            return true;
        }
        if (this.released) {
            this.errorCode = 25013;
            throw new CGException(25013, "SDK was released");
        } else if (this.blurryModelLoaded) {
            synchronized (this.lock) {
                boolean res = CGICoreMobile.CardVerification_Verify(this.detectMat.getNativeObjAddr(), cgImage.getDetectType(), cgImage.getMode(), this.mRef.get().getApplicationInfo().dataDir + File.separator);
                CGLogger.i("[Verify] type: " + cgImage.getDetectType() + " mode: " + cgImage.getMode() + " verify result: " + res);
                if (!res) {
                    cgImage.setResultCode(6);
                    return false;
                }
                return true;
            }
        } else {
            this.errorCode = 25016;
            throw new CGException(25016, "Blurry model not Load");
        }
    }

    /**
     * Same type and mode set as blurryModelRequired; verify calls it with the image's mode rather
     * than the config's.
     */
    public final boolean verifyRequired(int detectType, int mode) {
        return detectType == 1 || detectType == 2 || detectType == 4 || detectType == 5 || detectType == 6 || (detectType == 9 && mode == 0);
    }

    /**
     * A true native result means reflective light was found, so the image fails with result code
     * 8.
     */
    public final boolean reflectiveCheck(CGImage cgImage) throws CGException {
        if (!isReflectiveType(cgImage.getDetectType())) {
            return true;
        }
        if (!this.released) {
            synchronized (this.lock) {
                boolean res = CGICoreMobile.ReflectiveLightDetector_Detect(this.detectMat.getNativeObjAddr(), cgImage.getDetectType(), cgImage.getMode());
                CGLogger.i("Check type " + cgImage.getDetectType() + " reflective light: " + res);
                if (res) {
                    cgImage.setResultCode(8);
                    return false;
                }
                return true;
            }
        }
        this.errorCode = 25013;
        throw new CGException(25013, "SDK was released");
    }

    public final boolean isReflectiveType(int detectType) {
        return detectType == 1 || detectType == 2 || detectType == 4 || detectType == 5 || detectType == 6;
    }

    /**
     * Gated by isBlurryType. A true native result means a shadow was found and stores result code
     * 10.
     */
    public final boolean shadowCheck(CGImage cgImage) throws CGException {
        if (!isBlurryType(cgImage.getDetectType())) {
            return true;
        }
        if (!this.released) {
            synchronized (this.lock) {
                boolean res = CGICoreMobile.ShadowDetector_Detect(this.detectMat.getNativeObjAddr(), cgImage.getDetectType(), cgImage.getMode());
                CGLogger.i("Check type " + cgImage.getDetectType() + " shadow: " + res);
                if (res) {
                    cgImage.setResultCode(10);
                    return false;
                }
                return true;
            }
        }
        this.errorCode = 25013;
        throw new CGException(25013, "SDK was released");
    }

    /**
     * Types that need no model mark the flag true right away, so detectBlur and verify do not
     * throw 25016 for them. Otherwise the model file name is picked from the config's type and
     * mode and checked by loadBlurryModelFile.
     */
    public final void loadBlurryModel() throws CGException {
        if (!blurryModelRequired(this.config.getDetectType(), this.config.getMode())) {
            this.blurryModelLoaded = true;
            return;
        }
        CGLogger.d(TAG, "loadBlurryModel");
        String name = "";
        switch (this.config.getDetectType()) {
            // ID cards take the front model in mode 0 and the back model in mode 1; any other mode
            // keeps the initial name.
            case DetectType.IDCard:
                if (this.config.getMode() == 0) {
                    name = "IDCardFrontModel.xml";
                    break;
                } else if (this.config.getMode() == 1) {
                    name = "IDCardBackModel.xml";
                    break;
                }
                break;
            case DetectType.HealthCard:
                name = "HealthInsuranceCardModel.xml";
                break;
            case DetectType.PassportMRZ:
            case DetectType.Document:
            case DetectType.SecondaryCertificate:
                break;
            case DetectType.DriverLicense:
                name = "DrivingLicenseModel.xml";
                break;
            case DetectType.ScooterVehicleLicense:
                name = "MotorVehicleLicenseModel.xml";
                break;
            case DetectType.CarVehicleLicense:
                name = "CarVehicleLicenseModel.xml";
                break;
            case DetectType.ResidentCertificateMRZ:
                name = "ResidentCertificateModel.xml";
                break;
            // Types without a case throw 25001; errorCode is left unchanged on this path.
            default:
                throw new CGException(25001, "Detect type: " + this.config.getDetectType() + " Blurry model not found");
        }
        loadBlurryModelFile(name);
    }

    /**
     * Does not read the file: it only looks for an exact name match in
     * CardRecognize/BlurryDetectModels under the app data directory. A match sets the flag true;
     * no match only logs and leaves the flag as it was.
     */
    public final void loadBlurryModelFile(String name) {
        if (!blurryModelRequired(this.config.getDetectType(), this.config.getMode())) {
            return;
        }
        File dir = new File(this.mRef.get().getApplicationInfo().dataDir + File.separator + "CardRecognize/BlurryDetectModels");
        File[] files = dir.listFiles();
        boolean found = false;
        for (File file : files) {
            if (file.getName().equals(name)) {
                found = true;
            }
        }
        if (found) {
            this.blurryModelLoaded = true;
            CGLogger.i("[Blurry]Load type " + this.config.getDetectType() + " model complete");
            return;
        }
        CGLogger.i("[Blurry]Load type " + this.config.getDetectType() + " model uncompleted");
    }

    /**
     * Steps run in a fixed order: the native library loads before any CGICoreMobile call, and
     * models are installed into the data directory before the verification model is loaded from
     * it. released is cleared only at the end, so on a first init an exception in an earlier step
     * leaves the SDK released.
     */
    public void init(Activity activity) throws CGException {
        LicenseManager licenseManager = new LicenseManager(activity);
        this.mRef = new WeakReference<>(activity);
        // Must come before any CGICoreMobile native method is called.
        System.loadLibrary("CGICoreMobile");
        // Optional modules: a NoClassDefFoundError means the module is not on the classpath and is
        // only logged. Other exceptions are logged too, and init goes on in both cases.
        try {
            FastIdObjectDetection.init(activity);
        } catch (NoClassDefFoundError e) {
            CGLogger.i("[object detection module] not include");
        } catch (Exception e) {
            CGLogger.e("object detection init fail: " + e.getMessage());
        }
        try {
            FastIdCreditCard.init(activity);
        } catch (NoClassDefFoundError e) {
            CGLogger.i("[credit card module] not include");
        } catch (Exception e) {
            CGLogger.e("credit card init fail: " + e.getMessage());
        }
        AssetManager am = activity.getAssets();
        // Copies the asset models into the data directory. The MRZ feature loaders then read from
        // the AssetManager, and the verification model is read from the data directory path.
        new AssetModelInstaller(this.mRef.get().getApplicationInfo().dataDir).installModels(am);
        CGICoreMobile.MRZRecognizer_LoadPassportMRZFeature(am);
        CGICoreMobile.MRZRecognizer_LoadResidentCertificateMRZFeature(am);
        CGICoreMobile.CardVerification_LoadModel(this.mRef.get().getApplicationInfo().dataDir + File.separator);
        // All three detectors share the one LicenseManager built from the activity.
        this.cardDetector = new CardBorderDetector(licenseManager);
        this.passportDetector = new PassportDetector(licenseManager);
        this.residentDetector = new detector.BorderDetector(licenseManager);
        this.released = false;
        // Clearing the model flag means readConfig must run again after init before detectBlur or
        // verify can pass.
        this.blurryModelLoaded = false;
        this.idle = true;
    }

    /**
     * Runs under lock, so it waits for a quality check in progress. A second call finds released
     * already true and only logs "SDK was released". idle is not changed here.
     */
    public void release() {
        String log = "SDK was released";
        synchronized (this.lock) {
            if (!this.released) {
                log = "Release core sdk";
                CGICoreMobile.MRZRecognizer_ReleasePassportMRZFeature();
                CGICoreMobile.MRZRecognizer_ReleaseResidentCertificateMRZFeature();
                CGICoreMobile.CardVerification_ReleaseModel();
                this.released = true;
                this.blurryModelLoaded = false;
                // Each resource is copied to a local, freed only if present, then nulled, so a
                // partly initialized instance can still be released.
                Mat search = this.searchMat;
                if (search != null) {
                    search.release();
                    this.searchMat = null;
                }
                Mat detect = this.detectMat;
                if (detect != null) {
                    detect.release();
                    this.detectMat = null;
                }
                BorderDetector card = this.cardDetector;
                if (card != null) {
                    card.recycle();
                    this.cardDetector = null;
                }
                BorderDetector passport = this.passportDetector;
                if (passport != null) {
                    passport.recycle();
                    this.passportDetector = null;
                }
                BorderDetector resident = this.residentDetector;
                if (resident != null) {
                    resident.recycle();
                    this.residentDetector = null;
                }
                this.config = null;
                this.mRef = null;
            }
            CGLogger.i(log);
        }
    }

    /**
     * Full-frame search. Overlapping calls are turned away with a null result and code 25032
     * instead of blocking. Once idle has been claimed, every exit resets it, including the throws
     * for a null frame, a null config and an MRZ type.
     */
    public CGImage search(Mat lastFrame) throws CGException {
        checkNotReleased();
        // Claims idle on the instance's own monitor rather than lock, so taking the claim never
        // waits on a native check or on release.
        synchronized (this) {
            if (!this.idle) {
                this.errorCode = 25032;
                return null;
            }
            this.idle = false;
        }
        if (lastFrame == null) {
            this.errorCode = 25005;
            this.idle = true;
            throw new CGException(25005, "input frame is null");
        } else if (this.config == null) {
            this.errorCode = 25005;
            this.idle = true;
            throw new CGException(25005, "config is null");
        } else {
            CGLogger.d(TAG, "config: " + this.config.getDetectType());
            // MRZ types 3 and 9 need a TorsaVel. This full-frame overload rejects them with 25005
            // without updating errorCode.
            if (this.config.getDetectType() == DetectType.PassportMRZ) {
                this.idle = true;
                throw new CGException(25005, "此API不支援MRZ");
            } else if (this.config.getDetectType() == DetectType.ResidentCertificateMRZ) {
                this.idle = true;
                throw new CGException(25005, "此API不支援MRZ");
            } else {
                try {
                    // The finally block resets idle whether the detector returns or throws.
                    return this.cardDetector.detectFullFrame(lastFrame, this.config);
                } finally {
                    this.idle = true;
                }
            }
        }
    }

    /**
     * A null bitmap throws 25005 before any Mat is allocated. The idle claim happens inside the
     * Mat overload, so an overlapping call still converts its bitmap before it is rejected with
     * null.
     */
    public CGImage search(Bitmap lastFrame) throws CGException {
        checkNotReleased();
        if (lastFrame == null) {
            this.errorCode = 25005;
            throw new CGException(25005, "input frame is null");
        }
        // Each bitmap search converts into its own Mat, so a call overlapping a running search
        // cannot overwrite that search's frame. It is freed once the search returns.
        Mat frame = new Mat(lastFrame.getHeight(), lastFrame.getWidth(), CvType.CV_8UC3);
        Utils.bitmapToMat(lastFrame, frame);
        try {
            return search(frame);
        } finally {
            frame.release();
        }
    }

    /**
     * Box-based search with the same idle and null rules as the full-frame overload, plus a 25005
     * error for a null box. The detector is chosen by the config's type: PassportMRZ goes to
     * passportDetector, ResidentCertificateMRZ to residentDetector and every other type to
     * cardDetector.
     */
    public CGImage search(TorsaVel torsaVel, Mat lastFrame) throws CGException {
        checkNotReleased();
        synchronized (this) {
            if (!this.idle) {
                this.errorCode = 25032;
                return null;
            }
            this.idle = false;
        }
        if (lastFrame == null) {
            this.errorCode = 25005;
            this.idle = true;
            throw new CGException(25005, "input frame is null");
        } else if (this.config == null) {
            this.errorCode = 25005;
            this.idle = true;
            throw new CGException(25005, "config is null");
        } else if (torsaVel == null) {
            this.errorCode = 25005;
            this.idle = true;
            throw new CGException(25005, "input detect box is null");
        } else {
            CGLogger.d(TAG, "config: " + this.config.getDetectType());
            CGImage cgImage;
            try {
                if (this.config.getDetectType() == DetectType.PassportMRZ) {
                    cgImage = this.passportDetector.detect(torsaVel, lastFrame, this.config);
                } else if (this.config.getDetectType() == DetectType.ResidentCertificateMRZ) {
                    cgImage = this.residentDetector.detect(torsaVel, lastFrame, this.config);
                } else {
                    cgImage = this.cardDetector.detect(torsaVel, lastFrame, this.config);
                }
            } finally {
                this.idle = true;
            }
            return cgImage;
        }
    }

    /**
     * The null check for the box is left to the Mat overload, which runs it after the bitmap has
     * been converted.
     */
    public CGImage search(TorsaVel torsaVel, Bitmap lastFrame) throws CGException {
        checkNotReleased();
        if (lastFrame == null) {
            this.errorCode = 25005;
            throw new CGException(25005, "input frame is null");
        }
        Mat frame = new Mat(lastFrame.getHeight(), lastFrame.getWidth(), CvType.CV_8UC3);
        Utils.bitmapToMat(lastFrame, frame);
        try {
            return search(torsaVel, frame);
        } finally {
            frame.release();
        }
    }

    /**
     * Reads six required keys: a missing key or a value of the wrong type raises JSONException,
     * which is rethrown as 25001. The parsed config then goes through readConfig(CGCoreConfig),
     * which runs the model lookup.
     */
    public void readConfig(String strConfig) throws CGException {
        checkNotReleased();
        try {
            JSONObject jo = new JSONObject(strConfig);
            CGCoreConfig cgConfig = new CGCoreConfig();
            this.config = cgConfig;
            cgConfig.setDetectCore(jo.getInt("DetectCore"));
            this.config.setDetectType(jo.getInt("DetectType"));
            this.config.setMode(jo.getInt("Mode"));
            this.config.setAutoDetectThreshold(jo.getInt("AutoDetectThreshold"));
            this.config.setAutoDetectTwinklingThreshold(jo.getInt("AutoDetectTwinklingThreshold"));
            this.config.setEnableQualityCheck(jo.getBoolean("EnableQualityCheck"));
            readConfig(this.config);
        } catch (JSONException e) {
            throw new CGException(25001, "parse config fail: " + e.getMessage());
        }
    }

    /**
     * The config is stored before loadBlurryModel runs, so it stays set even if the lookup throws
     * 25001 for an unknown type.
     */
    public void readConfig(CGCoreConfig config) throws CGException {
        checkNotReleased();
        this.config = config;
        loadBlurryModel();
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    /**
     * Replaces detectMat with a fresh Mat sized to the image's bitmap, releasing the old one
     * first. It runs the native CreditCardRecognize facade without taking lock or the idle claim,
     * stores the returned string on the same CGImage and returns that object.
     */
    public CGImage creditCardRecognize(CGImage cgImg) throws CGException {
        checkNotReleased();
        if (cgImg == null) {
            this.errorCode = 25005;
            throw new CGException(25005, "input CGImage is null");
        }
        Bitmap detectBitmap = cgImg.getDetectBitmap();
        if (detectBitmap != null) {
            Mat mat = this.detectMat;
            if (mat == null) {
                this.detectMat = new Mat(detectBitmap.getHeight(), detectBitmap.getWidth(), CvType.CV_8UC3);
            } else {
                mat.release();
                this.detectMat = new Mat(detectBitmap.getHeight(), detectBitmap.getWidth(), CvType.CV_8UC3);
            }
            Utils.bitmapToMat(detectBitmap, this.detectMat);
            // Serialized with Gson as a one-key object whose RootPath is the app data directory
            // followed by CardRecognize/ObjectDetectModels/.
            JsonObject extraConfig = new JsonObject();
            extraConfig.addProperty("RootPath", this.mRef.get().getApplicationInfo().dataDir + File.separator + "CardRecognize/ObjectDetectModels/");
            String result = CGICoreMobile.NativeInterfaceFacade("CreditCardRecognize", this.detectMat.getNativeObjAddr(), extraConfig.toString());
            cgImg.setResult(result);
            return cgImg;
        }
        this.errorCode = 25005;
        throw new CGException(25005, "CGImage detect bitmap is null");
    }

    /**
     * Passes the four corners in the order left-up, right-up, right-down, left-down, each cast to
     * int, so a coordinate of 10.7 becomes 10. The native call changes detectMat through its
     * address, and the logs before and after show any change in size.
     */
    public final void applyKeystoneCorrection(CGRect keystone, int detectType) {
        long objAddr = this.detectMat.getNativeObjAddr();
        CGLogger.d("Before keystone correction: " + this.detectMat.width() + "," + this.detectMat.height());
        CGICoreMobile.CardFrame_KeystoneCorrection(objAddr, (int) keystone.getLeftUpPoint().x, (int) keystone.getLeftUpPoint().y, (int) keystone.getRightUpPoint().x, (int) keystone.getRightUpPoint().y, (int) keystone.getRightDownPoint().x, (int) keystone.getRightDownPoint().y, (int) keystone.getLeftDownPoint().x, (int) keystone.getLeftDownPoint().y, detectType);
        CGLogger.d("After keystone correction: " + this.detectMat.width() + "," + this.detectMat.height());
    }

    /**
     * Needs init and a prior readConfig, because the checks read config. The flow copies the
     * bitmap into detectMat, corrects it using the detect points, runs the quality checks and
     * writes the corrected image back as a new bitmap on the same CGImage.
     */
    public CGImage keystoneCorrection(CGImage cgImg) throws CGException {
        checkNotReleased();
        if (cgImg == null) {
            this.errorCode = 25005;
            throw new CGException(25005, "input CGImage is null");
        }
        int detectType = cgImg.getDetectType();
        Bitmap detectBitmap = cgImg.getDetectBitmap();
        if (detectBitmap != null) {
            // An existing detectMat is reused here, whereas creditCardRecognize always allocates a
            // new one.
            if (this.detectMat == null) {
                this.detectMat = new Mat(detectBitmap.getHeight(), detectBitmap.getWidth(), CvType.CV_8UC3);
            }
            Utils.bitmapToMat(detectBitmap, this.detectMat);
            CGRect keystone = cgImg.getDetectPoints();
            if (keystone != null) {
                applyKeystoneCorrection(keystone, detectType);
                boolean recognizable = true;
                // With quality checks on, the order is reflective, verify, blur, shadow,
                // full-screen; short-circuiting stops at the first failure and keeps its result
                // code. With checks off, only verify and full-screen run. For example, type 9 in
                // mode 0 still goes through verify, but full-screen passes because only types 1
                // and 2 are checked.
                if (this.config.isEnableQualityCheck()) {
                    if (!reflectiveCheck(cgImg) || !verify(cgImg) || !detectBlur(cgImg) || !shadowCheck(cgImg) || !fullScreenCheck(cgImg)) {
                        recognizable = false;
                    }
                } else if (!verify(cgImg) || !fullScreenCheck(cgImg)) {
                    recognizable = false;
                }
                // Result code 1 is stored only when every check that ran passed; otherwise the
                // failing check's own code stays on the image.
                if (recognizable) {
                    cgImg.setResultCode(1);
                }
                // The output bitmap takes its size from the corrected detectMat, so a size change
                // made by the correction carries into the result.
                Bitmap detectBitmapOut = Bitmap.createBitmap(this.detectMat.width(), this.detectMat.height(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(this.detectMat, detectBitmapOut);
                cgImg.setDetectBitmap(detectBitmapOut);
                return cgImg;
            }
            // By this point detectMat already holds the new bitmap, even though no correction is
            // done.
            this.errorCode = 25005;
            throw new CGException(25005, "CGImage detect points is null");
        }
        this.errorCode = 25005;
        throw new CGException(25005, "CGImage detect bitmap is null");
    }
}
