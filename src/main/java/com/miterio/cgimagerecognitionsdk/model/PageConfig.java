/*
 * A mutable holder for one page's settings, an index, two guide titles, an orientation, a mode and
 * an orientation hint, each with a plain getter and setter.
 */
package com.miterio.cgimagerecognitionsdk.model;

public class PageConfig {
    /**
     * Int fields start at -999 and string fields at null, so an unset value can be told apart from
     * zero or empty; setters check nothing, so any int, -999 included, can be stored.
     */
    private int Index = -999;
    private String DetectGuideTitle = null;
    private String EditPageGuideTitle = null;
    private int Orientation = -999;
    private int Mode = -999;
    private String ScreenOrientationHint = null;

    public String getDetectGuideTitle() {
        return DetectGuideTitle;
    }

    public String getEditPageGuideTitle() {
        return EditPageGuideTitle;
    }

    public int getIndex() {
        return Index;
    }

    public int getMode() {
        return Mode;
    }

    public int getOrientation() {
        return Orientation;
    }

    public String getScreenOrientationHint() {
        return ScreenOrientationHint;
    }

    public void setDetectGuideTitle(String detectGuideTitle) {
        this.DetectGuideTitle = detectGuideTitle;
    }

    public void setEditPageGuideTitle(String editPageGuideTitle) {
        this.EditPageGuideTitle = editPageGuideTitle;
    }

    public void setIndex(int index) {
        this.Index = index;
    }

    public void setMode(int mode) {
        this.Mode = mode;
    }

    public void setOrientation(int orientation) {
        this.Orientation = orientation;
    }

    public void setScreenOrientationHint(String screenOrientationHint) {
        this.ScreenOrientationHint = screenOrientationHint;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and an unset one prints as 'null', since
        // concatenation turns a null reference into that text.
        return "PageConfig{" +
                "Index=" + Index +
                ", DetectGuideTitle='" + DetectGuideTitle + '\'' +
                ", EditPageGuideTitle='" + EditPageGuideTitle + '\'' +
                ", Orientation=" + Orientation +
                ", Mode=" + Mode +
                ", ScreenOrientationHint='" + ScreenOrientationHint + '\'' +
                '}';
    }
}
