/*
 * Keeps two rectangles in view coordinates: imageRect, where the bitmap is drawn scaled to fit and
 * centred, and frame, the crop box inside it. setDrawable and onSizeChanged both rebuild them
 * through layoutFrame, which does nothing while the view has no width, so a picture set before
 * layout is placed on the first size change. Touch moves only frame, and getCropImage maps frame
 * back to bitmap pixels.
 */
package tw.com.eldevan.chat.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture fitted into the view with a crop frame of the wanted width:height on it. The
 * frame is moved with a finger; getCropImage returns the framed part at the wanted size.
 */
public class CropImageView extends View {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private Bitmap bitmap;
    private int cropWidth = 300;
    private int cropHeight = 300;
    private final RectF imageRect = new RectF();
    private final RectF frame = new RectF();
    /**
     * Pointer position from the previous touch event, used to turn each move into a delta.
     */
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
        shadePaint.setColor(0x99000000);
    }

    public void setDrawable(Bitmap bitmap, int cropWidth, int cropHeight) {
        this.bitmap = bitmap;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        layoutFrame();
        invalidate();
    }

    private void layoutFrame() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        // Fit-inside scale and centring: a 2000x1000 bitmap in a 1080x1920 view gives s =
        // min(0.54, 1.92) = 0.54, so imageRect is 1080x540 at (0, 690, 1080, 1230).
        float s = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * s, h = bitmap.getHeight() * s;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        // Finds the largest frame with ratio cropWidth:cropHeight that fits in imageRect; for a
        // 300x300 crop in the example above, fs = min(3.6, 1.8) = 1.8, giving a 540x540 frame at
        // (270, 690, 810, 1230).
        float fs = Math.min(w / cropWidth, h / cropHeight);
        float fw = cropWidth * fs, fh = cropHeight * fs;
        frame.set(imageRect.centerX() - fw / 2, imageRect.centerY() - fh / 2, imageRect.centerX() + fw / 2, imageRect.centerY() + fh / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutFrame();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, null);
        // Shade bands: full-width strips above and below the frame, then left and right strips
        // only as tall as the frame.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, frame.top, shadePaint);
        canvas.drawRect(imageRect.left, frame.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, imageRect.right, frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Clamps the move so the frame stays inside imageRect; dx lies between the room on the
            // left (never positive) and the room on the right.
            float dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, event.getX() - lastX));
            float dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, event.getY() - lastY));
            frame.offset(dx, dy);
            invalidate();
        }
        // Set on every action, ACTION_DOWN included, so the first move is measured from where the
        // finger landed.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /**
     * The framed part of the picture, cropWidth by cropHeight; null before a picture is set.
     */
    public Bitmap getCropImage() {
        if (bitmap == null) {
            return null;
        }
        // frame is empty when layoutFrame has not run, as before the view is measured; then the
        // whole bitmap is scaled to the output size.
        if (frame.isEmpty()) {
            return Bitmap.createScaledBitmap(bitmap, cropWidth, cropHeight, true);
        }
        // Bitmap pixels per view pixel; in the example s = 2000 / 1080 ≈ 1.852, so the frame maps
        // to x = 500, y = 0 and a 1000x1000 area.
        float s = bitmap.getWidth() / imageRect.width();
        int x = Math.max(0, Math.round((frame.left - imageRect.left) * s));
        int y = Math.max(0, Math.round((frame.top - imageRect.top) * s));
        // Rounding can reach one pixel past the bitmap edge, so width and height are cut to what
        // remains and kept at least 1.
        int w = Math.min(bitmap.getWidth() - x, Math.round(frame.width() * s));
        int h = Math.min(bitmap.getHeight() - y, Math.round(frame.height() * s));
        Bitmap part = Bitmap.createBitmap(bitmap, x, y, Math.max(1, w), Math.max(1, h));
        return Bitmap.createScaledBitmap(part, cropWidth, cropHeight, true);
    }
}
