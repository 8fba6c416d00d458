/*
 * Draws the detection box through a pluggable BoxPainter and runs timed effects on a Handler: a
 * one-second blink of the box, a delayed message, a message loop that swaps in guide hints by
 * detect state, and a border colour twinkle. setExtraDraw must install the painter, and setConfig
 * the config, before the methods that read them run. Blinks, messages and hints share the handler
 * queue, so reset can cancel all of them. Twinkling uses the view's own post queue instead and is
 * ended by stopTwinkling.
 */
package com.miterio.cgimagerecognitionsdk.ui.detect_activity;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.miterio.cgimagerecognitioncore.model.TorsaVel;
import com.miterio.cgimagerecognitionsdk.model.SDKConfig;
import viewutil.ViewUtils;


public class TorsaVelView extends View {

    /**
     * Supplied through setExtraDraw; draw, reset and every message and blink method call it.
     */
    public BoxPainter painter;
    /**
     * Read by the hint and twinkle runnables. It is set through setConfig, which also needs the
     * painter already in place.
     */
    public SDKConfig config;

    public TorsaVelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 20 dp is converted at construction and passed to the painter later, in setExtraDraw.
        borderWidth = dpToPx(context, 20);
    }

    public TorsaVelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderWidth = dpToPx(context, 20);
    }

    public TorsaVelView(Context context) {
        super(context);
        borderWidth = dpToPx(context, 20);
    }

    public int[] getTorsaVelPoints() {
        return painter.getBoxPoints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        painter.draw(canvas);
    }

    public void setTorsaVelPoints(com.miterio.cgimagerecognitioncore.model.TorsaVel points, int width, int height) {
        painter.setBoxPoints(points, width, height);
        invalidate();
    }

    public void setExtraDraw(BoxPainter painter) {
        this.painter = painter;
        painter.setBorderWidth(borderWidth);
    }

    /**
     * When true, the delayed message from showMessageAfter is dropped once the blink ends.
     */
    public boolean suppressed = false;
    /**
     * Bound to the looper of the thread that constructs the view, so all blink, message and hint
     * runnables run there one at a time.
     */
    public Handler handler = new Handler();
    /**
     * blinkOn and blinkOff repost each other every 1000 ms, so the box toggles visibility each
     * second until reset or the delayed message removes both.
     */
    public Runnable blinkOn = new Runnable() {
        @Override
        public void run() {
            setVisible(true);
            handler.postDelayed(blinkOff, 1000);
        }
    };
    public Runnable blinkOff = new Runnable() {
        @Override
        public void run() {
            setVisible(false);
            handler.postDelayed(blinkOn, 1000);
        }
    };

    /**
     * Tags the anonymous delayed-message runnable so that reset can remove it with
     * removeCallbacksAndMessages.
     */
    private final Object delayedMessageToken = new Object();

    /**
     * Starts blinking at once with the box visible. After the given seconds (5 gives uptime plus
     * 5000 ms) it stops the blink, hides the box and, unless suppressed, starts the message loop.
     */
    public void showMessageAfter(int second, final String message) {
        handler.post(blinkOn);
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(blinkOff);
                handler.removeCallbacks(blinkOn);
                setVisible(false);
                if (!suppressed) {
                    showMessage(message);
                }
            }
        }, delayedMessageToken, SystemClock.uptimeMillis() + second * 1000);
    }

    /**
     * Cancels every handler-driven loop and the pending delayed message, then clears the painter.
     * Twinkling runs on the view's own queue, so it is left for stopTwinkling.
     */
    public void reset() {
        handler.removeCallbacks(blinkOff);
        handler.removeCallbacks(blinkOn);
        handler.removeCallbacks(shadowHint);
		handler.removeCallbacks(blurryHint);
		handler.removeCallbacks(reflectiveHint);
        handler.removeCallbacks(messageDispatcher);
        handler.removeCallbacks(messageShower);
        handler.removeCallbacks(verifyFailHint);
        handler.removeCallbacksAndMessages(delayedMessageToken);
        painter.clear();
        invalidate();
    }

    public void setOrientation(int orientation) {
        painter.setOrientation(orientation);
        invalidate();
    }

    public int borderWidth;

    public final int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to the nearest pixel: 20 dp at scaledDensity 2.0
        // gives 40.5, so 40 px. scaledDensity follows the user's font scale.
        return (int) (dp * scale + 0.5f);
    }

    public void setConfig(final SDKConfig config) {
        this.config = config;
        // The painter re-reads its settings only after the new config is stored.
        painter.applyConfig();
        invalidate();
    }

    /**
     * Lets a runnable carry text from the dispatcher to the shower.
     */
    public abstract class MessageRunnable implements Runnable {
        public String message;

        public void setMessage(final String message) {
            this.message = message;
        }
    }

    /**
     * Set from outside. On the next dispatch, 4, 6, 8 and 10 select a guide hint, and every hint
     * or plain-message run sets it back to 0, so each setState shows a hint at most once.
     */
    public int state = 0;

    public void setState(int state) {
        this.state = state;
    }

    public final MessageRunnable messageDispatcher = new MessageRunnable() {
        @Override
        public void run() {
            // The text is passed on first, so both the plain path and the hint path come back to
            // it.
            messageShower.setMessage(message);

            // pick a guide hint for the current detect state, otherwise show the message itself
            switch (state) {
                case 4:
                    handler.post(blurryHint);
                    break;
                case 6:
                    handler.post(verifyFailHint);
                    break;
                case 8:
                    handler.post(reflectiveHint);
                    break;
                case 10:
                    handler.post(shadowHint);
                    break;

                default:
                    handler.post(messageShower);
            }
        }
    };

    /**
     * Shows the plain message and queues the dispatcher again after 1000 ms, so the loop checks
     * state about once a second until reset removes it.
     */
    public final MessageRunnable messageShower = new MessageRunnable() {
        @Override
        public void run() {
            painter.setMessage(message);
            invalidate();
            state = 0;
            handler.postDelayed(messageDispatcher, 1 * 1000);
        }
    };

    public void showMessage(final String message) {
        messageDispatcher.setMessage(message);
        handler.post(messageDispatcher);
    }

    /**
     * Each hint runnable shows its config message, clears state and, after the guide message
     * timeout in seconds (2 gives 2000 ms), posts messageShower to return to the plain message.
     */
    public Runnable shadowHint = new Runnable() {
        @Override
        public void run() {
            painter.setMessage(config.getDetectGuideHintShadowMessage());
            invalidate();
            state = 0;
            handler.postDelayed(messageShower, config.getDetectGuideMessageTimeout() * 1000);
        }
    };
	
	public Runnable blurryHint = new Runnable() {
        @Override
        public void run() {
            painter.setMessage(config.getDetectGuideHintBlurryMessage());
            invalidate();
            state = 0;
            handler.postDelayed(messageShower, config.getDetectGuideMessageTimeout() * 1000);
        }
    };
	
	public Runnable reflectiveHint = new Runnable() {
        @Override
        public void run() {
            painter.setMessage(config.getDetectGuideHintReflectiveLightMessage());
            invalidate();
            state = 0;
            handler.postDelayed(messageShower, config.getDetectGuideMessageTimeout() * 1000);
        }
    };

    public Runnable verifyFailHint = new Runnable() {
        @Override
        public void run() {
            painter.setMessage(config.getDetectGuideHintVerifyFailMessage());
            invalidate();
            state = 0;
            handler.postDelayed(messageShower, config.getDetectGuideMessageTimeout() * 1000);
        }
    };

    public void setVisible(boolean visible) {
        painter.setVisible(visible);
        invalidate();
    }

    /**
     * Guards against starting a second alternation; it is checked and set under the view's lock.
     */
    public boolean twinkling = false;
    /**
     * twinkleOn and twinkleOff swap the border between the twinkling and normal colours, each
     * waiting the twinkling frequency in milliseconds on the view's own post queue.
     */
    public Runnable twinkleOn = new Runnable() {
        @Override
        public void run() {
            painter.setBorderColor(ViewUtils.parseColor(config.getDetectBorderTwinklingColor()));
            invalidate();
            postDelayed(twinkleOff, config.getAutoDetectTwinklingFrequency());
        }
    };

    public Runnable twinkleOff = new Runnable() {
        @Override
        public void run() {
            painter.setBorderColor(ViewUtils.parseColor(config.getDetectBorderColor()));
            invalidate();
            postDelayed(twinkleOn, config.getAutoDetectTwinklingFrequency());
        }
    };

    public void startTwinkling() {
        synchronized (this) {
            if (twinkling) return;
            twinkling = true;
        }

        // Pending steps are removed before the first colour is set, so only one chain stays
        // queued.
        removeCallbacks(twinkleOn);
        removeCallbacks(twinkleOff);
        painter.setBorderColor(ViewUtils.parseColor(config.getDetectBorderTwinklingColor()));
        invalidate();
        postDelayed(twinkleOff, config.getAutoDetectTwinklingFrequency());
    }

    public void stopTwinkling() {
        synchronized (this) {
            if (!twinkling) return;
            twinkling = false;
        }

        removeCallbacks(twinkleOn);
        removeCallbacks(twinkleOff);
        // Restores the normal border colour once both pending steps are removed.
        painter.setBorderColor(ViewUtils.parseColor(config.getDetectBorderColor()));
        invalidate();
    }

    public interface BoxPainter {


        /**
         * Call when you want to redraw the box. (e.g. size changed)
         *
         * @param canvas Canvas to draw
         */
        void draw(Canvas canvas);

        /**
         * Set the border of detect box
         *
         * @param torsaVelPoints detect box
         * @param width           canvas width
         * @param height          canvas height
         */
        void setBoxPoints(TorsaVel torsaVelPoints, int width, int height);

        /**
         * Set current box border is visible or not.
         */
        void setVisible(boolean visible);

        /**
         * Get current detect box.
         */
        int[] getBoxPoints();

        /**
         * Call when you want to remove all item in canvas
         */
        void clear();

        /**
         * Set border color
         *
         * @param color Color
         */
        void setBorderColor(int color);

        /**
         * Set message to draw in the detect box border
         */
        void setMessage(String message);

        /**
         * Called by setConfig after the view stores a new config; the view then redraws.
         */
        void applyConfig();

        /**
         * Set extra item orientation
         *
         * @param orientation orientation
         */
        void setOrientation(int orientation);

        /**
         * Set detect box border width
         *
         * @param width border width (pixel)
         */
        void setBorderWidth(int width);
    }
}
