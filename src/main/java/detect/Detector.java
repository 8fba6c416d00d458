/*
 * Mutable holder with public fields and plain accessors. Nothing is copied or checked, so getters
 * return the stored objects and arrays themselves, and a caller that changes them changes the
 * shared result. isReady combines ready and torsaVel and needs both, while every other field
 * stands alone.
 */
package detect;

import com.miterio.cgimagerecognitioncore.control.CGImage;
import com.miterio.cgimagerecognitioncore.model.TorsaVel;

/**
 * Holds one detection outcome: the detect box, its on-screen points, the rotation and the captured
 * image. The detect page fills it and the preview and result pages read it (SdkController.bundle).
 * The width and height factors default to 1 and rotation defaults to 0. Scale stays 0.0f until
 * setScale is called.
 */
public class Detector {
    /**
     * The factors are only stored and returned; nothing in this class multiplies by them.
     */
    public int widthFactor = 1;
    public int heightFactor = 1;
    public CGImage image;

    public TorsaVel torsaVel;

    /**
     * This is null until setPoints is called. It holds the caller's array, so later writes to that
     * array show through getPoints.
     */
    public int[] points;

    public int rotation = 0;

    public float scale;

    /**
     * Frames are searched only once detection was started and the box exists.
     */
    public boolean ready;
    /**
     * 1 when the image was taken automatically and is already keystone-corrected, 0 when it was
     * taken by hand.
     */
    public int captureMode;
    /**
     * There is a setter but no getter, so readers use the public field.
     */
    public int detectCore;
    /**
     * 0 while detecting, 1 once the preview page shows the result.
     */
    public int stage;
    /**
     * title and hint stay null until they are set.
     */
    public String title;
    public String hint;
    /**
     * orientation is stored apart from rotation; setting one leaves the other unchanged.
     */
    public int orientation;
    /**
     * No setter exists, so it changes only by writing the public field.
     */
    public boolean manualEnabled = true;

    public Detector() {
    }

    public CGImage getImage() {
        return image;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setImage(CGImage image) {
        this.image = image;
    }

    public void setTorsaVel(TorsaVel torsaVel) {
        this.torsaVel = torsaVel;
    }

    /**
     * Stores the given array reference as is.
     */
    public void setPoints(int[] points) {
        this.points = points;
    }

    public int getRotation() {
        return rotation;
    }

    public void setHeightFactor(int heightFactor) {
        this.heightFactor = heightFactor;
    }

    public int getHeightFactor() {
        return heightFactor;
    }

    public void setWidthFactor(int widthFactor) {
        this.widthFactor = widthFactor;
    }

    public int getWidthFactor() {
        return widthFactor;
    }

    public float getScale() {
        return scale;
    }

    /**
     * A result may carry only an image. Check this before reading torsaVel.
     */
    public boolean hasTorsaVel() {
        return torsaVel != null;
    }

    public TorsaVel getTorsaVel() {
        return torsaVel;
    }

    public int[] getPoints() {
        return points;
    }

    public boolean isReady() {
        // setReady(true) alone is not enough, because a box must also have been set. A result that
        // carries only an image never reports ready.
        return ready && torsaVel != null;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    public void setCaptureMode(int captureMode) {
        this.captureMode = captureMode;
    }

    public void setDetectCore(int detectCore) {
        this.detectCore = detectCore;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public boolean isManualEnabled() {
        return manualEnabled;
    }
}
