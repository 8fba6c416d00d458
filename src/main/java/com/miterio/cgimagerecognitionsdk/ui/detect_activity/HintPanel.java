/*
 * Overlays guide text on the image the view draws. onDraw paints the image first, then, once
 * showGuide has set guideVisible, drawGuide lays out a title and a hint using the orientation
 * field and anchors from torsaVelPoints. The title uses titlePaint, which initPaint builds in
 * every constructor; the hint is wrapped on each draw by a StaticLayout as wide as the text axis.
 * The orientation, title and hint setters invalidate so the next frame picks up the change, but
 * setTorsaVelPoints does not, so points should be set before showGuide.
 */
package com.miterio.cgimagerecognitionsdk.ui.detect_activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that, after showGuide(), draws a centred title and a wrapped, centred hint over its
 * image. Text is placed from torsaVelPoints, which must hold at least 8 entries before the first
 * guide draw.
 */
public class HintPanel extends ImageView {
    /**
     * 90 and 270 select the rotated layout, 180 draws the upright layout turned half a turn, and
     * any other value draws upright.
     */
    public int orientation = 0;
    public Paint titlePaint;
    public String title = "";
    public String hint = "";

    public int displayWidth;
    public int displayHeight;

    /**
     * Indices 0 and 1 place the title in the rotated and upright layouts; index 2, or indices 5
     * and 7, place the hint.
     */
    public int[] torsaVelPoints;

    public boolean guideVisible = false;

    public int getDisplayHeight() {
        return displayHeight;
    }

    public void setDisplayHeight(int displayHeight) {
        this.displayHeight = displayHeight;
    }

    public int getDisplayWidth() {
        return displayWidth;
    }

    public void setDisplayWidth(int displayWidth) {
        this.displayWidth = displayWidth;
    }

    public HintPanel(Context context) {
        super(context);
        initPaint();
    }

    public HintPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public HintPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public HintPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (guideVisible) {
            drawGuide(canvas);
        }
    }

    public final void drawGuide(Canvas canvas) {
        // A zero displayWidth or displayHeight means the view's own size is used. Only the 180
        // turn, the rotated translate and the title x read these values; hint wrapping and
        // placement use getWidth() and getHeight() directly.
        float width = displayWidth == 0 ? getWidth() : displayWidth;
        float height = displayHeight == 0 ? getHeight() : displayHeight;

        if (orientation == 90 || orientation == 270) {
            canvas.save();
            // Rotating by 270 and then translating by -height maps local (x, y) to view (y, height
            // - x). Text therefore runs up the view, with local x spanning its height and local y
            // spanning its width. That is why the title is centred at height / 2 and the hint is
            // positioned against getWidth().
            canvas.rotate(270);
            canvas.translate(-height, 0);

            titlePaint.setTextSize(spToPx(20));
            drawText(title, height / 2, getRotatedTitleBaseline(), canvas, titlePaint);

            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(spToPx(20));

            StaticLayout staticLayout;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The hint wraps to getHeight() because in this rotated frame that is the length
                // of a text line; below API 23 the constructor builds the same centred layout.
                staticLayout = StaticLayout.Builder
                        .obtain(hint, 0, hint.length(), textPaint, getHeight())
                        .setAlignment(Layout.Alignment.ALIGN_CENTER)
                        .setLineSpacing(0, 1.0f)
                        .setIncludePad(false)
                        .build();
            } else {
                staticLayout = new StaticLayout(hint,
                        textPaint,
                        getHeight(),
                        Layout.Alignment.ALIGN_CENTER,
                        1.0f,
                        0f,
                        false);
            }

            float startY;

            // Centres the hint between points[2] and the far edge: width 1000, points[2] 600 and
            // layout height 100 give 600 + 300 / 2 = 750. When points[2] equals the width, the
            // hint sits flush against that edge instead.
            if (torsaVelPoints[2] != getWidth()) {
                startY = torsaVelPoints[2] + (getWidth() - torsaVelPoints[2] - staticLayout.getHeight()) / 2.0f;
            } else {
                startY = getWidth() - staticLayout.getHeight();
            }

            canvas.translate(0, startY);
            staticLayout.draw(canvas);
        } else {
            canvas.save();

            if (orientation == 180) {
                // Turning by 180 and shifting by (-width, -height) places the upright layout
                // upside down within the same bounds.
                canvas.rotate(orientation);
                canvas.translate(-width, -height);
            }

            titlePaint.setTextSize(spToPx(20));
            // titlePaint is centre-aligned in initPaint, so x = width / 2 centres the title
            // horizontally.
            drawText(title, width / 2, getTitleBaseline(), canvas, titlePaint);
            titlePaint.setTextSize(spToPx(20));

            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(spToPx(20));

            StaticLayout staticLayout;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                staticLayout = StaticLayout.Builder
                        .obtain(hint, 0, hint.length(), textPaint, getWidth())
                        .setAlignment(Layout.Alignment.ALIGN_CENTER)
                        .setLineSpacing(0, 1.0f)
                        .setIncludePad(false)
                        .build();
            } else {
                staticLayout = new StaticLayout(hint,
                        textPaint,
                        getWidth(),
                        Layout.Alignment.ALIGN_CENTER,
                        1.0f,
                        0f,
                        false);
            }

            float startY;
            // When points[5] differs from the height, the hint is centred below points[7]: height
            // 1000, points[7] 600 and layout height 100 give 750. Otherwise the hint's bottom is
            // placed at points[7].
            if (torsaVelPoints[5] != getHeight()) {
                startY = torsaVelPoints[7] + (getHeight() - torsaVelPoints[7] - staticLayout.getHeight()) / 2.0f;
            } else {
                startY = torsaVelPoints[7] - staticLayout.getHeight();
            }

            canvas.translate(0, startY);
            staticLayout.draw(canvas);
        }

        // This single restore balances the save made by whichever branch ran, undoing its rotation
        // and translations before the rest of the frame draws.
        canvas.restore();
    }

    public final void drawText(String text, float x, float y, Canvas canvas, Paint paint) {
        canvas.drawText(text, x, y, paint);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        invalidate();
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    public void setHint(String hint) {
        this.hint = hint;
        invalidate();
    }

    public final void initPaint() {
        titlePaint = new Paint();
        titlePaint.setColor(Color.WHITE);
        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(spToPx(20));
        titlePaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * With points[1] at 0, the baseline is one text size down, so the title sits at the top.
     * Otherwise the baseline is the midpoint of points[1] and the text size, raised by half the
     * descent, e.g. (200 + 60.5) / 2 - descent / 2.
     */
    public final float getTitleBaseline() {
        if (torsaVelPoints[1] == 0) {
            return torsaVelPoints[1] + titlePaint.getTextSize();
        } else {
            return ((torsaVelPoints[1] + titlePaint.getTextSize()) / 2) - titlePaint.descent() / 2.0f;
        }
    }

    /**
     * Applies the same rule as getTitleBaseline but reads points[0]; the rotated layout uses it.
     */
    public final float getRotatedTitleBaseline() {
        if (torsaVelPoints[0] == 0) {
            return torsaVelPoints[0] + titlePaint.getTextSize();
        } else {
            return ((torsaVelPoints[0] + titlePaint.getTextSize()) / 2) - titlePaint.descent() / 2.0f;
        }
    }

    /**
     * Scales by the font-aware scaledDensity and adds 0.5 without truncating, so 20 sp at a
     * scaledDensity of 3 becomes 60.5 px.
     */
    public final float spToPx(float sp) {
        float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return sp * scale + 0.5f;
    }

    public void setTorsaVelPoints(int[] torsaVelPoints) {
        this.torsaVelPoints = torsaVelPoints;
    }

    public void showGuide() {
        guideVisible = true;
        invalidate();
    }
}
