/*
 * Offers one shared facade whose methods pass detection start, JSON configuration and two
 * orientation drawables straight on to static SdkController methods. The shared instance is built
 * when Holder is first loaded, which getInstance triggers.
 */
package com.miterio.cgimagerecognitionsdk.sdk;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.miterio.loggercore.CGLogger;

import controller.SdkController;

public class CGImageRecognitionSDK {
    public static class Holder {
        public static CGImageRecognitionSDK instance = new CGImageRecognitionSDK();
    }

    /**
     * Public, so instances other than the Holder one can be built; each construction records the
     * module version with the logger again.
     */
    public CGImageRecognitionSDK() {
        CGLogger.setModuleVersionInfo("FastID_View", "3.1.4", 69);
    }

    public static CGImageRecognitionSDK getInstance() {
        return Holder.instance;
    }

    public void startDetect(final Activity activity, final DetectCallBack callback) {
        SdkController.startDetect(activity, callback);
    }

    public void readConfig(final String config) {
        SdkController.loadConfig(config);
    }

    @Deprecated
    public void setScreenOrientation180Image(final Drawable screenOrientation180Image) {
        SdkController.resetDrawable(screenOrientation180Image);
    }

    @Deprecated
    public void setScreenOrientationImage(final Drawable screenOrientationImage) {
        SdkController.setDrawable(screenOrientationImage);
    }
}
