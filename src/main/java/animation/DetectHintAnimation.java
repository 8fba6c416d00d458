/*
 * Binds the detection-hint Lottie animation to the view with id animation_view once checkAsset
 * finds the JSON asset, then records the duration and loads the file into that view.
 */
package animation;

import android.app.Activity;

import com.airbnb.lottie.LottieAnimationView;
import com.miterio.cgimagerecognitioncore.exception.CGException;
import com.miterio.cgimagerecognitionsdk.R;

public class DetectHintAnimation extends BaseAnimation {
    public DetectHintAnimation(String fileName) {
        super(fileName);
    }

    @Override
    public void load(Activity activity, int durationSeconds) throws CGException {
        if (!this.checkAsset(activity)) {
            return;
        }

        // findViewById returns null if the activity's current layout lacks this id.
        LottieAnimationView animationView = this.animationView = (LottieAnimationView) activity.findViewById(R.id.animation_view);
        this.durationSeconds = durationSeconds;
        animationView.setAnimation(this.fileName);
    }
}
