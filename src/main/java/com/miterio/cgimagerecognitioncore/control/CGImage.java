/*
 * Holds one image together with its recognition fields: result text, result code, core, type,
 * mode, detected rectangle and index. It can encode the image as JPEG and can copy another
 * instance, with a mutable copy of its bitmap and a new CGRect. Its two watermark methods draw
 * detectBitmap onto a new bitmap of the same size and config, then overlay either a scaled picture
 * or repeated rotated text, leaving detectBitmap unchanged. Both watermark methods take the same
 * static lock, so watermark rendering across all instances runs one call at a time.
 */
package com.miterio.cgimagerecognitioncore.control;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.miterio.cgimagerecognitioncore.exception.CGException;
import com.miterio.cgimagerecognitioncore.model.cgrect.CGRect;

import java.io.ByteArrayOutputStream;

public class CGImage {
    private Bitmap detectBitmap;
    private String result;
    /**
     * Stays -1 until a result code is set.
     */
    private int resultCode = -1;
    private int detectCore = 1;
    private int detectType = 1;
    private int detectMode = 1;
    private CGRect detectPoints;
    private int mode = 0;
    private int index;
    /**
     * Static, so the lock is shared by every instance and not just one image.
     */
    private final static Object LOCK_FOR_WATERMARK = new Object();

    public CGImage() {

    }

    /**
     * The source must have a non-null bitmap, since copy is called on it; the bitmap and the
     * rectangle are copied, while the result String is shared.
     */
    public CGImage(CGImage cgImage) {
        setDetectBitmap(cgImage.getDetectBitmap().copy(cgImage.getDetectBitmap().getConfig(), true));
        setDetectMode(cgImage.getDetectMode());
        setResult(cgImage.getResult());
        setResultCode(cgImage.getResultCode());
        setDetectCore(cgImage.getDetectCore());
        setDetectType(cgImage.getDetectType());
        if (cgImage.getDetectPoints() != null)
            setDetectPoints(new CGRect(cgImage.getDetectPoints()));
        setMode(cgImage.getMode());
        setIndex(cgImage.getIndex());
    }

    /**
     * Encodes the bitmap again on each call, as JPEG at quality 100.
     */
    public byte[] getByteArray() {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        detectBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        return outputStream.toByteArray();
    }

    public Bitmap getDetectBitmap() {
        return detectBitmap;
    }

    public int getDetectCore() {
        return detectCore;
    }

    public int getDetectMode() {
        return detectMode;
    }

    public CGRect getDetectPoints() {
        return detectPoints;
    }

    public int getDetectType() {
        return detectType;
    }

    public int getIndex() {
        return index;
    }

    public int getMode() {
        return mode;
    }

    public String getResult() {
        return result;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * Alpha must be 0 to 255 (error 25005). The watermark is scaled to the largest size that fits
     * inside the image with its aspect ratio kept, then centered on the free axis.
     */
    public Bitmap getWatermarkImage(Bitmap watermark, int alpha) throws CGException {
        if (alpha > 255 || alpha < 0)
            throw new CGException(25005, "Input wrong watermark alpha, value need between 0 to 255: " + alpha);
        if (watermark == null)
            throw new CGException(25005, "Input image is null");

        synchronized (LOCK_FOR_WATERMARK) {
            Bitmap watermarkImage = Bitmap.createBitmap(detectBitmap.getWidth(), detectBitmap.getHeight(), detectBitmap.getConfig());
            Canvas canvas = new Canvas(watermarkImage);
            canvas.drawBitmap(detectBitmap, new Matrix(), null);
            Paint paint = new Paint();
            paint.setAlpha(alpha);

            float watermarkWidth = watermark.getWidth();
            float watermarkHeight = watermark.getHeight();

            // Scale the watermark to fit inside the image, centered
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;
            // Compares the height the watermark would need at full image width with the image
            // height. For a 1000x400 image and a 200x100 watermark, 500 > 400, so right = 800,
            // bottom = 400, left = 100, and it is drawn at (100,0)-(900,400).
            if (detectBitmap.getWidth() * watermarkHeight / watermarkWidth > detectBitmap.getHeight()) {
                right = (int) (watermarkWidth * detectBitmap.getHeight() / watermarkHeight);
                bottom = detectBitmap.getHeight();
                left = (detectBitmap.getWidth() - right) / 2;
            } else {
                // The width-limited case: for a 1000x600 image and a 200x100 watermark, bottom =
                // 500 and top = 50, giving (0,50)-(1000,550).
                right = detectBitmap.getWidth();
                bottom = (int) (watermarkHeight * detectBitmap.getWidth() / watermarkWidth);
                top = (detectBitmap.getHeight() - bottom) / 2;
            }
            // The whole watermark is stretched into the computed rectangle; the paint carries the
            // alpha.
            canvas.drawBitmap(watermark, new Rect(0, 0, watermark.getWidth(), watermark.getHeight()), new Rect(left, top, right + left, bottom + top), paint);
            return watermarkImage;
        }
    }

    /**
     * Tiles text in staggered rows rotated by angle degrees, counterclockwise on screen. color is
     * hex without '#', as accepted by Color.parseColor, for example "FF0000" or "80FF0000" with
     * alpha.
     */
    public Bitmap getWatermarkImage(String text, String color, int angle) throws CGException {
        if (angle > 359 || angle < 0)
            throw new CGException(25005, "Input wrong watermark angle, value need between 0 to 359: " + angle);
        if (text == null) throw new CGException(25005, "Watermark text is null");
        if (color == null)
            throw new CGException(25005, "Watermark color is null");

        synchronized (LOCK_FOR_WATERMARK) {
            Bitmap watermarkImage = Bitmap.createBitmap(detectBitmap.getWidth(), detectBitmap.getHeight(), detectBitmap.getConfig());
            Canvas canvas = new Canvas(watermarkImage);
            Paint paint = new Paint();
            canvas.drawBitmap(detectBitmap, new Matrix(), null);
            canvas.save();
            int maxLength = detectBitmap.getWidth() > detectBitmap.getHeight() ? detectBitmap.getWidth() : detectBitmap.getHeight();
            int minLength = detectBitmap.getWidth() > detectBitmap.getHeight() ? detectBitmap.getHeight() : detectBitmap.getWidth();
            // Rotates about the center of a maxLength square anchored at the top-left corner,
            // which is the image center only for square images.
            canvas.translate(maxLength / 2, maxLength / 2);
            canvas.rotate(-angle);
            canvas.translate(-maxLength / 2, -maxLength / 2);
            // Shifts the grid up and left by a fifth of the short side, so that the first rows
            // start outside the image edge.
            canvas.translate(-minLength / 5, -minLength / 5);

            // textSize is the row spacing. The font itself is 50 pixels smaller, or 10 when
            // textSize is 50 or less; for example, a 1080x1920 image gives a spacing of 216 and a
            // font size of 166.
            int textSize = minLength / 5;

            paint.setTextSize(textSize > 50 ? textSize - 50 : 10);
            try {
                paint.setColor(Color.parseColor("#" + color));
            } catch (Exception e) {
                throw new CGException(25005, "Input wrong watermark color format: #" + color);
            }
            // Draws maxLength/textSize + 3 rows, which is 1920/216 + 3 = 11 rows in the example
            // above. The alternating translate leaves even rows shifted right by textSize and odd
            // rows back at 0, which staggers them.
            for (int count = 0; count < (maxLength / textSize) + 3; count++) {
                if (count % 2 == 0) {
                    canvas.translate(textSize, 0);
                } else {
                    canvas.translate(-textSize, 0);
                }
                StringBuilder builder = new StringBuilder();
                // Repeats the text 100 times with a three-space gap, so that each row still
                // crosses the whole image after rotation.
                for (int i = 0; i < 100; i++) {
                    builder.append(text).append("   ");
                }
                canvas.drawText(builder.toString(), 0, textSize * count, paint);
            }
            canvas.restore();
            return watermarkImage;
        }
    }

    public void setDetectBitmap(Bitmap detectBitmap) {
        this.detectBitmap = detectBitmap;
    }

    public void setDetectCore(int detectCore) {
        this.detectCore = detectCore;
    }

    public void setDetectMode(int detectMode) {
        this.detectMode = detectMode;
    }

    public void setDetectPoints(CGRect resultPoints) {
        this.detectPoints = resultPoints;
    }

    public void setDetectType(int detectType) {
        this.detectType = detectType;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
