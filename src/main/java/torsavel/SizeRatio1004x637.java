/*
 * Sizes the guide region at a 1004:637 width-to-height ratio with integer division. Portrait takes
 * 75% of the display height and derives the width, and any other orientation takes 95% of the
 * width and derives the height. A 2000 px wide landscape display gives 1900 wide and 1900*637/1004
 * = 1205 high.
 */
package torsavel;

import android.content.res.Configuration;
import android.util.Size;

import com.miterio.cgimagerecognitionsdk.model.SDKConfig;

public class SizeRatio1004x637 extends BaseBoxCalculator {
    public SizeRatio1004x637(SDKConfig config) {
        super(config);
    }

    @Override
    public Size calculateSize(int orientation, int displayWidth, int displayHeight) {
        int width;
        int height;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            height = displayHeight * 75 / 100;
            width = height * 1004 / 637;
        } else {
            width = displayWidth * 95 / 100;
            height = width * 637 / 1004;
        }

        return new Size(width, height);
    }
}
