/*
 * Shows a captured image with an editable four-corner outline that the user can drag before
 * submitting; on Document-type images whole edges can be dragged as well. onCreate reads an
 * SDKConfig from the intent and the image from SdkController.bundle, then binds views, calls the
 * subclass hook setupDetectView, wires the buttons and builds the paints. A task posted from
 * initPaints converts the detected box from bitmap pixels to view pixels and draws the first
 * overlay. Each touch move passes margin clamping, convexity, spacing and left/right ordering
 * checks before any corner field changes, and drawOverlay then repaints the mask, border and
 * handles. On finish, updateScreenPoints scales the corners back to bitmap pixels, and the detect
 * type decides whether the image is keystone-corrected, checked for an MRZ, or handed straight to
 * SdkController.addImage, while a static fail counter limits how often the fail dialog blocks the
 * user.
 */
package com.miterio.cgimagerecognitionsdk.ui.detect_preview_activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.miterio.cgimagerecognitioncore.control.CGImage;
import com.miterio.cgimagerecognitioncore.exception.CGException;
import com.miterio.cgimagerecognitioncore.model.cgrect.CGRect;
import com.miterio.cgimagerecognitioncore.model.cgrect.LeftDownPoint;
import com.miterio.cgimagerecognitioncore.model.cgrect.LeftUpPoint;
import com.miterio.cgimagerecognitioncore.model.cgrect.RightDownPoint;
import com.miterio.cgimagerecognitioncore.model.cgrect.RightUpPoint;
import com.miterio.cgimagerecognitioncore.model.DetectType;
import com.miterio.cgimagerecognitionsdk.R;
import com.miterio.cgimagerecognitionsdk.model.SDKConfig;
import com.miterio.cgimagerecognitionsdk.ui.detect_activity.HintPanel;
import com.miterio.externals.CGICoreMobile;
import com.miterio.loggercore.CGLogger;
import com.google.gson.GsonBuilder;

import java.util.Vector;

import org.json.JSONObject;
import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;

import controller.SdkController;
import detect.Detector;
import guard.ClickGuard;
import viewutil.ViewUtils;

public abstract class BaseDetectPreviewActivity extends Activity {

    /**
     * Static, so every instance shares it; it stays 10 until the task posted in initPaints
     * replaces it with a value derived from the detected box, and touch moves keep corners
     * strictly farther than this from the hint panel's edges.
     */
    public static float borderMargin = 10f;
    /**
     * Static, so the count survives across activity instances, including after a reshoot;
     * showVerifyFailDialog increments it for each dialog shown and sets it back to zero when it
     * lets a failed image pass.
     */
    public static int passFailCount = 0;

    public ImageView detectResultImageView;
    public ImageView adjustBoxImageView;
    public ImageButton reshotButton, finishButton, cancelButton;
    public HintPanel hintPanel;
    /**
     * Source of the bitmap, detect type and detected corners; submitKeystone, submitMrz and
     * finishDetection overwrite its detect points with the edited outline.
     */
    public CGImage cgImage;
    public Bitmap detectBitmap, overlayBitmap;
    /**
     * Created lazily by drawOverlay on its first call, together with overlayBitmap, and reused on
     * every later redraw.
     */
    public Canvas overlayCanvas = null;
    /**
     * leftUp to leftDown hold the outline in detect-bitmap pixels and are written only by
     * updateScreenPoints; corner0 to corner3 hold it in adjustBoxImageView pixels, in the order
     * left-up, right-up, right-down, left-down, and are the values touches move and drawOverlay
     * paints.
     */
    public float
            leftUpX,
            leftUpY,
            rightUpX,
            rightUpY,
            rightDownX,
            rightDownY,
            leftDownX,
            leftDownY,
            corner0X,
            corner0Y,
            corner1X,
            corner1Y,
            corner2X,
            corner2Y,
            corner3X,
            corner3Y;
    /**
     * Detect-bitmap pixels per view pixel on each axis, set in the posted task; a 2000-pixel-wide
     * bitmap shown in a 1000-pixel-wide view gives scaleX 2, so a view x of 200 maps to bitmap x
     * 400.
     */
    public float scaleX, scaleY;
    public SDKConfig config;
    /**
     * Values 0 to 3 mean a grabbed corner, 4 to 7 an edge running from corner (value minus 4) to
     * the next corner, and -1 means the touch hit no handle.
     */
    public int selectedCorner = 0;
    /**
     * dragStart is where the grabbed corner, or the first end of an edge, stood at touch down, and
     * next is the edge's second end; a move adds the finger's offset from touchDown to these, so
     * the handle keeps its offset from the finger instead of jumping under it.
     */
    public float touchDownX, touchDownY, dragStartX, dragStartY, nextX, nextY;
    public Paint borderPaint, pointPaint, pointCorePaint, maskPaint;
    /**
     * 50 dp in pixels, set in onCreate; a handle counts as hit when the touch is within this many
     * pixels on both axes, so the hit area is a square rather than a circle.
     */
    public int touchSlop;
    /**
     * The most recent per-axis deltas that kept the point inside the margins; the clamp methods
     * return these in place of a delta that would cross, so the handle stops at its last valid
     * place.
     */
    public float lastDx, lastDy;
    public ClickGuard clickGuard;
    /**
     * Returns false for down, move and up, so the view's own onTouchEvent still runs; because
     * initPaints makes the view clickable, the view keeps receiving move events after the down.
     */
    public View.OnTouchListener touchListener =
            new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:

                            touchDownX = event.getX();
                            touchDownY = event.getY();

                            // Uses touchDown and the current corners to set selectedCorner and,
                            // when something is hit, dragStart and next.
                            selectCorner();
                            break;

                        case MotionEvent.ACTION_MOVE:
                            // Measured from the down point, not from the previous move event, so
                            // each move recomputes the position from where the drag began.
                            float deltaX = event.getX() - touchDownX;
                            float deltaY = event.getY() - touchDownY;

                            deltaX = clampDeltaX(deltaX);
                            deltaY = clampDeltaY(deltaY);

                            float newX = dragStartX + deltaX;
                            float newY = dragStartY + deltaY;

                            // A clamp can return a stored delta, so the position is checked again
                            // against the hint panel's bounds, and the event is dropped if it
                            // still lands in the margin.
                            if (newX <= getBorderMargin()
                                    || newX >= hintPanel.getWidth() - getBorderMargin()) {
                                break;
                            }
                            if (newY <= getBorderMargin()
                                    || newY >= hintPanel.getHeight() - getBorderMargin()) {
                                break;
                            }

                            // The checks run in this order and any failure drops the whole event,
                            // leaving every corner where it was.
                            if (!isInsideQuad(deltaX, deltaY)) {
                                break;
                            }

                            if (!canMoveCorner(deltaX, deltaY)) {
                                break;
                            }

                            if (!canMoveEdgeEnd(deltaX, deltaY)) {
                                break;
                            }
                            // With -1 no case matches, so a touch that hit no handle changes
                            // nothing but still redraws; for 4 to 7 both ends of the edge shift by
                            // the same delta, which moves the edge without turning it.
                            switch (selectedCorner) {
                                case 0:
                                    corner0X = dragStartX + deltaX;
                                    corner0Y = dragStartY + deltaY;
                                    break;
                                case 1:
                                    corner1X = dragStartX + deltaX;
                                    corner1Y = dragStartY + deltaY;
                                    break;
                                case 2:
                                    corner2X = dragStartX + deltaX;
                                    corner2Y = dragStartY + deltaY;
                                    break;
                                case 3:
                                    corner3X = dragStartX + deltaX;
                                    corner3Y = dragStartY + deltaY;
                                    break;
                                case 4:
                                    corner0X = dragStartX + deltaX;
                                    corner0Y = dragStartY + deltaY;
                                    corner1X = nextX + deltaX;
                                    corner1Y = nextY + deltaY;
                                    break;
                                case 5:
                                    corner1X = dragStartX + deltaX;
                                    corner1Y = dragStartY + deltaY;
                                    corner2X = nextX + deltaX;
                                    corner2Y = nextY + deltaY;
                                    break;
                                case 6:
                                    corner2X = dragStartX + deltaX;
                                    corner2Y = dragStartY + deltaY;
                                    corner3X = nextX + deltaX;
                                    corner3Y = nextY + deltaY;
                                    break;
                                case 7:
                                    corner3X = dragStartX + deltaX;
                                    corner3Y = dragStartY + deltaY;
                                    corner0X = nextX + deltaX;
                                    corner0Y = nextY + deltaY;
                                    break;
                            }

                            // Redraws on every accepted move so the mask and handles follow the
                            // finger.
                            drawOverlay();
                            break;
                        // The selection is left as it is; the next down event selects again.
                        case MotionEvent.ACTION_UP:

                            break;

                        // Any other action, such as a cancel or a second pointer's events, is
                        // consumed without moving anything.
                        default:
                            return true;
                    }
                    return false;
                }

                // Corners are tried in index order 0 to 3, so when two handles overlap the lower
                // index wins, and edge midpoints are tried only after no corner matched. A
                // midpoint is first + (second − first) / 2: corner0 at (100,100) and corner1 at
                // (300,120) give (200,110), so with touchSlop 138 a touch at (230,140) grabs edge
                // 4.
                public final void selectCorner() {
                    // Pick the corner (or, for detect type 7, the edge midpoint) under the touch point.
                    if ((Math.abs(touchDownX - corner0X) <= touchSlop)
                            && (Math.abs(touchDownY - corner0Y) <= touchSlop)) {
                        dragStartX = corner0X;
                        dragStartY = corner0Y;
                        selectedCorner = 0;
                    } else if ((Math.abs(touchDownX - corner1X) <= touchSlop)
                            && (Math.abs(touchDownY - corner1Y) <= touchSlop)) {
                        dragStartX = corner1X;
                        dragStartY = corner1Y;
                        selectedCorner = 1;
                    } else if ((Math.abs(touchDownX - corner2X) <= touchSlop)
                            && (Math.abs(touchDownY - corner2Y) <= touchSlop)) {
                        dragStartX = corner2X;
                        dragStartY = corner2Y;
                        selectedCorner = 2;
                    } else if ((Math.abs(touchDownX - corner3X) <= touchSlop)
                            && (Math.abs(touchDownY - corner3Y) <= touchSlop)) {
                        dragStartX = corner3X;
                        dragStartY = corner3Y;
                        selectedCorner = 3;
                    } else if (cgImage.getDetectType() == DetectType.Document) {
                        if ((Math.abs((touchDownX - (corner0X + (corner1X - corner0X) / 2))) <= touchSlop)
                                && (Math.abs(
                                ((touchDownY - (corner0Y + (corner1Y - corner0Y) / 2)))) <= touchSlop)) {
                            dragStartX = corner0X;
                            dragStartY = corner0Y;
                            nextX = corner1X;
                            nextY = corner1Y;
                            selectedCorner = 4;

                        } else if ((Math.abs((touchDownX - (corner1X + (corner2X - corner1X) / 2))) <= touchSlop)
                                && (Math.abs(
                                ((touchDownY - (corner1Y + (corner2Y - corner1Y) / 2)))) <= touchSlop)) {
                            dragStartX = corner1X;
                            dragStartY = corner1Y;
                            nextX = corner2X;
                            nextY = corner2Y;
                            selectedCorner = 5;

                        } else if ((Math.abs((touchDownX - (corner2X + (corner3X - corner2X) / 2))) <= touchSlop)
                                && (Math.abs(
                                ((touchDownY - (corner2Y + (corner3Y - corner2Y) / 2)))) <= touchSlop)) {
                            dragStartX = corner2X;
                            dragStartY = corner2Y;
                            nextX = corner3X;
                            nextY = corner3Y;
                            selectedCorner = 6;

                        } else if ((Math.abs((touchDownX - (corner3X + (corner0X - corner3X) / 2))) <= touchSlop)
                                && (Math.abs(
                                ((touchDownY - (corner3Y + (corner0Y - corner3Y) / 2)))) <= touchSlop)) {
                            dragStartX = corner3X;
                            dragStartY = corner3Y;
                            nextX = corner0X;
                            nextY = corner0Y;
                            selectedCorner = 7;

                        } else {
                            selectedCorner = -1;
                        }
                    } else {
                        selectedCorner = -1;
                    }
                }
            };

    public static float getBorderMargin() {
        return borderMargin;
    }

    /**
     * Returns the value just assigned, which is the result of the assignment expression.
     */
    public static float setBorderMargin(float margin) {
        return borderMargin = margin;
    }

    /**
     * The static methods from here on forward to the instance methods, passing their arguments
     * straight through, so code that holds only an activity reference can reach the same logic.
     */
    public static float clampDeltaX(BaseDetectPreviewActivity activity, float dx) {
        return activity.clampDeltaX(dx);
    }

    public static void updateScreenPoints(BaseDetectPreviewActivity activity) {
        activity.updateScreenPoints();
    }

    public static boolean isInsideQuad(BaseDetectPreviewActivity activity, float dx, float dy) {
        return activity.isInsideQuad(dx, dy);
    }

    public static float clampDeltaY(BaseDetectPreviewActivity activity, float dy) {
        return activity.clampDeltaY(dy);
    }

    public static void submitKeystone(BaseDetectPreviewActivity activity) throws CGException {
        activity.submitKeystone();
    }

    public static boolean canMoveCorner(BaseDetectPreviewActivity activity, float dx, float dy) {
        return activity.canMoveCorner(dx, dy);
    }

    public static void submitMrz(BaseDetectPreviewActivity activity) throws CGException {
        activity.submitMrz();
    }

    /**
     * Calls finishDetection directly, so it skips keystone correction and submits whatever
     * bitmap-space points updateScreenPoints last wrote, which are zero if it never ran.
     */
    public static void completeWithoutKeystone(BaseDetectPreviewActivity activity) throws CGException {
        activity.finishDetection();
    }

    public static void redrawOverlay(BaseDetectPreviewActivity activity) {
        activity.drawOverlay();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(
                ViewUtils.getResourceId(
                        this, "layout", "activity_detect_preview")); // R.layout.activity_detect_preview

        ViewUtils.setImmersiveMode(this);

        // The configuration arrives as a JSON string in the "config" intent extra, and Gson maps
        // it onto SDKConfig.
        String configJson = getIntent().getStringExtra("config");
        config = new GsonBuilder().serializeNulls().disableHtmlEscaping().create()
                .fromJson(configJson, SDKConfig.class);

        // 50 dp converted to pixels for the handle hit test in selectCorner.
        this.touchSlop = this.dpToPx(50);
        this.clickGuard = new ClickGuard();

        Detector detectBundle = SdkController.bundle;

        // If the bundle or its image is missing, the activity finishes with error 25001 and
        // returns before any view is bound, so none of the later setup runs.
        if (detectBundle == null) {
            ViewUtils.finishAndShowError(this, 25001, "發生非預期錯誤，bundle未設置");
            return;
        } else {
            detectBundle.setStage(1);
            cgImage = SdkController.bundle.getImage();
        }

        if (this.cgImage == null) {
            ViewUtils.finishAndShowError(this, 25001, "發生非預期錯誤，CGImage為空");
            return;
        } else {
            this.detectBitmap = this.cgImage.getDetectBitmap();
        }

        // Order matters here. bindViews must run before initButtons and initPaints because both
        // use the bound views, and setupDetectView lets a subclass adjust those views in between.
        // initPaints runs last because it installs the touch listener and posts the first draw,
        // which needs config and cgImage to be set.
        bindViews();
        setupDetectView();
        initButtons();
        initPaints();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles the overlay bitmap that drawOverlay created, freeing its pixel memory when the
        // screen is destroyed.
        if (overlayBitmap != null) {
            overlayBitmap.recycle();
            overlayBitmap = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed and does nothing, so leaving the screen goes through the finish,
        // reshoot or cancel buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Straight-line distance in pixels, used by isFarEnough.
     */
    public final double distance(float x1, float y1, float x2, float y2) {
        double dx = Math.abs(x1 - x2), dy = Math.abs(y1 - y2);
        return Math.sqrt(dx * dx + dy * dy);
    }

    public final int dpToPx(int dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 50 dp at density 2.75 is
        // 137.5, which becomes 138.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * Draws a rounded bar 50 dp long and 18 dp thick, centred on the edge's midpoint and turned to
     * the edge's angle; these bars mark the midpoints that selectCorner tests for edge drags.
     */
    public final void drawArrow(float startX, float startY, float endX, float endY, Paint paint) {

        int arrowLength = dpToPx(25);
        int arrowWidth = dpToPx(9);

        float dx = endX - startX, dy = endY - startY;
        // atan2 gives radians, which are converted to degrees and truncated to an int; an edge
        // from (0,0) to (100,100) gives π/4, a 45-degree turn.
        double angle = Math.atan2(dy, dx);

        // save and restore undo the translate and rotate, so later draws on the shared canvas use
        // plain coordinates.
        overlayCanvas.save();
        overlayCanvas.translate(startX + dx / 2, startY + dy / 2);
        overlayCanvas.rotate((int) (angle * 180 / Math.PI));
        overlayCanvas.drawRoundRect(
                new RectF(-arrowLength, -arrowWidth, arrowLength, arrowWidth),
                10,
                10,
                paint);
        overlayCanvas.restore();
    }

    // show alert dialog to guide user to recapture
    public final void showVerifyFailDialog(CGImage cgImage) throws CGException {
        // With a threshold of 2, the first two failures show the dialog and raise the count to 1
        // and then 2; the third failure finds 2 >= 2, resets the count and submits the current
        // corners. A threshold of 0 means the dialog never shows.
        if (passFailCount >= config.getAlertMessagePassByFailCount()) {
            passFailCount = 0;
            finishDetection();
            return;
        } else {
            passFailCount++;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CgDialogTheme);
        builder.setCancelable(false);

        final CgDialog cgDialog = new CgDialog(this);

        String alertMessage = config.getAlertMessageVerifyCardTypeFail();
        // Result codes 4, 8 and 10 pick the blurry, reflective-light and shadow messages from
        // config; any other code keeps the card-type message set above.
        switch (cgImage.getResultCode()) {
            case 4:
                alertMessage = config.getAlertMessageVerifyBlurryFail();
                break;
            case 8:
                alertMessage = config.getAlertMessageVerifyReflectiveLightFail();
                break;
            case 10:
                alertMessage = config.getAlertMessageVerifyShadowFail();
                break;
        }

        cgDialog.setMessage(alertMessage);

        cgDialog.setDialogBackgroundColor(
                ViewUtils.parseColor(config.getAlertMessageBackgroundColor()));
        cgDialog.setOkButtonTextColor(
                ViewUtils.parseColor(config.getAlertMessageButtonTextColor()));
        cgDialog.setMessageColor(ViewUtils.parseColor(config.getAlertMessageTextColor()));

        // When the shared bundle reports a 180-degree rotation, the dialog content is turned to
        // match.
        if (SdkController.bundle.getRotation() == 180.0F) {
            cgDialog.setRotation(180.0F);
        }

        builder.setView(cgDialog);
        AlertDialog dialog = builder.create();
        // A transparent window background lets the CgDialog view's own background colour show; if
        // getWindow returns null, the error is only logged and the dialog still shows.
        try {
            //noinspection ConstantConditions
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } catch (NullPointerException e) {
            CGLogger.e("alert dialog can not set to transparent");
        }
        dialog.show();

        // The OK listener is attached after show and is handed the dialog itself.
        cgDialog.setClickListener(
                dialog,
                new CgDialog.OkListener() {
                    @Override
                    public void onOk() {
                        // go back to capturing unless configured to stay on the preview
                        if (!config.isStayPreviewIfVerifyFail()) {
                            SdkController.openPage(BaseDetectPreviewActivity.this, 1);
                        }
                    }
                });
    }

    /**
     * The three other corners are the next ones in cyclic order, and the modulo maps the edge
     * values 4 to 7 onto the first end's neighbours: 5 gives 2, 3 and 0 for corner 1. The moved
     * point must keep the outline convex with them and stay at least two handle radii from each.
     */
    public final boolean isInsideQuad(float dx, float dy) {
        try {
            final int pointId1 = (selectedCorner + 1) % 4;
            final int pointId2 = (selectedCorner + 2) % 4;
            final int pointId3 = (selectedCorner + 3) % 4;
            float x = dragStartX + dx;
            float y = dragStartY + dy;

            float x1 = cornerX(pointId1);
            float y1 = cornerY(pointId1);

            float x2 = cornerX(pointId2);
            float y2 = cornerY(pointId2);

            float x3 = cornerX(pointId3);
            float y3 = cornerY(pointId3);

            if (!isPointInQuad(x, y, x1, y1, x2, y2, x3, y3)) {
                return false;
            }
            if (!isFarEnough(x, y, x1, y1, x2, y2, x3, y3)) {
                return false;
            }
        } catch (CGException e) {
            return false;
        }
        return true;
    }

    /**
     * Gives the sign of the cross product of (p1 − p2) and (p3 − p2), which is the turn at the
     * middle point. With y pointing down, p2 (0,0), p1 (1,0) and p3 (0,1) give 1·1 − 0·0 = 1, so
     * the result is true; collinear points give 0 and also count as true.
     */
    public final boolean isLeftTurn(float x1, float y1, float x2, float y2, float x3, float y3) {
        Vector<Float> v1 = new Vector<>(2);
        v1.add(0, x1 - x2);
        v1.add(1, y1 - y2);

        Vector<Float> v2 = new Vector<>(2);
        v2.add(0, x3 - x2);
        v2.add(1, y3 - y2);

        float p = v1.get(0) * v2.get(1) - v1.get(1) * v2.get(0);

        return p >= 0.0f;
    }

    /**
     * Checks the turn at each vertex of the outline 0→1→2→3 and requires all four to be
     * non-negative. The four points must therefore form a convex outline, with collinear corners
     * allowed, ordered like left-up, right-up, right-down, left-down on screen. The square (0,0),
     * (10,0), (10,10), (0,10) gives 100 at every vertex, but moving the first point to (12,5)
     * gives −70 at that vertex and fails.
     */
    public final boolean isPointInQuad(
            float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        boolean s1 = isLeftTurn(x1, y1, x0, y0, x3, y3);
        boolean s2 = isLeftTurn(x2, y2, x1, y1, x0, y0);
        boolean s3 = isLeftTurn(x3, y3, x2, y2, x1, y1);
        boolean s4 = isLeftTurn(x0, y0, x3, y3, x2, y2);

        return s1 && s2 && s3 && s4;
    }

    /**
     * Only corners 1 and 2 are limited against the left corners, and only 0 and 3 against the
     * right ones; edge values and -1 return true. For example, moving corner 1 to x 90 while
     * corner0X is 100 fails.
     */
    public final boolean canMoveCorner(float dx, float dy) {
        float x = dragStartX + dx;
        // the right corners can't cross the left corners' x
        if ((selectedCorner != 1) && (selectedCorner != 2)
                || ((x > corner0X) && (x > corner3X))) {
            // the left corners can't cross the right corners' x
            return (selectedCorner != 0) && (selectedCorner != 3)
                    || ((x < corner1X) && (x < corner2X));
        }
        return false;
    }

    /**
     * For an edge drag, the second endpoint must stay inside the margins, the moved box must stay
     * convex, and that endpoint must stay far enough from the other corners. Corner drags pass.
     */
    private boolean canMoveEdgeEnd(float dx, float dy) {
        // Corner selections, including -1, need no second check because isInsideQuad already
        // covered the single moved point.
        if (selectedCorner < 4) {
            return true;
        }
        // Candidate position of the edge's second end; isInsideQuad checked only the first end.
        float x = nextX + dx;
        float y = nextY + dy;
        if (x <= getBorderMargin() || x >= hintPanel.getWidth() - getBorderMargin()
                || y <= getBorderMargin() || y >= hintPanel.getHeight() - getBorderMargin()) {
            return false;
        }
        // The outline is tested on copies with both ends moved, so a rejected move leaves the
        // corner fields untouched.
        float[] xs = {corner0X, corner1X, corner2X, corner3X};
        float[] ys = {corner0Y, corner1Y, corner2Y, corner3Y};
        int first = selectedCorner - 4;
        int second = (first + 1) % 4;
        xs[first] = dragStartX + dx;
        ys[first] = dragStartY + dy;
        xs[second] = x;
        ys[second] = y;
        // a, b and c are the three corners after the second end. For value 7 the edge runs from
        // corner 3 to corner 0, so first is 3, second is 0, and a, b, c are 1, 2 and 3, which
        // means the moved first end is among the points the second end must stay clear of.
        int a = (second + 1) % 4, b = (second + 2) % 4, c = (second + 3) % 4;
        return isPointInQuad(xs[0], ys[0], xs[1], ys[1], xs[2], ys[2], xs[3], ys[3])
                && isFarEnough(x, y, xs[a], ys[a], xs[b], ys[b], xs[c], ys[c]);
    }

    /**
     * The minimum gap is twice the handle radius, converted from dp, so two handle circles cannot
     * overlap. A radius of 10 dp at density 2 gives 40 px, and a point 39.9 px from any of the
     * other three fails.
     */
    public final boolean isFarEnough(
            float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        if (distance(x0, y0, x1, y1) < dpToPx(config.getEditBorderPointRadius() * 2)) {
            return false;
        }
        if (distance(x0, y0, x2, y2) < dpToPx(config.getEditBorderPointRadius() * 2)) {
            return false;
        }
        if (distance(x0, y0, x3, y3) < dpToPx(config.getEditBorderPointRadius() * 2)) {
            return false;
        }
        return true;
    }

    /**
     * Bounds come from the hint panel's width, not the image view's. With margin 50, panel width
     * 1000 and dragStartX 900, a dx of 60 gives 960 >= 950, so lastDx is returned; lastDx changes
     * only when a delta is accepted.
     */
    public final float clampDeltaX(float dx) {
        float x = dragStartX + dx;
        if ((x <= borderMargin) || (x >= hintPanel.getWidth() - borderMargin)) {
            return lastDx;
        } else {
            lastDx = dx;
            return dx;
        }
    }

    /**
     * Same rule on the vertical axis, using the hint panel's height and lastDy.
     */
    public final float clampDeltaY(float dy) {
        float y = dragStartY + dy;
        if ((y <= borderMargin) || (y >= hintPanel.getHeight() - borderMargin)) {
            return lastDy;
        } else {
            lastDy = dy;
            return dy;
        }
    }

    /**
     * Ids outside 0 to 3 throw CGException 25001, which isInsideQuad turns into a rejected move.
     */
    public final float cornerX(int pointId) throws CGException {
        switch (pointId) {
            case 0:
                return corner0X;
            case 1:
                return corner1X;
            case 2:
                return corner2X;
            case 3:
                return corner3X;
        }
        throw new CGException(25001, "invalid point number");
    }

    /**
     * Same mapping as cornerX for the y coordinates, with the same exception for an unknown id.
     */
    public final float cornerY(int pointId) throws CGException {
        switch (pointId) {
            case 0:
                return corner0Y;
            case 1:
                return corner1Y;
            case 2:
                return corner2Y;
            case 3:
                return corner3Y;
        }
        throw new CGException(25001, "invalid point number");
    }

    /**
     * Multiplies view coordinates by the scales, so the results are in detect-bitmap pixels. It
     * must run before submitKeystone, submitMrz or finishDetection read them, and the finish
     * button calls it first.
     */
    public final void updateScreenPoints() {
        leftUpX = corner0X * scaleX;
        leftUpY = corner0Y * scaleY;
        rightUpX = corner1X * scaleX;
        rightUpY = corner1Y * scaleY;
        rightDownX = corner2X * scaleX;
        rightDownY = corner2Y * scaleY;
        leftDownX = corner3X * scaleX;
        leftDownY = corner3Y * scaleY;
    }

    /**
     * With left-up at (100,50), right-up at (900,60) and right-down at (910,560), the rectangle
     * gets x 100, y 50, width 800 and height |560 − 60| = 500, while the four named points keep
     * the exact corners.
     */
    public final void submitKeystone() throws CGException {
        CGRect cgrect = cgImage.getDetectPoints();
        cgrect.x = leftUpX;
        cgrect.y = leftUpY;
        cgrect.width = Math.abs(rightUpX - leftUpX);
        cgrect.height = Math.abs(rightDownY - rightUpY);
        cgrect.setLeftUpPoint(new LeftUpPoint(leftUpX, leftUpY));
        cgrect.setRightUpPoint(new RightUpPoint(rightUpX, rightUpY));
        cgrect.setRightDownPoint(new RightDownPoint(rightDownX, rightDownY));
        cgrect.setLeftDownPoint(new LeftDownPoint(leftDownX, leftDownY));

        cgImage.setDetectPoints(cgrect);

        // A new CGImage is built from the updated cgImage and passed to the core's
        // keystoneCorrection. Result code 1 submits; any other code opens the fail dialog, which
        // picks its message from the corrected image's code.
        CGImage editedImage = new CGImage(cgImage);
        Mat detectMat =
                new Mat(
                        editedImage.getDetectBitmap().getHeight(),
                        editedImage.getDetectBitmap().getWidth(),
                        CvType.CV_8UC3);
        Utils.bitmapToMat(editedImage.getDetectBitmap(), detectMat);

        CGImage cutImage = SdkController.getCore().keystoneCorrection(editedImage);

        if (cutImage.getResultCode() == 1) {
            finishDetection();
        } else {
            showVerifyFailDialog(cutImage);
        }
    }

    public final void submitMrz() throws CGException {

        // Writes the edited corners into the rectangle in the same way submitKeystone does.
        CGRect cgRect = this.cgImage.getDetectPoints();

        cgRect.x = leftUpX;
        cgRect.y = leftUpY;
        cgRect.width = Math.abs(rightUpX - leftUpX);
        cgRect.height = Math.abs(rightDownY - rightUpY);
        cgRect.setLeftUpPoint(new LeftUpPoint(leftUpX, leftUpY));
        cgRect.setRightUpPoint(new RightUpPoint(rightUpX, rightUpY));
        cgRect.setRightDownPoint(new RightDownPoint(rightDownX, rightDownY));
        cgRect.setLeftDownPoint(new LeftDownPoint(leftDownX, leftDownY));

        this.cgImage.setDetectPoints(cgRect);

        CGImage editedImage = new CGImage(cgImage);
        Mat detectMat =
                new Mat(
                        editedImage.getDetectBitmap().getHeight(),
                        editedImage.getDetectBitmap().getWidth(),
                        CvType.CV_8UC3);
        Utils.bitmapToMat(editedImage.getDetectBitmap(), detectMat);

        CGImage keystonedImage;

        // Mode 1 looks for an MRZ in a band of the corrected image; every other mode takes the
        // same path as submitKeystone.
        if (editedImage.getMode() == 1) {
            keystonedImage = SdkController.getCore().keystoneCorrection(editedImage);
            // The band spans the full width, starts 32.8 units down and is 16 units tall, with one
            // unit being the height divided by 54. A 540-pixel-high image gives a unit of 10, so
            // the band runs from y 328 to 488.
            double heightUnit = keystonedImage.getDetectBitmap().getHeight() / 54d;
            Rect mrzRect =
                    new Rect(
                            0,
                            (int) (heightUnit * 32.8d),
                            keystonedImage.getDetectBitmap().getWidth(),
                            (int) (heightUnit * 16));
            Mat keystonedMat =
                    new Mat(
                            keystonedImage.getDetectBitmap().getHeight(),
                            keystonedImage.getDetectBitmap().getWidth(),
                            CvType.CV_8UC3);
            Utils.bitmapToMat(keystonedImage.getDetectBitmap(), keystonedMat);
            // The recognizer receives the native address of the submat, and an OpenCV submat
            // shares keystonedMat's pixels rather than holding its own.
            String mrzJson =
                    CGICoreMobile.MRZRecognizer_ResidentCertificateMRZRecognize(
                            keystonedMat.submat(mrzRect).getNativeObjAddr());
            // A pass needs Code equal to "0" and CheckDigit true; missing keys or malformed JSON
            // throw and count as a failure. On this path the outcome depends only on the MRZ
            // result, and keystonedImage's code only selects the dialog message.
            try {
                JSONObject mrzResult = new JSONObject(mrzJson);
                String errorCode = mrzResult.getString("Code");
                boolean checkDigit = mrzResult.getBoolean("CheckDigit");
                if ("0".equals(errorCode) && checkDigit) {
                    finishDetection();
                } else {
                    CGLogger.i("Resident certificate mrz not found");
                    showVerifyFailDialog(keystonedImage);
                }
            } catch (Exception e) {
                CGLogger.e("DetectPreviewActivity", "can't parse mrz result: " + e.getMessage());
                showVerifyFailDialog(keystonedImage);
            }
        } else {
            keystonedImage = SdkController.getCore().keystoneCorrection(editedImage);
            if (keystonedImage.getResultCode() == 1) {
                finishDetection();
            } else {
                showVerifyFailDialog(keystonedImage);
            }
        }
    }

    /**
     * Called in onCreate after bindViews and before initButtons, so a subclass can change the
     * bound views before listeners and paints are attached.
     */
    public abstract void setupDetectView();

    /**
     * The corners are copied into locals at the start, so one call paints a single consistent
     * outline.
     */
    public final void drawOverlay() {
        float corner0PaintX = corner0X;
        float corner0PaintY = corner0Y;

        float corner1PaintX = corner1X;
        float corner1PaintY = corner1Y;

        float corner2PaintX = corner2X;
        float corner2PaintY = corner2Y;

        float corner3PaintX = corner3X;
        float corner3PaintY = corner3Y;

        // The bitmap takes the image view's size at the first call. The first draw comes from the
        // task posted in initPaints, so the view's width and height are read after onCreate has
        // returned.
        if (overlayBitmap == null) {
            overlayBitmap =
                    Bitmap.createBitmap(
                            adjustBoxImageView.getWidth(),
                            adjustBoxImageView.getHeight(),
                            Bitmap.Config.ARGB_8888);
        }
        if (overlayCanvas == null) {
            overlayCanvas = new Canvas(overlayBitmap);
        }

        // CLEAR erases the previous frame so that old outlines do not remain.
        overlayCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // The quad is traced 0→3→2→1 and the canvas border the opposite way round. Under Path's
        // default non-zero winding rule the two directions cancel inside the quad, so maskPaint
        // darkens only the area outside it. Reversing either traversal would darken the quad as
        // well.
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(corner0PaintX, corner0PaintY);
        path.lineTo(corner3PaintX, corner3PaintY);
        path.lineTo(corner2PaintX, corner2PaintY);
        path.lineTo(corner1PaintX, corner1PaintY);
        path.lineTo(corner0PaintX, corner0PaintY);
        path.lineTo(0, 0);
        path.lineTo(overlayCanvas.getWidth(), 0);
        path.lineTo(overlayCanvas.getWidth(), overlayCanvas.getHeight());
        path.lineTo(0, overlayCanvas.getHeight());
        path.lineTo(0, 0);

        overlayCanvas.drawPath(path, maskPaint);

        // Lines are drawn before the circles so the handles cover the line ends, and the core
        // circles come after the outer ones so they sit on top.
        overlayCanvas.drawLine(
                corner0PaintX, corner0PaintY, corner1PaintX, corner1PaintY, borderPaint);
        overlayCanvas.drawLine(
                corner1PaintX, corner1PaintY, corner2PaintX, corner2PaintY, borderPaint);
        overlayCanvas.drawLine(
                corner2PaintX, corner2PaintY, corner3PaintX, corner3PaintY, borderPaint);
        overlayCanvas.drawLine(
                corner3PaintX, corner3PaintY, corner0PaintX, corner0PaintY, borderPaint);

        overlayCanvas.drawCircle(
                corner0PaintX,
                corner0PaintY,
                dpToPx(config.getEditBorderPointRadius()),
                pointPaint);
        overlayCanvas.drawCircle(
                corner1PaintX,
                corner1PaintY,
                dpToPx(config.getEditBorderPointRadius()),
                pointPaint);
        overlayCanvas.drawCircle(
                corner2PaintX,
                corner2PaintY,
                dpToPx(config.getEditBorderPointRadius()),
                pointPaint);
        overlayCanvas.drawCircle(
                corner3PaintX,
                corner3PaintY,
                dpToPx(config.getEditBorderPointRadius()),
                pointPaint);

        overlayCanvas.drawCircle(
                corner0PaintX,
                corner0PaintY,
                dpToPx(config.getEditBorderPointCoreRadius()),
                pointCorePaint);

        overlayCanvas.drawCircle(
                corner1PaintX,
                corner1PaintY,
                dpToPx(config.getEditBorderPointCoreRadius()),
                pointCorePaint);

        overlayCanvas.drawCircle(
                corner2PaintX,
                corner2PaintY,
                dpToPx(config.getEditBorderPointCoreRadius()),
                pointCorePaint);

        overlayCanvas.drawCircle(
                corner3PaintX,
                corner3PaintY,
                dpToPx(config.getEditBorderPointCoreRadius()),
                pointCorePaint);

        // Edge bars appear only for Document-type images, where selectCorner also accepts midpoint
        // touches.
        if (cgImage.getDetectType() == DetectType.Document) {

            drawArrow(corner0PaintX, corner0PaintY, corner1PaintX, corner1PaintY, borderPaint);
            drawArrow(corner1PaintX, corner1PaintY, corner2PaintX, corner2PaintY, borderPaint);
            drawArrow(corner2PaintX, corner2PaintY, corner3PaintX, corner3PaintY, borderPaint);
            drawArrow(corner3PaintX, corner3PaintY, corner0PaintX, corner0PaintY, borderPaint);
        }

        // The same bitmap is set again after every redraw so the view shows the new pixels.
        adjustBoxImageView.setImageBitmap(overlayBitmap);
    }

    /**
     * Most ids are looked up by name at run time through ViewUtils, while the hint panel uses R.id
     * directly; the hint panel's size later bounds all corner moves.
     */
    public void bindViews() {
        detectResultImageView =
                findViewById(
                        ViewUtils.getResourceId(this, "id", "detectResultImageView")); // R.id.detectResultImageView
        adjustBoxImageView =
                findViewById(
                        ViewUtils.getResourceId(this, "id", "adjustBoxImageView")); // R.id.adjustBoxImageView
        finishButton =
                findViewById(ViewUtils.getResourceId(this, "id", "finish_button")); // R.id.finish_button
        reshotButton =
                findViewById(ViewUtils.getResourceId(this, "id", "reshot_button")); // R.id.reshot_button
        cancelButton =
                findViewById(ViewUtils.getResourceId(this, "id", "cancel_button")); // R.id.cancel_button
        hintPanel = findViewById(R.id.hint_panel);
    }

    public final void initPaints() {
        borderPaint = new Paint(Paint.DITHER_FLAG);
        borderPaint.setColor(ViewUtils.parseColor(config.getEditBorderColor()));
        borderPaint.setAntiAlias(true);
        // The stroke width is used as raw pixels, with no dp conversion.
        borderPaint.setStrokeWidth(config.getEditBorderWidth());

        pointPaint = new Paint(Paint.DITHER_FLAG);
        pointPaint.setColor(ViewUtils.parseColor(config.getEditBorderPointColor()));
        pointPaint.setAntiAlias(true);

        pointCorePaint = new Paint(Paint.DITHER_FLAG);
        pointCorePaint.setColor(ViewUtils.parseColor(config.getEditBorderPointCoreColor()));
        pointCorePaint.setAntiAlias(true);

        maskPaint = new Paint(Paint.DITHER_FLAG);
        maskPaint.setColor(Color.BLACK);
        maskPaint.setAntiAlias(true);
        maskPaint.setStrokeWidth(5f);
        // Maps a 0 to 100 percentage to an alpha from 0 to 255 with integer maths: 60 gives 15300
        // / 100 = 153.
        maskPaint.setAlpha(255 * config.getBlackScreenTransparency() / 100);

        // Making the view clickable lets it consume the down event after touchListener returns
        // false, so the move events keep coming.
        adjustBoxImageView.setClickable(true);
        adjustBoxImageView.setOnTouchListener(touchListener);

        // The work is posted to the view's queue so that the width and height it divides by are
        // read after onCreate returns; it sets the scales and the margin, converts the detected
        // corners to view pixels and draws the first overlay.
        adjustBoxImageView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        scaleX = (float) cgImage.getDetectBitmap().getWidth() / adjustBoxImageView.getWidth();
                        scaleY = (float) cgImage.getDetectBitmap().getHeight() / adjustBoxImageView.getHeight();
                        // Compares the detected left-up point's bitmap y and x, divides the
                        // smaller one by its axis scale and then halves it. Left-up (300,200) with
                        // scaleY 2 gives 100 view pixels and a margin of 50.
                        double scale =
                                cgImage.getDetectPoints().getLeftUpPoint().y
                                        < cgImage.getDetectPoints().getLeftUpPoint().x
                                        ? cgImage.getDetectPoints().getLeftUpPoint().y
                                        / scaleY
                                        : cgImage.getDetectPoints().getLeftUpPoint().x / scaleX;
                        setBorderMargin((float) (scale / 2));
                        // Corner 0 comes from the rectangle's x and y, and the other three from
                        // their named points; each is divided by its axis scale to get view
                        // pixels.
                        corner0X = (float) cgImage.getDetectPoints().x / scaleX;
                        corner0Y = (float) cgImage.getDetectPoints().y / scaleY;
                        corner1X = (float) cgImage.getDetectPoints().getRightUpPoint().x / scaleX;
                        corner1Y = (float) cgImage.getDetectPoints().getRightUpPoint().y / scaleY;
                        corner2X = (float) cgImage.getDetectPoints().getRightDownPoint().x / scaleX;
                        corner2Y = (float) cgImage.getDetectPoints().getRightDownPoint().y / scaleY;
                        corner3X = (float) cgImage.getDetectPoints().getLeftDownPoint().x / scaleX;
                        corner3Y = (float) cgImage.getDetectPoints().getLeftDownPoint().y / scaleY;
                        drawOverlay();
                    }
                });
    }

    public final void initButtons() {
        // Shows the detect bitmap beneath the overlay view.
        detectResultImageView.setImageBitmap(detectBitmap);

        finishButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs before the double-click check, so even an ignored repeat tap
                        // refreshes the bitmap-space points.
                        updateScreenPoints();
                        if (clickGuard.isDoubleClick(v)) return;

                        try {
                            // Detect types not listed here do nothing. The guard is reset once a
                            // branch returns normally, while a CGException is passed to
                            // ViewUtils.finishAndShowError with its code and message.
                            switch (cgImage.getDetectType()) {
                                case DetectType.IDCard:
                                case DetectType.HealthCard:
                                case DetectType.DriverLicense:
                                case DetectType.ScooterVehicleLicense:
                                case DetectType.CarVehicleLicense:
                                case DetectType.CreditCard:
                                    submitKeystone();
                                    break;
                                // PassportMRZ and SecondaryCertificate skip correction and submit
                                // the edited corners directly.
                                case DetectType.PassportMRZ:
                                    finishDetection();
                                    break;
                                case DetectType.ResidentCertificateMRZ:
                                    submitMrz();
                                    break;
                                case DetectType.SecondaryCertificate:
                                    finishDetection();
                                    break;
                            }
                            clickGuard.reset(v);
                        } catch (CGException e) {
                            ViewUtils.finishAndShowError(BaseDetectPreviewActivity.this, e.getErrorCode(), e.getMessage());
                        }
                    }
                });

        reshotButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (clickGuard.isDoubleClick(v)) return;

                        // Opens page 1 through SdkController, the same call the fail dialog's OK
                        // button makes.
                        SdkController.openPage(BaseDetectPreviewActivity.this, 1);
                    }
                });

        cancelButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (clickGuard.isDoubleClick(v)) return;

                        // Hands the activity to SdkController.cancelDetect; repeat taps are
                        // filtered by the click guard first.
                        SdkController.cancelDetect(BaseDetectPreviewActivity.this);
                    }
                });

        cancelButton.setImageResource(
                ViewUtils.getResourceId(
                        this, "drawable", "ic_cancel")); // R.drawable.ic_cancel
    }

    /**
     * Reached from the finish button, both submit methods, the fail-count pass in
     * showVerifyFailDialog and completeWithoutKeystone. It reads only the leftUp to leftDown
     * fields, so those must already hold the current outline.
     */
    public final void finishDetection() throws CGException {
        CGLogger.d(
                "DetectPreviewActivity",
                "onComplete: "
                        + cgImage.getDetectBitmap().getWidth()
                        + ","
                        + cgImage.getDetectBitmap().getHeight());

        // Writes the rectangle in the same way as the submit methods, with x and y from left-up,
        // the top edge's horizontal span as width and the right side's vertical span as height.
        CGRect cgRect = cgImage.getDetectPoints();

        cgRect.x = leftUpX;
        cgRect.y = leftUpY;
        cgRect.width = Math.abs(rightUpX - leftUpX);
        cgRect.height = Math.abs(rightDownY - rightUpY);
        cgRect.setLeftUpPoint(new LeftUpPoint(leftUpX, leftUpY));
        cgRect.setRightUpPoint(new RightUpPoint(rightUpX, rightUpY));
        cgRect.setRightDownPoint(new RightDownPoint(rightDownX, rightDownY));
        cgRect.setLeftDownPoint(new LeftDownPoint(leftDownX, leftDownY));

        cgImage.setDetectPoints(cgRect);

        // The edited cgImage, carrying the updated detect points, is handed to
        // SdkController.addImage.
        SdkController.addImage(cgImage, this);
    }
}
