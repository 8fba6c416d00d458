/*
 * Draws the drawable through baseMatrix, which fit uses to center it at its fitting size, followed
 * by zoomMatrix, which gestures change in view coordinates. Each touch feeds a pinch detector and
 * a tap and drag detector, which both end in zoomBy or a pan before apply. scale tracks the factor
 * that zoomMatrix holds.
 */
package tw.com.eldevan.chat.pickmultimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its picture and lets it be zoomed with two fingers (1x to 4x), moved
 * while zoomed, and zoomed in and out by a double tap. A single tap is a click.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the MATRIX scale type makes the view draw with setImageMatrix; the other scale
        // types ignore it.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // This callback fires only after the double-tap timeout passes with no second tap,
                // so a double tap never also counts as a click.
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed in, the factor 1/scale brings the target to exactly 1, and zoomBy
                // then resets the zoom. At scale 1 the factor 2 doubles the zoom, so 1 becomes 2.
                zoomBy(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Panning is ignored at scale 1 so the fitted picture stays centered. dx and dy
                // are scroll distances, which is why they are negated.
                if (scale > 1f) {
                    zoomMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }
        });
    }

    private void zoomBy(float factor, float x, float y) {
        // Clamps the target to 1..4 and scales by the ratio actually reached. For example, at
        // scale 3 a factor of 2 gives a target of 4 and a post-scale of 4/3.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        zoomMatrix.postScale(target / scale, target / scale, x, y);
        scale = target;
        // Back at 1, the reset drops any pan left in zoomMatrix, so the picture returns exactly to
        // its fitted place.
        if (scale == 1f) {
            zoomMatrix.reset();
        }
        apply();
    }

    private void apply() {
        // The base is applied first and the zoom after it, so zoom focus points and pans are in
        // view coordinates.
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(zoomMatrix);
        setImageMatrix(m);
    }

    private void fit() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        zoomMatrix.reset();
        scale = 1f;
        if (d != null && d.getIntrinsicWidth() > 0 && getWidth() > 0) {
            // Fits the whole picture. A 2000x1000 image in a 1080x1920 view gives s = min(0.54,
            // 1.92) = 0.54, a size of 1080x540, and a shift down of (1920 - 540) / 2 = 690.
            float s = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
            baseMatrix.postScale(s, s);
            baseMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * s) / 2f, (getHeight() - d.getIntrinsicHeight() * s) / 2f);
        }
        apply();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
