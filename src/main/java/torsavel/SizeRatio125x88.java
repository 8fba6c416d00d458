/*
 * Passport guide whose outer box keeps a 125:88 ratio, taking 95% of the width in landscape or 75%
 * of the height in portrait. The region returned from createTorsaVel is narrowed to the
 * machine-readable zone band near the bottom, and the full corners are kept in detectPoints. When
 * drawing, the overlay masks everything except that band, frames the band with rounded corners and
 * centres the MRZ hint inside it. At a rotation of 180 the canvas is turned around the box centre
 * first. The same passport ratios are applied both to the region and to the drawn corners.
 */
package torsavel;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Size;

import com.miterio.cgimagerecognitioncore.model.TorsaVel;
import com.miterio.cgimagerecognitionsdk.model.SDKConfig;

import detect.DetectFrame;
import viewutil.ViewUtils;

/**
 * 護照
 */
public class SizeRatio125x88 extends BaseBoxCalculator {

    /** MRZ 提示文字*/
    public Paint textPaint;
    /**
     * Corners of the whole passport box, taken before createTorsaVel shrinks the returned box to
     * the MRZ band.
     */
    public int[] detectPoints;

    public SizeRatio125x88(SDKConfig config) {
        super(config);
        initTextPaint();
    }

    private void initTextPaint() {

        textPaint = new Paint();
        textPaint.setColor(ViewUtils.parseColor("#FF1F1F1F"));
        textPaint.setAntiAlias(true);
        // Starts at the inherited textSize; setTextSize keeps it in step afterwards.
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public Size calculateSize(int orientation, int displayWidth, int displayHeight) {

        int width;
        int height;

        if(orientation == Configuration.ORIENTATION_PORTRAIT){
            height = displayHeight * 75 / 100;
            width = height * 125 / 88;
        } else {
            // For example, a 2000 px wide landscape display gives 1900 wide and 1900*88/125 = 1337
            // high.
            width = displayWidth * 95 / 100;
            height = width * 88 / 125;
        }

        return new Size(width, height);
    }

    @Override
    public TorsaVel createTorsaVel(DetectFrame frame) {
        TorsaVel torsaVel = super.createTorsaVel(frame);
        // Captures the full-box corners before the region is shrunk below; updateLastBox uses
        // them.
        detectPoints = torsaVel.toPoints();

        //MRZ 引導區（要配合護照的實際尺寸做換算）
        double mrzWidth = torsaVel.getTorsaVelWidth() * 114.0 / 125.0;
        double mrzHeight = torsaVel.getTorsaVelHeight() * 10.65 / 88;

        //MRZ X,Y
        double mrzX = torsaVel.getTorsaVelX() + mrzWidth / 114 * 5.5;
        // For example, a 1250x880 box gives a 1140x106.5 band placed 55 right and 721 down from
        // the top-left corner, which equals 5.5/125 of the width and 72.1/88 of the height.
        double mrzY = torsaVel.getTorsaVelY() + mrzHeight / 10.65 * 72.1;
        // Position and size are changed on the object returned by the base class, so the caller
        // receives only the band.
        torsaVel.setTorsaVelX(mrzX);
        torsaVel.setTorsaVelY(mrzY);

        //MRZ width, height
        torsaVel.setTorsaVelWidth(mrzWidth);
        torsaVel.setTorsaVelHeight(mrzHeight);

        return torsaVel;
    }

    /**
     * Rebuilds the inherited path as a rounded rectangle through the four corners with a 35 px
     * radius. Each corner is a quarter arc inside a 70x70 box, joined by straight edges, starting
     * just right of the top-left and running clockwise.
     */
    public final void buildRoundedRect(float topLeftX, float topLeftY,
                                  float topRightX, float topRightY,
                                  float bottomRightX, float bottomRightY,
                                  float bottomLeftX, float bottomLeftY) {

        path.reset();

        //top left
        path.moveTo(topLeftX + 35.0F, topLeftY);

        //top right
        path.lineTo(topRightX - 35.0F, topRightY);
        arcRect.set(topRightX - 70.0F, topRightY, topRightX, topRightY + 70.0F);
        path.arcTo(arcRect, -90, 90, false);

        //bottom right
        path.lineTo(bottomRightX, bottomRightY - 35.0F);
        arcRect.set(bottomRightX - 70.0F, bottomRightY - 70.0F, bottomRightX, bottomRightY);
        path.arcTo(arcRect, 0, 90, false);

        //bottom left
        path.lineTo(bottomLeftX + 35.0F, bottomLeftY);
        arcRect.set(bottomLeftX, bottomLeftY - 70.0F, bottomLeftX + 70.0F, bottomLeftY);
        path.arcTo(arcRect, 90, 90, false);

        //top left
        path.lineTo(topLeftX , topLeftY + 35.0F);
        arcRect.set(topLeftX , topLeftY, topLeftX + 70.0F, topLeftY + 70.0F);
        path.arcTo(arcRect, 180, 90, false);
    }

    /**
     * Rebuilds the inherited path from several subpaths around the MRZ band: the part above it,
     * strips to its left and right, and the part below. The outer corners and the band's corners
     * are drawn as arcs in 70x70 boxes, so filling the path with the mask paint leaves the band
     * uncovered.
     */
    public final void buildMrzCutoutPath(float cameraX0, float cameraY0, float cameraX1, float cameraY1,
                               float cameraX2, float cameraY2, float cameraX3, float cameraY3,
                               float mrzX0, float mrzY0, float mrzX1, float mrzY1,
                               float mrzX2, float mrzY2, float mrzX3, float mrzY3) {

        float r = 70.0F;
        
        path.reset();

        path.moveTo(cameraX0 + r / 2, cameraY0);

        //camera top right
        path.lineTo(cameraX1 - r / 2, cameraY1);
        arcRect.set(cameraX1 - r, cameraY1, cameraX1, cameraY1 + r);
        path.arcTo(arcRect, -90, 90, false);

        //camera right side down to the MRZ top
        path.lineTo(cameraX1, mrzY1);
        path.lineTo(cameraX3, mrzY0);
        path.lineTo(cameraX0, cameraY0 - r / 2);
        arcRect.set(cameraX0, cameraY0, cameraX0 + r, cameraY0 + r);
        path.arcTo(arcRect, 180, 90, false);

        //cut out
        path.moveTo(cameraX0, mrzY0);
        path.lineTo(mrzX0 + r / 2, mrzY0);
        arcRect.set(mrzX0, mrzY0, mrzX0 + r, mrzY0 + r);
        // Negative sweeps run these arcs counter-clockwise, tracing the band's left side from top
        // to bottom.
        path.arcTo(arcRect, -90, -90, false);

        path.lineTo(mrzX3, mrzY3 - r / 2);
        arcRect.set(mrzX3, mrzY3 - r, mrzX3 + r, mrzY3);
        path.arcTo(arcRect, -180, -90, false);

        path.lineTo(mrzX0 + r / 2, mrzY3);
        path.lineTo(cameraX0, mrzY3);
        path.moveTo(cameraX1, mrzY1);
        path.lineTo(mrzX1 - r / 2, mrzY1);
        arcRect.set(mrzX1 - r, mrzY1, mrzX1, mrzY1 + r);
        path.arcTo(arcRect, -90, 90, false);

        //mrz bottom right
        path.lineTo(mrzX2, mrzY2 - r / 2);
        arcRect.set(mrzX2 - r, mrzY2 - r, mrzX2, mrzY2);
        path.arcTo(arcRect, 0, 90, false);

        path.lineTo(mrzX1 + r / 2, mrzY2);
        path.lineTo(cameraX1, mrzY2);

        //camera bottom
        path.moveTo(cameraX3, mrzY3);
        path.lineTo(cameraX2, mrzY2);
        path.lineTo(cameraX2, cameraY2 - r / 2);
        arcRect.set(cameraX2 - r, cameraY2 - r, cameraX2, cameraY2);
        path.arcTo(arcRect, 0, 90, false);
        path.lineTo(cameraX3 + r / 2, cameraY3);
        arcRect.set(cameraX3, cameraY3 - r, r + cameraX3, cameraY3);
        path.arcTo(arcRect, 90, 90, false);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // The MRZ overlay is added on top of the base drawing only while the guide is visible and
        // both boxPoints and sdkConfig are set.
        if(guideVisible && boxPoints != null && sdkConfig != null){
            drawMrzHint(canvas);
        }
    }

    @Override
    public void setTextSize(int context) {
        super.setTextSize(context);

        // The MRZ text paint follows the same size that is passed to the base.
        textPaint.setTextSize(context);
    }

    /**
     * Works from the drawn corners in boxPoints, read as x,y pairs for top-left, top-right,
     * bottom-right and bottom-left, not from the shrunk region. The hint text is centred
     * horizontally in the band, and its baseline sits at the band top plus half of the band height
     * minus the ascent; the ascent is negative, so this drops the baseline to centre the text
     * vertically.
     */
    public final void drawMrzHint(Canvas canvas) {
        //引導框四個角的座標
        int c0_x = boxPoints[0];
        int c0_y = boxPoints[1];
        int c1_x = boxPoints[2];
        int c1_y = boxPoints[3];
        int c2_x = boxPoints[4];
        int c2_y = boxPoints[5];
        int c3_x = boxPoints[6];
        int c3_y = boxPoints[7];

        //MRZ 引導區（要配合護照的實際尺寸做換算）
        float innerW = (c1_x - c0_x) * 114f / 125;
        // These are the same passport ratios as createTorsaVel, applied to the drawn corners
        // instead.
        float innerH = (c2_y - c1_y) * 10.65f / 88;

        //MRZ 引導區 x0,y0,x1,y1,x2,y2,x3,y3
        float m0_x = c0_x + innerW / 114 * 5.5f;
        float m0_y = c0_y + innerH / 10.65f * 72.1f;
        // The band is axis-aligned, so every corner comes from m0 plus the band width and height.
        float m1_x = m0_x + innerW;
        float m1_y = m0_y;
        float m2_x = m1_x;
        float m2_y = m0_y + innerH;
        float m3_x = m0_x;
        float m3_y = m0_y + innerH;

        //記錄角度
        float rotate = rotation;

        //旋轉畫布
        if(rotate == 180) {
            // Rotating about the box centre turns the mask, frame and text upside down in place.
            // This save pairs with the restore at the end, which runs under the same condition.
            canvas.save();
            int centerX = (boxPoints[2] + boxPoints[0]) / 2;
            int centerY = (boxPoints[5] + boxPoints[3]) / 2;
            canvas.rotate(180, centerX, centerY);
        }

        //避開 MRZ 引導區的鏤空圓角矩形
        buildMrzCutoutPath(c0_x, c0_y, c1_x, c1_y, c2_x, c2_y, c3_x, c3_y, m0_x, m0_y, m1_x, m1_y, m2_x, m2_y, m3_x, m3_y);
        canvas.drawPath(path, maskPaint);

        //MRZ 引導區的圓角矩形邊框
        buildRoundedRect(m0_x, m0_y, m1_x, m1_y, m2_x, m2_y, m3_x, m3_y);
        canvas.drawPath(path, borderPaint);

        //取得 MRZ 引導提示文字
        String hint = sdkConfig.getPassportMRZHint();

        //繪製提示文字
        canvas.drawText(hint, m0_x + (m1_x - m0_x) / 2, m0_y + (m2_y - m0_y - hintPaint.ascent()) / 2, textPaint);

        //旋轉180度時，要 restore 畫布
        if(rotate == 180){
            canvas.restore();
        }
    }

    @Override
    public void updateLastBox() {
        int[] tmpLastTorsaVel = lastBoxPoints;
        // Temporarily points lastBoxPoints at the full passport corners so the base update works
        // on the whole box instead of the band. The saved array is put back afterwards, replacing
        // whatever the base call left in lastBoxPoints.
        lastBoxPoints = detectPoints;
        super.updateLastBox();
        lastBoxPoints = tmpLastTorsaVel;
    }

    public int[] getDetectPoints() {
        return detectPoints;
    }
}
