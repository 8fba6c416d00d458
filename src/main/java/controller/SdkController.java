/*
 * Drives a multi-page capture run through static state shared with the SDK's activities.
 * startDetect checks the callback, config and license, resets the page counter and image list and
 * initialises the core; nextPage then picks the page's configuration, feeds it to the core and
 * opens DetectActivity. Each addImage stores a capture, closes the capturing activity and
 * advances; once pageIndex reaches the configured page count, the images go to the callback and
 * the core is released. openPage, openResult and openResultPage pick an activity from the current
 * page's detect type and orientation and pass it the configuration as JSON.
 */
package controller;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.miterio.cgimagerecognitioncore.control.CGImage;
import com.miterio.cgimagerecognitioncore.control.license.LicenseManager;
import com.miterio.cgimagerecognitioncore.exception.CGException;
import com.miterio.cgimagerecognitioncore.model.CGCoreConfig;
import com.miterio.cgimagerecognitioncore.model.DetectType;
import com.miterio.cgimagerecognitioncore.sdk.CGImageRecognitionCore;
import com.miterio.cgimagerecognitionsdk.model.PageConfig;
import com.miterio.cgimagerecognitionsdk.model.SDKConfig;
import com.miterio.cgimagerecognitionsdk.sdk.DetectCallBack;
import com.miterio.cgimagerecognitionsdk.ui.detect_activity.DetectActivity;
import com.miterio.cgimagerecognitionsdk.ui.detect_preview_activity.LandscapeDetectPreviewActivity;
import com.miterio.cgimagerecognitionsdk.ui.detect_preview_activity.PortraitDetectPreviewActivity;
import com.miterio.cgimagerecognitionsdk.ui.detect_result_activity.DetectResultActivity;
import com.miterio.cgimagerecognitionsdk.ui.detect_result_activity.DetectSecondaryCertificateResultActivity;
import com.miterio.loggercore.CGLogger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import config.ConfigHolder;
import detect.Detector;
import viewutil.ViewUtils;

public class SdkController {
    /**
     * Captures from every page of the current run, in page order; cleared when a run starts and
     * when results are delivered.
     */
    public static ArrayList<CGImage> images = new ArrayList<CGImage>();
    /**
     * The capture the detect page hands to the preview and result pages.
     */
    public static Detector bundle;
    public static DetectCallBack callBack;
    /**
     * Serialising nulls keeps every field in the "config" extra, and with HTML escaping off
     * characters such as < and = stay literal.
     */
    public static Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    public static CGImageRecognitionCore core;
    /**
     * Zero-based number of the page being captured; it also selects the PageConfig whose index
     * matches.
     */
    public static int pageIndex;
    /**
     * Effective configuration for the current page, set by updateDetectConfig; null until the
     * first nextPage, so the page-opening methods must run after it.
     */
    public static SDKConfig detectConfig;

    public static CGImageRecognitionCore getCore() {
        return core;
    }

    public static void cancelDetect(Activity activity) {
        ViewUtils.finishAndShowError(activity, 25028, "User cancel detect");
    }

    /**
     * Needs detectConfig set. A type other than 1 or 2 returns without launching
     * anything, except for detect type 101, which always opens DetectActivity.
     */
    public static void openPage(Activity activity, int type) {
        Class goTo;
        switch (detectConfig.getDetectType()) {
            case DetectType.ScooterVehicleLicense:
                switch (type) {
                    case 1:
                        goTo = DetectActivity.class;
                        break;
                    case 2:
                        goTo = PortraitDetectPreviewActivity.class;

                        // An orientation value of 1 sends scooter licences to DetectActivity
                        // instead of the portrait preview.
                        if (detectConfig.getOrientation() == 1) {
                            goTo = DetectActivity.class;
                        }
                        break;
                    default:
                        return;
                }
                break;
            case DetectType.SecondaryCertificate:
                goTo = DetectActivity.class;
                break;
            default:
                switch (type) {
                    case 1:
                        goTo = DetectActivity.class;
                        break;
                    case 2:
                        goTo = LandscapeDetectPreviewActivity.class;
                        // For other types, a value of 1 in either orientation or
                        // previewOrientation skips the landscape preview.
                        if (detectConfig.getOrientation() == 1 || detectConfig.getPreviewOrientation() == 1) {
                            goTo = DetectActivity.class;
                        }
                        break;
                    default:
                        return;
                }
                break;

        }
        launch(activity, goTo);
    }

    public static void startDetect(Activity activity, DetectCallBack callBack) {
        // Without a callback there is nowhere to send results, so the error goes to showError and
        // nothing starts.
        if (callBack == null) {
            ViewUtils.showError(25005, "DetectCallBack can't be null");
            return;
        }
        // Gson returns null for null or empty input, so a loadConfig with such a string leaves
        // config null here.
        if (ConfigHolder.config == null) {
            ViewUtils.showError(25001, "Config is null, please read config first");
            return;
        }
        SdkController.callBack = callBack;
        ConfigHolder.callBack = callBack;
        CGLogger.i("CGLog", "SDK Config: " + ConfigHolder.config.toString());
        core = CGImageRecognitionCore.getInstance();
        // Reset so a new run starts at page 0 with no captures left from an earlier run.
        pageIndex = 0;
        images.clear();
        try {
            // The license check runs before core.init; either failure is reported through
            // callBack.error and no page opens.
            if (!new LicenseManager(activity).isCoreAllowForEdgeDetect(ConfigHolder.config.getDetectType(), ConfigHolder.config.getDetectCore())) {
                throw new CGException(25132, "This license is not permit for detect core[" + ConfigHolder.config.getDetectCore() + "] detect type[" + ConfigHolder.config.getDetectType() + "]");
            }
            core.init(activity);
        } catch (CGException e) {
            callBack.error(e.getErrorCode(), e.getMessage());
            return;
        }
        try {
            nextPage(activity);
        } catch (CGException e) {
            ViewUtils.finishAndShowError(activity, e.getErrorCode(), e.getMessage());
        }
    }

    public static void launch(Activity activity, Class<?> goTo) {
        Intent openPage = new Intent();
        openPage.setClass(activity, goTo);
        // The opened activity receives the current page's detectConfig, not the global config, as
        // JSON under "config".
        openPage.putExtra("config", gson.toJson(detectConfig));
        activity.startActivity(openPage);
        // Finishing the caller means the new activity replaces it rather than stacking on top of
        // it.
        activity.finish();
    }

    public static void resetDrawable(Drawable drawable) {
        ConfigHolder.resetDrawable(drawable);
    }

    public static void addImage(CGImage image, Activity activity) {
        // Example with a page count of 2: the first capture is tagged 0 and pageIndex becomes 1,
        // opening a second DetectActivity; the second is tagged 1, pageIndex becomes 2, and
        // nextPage delivers both images.
        image.setIndex(pageIndex);
        images.add(image);
        // The capturing activity is finished before nextPage, so an error there is only shown,
        // with no activity left to close.
        activity.finish();
        pageIndex++;
        try {
            nextPage(activity);
        } catch (CGException e) {
            ViewUtils.showError(e.getErrorCode(), e.getMessage());
        }
    }

    public static void loadConfig(String config) {
        // Replaces the whole global config, page list included; a run in progress picks it up at
        // its next page.
        ConfigHolder.config = gson.fromJson(config, SDKConfig.class);
    }

    public static void release() {
        CGLogger.i("Release view sdk");
        if (core != null) {
            core.release();
            core = null;
        }
    }

    public static void openResult(Activity activity) {
        Class goTo;
        switch (detectConfig.getDetectType()) {
            case DetectType.SecondaryCertificate:
                goTo = DetectSecondaryCertificateResultActivity.class;
                break;
            case DetectType.IDCard:
            case DetectType.HealthCard:
            case DetectType.PassportMRZ:
            case DetectType.DriverLicense:
            case DetectType.CarVehicleLicense:
            case DetectType.Document:
            case DetectType.CreditCard:
            case DetectType.ResidentCertificateMRZ:
                // For these types a value of 1 opens the result page; any other value goes back to
                // the landscape preview.
                if (detectConfig.getOrientation() == 1)
                    goTo = DetectResultActivity.class;
                else
                    goTo = LandscapeDetectPreviewActivity.class;
                break;
            case DetectType.ScooterVehicleLicense:
                // Scooter licences go to the portrait preview instead when the value is not 1.
                if (detectConfig.getOrientation() == 1)
                    goTo = DetectResultActivity.class;
                else
                    goTo = PortraitDetectPreviewActivity.class;
                break;
            default:
                goTo = DetectResultActivity.class;
        }
        launch(activity, goTo);
    }

    public static void setDrawable(Drawable drawable) {
        ConfigHolder.setDrawable(drawable);
    }

    /**
     * The first PageConfig whose index equals pageIndex is layered over the global config; with
     * pages at indices 0 and 1, page 1 gets its overrides, while page 2, having none, falls back
     * to the global config.
     */
    public static void updateDetectConfig() {
        ArrayList<PageConfig> pages = ConfigHolder.config.getPages();
        if (pages != null) {
            for (PageConfig pageConfig : pages) {
                if (pageIndex == pageConfig.getIndex()) {
                    detectConfig = ConfigHolder.toSdkConfig(pageConfig);
                    CGLogger.i("Detect Strategy Config: " + detectConfig);
                    return;
                }
            }
        }
        // With no pages or no match, detectConfig is the global config object itself.
        detectConfig = ConfigHolder.config;
        CGLogger.i("Detect Strategy Config: " + detectConfig);
    }

    public static void openResultPage(Activity activity) {
        switch (detectConfig.getDetectType()) {
            case DetectType.SecondaryCertificate:
                // Secondary certificates throw instead of launching, so callers must not send that
                // type here.
                throw new UnsupportedOperationException("Secondary certificate does not have edit page.");
            default:
                launch(activity, DetectResultActivity.class);
        }
    }

    /**
     * Needs core set by startDetect; the core is reconfigured for every page so each capture uses
     * that page's detect settings.
     */
    public static void nextPage(Activity activity) throws CGException {
        CGLogger.i("Detect page: " + pageIndex);
        updateDetectConfig();
        CGCoreConfig coreConfig = new CGCoreConfig();
        coreConfig.setDetectCore(detectConfig.getDetectCore());
        coreConfig.setDetectType(detectConfig.getDetectType());
        coreConfig.setMode(detectConfig.getMode());
        coreConfig.setAutoDetectThreshold(detectConfig.getAutoDetectThreshold());
        coreConfig.setAutoDetectTwinklingThreshold(detectConfig.getAutoDetectTwinklingThreshold());
        coreConfig.setEnableQualityCheck(detectConfig.isEnableQualityCheck());
        core.readConfig(coreConfig);
        // The page count comes from the global config, not the page config; pageIndex equal to it
        // means every page is captured.
        if (pageIndex < ConfigHolder.config.getDetectPageSize()) {
            Intent goToDetect = new Intent();
            goToDetect.setClass(activity, DetectActivity.class);
            goToDetect.putExtra("config", gson.toJson(detectConfig));
            // Unlike launch, this does not finish the caller; addImage finishes it beforehand,
            // while startDetect's caller stays open.
            activity.startActivity(goToDetect);
        } else {
            // The list is copied and cleared and the core released before detectResult runs, so
            // the callback gets its own array and core is already null.
            CGImage[] imgs = new CGImage[images.size()];
            images.toArray(imgs);
            images.clear();
            release();
            callBack.detectResult(imgs);
        }

    }

}
