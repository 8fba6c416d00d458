/*
 * Sizes the guide region at a 1000:635 width-to-height ratio with integer division. Portrait takes
 * 75% of the display height and derives the width, and any other orientation takes 95% of the
 * width and derives the height. A 2000 px wide landscape display gives 1900 wide and 1900*635/1000
 * = 1206 high.
 */
package torsavel;

import android.content.res.Configuration;
import android.util.Size;

import com.miterio.cgimagerecognitionsdk.model.SDKConfig;

public class SizeRatio1000x635 extends BaseBoxCalculator {
    public SizeRatio1000x635(SDKConfig config) {
        super(config);
    }

    @Override
    public Size calculateSize(int orientation, int displayWidth, int displayHeight) {
        int width;
        int height;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            height = displayHeight * 75 / 100;
            width = height * 1000 / 635;

        } else {
            width = displayWidth * 95 / 100;
            height = width * 635 / 1000;
        }

        return new Size(width, height);
    }
}
