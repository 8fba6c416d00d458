package detect;

/**
 * Holds three size pairs. TorsaVelCalculator maps the display view width into camera preview
 * pixels through the real view width, so realViewWidth must be nonzero before computeTorsaVel
 * runs.
 */
public class CameraViewBundle {
    public int realViewWidth;
    public int realViewHeight;
    public int displayViewWidth;
    public int displayViewHeight;
    public int cameraPreviewWidth;
    public int cameraPreviewHeight;

    public CameraViewBundle() {
    }

    @Override
    public String toString() {
        // Lists all six sizes. All fields default to 0 until they are set.
        return "CameraViewBundle{" +
                "realViewWidth=" + realViewWidth +
                ", realViewHeight=" + realViewHeight +
                ", displayViewWidth=" + displayViewWidth +
                ", displayViewHeight=" + displayViewHeight +
                ", cameraPreviewWidth=" + cameraPreviewWidth +
                ", cameraPreviewHeight=" + cameraPreviewHeight +
                '}';
    }

    public int getCameraPreviewHeight() {
        return cameraPreviewHeight;
    }

    public void setCameraPreviewHeight(int cameraPreviewHeight) {
        this.cameraPreviewHeight = cameraPreviewHeight;
    }

    public int getCameraPreviewWidth() {
        return cameraPreviewWidth;
    }

    public void setCameraPreviewWidth(int cameraPreviewWidth) {
        this.cameraPreviewWidth = cameraPreviewWidth;
    }

    public int getDisplayViewHeight() {
        return displayViewHeight;
    }

    public void setDisplayViewHeight(int displayViewHeight) {
        this.displayViewHeight = displayViewHeight;
    }

    public int getDisplayViewWidth() {
        return displayViewWidth;
    }

    public void setDisplayViewWidth(int displayViewWidth) {
        this.displayViewWidth = displayViewWidth;
    }

    public int getRealViewHeight() {
        return realViewHeight;
    }

    public void setRealViewHeight(int realViewHeight) {
        this.realViewHeight = realViewHeight;
    }

    public int getRealViewWidth() {
        return realViewWidth;
    }

    public void setRealViewWidth(int realViewWidth) {
        this.realViewWidth = realViewWidth;
    }
}
