/*
 * Guide-region size calculator that uses the whole display area it is given in either orientation;
 * for example, 1840x1080 returns 1840x1080.
 */
package torsavel;

import android.util.Size;

import com.miterio.cgimagerecognitionsdk.model.SDKConfig;

/**
 * 無限制尺寸
 */
public class SizeNoScale extends BaseBoxCalculator {

    public SizeNoScale(SDKConfig config) {
        super(config);
    }

    @Override
    public Size calculateSize(int orientation, int displayWidth, int displayHeight) {
        return new Size(displayWidth , displayHeight);
    }

}
