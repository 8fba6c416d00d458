/*
 * Static front for Glide: each with() overload passes its Context, Activity, FragmentActivity or
 * View straight to the matching Glide.with() and returns that RequestManager.
 */
package tw.com.eldevan.chat.module;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The chat's entry to Glide, in the form of Glide's generated API: each with() hands on to
 * Glide.with() for the same host.
 */
public final class GlideApp {
    /**
     * The constructor is private, so no instance can be made outside the class.
     */
    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(FragmentActivity activity) {
        return Glide.with(activity);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
