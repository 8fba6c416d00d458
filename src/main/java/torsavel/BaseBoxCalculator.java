/*
 * Maps a detect box from camera preview pixels into view pixels and paints it over the preview: a
 * dimmed mask outside the box, border lines with rounded 35 px corners, and an optional hint label
 * in the middle. The flow is createTorsaVel in BoxCalculator, which stores frame, then
 * setBoxPoints, which copies the box's points, reads the preview size from frame and calls
 * updateLastBox to letterbox them into the view. draw paints only while guideVisible is set and
 * boxPoints exists, and clear resets both. initPaints builds every paint plus the shared path and
 * rects, which each draw reuses after resetting them.
 */
package torsavel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.miterio.cgimagerecognitioncore.model.TorsaVel;
import com.miterio.cgimagerecognitionsdk.model.SDKConfig;
import com.miterio.loggercore.CGLogger;
import viewutil.ViewUtils;


/**
 * Draws the detect box onto a canvas. frame must be set through createTorsaVel before
 * setBoxPoints or draw is called.
 */
public abstract class BaseBoxCalculator extends BoxCalculator {
    /**
     * Degrees from setOrientation; drawBox treats only 180 and 270 specially, and any other value
     * draws the hint unrotated.
     */
    public int rotation = 0;
    /**
     * Set only by setVisible and cleared by clear; draw paints nothing while it is false.
     */
    public boolean guideVisible = false;
    /**
     * lastBoxPoints are in preview pixels. boxPoints are in view pixels, ordered as x,y pairs:
     * top-left, top-right, bottom-right, bottom-left.
     */
    public int[] lastBoxPoints;
    /**
     * clear leaves this set, so it still holds the last computed box after boxPoints becomes null.
     */
    public int[] lastPoints;
    /**
     * null until updateLastBox runs and again after clear; draw checks for null before painting.
     */
    public int[] boxPoints;
    /**
     * Black with alpha from the config; it also fills the hint background, so that background gets
     * the same transparency.
     */
    public Paint maskPaint;
    public Paint borderPaint;
    /**
     * Stroke style, so the corner arcs draw as outlines rather than filled wedges.
     */
    public Paint cornerPaint;
    public Paint hintPaint;
    public Paint mrzBackgroundPaint;
    public Paint insideBackgroundPaint;
    /**
     * Taken from frame in setBoxPoints, not from that method's arguments; updateLastBox divides by
     * both.
     */
    public int previewWidth;
    public int previewHeight;
    /**
     * Set once in the constructor; initPaints, setShowHint and draw's check all read it.
     */
    public SDKConfig sdkConfig;
    /**
     * One Path is reused for every corner sliver and for the hint background, so each shape starts
     * with reset().
     */
    public Path path;
    /**
     * Scratch rectangles set before each use: cornerRect bounds the filled path arcs, arcRect the
     * stroked corner arcs.
     */
    public RectF cornerRect;
    public RectF arcRect;
    /**
     * Empty text makes drawHint return without drawing anything, background included.
     */
    public String hintText = "";
    /**
     * When false, drawBox skips the hint and its background entirely.
     */
    public boolean showHint = true;
    public int textSize = 60;

    public BaseBoxCalculator(SDKConfig config) {
        // config must be non-null. Both the orientation here and initPaints read from it.
        super(config.getOrientation());
        this.sdkConfig = config;
        // initPaints comes after sdkConfig is assigned because it reads every colour and width
        // from it.
        initPaints();
    }

    @Override
    public void setVisible(boolean visible) {
        guideVisible = visible;
    }

    @Override
    public void setOrientation(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn until setVisible(true) has been called and setBoxPoints has produced
        // boxPoints.
        if (guideVisible && boxPoints != null && sdkConfig != null) {
            drawBox(canvas);
        }
    }

    /**
     * Each corner's path fills the gap between the square corner and its 35 px rounded arc with
     * the mask colour.
     */
    public final void drawBox(Canvas canvas) {
        // Corner radius in pixels: the border lines stop this far from each corner, and each arc
        // lies in a 70 px square (2 * length).
        final float length = 35;
        // boxPoints must hold at least eight values, read in the fixed x,y corner order.
        float x0 = boxPoints[0];
        float y0 = boxPoints[1];
        float x1 = boxPoints[2];
        float y1 = boxPoints[3];
        float x2 = boxPoints[4];
        float y2 = boxPoints[5];
        float x3 = boxPoints[6];
        float y3 = boxPoints[7];

        // The mask is painted in two parts: these four corner slivers, then four rectangles around
        // the box. The left and right rectangles span the full canvas height, while top and bottom
        // span only between the box's sides, which relies on x0 == x3 and x1 == x2 as
        // updateLastBox sets them. Top-left sliver: from 35 px along the top edge to the corner,
        // down 35 px, then an arc from 180 to 270 degrees back to the start.
        path.reset();
        path.moveTo(x0 + length, y0);
        path.lineTo(x0, y0);
        path.lineTo(x0, y0 + length);
        cornerRect.set(x0, y0, x0 + 2 * length, y0 + 2 * length);
        path.arcTo(cornerRect, 180, 90, false);
        canvas.drawPath(path, maskPaint);

        // Bottom-left sliver: up the left edge, along the bottom, then an arc from 90 to 180
        // degrees.
        path.reset();
        path.moveTo(x3, y3 - length);
        path.lineTo(x3, y3);
        path.lineTo(x3 + length, y3);
        cornerRect.set(x3, y3 - 2 * length, x3 + 2 * length, y3);
        path.arcTo(cornerRect, 90, 90, false);
        canvas.drawPath(path, maskPaint);

        // Bottom-right sliver: the negative sweep runs the arc from 90 back to 0 degrees, from the
        // bottom edge up to the right edge.
        path.reset();
        path.moveTo(x2, y2 - length);
        path.lineTo(x2, y2);
        path.lineTo(x2 - length, y2);
        cornerRect.set(x2 - 2 * length, y2 - 2 * length, x2, y2);
        path.arcTo(cornerRect, 90, -90, false);
        canvas.drawPath(path, maskPaint);

        // Top-right sliver: down from the corner, left along the top, then an arc from -90 to 0
        // degrees.
        path.reset();
        path.moveTo(x1, y1 + length);
        path.lineTo(x1, y1);
        path.lineTo(x1 - length, y1);
        cornerRect.set(x1 - 2 * length, y1, x1, y1 + 2 * length);
        path.arcTo(cornerRect, -90, 90, false);
        canvas.drawPath(path, maskPaint);

        // left
        canvas.drawRect(0, 0, x3, canvas.getHeight(), maskPaint);
        // bottom
        canvas.drawRect(x3, y3, x2, canvas.getHeight(), maskPaint);
        // top
        canvas.drawRect(x0, 0, x1, y0, maskPaint);
        // right
        canvas.drawRect(x1, 0, canvas.getWidth(), canvas.getHeight(), maskPaint);

        // The border lines stop 35 px short of each corner, and the arcs close the gap.
        canvas.drawLine(x0 + length, y0, x1 - length, y1, borderPaint);
        // Top-left arc starts at -90 degrees (the top line's end) and sweeps -90 to 180 degrees
        // (the left line's end), closing the gap between them.
        arcRect.set(x0, y0, x0 + 2 * length, y0 + 2 * length);
        canvas.drawArc(arcRect, -90, -90, false, cornerPaint);

        // Right edge, then the top-right arc from 0 back to -90 degrees, joining the right and top
        // lines.
        canvas.drawLine(x1, y1 + length, x2, y2 - length, borderPaint);
        arcRect.set(x1 - 2 * length, y1, x1, y1 + 2 * length);
        canvas.drawArc(arcRect, 0, -90, false, cornerPaint);

        // Bottom edge, then the bottom-right arc from 0 to 90 degrees.
        canvas.drawLine(x2 - length, y2, x3 + length, y3, borderPaint);
        arcRect.set(x2 - 2 * length, y2 - 2 * length, x2, y2);
        canvas.drawArc(arcRect, 0, 90, false, cornerPaint);

        // Left edge, then the bottom-left arc from 90 to 180 degrees.
        canvas.drawLine(x3, y3 - length, x0, y0 + length, borderPaint);
        arcRect.set(x3, y3 - 2 * length, x3 + 2 * length, y3);
        canvas.drawArc(arcRect, 90, 90, false, cornerPaint);

        // The hint is drawn last, so it sits above both the mask and the border.
        if (showHint) {
            if (rotation == 180) {
                // save and restore bracket the transform so the rotation does not carry into later
                // drawing.
                canvas.save();
                canvas.rotate(180);
                // The centre is taken from truncated ints: x0 100 and x1 981 give 100 + 881 / 2 =
                // 540.
                int xc = (int) x0 + ((int) x1 - (int) x0) / 2;
                // After the 180 degree rotation, this keeps the box's horizontal centre and
                // mirrors y about half of the layout height.
                canvas.translate((-2) * xc, -frame.getLayoutHeight());
                drawHint(canvas, x0, y0, x1, y1, x2, y2, x3, y3);
                canvas.restore();
            } else if (rotation == 270) {
                canvas.save();
                canvas.rotate(-90);
                int xc = (int) x0 + ((int) x1 - (int) x0) / 2;
                // yc uses y3, the bottom-left y, so it is the box's vertical centre; xc 540 and yc
                // 960 give translate(-1500, -420).
                int yc = (int) y0 + ((int) y3 - (int) y0) / 2;
                // After the -90 degree rotation, this maps the box centre (xc, yc) back onto
                // itself, so the hint turns about the box centre.
                canvas.translate(-xc-yc, -yc+xc);
                drawHint(canvas, x0, y0, x1, y1, x2, y2, x3, y3);
                canvas.restore();
            } else {
                drawHint(canvas, x0, y0, x1, y1, x2, y2, x3, y3);
            }
        }
    }

    /**
     * Skips drawing when the text is empty. The background is the text bounds padded by 20 px,
     * with 20 px corner radius, drawn in the mask paint.
     */
    public final void drawHint(Canvas canvas, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        if ("".equals(hintText)) {
            return;
        }

        // getTextBounds gives the ink bounds of the glyphs, which can be narrower than the advance
        // width; the background is sized from these.
        Rect rect = new Rect();
        hintPaint.getTextBounds(hintText, 0, hintText.length(), rect);
        float height = rect.height();
        float width = rect.width();

        // Rounded background behind the hint text, centered in the box
        float cx = x0 + (x1 - x0) / 2;
        // cy uses y3, the bottom-left y, so it is the box's vertical middle.
        float cy = y0 + (y3 - y0) / 2;
        // Example: text bounds 200x40 at centre (540, 960) give a background from (420, 920) to
        // (660, 1000).
        float left = cx - width / 2 - 20;
        float right = cx + width / 2 + 20;
        float top = cy - height / 2 - 20;
        float bottom = cy + height / 2 + 20;
        int radius = 20;

            // Traced clockwise from the top-left, each straight edge ends where the next 20 px
            // corner arc begins; arcTo with forceMoveTo false joins the pieces with lines.
            path.reset();
        path.moveTo(left + radius, top);
        path.lineTo(right - radius, top);
        cornerRect.set(right - 2 * radius, top, right, top + 2 * radius);
        path.arcTo(cornerRect, -90, 90, false);
        path.lineTo(right, bottom - radius);
        cornerRect.set(right - 2 * radius, bottom - 2 * radius, right, bottom);
        path.arcTo(cornerRect, 0, 90, false);
        path.lineTo(left + radius, bottom);
        cornerRect.set(left, bottom - 2 * radius, left + 2 * radius, bottom);
        path.arcTo(cornerRect, 90, 90, false);
        path.lineTo(left, top + radius);
        cornerRect.set(left, top, left + 2 * radius, top + 2 * radius);
        // This last arc ends at (left + radius, top), the starting point, so the outline closes
        // without close().
        path.arcTo(cornerRect, 180, 90, false);

        // The background is painted first so the text lands on top.
        canvas.drawPath(path, maskPaint);
        // The baseline is cy + (height - descent) / 2, which centres the glyphs vertically in the
        // box.
        canvas.drawText(hintText, cx, y0 + (y3 - y0 + height - hintPaint.descent()) / 2, hintPaint);
    }

    @Override
    public void setBoxPoints(TorsaVel torsaVel, int previewWidth, int previewHeight) {
        // The passed preview sizes are not used. Both come from frame instead.
        lastBoxPoints = torsaVel.toPoints();
        this.previewWidth = frame.getPreviewWidth();
        this.previewHeight =  frame.getPreviewHeight();
        // updateLastBox must run after both size fields are set, since it scales lastBoxPoints by
        // them.
        updateLastBox();
    }

    @Override
    public void setMessage(String text) {
        // null becomes "", and setting text always turns the hint on.
        hintText = text;
        if (hintText == null) {
            hintText = "";
        }
        showHint = true;
    }

    public void setShowHint(boolean isShow) {
        // Resets the text to the config's auto-detecting hint, even when the hint is being turned
        // off.
        hintText = sdkConfig.getAutoDetectingHint();
        showHint = isShow;
    }

    public void setTextSize(int size) {
        textSize = size;
        hintPaint.setTextSize(size);
    }

    @Override
    public int[] getBoxPoints() {
        // Returns the live array, not a copy: it is null before setBoxPoints and after clear.
        return boxPoints;
    }

    @Override
    public void setBorderColor(int color) {
        // Changes only the border and corners. The mask and text keep their colours.
        borderPaint.setColor(color);
        cornerPaint.setColor(color);
    }

    /**
     * Hides the box and forgets its points until setBoxPoints runs again.
     */
    @Override
    public void clear() {
        guideVisible = false;
        boxPoints = null;
    }

    /**
     * Reads the colours, widths and transparency from the config again.
     */
    @Override
    public void applyConfig() {
        // Colours and widths set earlier through setBorderColor or setBorderWidth are replaced by
        // the config's values; the hint text size is kept.
        initPaints();
    }

    @Override
    public void setBorderWidth(int width) {
        // Both paints get the same width, so the lines and corner arcs stay equally thick.
        borderPaint.setStrokeWidth(width);
        cornerPaint.setStrokeWidth(width);
    }

    public final void initPaints() {
        // Border and Corner paint
        int lineWidth = sdkConfig.getDetectBorderWidth();

        // borderPaint keeps the default FILL style; drawLine still uses its stroke width as the
        // line thickness.
        borderPaint = new Paint(Paint.DITHER_FLAG);
        borderPaint.setColor(ViewUtils.parseColor(sdkConfig.getDetectBorderColor()));
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(lineWidth);

        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setColor(ViewUtils.parseColor(sdkConfig.getDetectBorderColor()));
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(lineWidth);

        // Outside Mask paint
        maskPaint = new Paint(Paint.DITHER_FLAG);
        maskPaint.setColor(Color.BLACK);
        maskPaint.setAntiAlias(true);
        // Maps a 0 to 100 percent transparency onto 0 to 255 alpha. For example, 50 gives 127.
        int maskAlpha = sdkConfig.getBlackScreenTransparency() * 255 / 100;
        // setAlpha comes after setColor because setColor would reset alpha to black's 255. A
        // higher config value gives a darker mask: 100 gives alpha 255.
        maskPaint.setAlpha(maskAlpha);

        // Text paint
        hintPaint = new Paint();
        hintPaint.setColor(Color.WHITE);
        hintPaint.setAntiAlias(true);
        // Taken from the field, so a size set through setTextSize survives this rebuild of
        // hintPaint.
        hintPaint.setTextSize(textSize);
        // CENTER alignment makes drawText's x the middle of the text, which drawHint passes as cx.
        hintPaint.setTextAlign(Paint.Align.CENTER);

        // Passport MRZ Inside Mask paint
        mrzBackgroundPaint = new Paint(Paint.DITHER_FLAG);
        mrzBackgroundPaint.setColor(ViewUtils.parseColor(sdkConfig.getPassportMRZInsideBackgroundColor()));
        mrzBackgroundPaint.setAntiAlias(true);
        mrzBackgroundPaint.setStyle(Paint.Style.FILL);

        insideBackgroundPaint = new Paint(Paint.DITHER_FLAG);
        insideBackgroundPaint.setColor(ViewUtils.parseColor(sdkConfig.getPassportInsideBackgroundColor()));
        insideBackgroundPaint.setAntiAlias(true);
        insideBackgroundPaint.setStyle(Paint.Style.FILL);

        // drawBox and drawHint use these without null checks, so initPaints must run before any
        // draw; the constructor's call makes sure of it.
        path = new Path();
        cornerRect = new RectF();
        arcRect = new RectF();
    }

    /**
     * Fits the preview into the view, keeping its aspect ratio and centring it. The view and
     * preview sizes must be nonzero.
     */
    public void updateLastBox() {
        int viewWidth = frame.getViewWidth();
        int viewHeight = frame.getViewHeight();
        CGLogger.i("Detect box load complete [view size1]: " + viewWidth + "," + viewHeight);
        CGLogger.i("Detect box load complete [view size2]: " + previewWidth + "," + previewHeight);

        // A new array each time, so an array handed out earlier by getBoxPoints keeps its old
        // values.
        boxPoints = new int[8];

        float viewRate = (float) viewWidth / (float) viewHeight;
        float srcRate = (float) previewWidth / (float) previewHeight;

        int scaleWidth, scaleHeight;
        // A preview wider than the view is fitted to the view width, with bars top and bottom; a
        // narrower one is fitted to the height, with bars left and right.
        if (srcRate > viewRate) {
            scaleWidth = viewWidth;
            // Example: view 1080x1920 and preview 1080x1440 give scaleWidth 1080, scaleHeight 1440
            // and paddingY 240.
            scaleHeight = previewHeight * viewWidth / previewWidth;
        } else if (viewRate > srcRate) {
            // Example: view 1080x1920 and preview 720x1440 give scaleWidth 720 * 1920 / 1440 = 960
            // and paddingX 60.
            scaleWidth = previewWidth * viewHeight / previewHeight;
            scaleHeight = viewHeight;
        } else {
            scaleHeight = viewHeight;
            scaleWidth = viewWidth;
        }

        // The padding centres the scaled preview; it is 0 on the side that fills the view.
        int paddingX = (viewWidth - scaleWidth) / 2;
        int paddingY = (viewHeight - scaleHeight) / 2;
        CGLogger.i("New detect view size: " + scaleWidth + "," + scaleHeight);

        // In the 720x1440 example both rates are 960 / 720 = 1920 / 1440, about 1.333.
        double rescaleRateX = scaleWidth / (double) previewWidth;
        double rescaleRateY = scaleHeight / (double) previewHeight;

        // Top-Left
        boxPoints[0] = (int) (paddingX + lastBoxPoints[0] * rescaleRateX);
        // Only lastBoxPoints[0], [1], [2] and [5] are read, so the result is always an
        // axis-aligned rectangle. The cast truncates: x 100 in the example maps to 60 + 133.3,
        // giving 193.
        boxPoints[1] = (int) (paddingY + lastBoxPoints[1] * rescaleRateY);
        // Top-Right
        boxPoints[2] = (int) (paddingX + lastBoxPoints[2] * rescaleRateX);
        // The top-right corner shares the top-left y, so the top edge is level.
        boxPoints[3] = boxPoints[1];
        // Bottom-Right
        boxPoints[4] = boxPoints[2];
        boxPoints[5] = (int) (paddingY + lastBoxPoints[5] * rescaleRateY);
        // Bottom-Left
        boxPoints[6] = boxPoints[0];
        boxPoints[7] = boxPoints[5];

        // lastPoints is a separate copy, so later changes to boxPoints do not alter it.
        lastPoints = new int[boxPoints.length];
        System.arraycopy(boxPoints, 0, lastPoints, 0, boxPoints.length);
    }
}
