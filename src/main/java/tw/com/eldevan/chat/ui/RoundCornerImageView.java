/*
 * Draws its drawable's bitmap clipped to a rounded rectangle: each draw wraps the bitmap in a
 * clamped BitmapShader, maps it with a matrix so it fits centered inside the view bounds, and
 * fills a rounded rect of the view's size, with corner radius radius, using that shader.
 */
package tw.com.eldevan.chat.ui;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundCornerImageView extends AppCompatImageView {

    private BitmapShader shader;
    /**
     * Corner radius in pixels; setRadius does not invalidate, so a new value appears on the next
     * draw.
     */
    private int radius = 14;

    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(int r) {
        radius = r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The cast requires a BitmapDrawable; with no drawable nothing is painted.
        BitmapDrawable drawable = (BitmapDrawable) getDrawable();
        if (drawable == null) {
            return;
        }

        // CLAMP stretches the bitmap's edge pixels over any part of the view the fitted bitmap
        // does not cover.
        shader = new BitmapShader(drawable.getBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        RectF rect = new RectF(0.0f, 0.0f, getWidth(), getHeight());

        int w = drawable.getBitmap().getWidth();
        int h = drawable.getBitmap().getHeight();

        RectF rect2;
        rect2 = new RectF(0.0F, 0.0F, w, h);

        Matrix matrix = new Matrix();
        // Example: a 200x100 bitmap in a 100x100 view is scaled by 0.5 to 100x50 and shifted down
        // 25 px, with the bands above and below filled by clamped edge pixels.
        matrix.setRectToRect(rect2, rect, Matrix.ScaleToFit.CENTER);
        shader.setLocalMatrix(matrix);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setShader(shader);

        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
