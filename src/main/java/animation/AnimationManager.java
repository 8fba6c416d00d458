/*
 * Keeps one animation object per type in an enum-keyed map and forwards load, show, hide and view
 * lookups to it. Each forwarding method resolves the type through getAnimation, so a type with no
 * entry, or a null type, raises CGException 25001 instead of yielding null. A type must be loaded
 * with an Activity before show or hide act on it.
 */
package animation;

import android.app.Activity;

import com.airbnb.lottie.LottieAnimationView;
import com.miterio.cgimagerecognitioncore.exception.CGException;

import java.util.EnumMap;
import java.util.Map;

@SuppressWarnings("unused")
public class AnimationManager {
    public enum AnimationType {
        DetectHint,
        TakePictureLoading
    }

    /**
     * Public and mutable; the constructor fills both enum values, each bound to its own Lottie
     * JSON asset name.
     */
    public Map<AnimationType, BaseAnimation> animations = new EnumMap<>(AnimationType.class);

    public AnimationManager() {
        this.animations.put(AnimationType.DetectHint, new DetectHintAnimation("anime.json"));
        this.animations.put(AnimationType.TakePictureLoading, new TakePictureLoadingAnimation("photograph_loading.json"));
    }

    public final BaseAnimation getAnimation(AnimationType type) throws CGException {
        if (!this.animations.containsKey(type)) {
            throw new CGException(25001, "Animation type " + type + " not found");
        } else {
            return this.animations.get(type);
        }
    }

    /**
     * The animation stores durationSeconds for later show calls, where -1 means it runs until
     * hidden.
     */
    public void load(AnimationType type, Activity activity, int durationSeconds) throws CGException {
        BaseAnimation animation = this.getAnimation(type);
        animation.load(activity, durationSeconds);
    }

    /**
     * Returns null until this type has been loaded, because the view is only assigned inside load.
     */
    public LottieAnimationView getAnimationView(AnimationType type) throws CGException {
        BaseAnimation animation = this.getAnimation(type);
        return animation.getAnimationView();
    }

    public void show(AnimationType type) throws CGException {
        BaseAnimation animation = this.getAnimation(type);
        animation.show();
    }

    public void hide(AnimationType type) throws CGException {
        BaseAnimation animation = this.getAnimation(type);
        animation.hide();
    }
}
