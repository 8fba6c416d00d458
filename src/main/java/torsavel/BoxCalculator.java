/*
 * Subclasses choose the box size through calculateSize; createTorsaVel centres that size in the
 * layout width, scaled into preview units, and in the full preview height, and returns it as a
 * TorsaVel. BaseBoxCalculator later reads the stored frame, so createTorsaVel must run before
 * setBoxPoints or draw. orientation is fixed at construction and passed to every calculateSize
 * call.
 */
package torsavel;

import android.util.Size;

import com.miterio.cgimagerecognitioncore.model.TorsaVel;
import com.miterio.cgimagerecognitionsdk.ui.detect_activity.TorsaVelView;
import detect.DetectFrame;

public abstract class BoxCalculator implements TorsaVelView.BoxPainter {
    public int orientation;
    public DetectFrame frame;

    public BoxCalculator(int orientation) {
        this.orientation = orientation;
    }

    /**
     * The returned Size, in preview pixels, becomes the box's width and height unchanged.
     */
    public abstract Size calculateSize(int orientation, int width, int height);

    /**
     * Stores frame for later use by BaseBoxCalculator. The box is computed in camera preview
     * pixels.
     */
    public TorsaVel createTorsaVel(DetectFrame frame) {
        this.frame = frame;

        TorsaVel torsaVel = new TorsaVel();

        torsaVel.setViewWidth(frame.getPreviewWidth());
        torsaVel.setViewHeight(frame.getPreviewHeight());

        // Layout width expressed in camera preview pixels
        float viewWidthScale = (float) frame.getPreviewWidth() / frame.getViewWidth();
        // Example: preview width 1440, view width 1080 and layout width 1080 give a scale of
        // about 1.333 and a scaled width of 1440.
        int layoutScaleWidth = (int) (frame.getLayoutWidth() * viewWidthScale);

        // Subclasses pick the box size from the scaled layout width and the full preview height.
        Size newSize = calculateSize(orientation, layoutScaleWidth, frame.getPreviewHeight());

        int displayBoxHeight = newSize.getHeight();
        int displayBoxWidth = newSize.getWidth();

        // Centres the box. Integer division floors odd differences, so the box may sit one pixel
        // left or up.
        int torsaVelX = (layoutScaleWidth - displayBoxWidth) / 2;
        // A box larger than the area gives a negative offset, so it overhangs both sides equally.
        int torsaVelY = (frame.getPreviewHeight() - displayBoxHeight) / 2;
        int torsaVelWidth = displayBoxWidth;
        int torsaVelHeight = displayBoxHeight;

        torsaVel.setTorsaVelX(torsaVelX);
        torsaVel.setTorsaVelY(torsaVelY);
        torsaVel.setTorsaVelWidth(torsaVelWidth);
        torsaVel.setTorsaVelHeight(torsaVelHeight);

        return torsaVel;
    }
}
