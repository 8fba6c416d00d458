/*
 * Receives the previous and new rotation, in degrees, whenever a tracker's rotation changes.
 */
package rotation;

public interface OrientationListener {
    void onRotationChanged(int from, int to);
}
