package rotation;

import android.util.SparseBooleanArray;

import java.util.ArrayList;

/**
 * Turns an angle reading into one of four rotations and notifies listeners only when that rotation
 * changes.
 */
public class OrientationTracker {
    /**
     * Stays -1 until the first accepted reading, so the first notification has from equal to -1.
     */
    public int rotation = -1;
    public long lastChangeTime = 0;
    public ArrayList<OrientationListener> listeners = new ArrayList<>();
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

    public final boolean isAllowed(int join) {
        // SparseBooleanArray returns false for keys never put, so any value other than the four
        // rotations is refused.
        return allowedRotations.get(join);
    }

    public void onOrientationChanged(int orientation) {

        // -1: orientation unknown
        if (orientation == -1) {
            return;
        }
        // Readings within 100 ms of the last accepted one are dropped.
        if (System.currentTimeMillis() - lastChangeTime <= 100) {
            return;
        }
        int join;
        // Map the sensor angle onto one of the four rotations; angles in the gaps change nothing
        if (orientation <= 320 && orientation >= 40) {
            if (orientation > 50 && orientation <= 130) {
                join = 180;
                if (!isAllowed(join)) {
                    return;
                }
                // Listeners run before the field updates, so they see the old rotation in it.
                if (rotation != join) {
                    notifyListeners(rotation, join);
                }
                rotation = join;
            } else if (orientation > 140 && orientation < 220) {
                join = 90;
                if (!isAllowed(join)) {
                    return;
                }
                if (rotation != join) {
                    notifyListeners(rotation, join);
                }
                rotation = join;
            } else if (orientation > 230 && orientation < 310) {
                join = 0;
                if (!isAllowed(join)) {
                    return;
                }
                if (rotation != join) {
                    notifyListeners(rotation, join);
                }
                rotation = join;
            }
        } else {
            join = 270;
            if (!isAllowed(join)) {
                return;
            }
            if (rotation != join) {
                notifyListeners(rotation, join);
            }
            rotation = join;
        }
        lastChangeTime = System.currentTimeMillis();
    }
}
