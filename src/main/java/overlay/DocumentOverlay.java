/*
 * Sizes the on-screen capture box for a document at a 1712:1198 width-to-height ratio. With
 * orientation 1 the box takes 80% of the view height; any other value takes 85% of the view width,
 * and the other side follows from the ratio in truncating integer arithmetic.
 */
package overlay;

import android.util.Size;

import com.miterio.cgimagerecognitionsdk.model.SDKConfig;

import torsavel.BaseBoxCalculator;

public class DocumentOverlay extends BaseBoxCalculator {


    public DocumentOverlay(SDKConfig config) {
        super(config);
    }


    @Override
    public Size calculateSize(int orientation, int displayViewWidth, int displayViewHeight) {
        int displayBoxHeight;
        int displayBoxWidth;

        if (orientation == 1) {
            // Scale height to fit display view
            displayBoxHeight = displayViewHeight * 80 / 100;
            // For a 1000-pixel-high view: height 800, width 800 * 1712 / 1198 = 1143.
            displayBoxWidth = displayBoxHeight * 1712 / 1198;
        } else {
            // Scale width to fit display view
            displayBoxWidth = displayViewWidth * 85 / 100;
            // For a 1080-pixel-wide view: width 918, height 918 * 1198 / 1712 = 642.
            displayBoxHeight = displayBoxWidth * 1198 / 1712;
        }

        return new Size(displayBoxWidth, displayBoxHeight);
    }


}
