/*
 * Draws count dots centered in one row, each with a radius of a quarter of the view height.
 * setCount and selectPage only store state and invalidate to trigger a redraw.
 */
package tw.com.eldevan.chat.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under the curation banner, one per page, the selected one filled.
 */
public class BannerIndicator extends View {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(0xFFCCCCCC);
        selectedPaint.setColor(0xFF0085CA);
    }

    public void setCount(int count) {
        this.count = count;
        // Keeps the selection inside the new range: selected 4 with count 3 becomes 2, and count 0
        // gives 0.
        selected = Math.min(selected, Math.max(0, count - 1));
        invalidate();
    }

    public void selectPage(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 4f;
        float step = radius * 4;
        // Centers the row. A width of 200 and a height of 20 give radius 5 and step 20, so for 3
        // dots the centers fall at 80, 100 and 120.
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + step * i, getHeight() / 2f, radius, i == selected ? selectedPaint : dotPaint);
        }
    }
}
