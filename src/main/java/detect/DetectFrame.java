/*
 * Carries three width and height pairs, for the view, the layout and the camera preview, from
 * where they are measured to where the box is computed. The fields are public, and each getter and
 * setter reads or writes just its own field, so both routes see the same value. Nothing checks,
 * converts or links the sizes.
 */
package detect;

/**
 * Holds three size pairs. BoxCalculator maps the layout width into camera preview pixels
 * through the view width, so viewWidth must be nonzero before createTorsaVel runs.
 */
public class DetectFrame {
    public int viewWidth;
    public int viewHeight;
    public int layoutWidth;
    public int layoutHeight;
    /**
     * The preview pair is the camera pixel space that the layout width is mapped into. Each pair
     * is set one field at a time, so a frame can hold a new width with an old height until both
     * setters have run.
     */
    public int previewWidth;
    public int previewHeight;

    public DetectFrame() {
    }

    @Override
    public String toString() {
        // Lists all six sizes. All fields default to 0 until they are set.
        return "DetectFrame{" +
                "viewWidth=" + viewWidth +
                ", viewHeight=" + viewHeight +
                ", layoutWidth=" + layoutWidth +
                ", layoutHeight=" + layoutHeight +
                ", previewWidth=" + previewWidth +
                ", previewHeight=" + previewHeight +
                '}';
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public void setPreviewHeight(int previewHeight) {
        this.previewHeight = previewHeight;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public void setPreviewWidth(int previewWidth) {
        this.previewWidth = previewWidth;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    public void setLayoutHeight(int layoutHeight) {
        this.layoutHeight = layoutHeight;
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public void setLayoutWidth(int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }
}
