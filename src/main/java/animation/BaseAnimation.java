/*
 * Base for a Lottie animation bound to a view looked up in an Activity: a subclass's load verifies
 * the JSON asset, binds the view and records a duration. show and hide only log an error until
 * checkAsset has set loaded. show posts a start task after 200 ms and, unless the duration is -1,
 * a stop task that hides the view once the duration has passed. Both show and hide first clear any
 * pending start and stop tasks, so repeated calls do not stack.
 */
package animation;

import android.app.Activity;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.miterio.cgimagerecognitioncore.exception.CGException;
import com.miterio.loggercore.CGLogger;

@SuppressWarnings("unused")
public abstract class BaseAnimation {
    public boolean loaded = false;
    public int durationSeconds;
    public String fileName;
    public LottieAnimationView animationView;
    /**
     * Runs later on the view's message queue; a playback exception is logged, not rethrown, and
     * the view has already been made visible.
     */
    public final Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            animationView.setVisibility(View.VISIBLE);
            try {
                animationView.playAnimation();
            } catch (Exception e) {
                CGLogger.e("Animation start fail: " + e.getMessage());
            }
        }
    };
    public final Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public BaseAnimation(String fileName) {
        this.fileName = fileName;
    }

    public LottieAnimationView getAnimationView() {
        return this.animationView;
    }

    public abstract void load(Activity activity, int durationSeconds) throws CGException;

    /**
     * Looks only at the top level of the assets folder for an exact name match. It returns true on
     * a match and throws CGException 25001 otherwise, including when listing fails; setting loaded
     * here is what lets show and hide proceed.
     */
    public boolean checkAsset(Activity activity) throws CGException {
        try {
            String[] assetList = activity.getAssets().list("");

            for (String asset : assetList) {
                if (asset.equals(this.fileName)) {
                    this.loaded = true;
                    return true;
                }
            }
        } catch (Exception e) {
            throw new CGException(25001, "Animation assets list fail: " + e.getMessage());
        }

        throw new CGException(25001, "Animation json file \"" + this.fileName + "\" not found.");
    }

    public void show() {
        if (!loaded) {
            CGLogger.e("Animation not init");
            return;
        }

        // Clearing both tasks restarts the timing from the latest call: with durationSeconds 3,
        // playback starts at 200 ms and the stop runs at 3 * 1000 + 200 = 3200 ms.
        this.animationView.removeCallbacks(this.startRunnable);
        this.animationView.removeCallbacks(this.stopRunnable);
        this.animationView.postDelayed(this.startRunnable, 200);
        // -1 keeps the animation running until hide() is called
        if (this.durationSeconds != -1) {
            this.animationView.postDelayed(this.stopRunnable, this.durationSeconds * 1000 + 200);
        }
    }

    public void hide() {
        if (!loaded) {
            CGLogger.e("Animation not init");
            return;
        }

        // Removing the pending tasks keeps a delayed start from making the view visible again
        // after it has been hidden.
        this.animationView.removeCallbacks(this.startRunnable);
        this.animationView.removeCallbacks(this.stopRunnable);
        this.animationView.setVisibility(View.GONE);
        try {
            this.animationView.cancelAnimation();
        } catch (Exception e) {
            CGLogger.e("Animation stop fail: " + e.getMessage());
        }

    }
}
