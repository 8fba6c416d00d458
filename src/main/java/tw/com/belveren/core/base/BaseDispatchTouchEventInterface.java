/*
 * Lets an activity pass each MotionEvent, with a view and itself, to a fragment through this
 * single callback.
 */
package tw.com.belveren.core.base;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * A fragment that sees its activity's touch events (e.g. to hide the keyboard). (Java, so that
 * implementations may take the arguments as nullable or not.)
 */
public interface BaseDispatchTouchEventInterface {
    void dispatchTouchEvent(MotionEvent ev, View view, Activity activity);
}
