package tw.com.lanrifen.ui.stack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the lanrifen activity-stack helper (not served): the activities created and not yet
 * destroyed, oldest first. It starts following the (current) application on its first use.
 */
public final class ApplicationUtils {
    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private static Application followed;

    private ApplicationUtils() {
    }

    public static synchronized void init(Application application) {
        if (application == followed || application == null) {
            return;
        }
        followed = application;
        ACTIVITIES.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (ApplicationUtils.class) { ACTIVITIES.add(activity); }
            }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) {
                synchronized (ApplicationUtils.class) { ACTIVITIES.remove(activity); }
            }
        });
    }

    public static synchronized List<Activity> getActivities() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            init((Application) app);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // no application yet: nothing to list
        }
        return new ArrayList<>(ACTIVITIES);
    }
}
