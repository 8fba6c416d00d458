/*
 * Sizes the capture box for an ID card at a 3.370 by 2.125 width-to-height ratio. With orientation
 * 1 the box takes 75% of the view height; any other value takes 95% of the view width, with the
 * other side derived from the ratio.
 */
package overlay;

import android.util.Size;

import com.miterio.cgimagerecognitionsdk.model.SDKConfig;

import torsavel.BaseBoxCalculator;

public class IdCardOverlay extends BaseBoxCalculator {

    public IdCardOverlay(SDKConfig config) {
        super(config);
    }

    @Override
    public Size calculateSize(int orientation, int displayViewWidth, int displayViewHeight) {
        double displayBoxHeight;
        double displayBoxWidth;

        if (orientation == 1) {
            // Scale height to fit display view
            displayBoxHeight = displayViewHeight * 75 / 100;
            // For a 1000-pixel-high view: height 750, width 750 * 3.370 / 2.125 = 1189.4, cast to
            // 1189.
            displayBoxWidth = displayBoxHeight * 3.370 / 2.125;
        } else {
            // Scale width to fit display view
            displayBoxWidth = displayViewWidth * 95 / 100;
            // For a 1080-pixel-wide view: width 1026, height 1026 / 3.370 * 2.125 = 646.96, cast
            // to 646.
            displayBoxHeight = displayBoxWidth / 3.370 * 2.125;
        }

        return new Size((int) displayBoxWidth, (int) displayBoxHeight);
    }
}
