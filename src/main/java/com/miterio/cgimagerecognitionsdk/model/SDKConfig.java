/*
 * Holds every option of a detect session, each with its default in the field initializer. Getters
 * return the stored values, and the lists as the live objects. Only the mode, the orientation and
 * three texts have setters, so every other option comes only from JSON or from a copy. toString
 * writes the same key names back out as JSON.
 */
package com.miterio.cgimagerecognitionsdk.model;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Settings of a detect session, read with Gson from the host's JSON (keys are the field names). A
 * key the host leaves out keeps the value given here. A page of Pages overrides its own fields.
 */
public class SDKConfig {
    /**
     * Gson matches keys against these names case by case, so the JSON must say DetectCore, not
     * detectCore.
     */
    private int DetectCore = 1;
    private int DetectType = 1;
    private int Mode = 0;
    private int Orientation = 0;
    private int PreviewOrientation = 0;
    private int DetectPageSize = 1;
    /**
     * Null when the JSON has no Pages key; readers get this same list.
     */
    private ArrayList<PageConfig> Pages;
    /**
     * No range check is made on these numbers when they are read or set.
     */
    private int AutoDetectThreshold = 50;
    private int AutoDetectTwinklingThreshold = 100;
    private int AutoDetectTwinklingFrequency = 500;
    private boolean EnableQualityCheck = true;
    private boolean SaveImage = false;
    private boolean OrientationGuideEnable = false;
    private int PhotographLoadingTimeout = 1;
    private int DetectHintAnimatedTimeout = 0;
    private int DetectHintDisplayTimeout = 10;
    private int DetectGuideMessageTimeout = 3;
    /**
     * The hint and alert texts below are built-in English defaults; any key in the JSON replaces
     * one.
     */
    private String DetectGuideTitle = "Scan the card";
    private String DetectGuideHint = "Place the card inside the frame";
    private String DetectGuideTimeoutHint = "Move the card into the frame";
    private String AutoDetectTimeoutHint = "No card found, take the picture by hand";
    private String AutoDetectingHint = "Detecting";
    private String DetectGuideHintBlurryMessage = "The picture is blurry";
    private String DetectGuideHintReflectiveLightMessage = "Avoid reflected light";
    private String DetectGuideHintShadowMessage = "Avoid shadows";
    private String DetectGuideHintVerifyFailMessage = "This is not the requested card";
    private String DetectPreviewGuideHint = "Drag the corners onto the card edges";
    private String EditPageGuideTitle = "Check the picture";
    private String ScreenOrientationHint = "Turn the phone sideways";
    private String PassportMRZHint = "Place the passport code lines here";
    private String SecondaryCertificateAmendHint = "Choose the card type";
    private String AlertMessageVerifyCardTypeFail = "This is not the requested card";
    private String AlertMessageVerifyBlurryFail = "The picture is blurry";
    private String AlertMessageVerifyReflectiveLightFail = "The picture has reflected light";
    private String AlertMessageVerifyShadowFail = "The picture has shadows";
    private int AlertMessagePassByFailCount = 3;
    private boolean StayPreviewIfVerifyFail = false;
    /**
     * Colors are kept as strings of # and eight hex digits; nothing here parses or checks them.
     */
    private String AlertMessageBackgroundColor = "#FFFFFFFF";
    private String AlertMessageButtonTextColor = "#FF1565C0";
    private String AlertMessageTextColor = "#FF212121";
    private String DetectBorderColor = "#FFFFFFFF";
    private String DetectBorderTwinklingColor = "#FF4CAF50";
    private int DetectBorderWidth = 8;
    private int BlackScreenTransparency = 50;
    private String EditBorderColor = "#FF4CAF50";
    private int EditBorderWidth = 6;
    private String EditBorderPointColor = "#FFFFFFFF";
    private String EditBorderPointCoreColor = "#FF4CAF50";
    private int EditBorderPointRadius = 12;
    private int EditBorderPointCoreRadius = 6;
    private String PassportInsideBackgroundColor = "#33FFFFFF";
    private String PassportMRZInsideBackgroundColor = "#66FFFFFF";
    /**
     * Null unless the JSON lists it; the getter hands out this list itself.
     */
    private ArrayList<Integer> SecondaryCertificates;
    private boolean SecondaryCertificateKeystoneCorrection = true;

    /**
     * Gson calls this no-argument constructor, which keeps the initializer defaults for keys the
     * JSON leaves out.
     */
    public SDKConfig() {
    }

    /**
     * Copies every setting; Pages and SecondaryCertificates are shared with the source.
     */
    public SDKConfig(SDKConfig source) {
        // getDeclaredFields covers every field, so a field added later is copied with no change
        // here. A static final field added to this class would make set throw.
        for (Field field : SDKConfig.class.getDeclaredFields()) {
            try {
                // Access to the private fields passes because the caller is this class itself.
                field.set(this, field.get(source));
            } catch (IllegalAccessException e) {
                // Wrapped so the constructor throws no checked exception; the copy then fails as a
                // whole and no object is returned.
                throw new IllegalStateException(e);
            }
        }
    }

    public int getDetectCore() { return DetectCore; }
    public int getDetectType() { return DetectType; }
    public int getMode() { return Mode; }
    /**
     * Mode and Orientation are the only numeric options with setters, so only they can change
     * after parsing.
     */
    public void setMode(int mode) { this.Mode = mode; }
    public int getOrientation() { return Orientation; }
    public void setOrientation(int orientation) { this.Orientation = orientation; }
    public int getPreviewOrientation() { return PreviewOrientation; }
    public int getDetectPageSize() { return DetectPageSize; }
    /**
     * Returns the stored list itself, or null. A caller's changes show in this config and in all
     * its copies.
     */
    public ArrayList<PageConfig> getPages() { return Pages; }
    public int getAutoDetectThreshold() { return AutoDetectThreshold; }
    public int getAutoDetectTwinklingThreshold() { return AutoDetectTwinklingThreshold; }
    public int getAutoDetectTwinklingFrequency() { return AutoDetectTwinklingFrequency; }
    public boolean isEnableQualityCheck() { return EnableQualityCheck; }
    public boolean isSaveImage() { return SaveImage; }
    public boolean isOrientationGuideEnable() { return OrientationGuideEnable; }
    public int getPhotographLoadingTimeout() { return PhotographLoadingTimeout; }
    public int getDetectHintAnimatedTimeout() { return DetectHintAnimatedTimeout; }
    public int getDetectHintDisplayTimeout() { return DetectHintDisplayTimeout; }
    public int getDetectGuideMessageTimeout() { return DetectGuideMessageTimeout; }
    public String getDetectGuideTitle() { return DetectGuideTitle; }
    /**
     * Of the texts, only the two titles and the orientation hint can be set in code.
     */
    public void setDetectGuideTitle(String detectGuideTitle) { this.DetectGuideTitle = detectGuideTitle; }
    public String getDetectGuideHint() { return DetectGuideHint; }
    public String getDetectGuideTimeoutHint() { return DetectGuideTimeoutHint; }
    public String getAutoDetectTimeoutHint() { return AutoDetectTimeoutHint; }
    public String getAutoDetectingHint() { return AutoDetectingHint; }
    public String getDetectGuideHintBlurryMessage() { return DetectGuideHintBlurryMessage; }
    public String getDetectGuideHintReflectiveLightMessage() { return DetectGuideHintReflectiveLightMessage; }
    public String getDetectGuideHintShadowMessage() { return DetectGuideHintShadowMessage; }
    public String getDetectGuideHintVerifyFailMessage() { return DetectGuideHintVerifyFailMessage; }
    public String getDetectPreviewGuideHint() { return DetectPreviewGuideHint; }
    public String getEditPageGuideTitle() { return EditPageGuideTitle; }
    public void setEditPageGuideTitle(String editPageGuideTitle) { this.EditPageGuideTitle = editPageGuideTitle; }
    public String getScreenOrientationHint() { return ScreenOrientationHint; }
    public void setScreenOrientationHint(String screenOrientationHint) { this.ScreenOrientationHint = screenOrientationHint; }
    public String getPassportMRZHint() { return PassportMRZHint; }
    public String getSecondaryCertificateAmendHint() { return SecondaryCertificateAmendHint; }
    public String getAlertMessageVerifyCardTypeFail() { return AlertMessageVerifyCardTypeFail; }
    public String getAlertMessageVerifyBlurryFail() { return AlertMessageVerifyBlurryFail; }
    public String getAlertMessageVerifyReflectiveLightFail() { return AlertMessageVerifyReflectiveLightFail; }
    public String getAlertMessageVerifyShadowFail() { return AlertMessageVerifyShadowFail; }
    public int getAlertMessagePassByFailCount() { return AlertMessagePassByFailCount; }
    public boolean isStayPreviewIfVerifyFail() { return StayPreviewIfVerifyFail; }
    public String getAlertMessageBackgroundColor() { return AlertMessageBackgroundColor; }
    public String getAlertMessageButtonTextColor() { return AlertMessageButtonTextColor; }
    public String getAlertMessageTextColor() { return AlertMessageTextColor; }
    public String getDetectBorderColor() { return DetectBorderColor; }
    public String getDetectBorderTwinklingColor() { return DetectBorderTwinklingColor; }
    public int getDetectBorderWidth() { return DetectBorderWidth; }
    public int getBlackScreenTransparency() { return BlackScreenTransparency; }
    public String getEditBorderColor() { return EditBorderColor; }
    public int getEditBorderWidth() { return EditBorderWidth; }
    public String getEditBorderPointColor() { return EditBorderPointColor; }
    public String getEditBorderPointCoreColor() { return EditBorderPointCoreColor; }
    public int getEditBorderPointRadius() { return EditBorderPointRadius; }
    public int getEditBorderPointCoreRadius() { return EditBorderPointCoreRadius; }
    public String getPassportInsideBackgroundColor() { return PassportInsideBackgroundColor; }
    public String getPassportMRZInsideBackgroundColor() { return PassportMRZInsideBackgroundColor; }
    /**
     * Null when absent from the JSON; shared with copies, like Pages.
     */
    public ArrayList<Integer> getSecondaryCertificates() { return SecondaryCertificates; }
    public boolean isSecondaryCertificateKeystoneCorrection() { return SecondaryCertificateKeystoneCorrection; }

    @Override
    public String toString() {
        // Builds a new Gson on each call. Nulls are left out by default, so an absent Pages or
        // SecondaryCertificates does not appear.
        return new Gson().toJson(this);
    }
}
