/*
 * Maps device orientation angles to one of four screen states and switches the guide and views
 * only when the state changes. update is the entry point. It skips a reading while paused, without
 * config, for an unknown angle, or within intervalMs of the last evaluated reading; otherwise it
 * classifies the angle and applies the state. lastState starts at -1, which no band returns, so
 * the first reading that falls in a band is always applied.
 */
package orientation;

import android.view.OrientationEventListener;
import com.miterio.cgimagerecognitionsdk.model.SDKConfig;

/**
 * Tracks device orientation and triggers UI updates
 */
public class OrientationTracker {
    public OrientationGuide guide;
    public OrientationViews views;
    public SDKConfig config;
    public int orientation;
    public int lastState = -1;
    public long lastTime = 0;
    public int intervalMs = 500;
    public boolean paused = false;

    public OrientationTracker(OrientationGuide guide, OrientationViews views, SDKConfig config) {
        this.guide = guide;
        this.views = views;
        this.config = config;
    }
    
    public final int classify(int angle) {
        // Orientation value 1 shifts the angle by 90 degrees first, so 300 becomes 30 and maps to
        // state 3.
        if (orientation == 1) {
            angle = (angle + 90) % 360;
        }
        if (angle <= 320 && angle >= 40) {
            if (angle > 50 && angle <= 130) {
                return 2;
            }
            if (angle > 140 && angle < 220) {
                return 1;
            }
            if (angle > 230 && angle < 310) {
                return 0;
            }
            // The gaps 40 to 50, 131 to 140, 220 to 230 and 310 to 320 keep the previous state, so
            // a reading near a border does not toggle the screen back and forth.
            return lastState;
        }
        return 3;
    }
    
    public final void apply(int state) {
        switch (state) {
            case 0:
                guide.showCameraOnly();
                views.reveal();
                break;
            case 1:
                guide.resetLayout();
                views.display();
                break;
            case 2:
                guide.showGuide();
                views.hide();
                break;
            case 3:
                guide.showCamera();
                views.show();
                break;
        }
    }
    
    public void update(int angle) {
        if (paused) {
            return;
        }
        
        if (config == null) {
            return;
        }
        
        orientation = config.getOrientation();
        
        if (System.currentTimeMillis() - lastTime < intervalMs || angle == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        
        int newState = classify(angle);
        if (newState != lastState) {
            // The guide is rotated again on every change, before the new state's visibility
            // switch.
            guide.rotateGuide();
            apply(newState);
            lastState = newState;
        }
        
        // Set even when the state stays the same, so each evaluated reading starts a new
        // intervalMs window.
        lastTime = System.currentTimeMillis();
    }
}
