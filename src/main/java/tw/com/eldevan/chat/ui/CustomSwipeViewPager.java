/*
 * Extends ViewPager with swiping that is off until setSwipingEnabled(true); while off, it neither
 * intercepts nor handles touches, so they all go to its children. While on, the first MOVE of a
 * gesture sets an anchor, and each later MOVE measures the distance from it. A mostly horizontal
 * move beyond 70 px calls the listener at most once per gesture, and UP or CANCEL resets that
 * state for the next gesture.
 */
package tw.com.eldevan.chat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomSwipeViewPager extends ViewPager {
    /**
     * Threshold in the view's touch coordinate units (pixels), compared with the distance from the
     * anchor.
     */
    static final int min_distance = 70;
    private float upY1, upY2;
    private float x1, x2, upX1, upX2;
    /**
     * Limits the listener to one call per gesture; it is cleared on UP and CANCEL.
     */
    boolean eventSent = false;
    private SwiperListener mSwiperListener;
    /**
     * Off by default, so the pager ignores touches until it is enabled.
     */
    private boolean enabled = false;
    private float downX,downY;
    public CustomSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void setmSwiperListener(SwiperListener mSwiperListener) {
        this.mSwiperListener = mSwiperListener;
    }

    private boolean isTouchCaptured;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(enabled) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP:
                    isTouchCaptured = false;
                    eventSent = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    isTouchCaptured = false;
                    eventSent = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    downX = event.getX();
                    downY = event.getY();
                    // The anchor is the first MOVE, not the DOWN, so distance counts from the
                    // first movement: an anchor at x 300 and a move to 220 gives deltaX 80,
                    // calling onRightSwipe, while a move to 380 gives -80, calling onLeftSwipe.
                    if (!isTouchCaptured) {
                        upX1 = event.getX();
                        upY1 = event.getY();
                        isTouchCaptured = true;
                    } else {
                        upX2 = event.getX();
                        upY2 = event.getY();
                        float deltaX = upX1 - upX2;
                        float deltaY = upY1 - upY2;
                        if (Math.abs(deltaX) > Math.abs(deltaY)) {                   //Horizontal swipe detection
                            if (Math.abs(deltaX) > min_distance) {
                                // Left to Right swipe action
                                if (deltaX < 0 && !eventSent) {
                                    // The return value of onLeftSwipe is ignored, and the move
                                    // still reaches the ViewPager.
                                    if (mSwiperListener != null) {
                                        mSwiperListener.onLeftSwipe();
                                        eventSent = true;
                                    }
                                }
                                // Right to left swipe action
                                if (deltaX > 0 && !eventSent) {
                                    if (mSwiperListener != null) {
                                        if(mSwiperListener.onRightSwipe()) {         //If the listener handled the swipe, consume the event here
                                            eventSent = true;
                                            // Skips super.onTouchEvent for this move, so the pager
                                            // does not scroll with it.
                                            return false;
                                        }
                                    }
                                }
                            }
                        } else {
                            // vertical swipes are ignored
                            if (Math.abs(deltaY) > min_distance) {
                            }
                        }
                    }
                    break;
            }
            return super.onTouchEvent(event);
        }
        else{
            return false;
        }

    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false while disabled leaves every touch to the child views.
        if (enabled) {
            return super.onInterceptTouchEvent(event);
        } else {
            return false;
        }
    }
    public void setSwipingEnabled(boolean enabled){
        this.enabled=enabled;
    }
    /**
     * onRightSwipe returning true stops the pager from handling the move that fired it.
     */
    public interface SwiperListener {
        boolean onRightSwipe();
        boolean onLeftSwipe();
    }
}
