/*
 * Sizes the capture box for a page at a 1000:705 width-to-height ratio. With orientation 1 the box
 * takes 75% of the view height; any other value takes 95% of the view width, and the other side
 * follows from the ratio in truncating integer arithmetic.
 */
package overlay;

import android.util.Size;

import com.miterio.cgimagerecognitionsdk.model.SDKConfig;

import torsavel.BaseBoxCalculator;

public class PageOverlay extends BaseBoxCalculator {

    public PageOverlay(SDKConfig config) {
        super(config);
    }

    @Override
    public Size calculateSize(int orientation, int displayViewWidth, int displayViewHeight) {
        int displayBoxHeight;
        int displayBoxWidth;

        if (orientation == 1) {
            // Scale height to fit display view
            displayBoxHeight = displayViewHeight * 75 / 100;
            // For a 1000-pixel-high view: height 750, width 750 * 1000 / 705 = 1063.
            displayBoxWidth = displayBoxHeight * 1000 / 705;
        } else {
            // Scale width to fit display view
            displayBoxWidth = displayViewWidth * 95 / 100;
            // For a 1080-pixel-wide view: width 1026, height 1026 * 705 / 1000 = 723.
            displayBoxHeight = displayBoxWidth * 705 / 1000;
        }

        return new Size(displayBoxWidth, displayBoxHeight);
    }

}
