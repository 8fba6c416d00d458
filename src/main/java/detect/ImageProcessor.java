/*
 * Returns the given source image itself as the processed image, whatever the detection result.
 */
package detect;

import com.miterio.cgimagerecognitioncore.control.CGImage;

public class ImageProcessor {
    public ImageProcessor() {
    }

    public CGImage process(CGImage source, Detector detectResult) {
        return source;
    }
}
