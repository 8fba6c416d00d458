package detect;

import com.miterio.cgimagerecognitioncore.control.CGImage;
import com.miterio.cgimagerecognitioncore.model.TorsaVel;

/**
 * Holds one detection outcome. The width and height factors default to 1 and rotation defaults to
 * 0. Scale stays 0.0f until setScale is called.
 */
public class DetectResult {
    public int widthFactor = 1;
    public int heightFactor = 1;
    public CGImage image;

    public TorsaVel torsaVel;

    public int[] points;

    public int rotation = 0;

    public float scale;

    public DetectResult() {
    }

    public CGImage getImage() {
        return image;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setImage(CGImage image) {
        this.image = image;
    }

    public void setTorsaVel(TorsaVel torsaVel) {
        this.torsaVel = torsaVel;
    }

    /**
     * Stores the given array reference as is.
     */
    public void setPoints(int[] points) {
        this.points = points;
    }

    public int getRotation() {
        return rotation;
    }

    public void setHeightFactor(int heightFactor) {
        this.heightFactor = heightFactor;
    }

    public int getHeightFactor() {
        return heightFactor;
    }

    public void setWidthFactor(int widthFactor) {
        this.widthFactor = widthFactor;
    }

    public int getWidthFactor() {
        return widthFactor;
    }

    public float getScale() {
        return scale;
    }

    /**
     * A result may carry only an image. Check this before reading torsaVel.
     */
    public boolean hasTorsaVel() {
        return torsaVel != null;
    }

    public TorsaVel getTorsaVel() {
        return torsaVel;
    }

    public int[] getPoints() {
        return points;
    }

}
