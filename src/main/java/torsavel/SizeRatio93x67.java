/*
 * Sizes the guide region from 80% of the display height in both orientations, ignoring
 * displayWidth. Landscape widens it to a 93:67 ratio and portrait narrows it to 67:93. A 1000 px
 * high display gives 800 high, with 1110 wide in landscape or 576 wide in portrait.
 */
package torsavel;

import android.content.res.Configuration;
import android.util.Size;

import com.miterio.cgimagerecognitionsdk.model.SDKConfig;

public class SizeRatio93x67 extends BaseBoxCalculator {

    public SizeRatio93x67(SDKConfig config) {
        super(config);
    }


    @Override
    public Size calculateSize(int orientation, int displayWidth, int displayHeight) {
        int width;
        int height;
        height = displayHeight * 80 / 100;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = height * 67 / 93;
        } else {
            width = height * 93 / 67;
        }

        return new Size(width, height);
    }


}
