package overlay;

import android.util.Size;

import com.miterio.cgimagerecognitioncore.model.TorsaVel;
import com.miterio.cgimagerecognitionsdk.ui.detect_activity.TorsaVelView;
import detect.CameraViewBundle;

public abstract class TorsaVelCalculator implements TorsaVelView.BoxRenderer {
    public int orientation;
    public CameraViewBundle viewBundle;

    public TorsaVelCalculator(int orientation) {
        this.orientation = orientation;
    }

    public abstract Size computeSize(int orientation, int width, int height);

    /**
     * Stores viewBundle for later use by TorsaVelOverlay. The box is computed in camera preview
     * pixels.
     */
    public TorsaVel computeTorsaVel(CameraViewBundle viewBundle) {
        this.viewBundle = viewBundle;

        TorsaVel torsaVel = new TorsaVel();

        torsaVel.setViewWidth(viewBundle.getCameraPreviewWidth());
        torsaVel.setViewHeight(viewBundle.getCameraPreviewHeight());

        // Display width expressed in camera preview pixels
        float realViewWidthScale = (float) viewBundle.getCameraPreviewWidth() / viewBundle.getRealViewWidth();
        // Example: preview width 1440, real view width 1080 and display width 1080 give a scale of
        // about 1.333 and a scaled width of 1440.
        int displayViewScaleWidth = (int) (viewBundle.getDisplayViewWidth() * realViewWidthScale);

        // Subclasses pick the box size from the scaled display width and the full preview height.
        Size newSize = computeSize(orientation, displayViewScaleWidth, viewBundle.getCameraPreviewHeight());

        int displayBoxHeight = newSize.getHeight();
        int displayBoxWidth = newSize.getWidth();

        // Centres the box. Integer division floors odd differences, so the box may sit one pixel
        // left or up.
        int torsaVelX = (displayViewScaleWidth - displayBoxWidth) / 2;
        int torsaVelY = (viewBundle.getCameraPreviewHeight() - displayBoxHeight) / 2;
        int torsaVelWidth = displayBoxWidth;
        int torsaVelHeight = displayBoxHeight;

        torsaVel.setTorsaVelX(torsaVelX);
        torsaVel.setTorsaVelY(torsaVelY);
        torsaVel.setTorsaVelWidth(torsaVelWidth);
        torsaVel.setTorsaVelHeight(torsaVelHeight);

        return torsaVel;
    }
}
