/*
 * A plain holder with no checks: values are stored as given. Before any setter runs, every number
 * is 0 and quality checks are off, unlike the defaults of the session settings.
 */
package com.miterio.cgimagerecognitioncore.model;

/**
 * Detect settings the core reads: detect core and type, mode, the corner distance thresholds and
 * whether keystone correction runs the quality checks.
 */
public class CGCoreConfig {
    private int detectCore;
    private int detectType;
    private int mode;
    private int autoDetectThreshold;
    private int autoDetectTwinklingThreshold;
    /**
     * A fresh config leaves this false, so it has to be set to get quality checks.
     */
    private boolean enableQualityCheck;

    public int getDetectCore() { return detectCore; }

    public void setDetectCore(int detectCore) { this.detectCore = detectCore; }

    public int getDetectType() { return detectType; }

    public void setDetectType(int detectType) { this.detectType = detectType; }

    public int getMode() { return mode; }

    public void setMode(int mode) { this.mode = mode; }

    public int getAutoDetectThreshold() { return autoDetectThreshold; }

    public void setAutoDetectThreshold(int autoDetectThreshold) { this.autoDetectThreshold = autoDetectThreshold; }

    public int getAutoDetectTwinklingThreshold() { return autoDetectTwinklingThreshold; }

    public void setAutoDetectTwinklingThreshold(int autoDetectTwinklingThreshold) { this.autoDetectTwinklingThreshold = autoDetectTwinklingThreshold; }

    public boolean isEnableQualityCheck() { return enableQualityCheck; }

    public void setEnableQualityCheck(boolean enableQualityCheck) { this.enableQualityCheck = enableQualityCheck; }
}
