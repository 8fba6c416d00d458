/*
 * Turns raw sensor angles into one of four rotations and tells registered listeners when the
 * rotation changes. onOrientationChanged drops unknown readings and readings within 100 ms of the
 * last processed one, maps the angle to 180, 90, 0 or 270, skips rotations switched off through
 * setAllowed, and calls notifyListeners only on a real change before storing the new rotation.
 */
package rotation;

import android.util.SparseBooleanArray;
import android.view.OrientationEventListener;

import java.util.ArrayList;

public class OrientationTracker {
    /**
     * -1 until the first accepted reading, so the first notification has from = -1.
     */
    public int rotation = -1;
    public long lastChangeTime = 0;
    public ArrayList<OrientationListener> listeners = new ArrayList<>();
    /**
     * All four rotations start allowed; isAllowed returns false for any value never put, such as
     * 45.
     */
    public SparseBooleanArray allowedRotations;


    public OrientationTracker() {
        allowedRotations = new SparseBooleanArray(4);
        allowedRotations.put(0, true);
        allowedRotations.put(180, true);
        allowedRotations.put(90, true);
        allowedRotations.put(270, true);

    }

    public final void notifyListeners(int from, int to) {
        for (OrientationListener listener : listeners) {
            listener.onRotationChanged(from, to);
        }
    }

    public void setAllowed(int rotation, boolean allowed) {
        this.allowedRotations.put(rotation, allowed);
    }

    public void addListener(OrientationListener orientationListener) {
        listeners.add(orientationListener);
    }

    public final boolean isAllowed(int rotation) {
        return allowedRotations.get(rotation);
    }

    public void onOrientationChanged(int orientation) {

        // -1: orientation unknown
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        // Readings within 100 ms of the last processed one are dropped.
        if (System.currentTimeMillis() - lastChangeTime <= 100) {
            return;
        }
        int newRotation;
        // Map the sensor angle onto one of the four rotations; angles in the gaps change nothing
        if (orientation <= 320 && orientation >= 40) {
            // For example 90 gives 180, 180 gives 90 and 270 gives 0, while 10 or 350 reach the
            // else branch and give 270; 45 or 135 fall in a gap and change nothing.
            if (orientation > 50 && orientation <= 130) {
                newRotation = 180;
                // A disallowed rotation returns before lastChangeTime is updated, so the next
                // reading is not throttled.
                if (!isAllowed(newRotation)) {
                    return;
                }
                if (rotation != newRotation) {
                    notifyListeners(rotation, newRotation);
                }
                rotation = newRotation;
            } else if (orientation > 140 && orientation < 220) {
                newRotation = 90;
                if (!isAllowed(newRotation)) {
                    return;
                }
                if (rotation != newRotation) {
                    notifyListeners(rotation, newRotation);
                }
                rotation = newRotation;
            } else if (orientation > 230 && orientation < 310) {
                newRotation = 0;
                if (!isAllowed(newRotation)) {
                    return;
                }
                if (rotation != newRotation) {
                    notifyListeners(rotation, newRotation);
                }
                rotation = newRotation;
            }
        } else {
            newRotation = 270;
            if (!isAllowed(newRotation)) {
                return;
            }
            if (rotation != newRotation) {
                notifyListeners(rotation, newRotation);
            }
            rotation = newRotation;
        }
        // Also reached for angles in the gaps, so such a reading restarts the 100 ms window
        // without changing the rotation.
        lastChangeTime = System.currentTimeMillis();
    }
}
