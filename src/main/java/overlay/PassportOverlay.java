/*
 * Sizes the capture box for a passport at a 3510:2482 width-to-height ratio. With orientation 1
 * the box takes 80% of the view height; any other value takes 90% of the view width, and the other
 * side follows from the ratio in truncating integer arithmetic.
 */
package overlay;

import android.util.Size;

import com.miterio.cgimagerecognitionsdk.model.SDKConfig;

import torsavel.BaseBoxCalculator;

public class PassportOverlay extends BaseBoxCalculator {


    public PassportOverlay(SDKConfig config) {
        super(config);
    }

    @Override
    public Size calculateSize(int orientation, int displayViewWidth, int displayViewHeight) {
        int displayBoxHeight;
        int displayBoxWidth;

        if (orientation == 1) {
            // Scale height to fit display view
            displayBoxHeight = displayViewHeight * 80 / 100;
            // For a 1000-pixel-high view: height 800, width 800 * 3510 / 2482 = 1131.
            displayBoxWidth = displayBoxHeight * 3510 / 2482;
        } else {
            // Scale width to fit display view
            displayBoxWidth = displayViewWidth * 90 / 100;
            // For a 1080-pixel-wide view: width 972, height 972 * 2482 / 3510 = 687.
            displayBoxHeight = displayBoxWidth * 2482 / 3510;
        }

        return new Size(displayBoxWidth, displayBoxHeight);
    }


}
