/*
 * Rotates registered objects to match a new rotation, acting as an OrientationListener. Each
 * target gets an ObjectAnimator on its "rotation" property with zero duration and no repeats, so
 * the angle jumps at once; onRotationChanged turns the listener's from and to values into start
 * and end angles.
 */
package rotation;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class RotationAnimator implements OrientationListener {
    /**
     * Targets are plain Objects; ObjectAnimator needs a setRotation(float) method on each one.
     */
    public ArrayList<Object> targets = new ArrayList<>();

    public boolean firstRun = true;

    public void animateTo(float to) {
        for (Object target : targets) {
            // With only an end value, the start angle is read through the target's getRotation.
            ObjectAnimator animation = ObjectAnimator.ofFloat(target, "rotation", to);
            animation.setDuration(0);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(0);
            animation.start();
        }
    }

    /**
     * Sets an explicit start angle, so each target jumps to from before going to to.
     */
    public final synchronized void animate(float from, float to) {
        if (firstRun) {
            firstRun = false;
            for (Object target : targets) {
                ObjectAnimator animation = ObjectAnimator.ofFloat(target, "rotation", from, to);
                animation.setDuration(0);
                animation.setInterpolator(new LinearInterpolator());
                animation.setRepeatCount(0);
                animation.start();
            }
            return;
        }
        for (Object target : targets) {
            ObjectAnimator animation = ObjectAnimator.ofFloat(target, "rotation", from, to);
            animation.setDuration(0);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(0);
            animation.start();
        }
    }

    public void animateTargets(float to, Object... views) {
        for (Object view : views) {
            // Works on the given views instead of the targets list.
            ObjectAnimator animation = ObjectAnimator.ofFloat(view, "rotation", to);
            animation.setDuration(0);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(0);
            animation.start();
        }
    }

    @Override
    public void onRotationChanged(int from, int to) {
        // Rotate the short way between 0 and 270 degrees
        if (from == 0 && to == 270) {
            // Example: 0 to 270 runs from 0 to -90, a quarter turn instead of three quarters; 270
            // to 0 starts from -90 for the same reason.
            animate(from, -90);
            return;
        }
        if (from == 270 && to == 0) {
            animate(-90, to);
            return;
        }
        // Other pairs pass through as given, including from = -1 on the tracker's first reading.
        animate(from, to);
    }

    public void addTarget(Object target) {
        targets.add(target);
    }
}
