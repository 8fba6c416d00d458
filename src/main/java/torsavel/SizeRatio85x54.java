/*
 * Sizes the guide region at an 8.5:5.4 ratio. Portrait takes 75% of the display height and other
 * orientations take 95% of the width, and the other side is computed in double and truncated. A
 * 1000 px wide landscape display gives 950 wide and 950/8.5*5.4 = 603 high.
 */
package torsavel;

import android.content.res.Configuration;
import android.util.Size;

import com.miterio.cgimagerecognitionsdk.model.SDKConfig;

public class SizeRatio85x54 extends BaseBoxCalculator {

    public SizeRatio85x54(SDKConfig config) {
        super(config);
    }

    @Override
    public Size calculateSize(int orientation, int displayWidth, int displayHeight) {
        int width;
        int height;

        if(orientation == Configuration.ORIENTATION_PORTRAIT){
            height = displayHeight * 75 / 100;
            width = (int) (height * 8.5 / 5.4);
        } else {
            width = displayWidth * 95 / 100;
            height = (int) (width / 8.5 * 5.4);
        }

        return new Size(width, height);
    }
}
