// Stand-in for UltimateRecyclerView (com.marshalchen, not served): a one-pixel divider of a colour under each row.
package com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    private HorizontalDividerItemDecoration(int color) { paint.setColor(color); }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) { outRect.set(0, 0, 0, 1); }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
        }
    }

    public static class Builder {
        private int color;
        /**
         * The context is unused and the divider is always one pixel, where the library's builder
         * also takes sizes, margins and drawables.
         */
        public Builder(Context context) { }
        public Builder color(int color) { this.color = color; return this; }
        public HorizontalDividerItemDecoration build() { return new HorizontalDividerItemDecoration(color); }
    }
}
